/*
 * Callback hooks for subscribe, unsubscribe and template-send events. Each one defaults to a
 * no-op, so implementers override only what they need.
 */
package com.veltetor.oxygen.wechatgo;

import com.veltetor.oxygen.wechatgo.pojo.entity.WeChatEventBody;

public interface WechatgoEventHandler {

    default void subscribeEvent(WeChatEventBody weChatEventBody){
    }

    default void unsubscribeEvent(WeChatEventBody weChatEventBody){
    }

    default void sendMsgTemplateResponse(WeChatEventBody weChatEventBody){
    }

}
