// 替身：未提供的第三方库 com.umeng.umverify（友盟一键登录）的结果模型，按本应用的调用写成
package com.umeng.umverify.model;

import com.google.gson.Gson;

/**
 * 取 token 的结果：code（600000 为成功）、msg、token
 */
public class UMTokenRet {

    private String code;
    private String msg;
    private String token;

    public static UMTokenRet fromJson(String json) {
        return new Gson().fromJson(json, UMTokenRet.class);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
