/*
 * Callbacks for subscribe, unsubscribe and template-send events; each defaults to a no-op, so
 * implementers override only what they need.
 */
package com.veltetor.oxygen.wechatgo.handler;

import com.veltetor.oxygen.wechatgo.pojo.entity.WeChatEventBody;

public interface WechatgoEventHandler {

    default void subscribeEvent(WeChatEventBody body) {
    }

    default void unsubscribeEvent(WeChatEventBody body) {
    }

    default void sendMsgTemplateResponse(WeChatEventBody body) {
    }
}
