/*
 * JSON token reply; errcode is 0 when the reply omits it, as on success.
 */
package com.veltetor.oxygen.wechatgo.pojo.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

public record WeChatAccessToken(@JsonProperty("access_token") String accessToken,
        @JsonProperty("expires_in") int expiresIn, int errcode, String errmsg) {
}
