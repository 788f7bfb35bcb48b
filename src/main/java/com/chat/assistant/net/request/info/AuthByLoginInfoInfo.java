/*
 * Request data for authorizing an app with its own account and password on behalf of a channel
 * user. MainActivity sends it from the account dialog, with appPassword empty to ask for a
 * verification code or filled in for a password login, and records which kind it sent so the reply
 * can be told apart.
 */
package com.chat.assistant.net.request.info;

/**
 * 应用账号密码授权请求体
 */
public class AuthByLoginInfoInfo {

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

    /**
     * 应用账号
     */
    private String appUsername;

    /**
     * 应用密码
     */
    private String appPassword;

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

    public String getAppUsername() {
        return appUsername;
    }

    public void setAppUsername(String appUsername) {
        this.appUsername = appUsername;
    }

    public String getAppPassword() {
        return appPassword;
    }

    public void setAppPassword(String appPassword) {
        this.appPassword = appPassword;
    }

    /**
     * 日志用，不输出appPassword
     */
    @Override
    public String toString() {
        // appUsername is still printed, so the app account name appears in the log text.
        return "AuthByLoginInfoInfo{" +
                "channelId='" + channelId + '\'' +
                ", username='" + username + '\'' +
                ", appId='" + appId + '\'' +
                ", appUsername='" + appUsername + '\'' +
                '}';
    }
}
