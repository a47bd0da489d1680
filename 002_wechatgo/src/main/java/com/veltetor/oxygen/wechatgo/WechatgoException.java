/*
 * Unchecked exception whose message always begins with a fixed wechatgo tag.
 */
package com.veltetor.oxygen.wechatgo;

public class WechatgoException extends RuntimeException {

    public WechatgoException(String exp) {
        super("[wechatgo exception]:" + exp);
    }
}
