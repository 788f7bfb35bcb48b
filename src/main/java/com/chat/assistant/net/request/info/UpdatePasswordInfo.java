/*
 * Holds a user name with old and new password strings; each is set separately and nothing checks
 * that the two passwords differ or are non-empty.
 */
package com.chat.assistant.net.request.info;

/**
 * 修改密码请求体
 */
public class UpdatePasswordInfo {

    /**
     * 用户名
     */
    private String username;

    /**
     * 旧密码
     */
    private String oldPassword;

    /**
     * 新密码
     */
    private String newPassword;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    /**
     * 日志用，不输出oldPassword、newPassword
     */
    @Override
    public String toString() {
        // Only the user name is printed; both passwords stay readable in plain form through their
        // getters.
        return "UpdatePasswordInfo{" +
                "username='" + username + '\'' +
                '}';
    }
}
