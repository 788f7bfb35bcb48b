/*
 * Pairs a channel id with a user name; both start null, are set independently and appear together
 * in toString.
 */
package com.chat.assistant.net.request.info;

/**
 * 获取客服状态请求体
 */
public class GetAgentStatusInfo {

    /**
     * 渠道id
     */
    private String channelId;

    /**
     * 用户名
     */
    private String username;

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

    @Override
    public String toString() {
        // Null fields are not skipped: with nothing set the result is
        // GetAgentStatusInfo{channelId='null', username='null'}.
        return "GetAgentStatusInfo{" +
                "channelId='" + channelId + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}
