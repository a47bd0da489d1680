/*
 * Shared strings: the configuration property prefix, a newline separator and an environment name.
 */
package com.veltetor.oxygen.wechatgo.pojo.constant;

public interface WechatgoConstants {

    String STARTER_PREFIX = "oxygen.wechatgo";

    String SLOPE_N = "\n";

    String ENV = "prod";
}
