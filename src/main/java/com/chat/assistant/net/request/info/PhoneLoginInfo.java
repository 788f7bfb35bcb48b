/*
 * Holds a mobile number and token set once by the constructor; there are no setters, so the pair
 * cannot change afterwards.
 */
package com.chat.assistant.net.request.info;

/**
 * 手机号一键登录请求体
 */
public class PhoneLoginInfo {

    /**
     * 手机号
     */
    private String mobilePhone;

    /**
     * 令牌
     */
    private String token;

    public PhoneLoginInfo(String mobilePhone, String token) {
        this.mobilePhone = mobilePhone;
        this.token = token;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getToken() {
        return token;
    }

    /**
     * 日志用，不输出token
     */
    @Override
    public String toString() {
        // The token is left out here, yet getToken still returns it unchanged.
        return "PhoneLoginInfo{" +
                "mobilePhone='" + mobilePhone + '\'' +
                '}';
    }
}
