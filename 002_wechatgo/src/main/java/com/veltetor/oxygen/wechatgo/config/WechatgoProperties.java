package com.veltetor.oxygen.wechatgo.config;

import com.veltetor.oxygen.wechatgo.pojo.constant.WechatgoConstants;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.bind.DefaultValue;

// token: the one WeChat signs its callbacks with
@ConfigurationProperties(prefix = WechatgoConstants.STARTER_PREFIX)
public record WechatgoProperties(String appId, String appSecret, String token,
        @DefaultValue("https://api.weixin.qq.com") String apiUrl) {
}
