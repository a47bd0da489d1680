/*
 * Contract for obtaining an access token, giving a Boolean check of a signature, timestamp and
 * nonce, and handling an incoming event body.
 */
package com.veltetor.oxygen.wechatgo;

import com.veltetor.oxygen.wechatgo.pojo.entity.WeChatAccessToken;
import com.veltetor.oxygen.wechatgo.pojo.entity.WeChatEventBody;

public interface WechatgoService {

    WeChatAccessToken getAccessToken();

    Boolean checkWeChat(String signature, String timestamp, String nonce);

    void handlerWechatEvent(WeChatEventBody weChatEventBody);

}
