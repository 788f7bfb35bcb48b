/*
 * Holds one token string; toString returns the fixed text UmengLoginInfo{} whatever the token, so
 * only getToken reveals it.
 */
package com.chat.assistant.net.request.info;

/**
 * 友盟一键登录换取手机号请求体
 */
public class UmengLoginInfo {

    /**
     * 友盟token
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * 日志用，不输出token
     */
    @Override
    public String toString() {
        return "UmengLoginInfo{}";
    }
}
