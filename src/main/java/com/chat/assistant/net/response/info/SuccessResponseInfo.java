/*
 * Models a generic reply with a status string, a message and a channel id that only registration
 * fills, read through getters only.
 */
package com.chat.assistant.net.response.info;

/**
 * 通用返回数据
 */
public class SuccessResponseInfo {

    /**
     * 状态，success为成功
     */
    private String status;

    /**
     * 提示信息
     */
    private String msg;

    /**
     * 渠道id（注册返回）
     */
    private String channelId;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getChannelId() {
        return channelId;
    }
}
