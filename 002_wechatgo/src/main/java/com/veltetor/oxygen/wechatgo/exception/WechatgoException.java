/*
 * Unchecked error whose message always starts with the wechatgo tag.
 */
package com.veltetor.oxygen.wechatgo.exception;

public class WechatgoException extends RuntimeException {

    public WechatgoException(String msg) {
        super("[wechatgo exception]:" + msg);
    }
}
