/*
 * Talks to WeChat for the wechatgo module: it fetches an access token with the configured app id
 * and secret, and checks callback signatures against the configured token. It also routes pushed
 * events to the event handler by event name. Its only state is its own RestTemplate and the two
 * constructor arguments.
 */
package com.veltetor.oxygen.wechatgo.service.impl;

import com.veltetor.oxygen.wechatgo.config.WechatgoProperties;
import com.veltetor.oxygen.wechatgo.exception.WechatgoException;
import com.veltetor.oxygen.wechatgo.handler.WechatgoEventHandler;
import com.veltetor.oxygen.wechatgo.pojo.entity.WeChatAccessToken;
import com.veltetor.oxygen.wechatgo.pojo.entity.WeChatEventBody;
import com.veltetor.oxygen.wechatgo.service.WechatgoService;

import java.util.Arrays;

import org.apache.commons.codec.digest.DigestUtils;
import org.springframework.web.client.RestTemplate;

public class WechatgoServiceImpl implements WechatgoService {

    private final RestTemplate restTemplate = new RestTemplate();

    private final WechatgoProperties properties;

    private final WechatgoEventHandler eventHandler;

    public WechatgoServiceImpl(WechatgoProperties properties, WechatgoEventHandler eventHandler) {
        this.properties = properties;
        this.eventHandler = eventHandler;
    }

    @Override
    public WeChatAccessToken getAccessToken() {
        WeChatAccessToken accessToken = restTemplate.getForObject(properties.apiUrl()
                + "/cgi-bin/token?grant_type=client_credential&appid={appid}&secret={secret}",
                WeChatAccessToken.class, properties.appId(), properties.appSecret());
        // An error reply still parses, and the failure shows only as a nonzero errcode, such as
        // 40125 from the stub for a wrong secret. errmsg then becomes the exception message.
        if (accessToken.errcode() != 0) {
            throw new WechatgoException(accessToken.errmsg());
        }
        return accessToken;
    }

    @Override
    public Boolean checkWeChat(String signature, String timestamp, String nonce) {
        String[] parts = {properties.token(), timestamp, nonce};
        // The three strings are sorted before joining. With token "token", timestamp "1" and nonce
        // "2", they sort to 1, 2, token and "12token" is hashed.
        Arrays.sort(parts);
        // Because equals is called on the computed lowercase hex, a null signature returns false
        // instead of throwing.
        return DigestUtils.sha1Hex(String.join("", parts)).equals(signature);
    }

    @Override
    public void handlerWechatEvent(WeChatEventBody body) {
        // String.valueOf turns a missing event into "null", which falls to the default branch. A
        // null switch key would throw instead.
        switch (String.valueOf(body.event())) {
            case "subscribe" -> eventHandler.subscribeEvent(body);
            case "unsubscribe" -> eventHandler.unsubscribeEvent(body);
            case "TEMPLATESENDJOBFINISH" -> eventHandler.sendMsgTemplateResponse(body);
            // Any other event, such as CLICK, is ignored without calling the handler.
            default -> {
            }
        }
    }
}
