/*
 * Maps a WeChat event push, such as one parsed from XML by XmlMapper, onto five fields. Other
 * elements such as EventKey are skipped because of ignoreUnknown.
 */
package com.veltetor.oxygen.wechatgo.pojo.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public record WeChatEventBody(@JsonProperty("ToUserName") String toUserName,
        @JsonProperty("FromUserName") String fromUserName, @JsonProperty("CreateTime") long createTime,
        @JsonProperty("MsgType") String msgType, @JsonProperty("Event") String event) {
}
