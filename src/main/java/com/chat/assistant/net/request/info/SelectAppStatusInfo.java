/*
 * Holds a channel id, a user name and the chosen app ids for saving which apps are selected, all
 * as strings.
 */
package com.chat.assistant.net.request.info;

/**
 * 保存首页软件请求体
 */
public class SelectAppStatusInfo {

    /**
     * 渠道id
     */
    private String channelId;

    /**
     * 用户名
     */
    private String username;

    /**
     * 选中的app id，逗号分隔
     */
    private String selectedAppIds;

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

    /**
     * The ids stay one comma-separated String, e.g. "3,7" for two apps; nothing here splits, trims
     * or deduplicates them, so the caller builds the exact text.
     */
    public String getSelectedAppIds() {
        return selectedAppIds;
    }

    public void setSelectedAppIds(String selectedAppIds) {
        this.selectedAppIds = selectedAppIds;
    }

    @Override
    public String toString() {
        return "SelectAppStatusInfo{" +
                "channelId='" + channelId + '\'' +
                ", username='" + username + '\'' +
                ", selectedAppIds='" + selectedAppIds + '\'' +
                '}';
    }
}
