/*
 * Holds one channel id string with a getter and setter; toString prints it for logs, and an unset
 * id prints as channelId='null'.
 */
package com.chat.assistant.net.request.info;

/**
 * 只带渠道id的请求体
 */
public class ChannelIdInfo {

    /**
     * 渠道id
     */
    private String channelId;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public String toString() {
        return "ChannelIdInfo{" +
                "channelId='" + channelId + '\'' +
                '}';
    }
}
