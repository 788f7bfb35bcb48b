/*
 * Holds channel id, user name and app id, the same three identity strings StartServiceInfo carries
 * but without its feature flags; all start null and are set one by one.
 */
package com.chat.assistant.net.request.info;

/**
 * 终止服务 / 二维码授权请求体
 */
public class StopServiceInfo {

    /**
     * 渠道id
     */
    private String channelId;

    /**
     * 用户名
     */
    private String username;

    /**
     * app id
     */
    private String appId;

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

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        // All three are printed quoted, so any unset one appears as 'null'.
        return "StopServiceInfo{" +
                "channelId='" + channelId + '\'' +
                ", username='" + username + '\'' +
                ", appId='" + appId + '\'' +
                '}';
    }
}
