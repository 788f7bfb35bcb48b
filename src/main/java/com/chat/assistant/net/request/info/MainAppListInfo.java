/*
 * Carries the channel id and username used to ask for the app list; both start null and are set
 * before use.
 */
package com.chat.assistant.net.request.info;

/**
 * app列表请求体
 */
public class MainAppListInfo {

    /**
     * 渠道id
     */
    private String channelId;

    /**
     * 用户名
     */
    private String username;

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

    @Override
    public String toString() {
        // Quotes each value, so unset fields show as 'null'.
        return "MainAppListInfo{" +
                "channelId='" + channelId + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}
