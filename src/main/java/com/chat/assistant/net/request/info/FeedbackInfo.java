/*
 * Collects four feedback strings, channel id, user name, type and description, each set and read
 * independently with no validation. toString includes every field, description too, so logged
 * output carries the full feedback text.
 */
package com.chat.assistant.net.request.info;

/**
 * 意见反馈请求体
 */
public class FeedbackInfo {

    /**
     * 渠道id
     */
    private String channelId;

    /**
     * 用户名
     */
    private String username;

    /**
     * 反馈类型
     */
    private String type;

    /**
     * 问题描述
     */
    private String description;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // Unset fields are not skipped but print as quoted null text, e.g. type='null', because
        // string concatenation turns a null reference into "null".
        return "FeedbackInfo{" +
                "channelId='" + channelId + '\'' +
                ", username='" + username + '\'' +
                ", type='" + type + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
