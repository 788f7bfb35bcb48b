/*
 * Holds phone number, verification code and new password for a password reset, each with plain
 * getters and setters and no checks on content.
 */
package com.chat.assistant.net.request.info;

/**
 * 忘记密码请求体
 */
public class ForgetPassInfo {

    /**
     * 手机号
     */
    private String mobilePhone;

    /**
     * 验证码
     */
    private String validCode;

    /**
     * 新密码
     */
    private String password;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * 日志用，不输出validCode、password
     */
    @Override
    public String toString() {
        // Only mobilePhone is printed; the other two fields still hold their plain values and stay
        // readable through the getters, so the hiding applies to this string alone.
        return "ForgetPassInfo{" +
                "mobilePhone='" + mobilePhone + '\'' +
                '}';
    }
}
