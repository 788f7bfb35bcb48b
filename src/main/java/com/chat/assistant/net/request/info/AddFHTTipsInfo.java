/*
 * Request data carrying a channel id and one keyword to add; toString prints both for logging.
 */
package com.chat.assistant.net.request.info;

/**
 * 添加烽火台关键词请求体
 */
public class AddFHTTipsInfo {

    /**
     * 渠道id
     */
    private String channelId;

    /**
     * 关键词
     */
    private String keyword;

    /**
     * Gson writes the field names as keys when it serializes this object, so renaming a field
     * changes that output.
     */
    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String toString() {
        return "AddFHTTipsInfo{" +
                "channelId='" + channelId + '\'' +
                ", keyword='" + keyword + '\'' +
                '}';
    }
}
