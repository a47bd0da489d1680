/*
 * Holds shared string constants, including a newline and a fixed environment name.
 */
package com.veltetor.oxygen.wechatgo;

public interface WechatgoConstants {

    String STARTER_PREFIX = "oxygen.wechatgo";

    String SLOPE_N = "\n";

    String ENV = "prod";

}
