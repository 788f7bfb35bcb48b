/*
 * Holds one mobile phone string for requesting a code; the number is kept as given, without
 * trimming or format checks, and toString prints it in full.
 */
package com.chat.assistant.net.request.info;

/**
 * 获取验证码请求体
 */
public class GetAuthCodeInfo {

    /**
     * 手机号
     */
    private String mobilePhone;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    @Override
    public String toString() {
        return "GetAuthCodeInfo{" +
                "mobilePhone='" + mobilePhone + '\'' +
                '}';
    }
}
