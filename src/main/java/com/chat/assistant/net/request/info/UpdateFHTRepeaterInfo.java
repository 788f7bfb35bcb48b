/*
 * Describes one repeater rule for creating or editing: which app and contacts messages come from,
 * which app and contacts they go to, which keyword ids apply, and whether receiving is on. Ids are
 * strings and the three id groups are lists held by reference. A caller fills it through the
 * setters, and toString prints every field for logging.
 */
package com.chat.assistant.net.request.info;

import java.util.List;

/**
 * 新增/修改烽火台请求体
 */
public class UpdateFHTRepeaterInfo {

    /**
     * 烽火台id，新增为-1
     */
    private String id;

    /**
     * 渠道id
     */
    private String channelId;

    /**
     * 来源app id
     */
    private String sendAppId;

    /**
     * 发送到的app id
     */
    private String receiveAppId;

    /**
     * 来源联系人id
     */
    private List<String> sendContactIdList;

    /**
     * 接收联系人id
     */
    private List<String> receiveContactIdList;

    /**
     * 关键词id
     */
    private List<String> keywordIdList;

    /**
     * 是否接收 1是 0否
     */
    private int receiveStatus;

    public String getId() {
        return id;
    }

    /**
     * Set "-1" to create; DeleteFHTInfo and the list response carry this id as an int instead, so
     * an existing id 12 is set here as "12".
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getSendAppId() {
        return sendAppId;
    }

    public void setSendAppId(String sendAppId) {
        this.sendAppId = sendAppId;
    }

    public String getReceiveAppId() {
        return receiveAppId;
    }

    public void setReceiveAppId(String receiveAppId) {
        this.receiveAppId = receiveAppId;
    }

    public List<String> getSendContactIdList() {
        return sendContactIdList;
    }

    /**
     * The list is kept by reference, not copied, so later changes the caller makes to it show up
     * here and through getSendContactIdList; the other two lists behave the same way.
     */
    public void setSendContactIdList(List<String> sendContactIdList) {
        this.sendContactIdList = sendContactIdList;
    }

    public List<String> getReceiveContactIdList() {
        return receiveContactIdList;
    }

    public void setReceiveContactIdList(List<String> receiveContactIdList) {
        this.receiveContactIdList = receiveContactIdList;
    }

    public List<String> getKeywordIdList() {
        return keywordIdList;
    }

    public void setKeywordIdList(List<String> keywordIdList) {
        this.keywordIdList = keywordIdList;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    /**
     * An unset value stays 0, which the field comment defines as not receiving.
     */
    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    @Override
    public String toString() {
        return "UpdateFHTRepeaterInfo{" +
                "id='" + id + '\'' +
                ", channelId='" + channelId + '\'' +
                ", sendAppId='" + sendAppId + '\'' +
                ", receiveAppId='" + receiveAppId + '\'' +
                ", sendContactIdList=" + sendContactIdList +
                ", receiveContactIdList=" + receiveContactIdList +
                ", keywordIdList=" + keywordIdList +
                ", receiveStatus=" + receiveStatus +
                '}';
    }
}
