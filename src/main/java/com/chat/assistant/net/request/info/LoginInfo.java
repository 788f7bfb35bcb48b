/*
 * Holds a user name and password fixed at construction; with no setters, changing either value
 * needs a new instance.
 */
package com.chat.assistant.net.request.info;

/**
 * 账号密码登录请求体
 */
public class LoginInfo {

    /**
     * 用户名
     */
    private String username;

    /**
     * 密码
     */
    private String password;

    /**
     * Either argument may be null; it is stored as is.
     */
    public LoginInfo(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    /**
     * 日志用，不输出password
     */
    @Override
    public String toString() {
        return "LoginInfo{" +
                "username='" + username + '\'' +
                '}';
    }
}
