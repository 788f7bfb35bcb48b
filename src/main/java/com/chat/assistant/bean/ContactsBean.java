/*
 * Holds one contact or keyword entry tied to an app id and a channel id, plus a check flag for
 * selection; every field is a plain getter and setter pair with no checks, so any string may be
 * null until it is set.
 */
package com.chat.assistant.bean;

/**
 * 联系人（也用作关键词）标签
 */
public class ContactsBean {
    private String id;
    private String appId;
    private String channelId;
    private String contactName;
    private String keyword;
    //是否选中
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
