/*
 * Holds the three registration strings, domain name, user name and password, each with its own
 * getter and setter and no checks on content or length.
 */
package com.chat.assistant.net.request.info;

/**
 * 注册请求体
 */
public class RegisterInfo {

    /**
     * 专属域名
     */
    private String domainName;

    /**
     * 用户名
     */
    private String username;

    /**
     * 密码
     */
    private String password;

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * 日志用，不输出password
     */
    @Override
    public String toString() {
        // Domain name and user name are printed; the password field still holds its plain value
        // for getPassword, and only this text omits it.
        return "RegisterInfo{" +
                "domainName='" + domainName + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}
