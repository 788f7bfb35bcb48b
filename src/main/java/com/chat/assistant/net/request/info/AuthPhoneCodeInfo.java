/*
 * Request data that finishes an app authorization with the verification code sent earlier. It
 * carries no account or password, so the code goes out with only the channel, user and app ids
 * beside it.
 */
package com.chat.assistant.net.request.info;

/**
 * 应用手机验证码授权请求体
 */
public class AuthPhoneCodeInfo {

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
     * 验证码
     */
    private String validCode;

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

    /**
     * MainActivity fills this with the code typed into the dialog and sets authStep to 3 first, so
     * a successful case-4 reply starts the service.
     */
    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    /**
     * 日志用，不输出validCode
     */
    @Override
    public String toString() {
        return "AuthPhoneCodeInfo{" +
                "channelId='" + channelId + '\'' +
                ", username='" + username + '\'' +
                ", appId='" + appId + '\'' +
                '}';
    }
}
