/*
 * Request data for adding a named contact under one app in a channel; toString prints all three
 * values for logging.
 */
package com.chat.assistant.net.request.info;

/**
 * 添加联系人请求体
 */
public class AddContactsInfo {

    /**
     * 渠道id
     */
    private String channelId;

    /**
     * app id
     */
    private String appId;

    /**
     * 联系人名称
     */
    private String contactName;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    @Override
    public String toString() {
        // Unlike the two authorization request classes, every field, including the contact name,
        // appears in the log text.
        return "AddContactsInfo{" +
                "channelId='" + channelId + '\'' +
                ", appId='" + appId + '\'' +
                ", contactName='" + contactName + '\'' +
                '}';
    }
}
