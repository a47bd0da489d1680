package com.veltetor.oxygen.wechatgo.service;

import com.veltetor.oxygen.wechatgo.pojo.entity.WeChatAccessToken;
import com.veltetor.oxygen.wechatgo.pojo.entity.WeChatEventBody;

/**
 * Covers fetching the access token, checking the request signature and handling incoming events.
 */
public interface WechatgoService {

    WeChatAccessToken getAccessToken();

    /**
     * check we chat token
     * @param signature signature
     * @param timestamp timestamp
     * @param nonce     nonce
     * @return true or false
     */
    Boolean checkWeChat(String signature, String timestamp, String nonce);

    void handlerWechatEvent(WeChatEventBody body);
}
