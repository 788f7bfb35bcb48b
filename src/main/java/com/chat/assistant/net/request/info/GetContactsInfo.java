/*
 * Pairs a channel id with an app id, both plain strings that start null; the class neither checks
 * nor links them.
 */
package com.chat.assistant.net.request.info;

/**
 * 获取联系人请求体
 */
public class GetContactsInfo {

    /**
     * 渠道id
     */
    private String channelId;

    /**
     * app id
     */
    private String appId;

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

    @Override
    public String toString() {
        // Both ids are printed quoted, so an unset app id shows as appId='null'.
        return "GetContactsInfo{" +
                "channelId='" + channelId + '\'' +
                ", appId='" + appId + '\'' +
                '}';
    }
}
