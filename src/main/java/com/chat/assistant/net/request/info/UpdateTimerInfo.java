/*
 * Describes one scheduled send for creating or editing: target app, channel, contacts, message
 * text, send time, an optional repeat interval, images to add or remove and a promotion switch.
 * Every scalar, flags and repeat parts included, is a String here, while GetTimerListResponseInfo
 * returns those values as int and long, so values read from a listed task need turning into text
 * before they go here. Lists are stored by reference through the setters, and toString prints all
 * thirteen fields.
 */
package com.chat.assistant.net.request.info;

import java.util.List;

/**
 * 新增/修改定时器任务请求体
 */
public class UpdateTimerInfo {

    /**
     * 任务id，新增为-1
     */
    private String id;

    /**
     * app id
     */
    private String appId;

    /**
     * 渠道id
     */
    private String channelId;

    /**
     * 发送内容
     */
    private String message;

    /**
     * 发送时间
     */
    private String sendTime;

    /**
     * 是否重复 1是 0否
     */
    private String repeatFlag;

    /**
     * 重复的天数
     */
    private String repeatDay;

    /**
     * 重复的时
     */
    private String repeatHour;

    /**
     * 重复的分
     */
    private String repeatMinute;

    /**
     * 联系人id
     */
    private List<String> contactIdList;

    /**
     * 图片（地址或本地路径），逗号分隔
     */
    private String image_upload;

    /**
     * 删除的图片名称
     */
    private List<String> deleted_images;

    /**
     * 是否推广 1是 0否
     */
    private String spreadStatus;

    public String getId() {
        return id;
    }

    /**
     * Set "-1" to create a task; the list response already returns task ids as strings, so an
     * existing one can be passed through as is.
     */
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSendTime() {
        return sendTime;
    }

    /**
     * Kept as a String with no format checks; the list response holds sendTime as a long
     * millisecond value, so reusing a listed value means converting that long to text first.
     */
    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getRepeatFlag() {
        return repeatFlag;
    }

    /**
     * Only "1" and "0" carry meaning per the field comment, but any text is accepted, and the day,
     * hour and minute parts are set separately with nothing tying them to this flag.
     */
    public void setRepeatFlag(String repeatFlag) {
        this.repeatFlag = repeatFlag;
    }

    public String getRepeatDay() {
        return repeatDay;
    }

    public void setRepeatDay(String repeatDay) {
        this.repeatDay = repeatDay;
    }

    public String getRepeatHour() {
        return repeatHour;
    }

    public void setRepeatHour(String repeatHour) {
        this.repeatHour = repeatHour;
    }

    public String getRepeatMinute() {
        return repeatMinute;
    }

    public void setRepeatMinute(String repeatMinute) {
        this.repeatMinute = repeatMinute;
    }

    public List<String> getContactIdList() {
        return contactIdList;
    }

    public void setContactIdList(List<String> contactIdList) {
        this.contactIdList = contactIdList;
    }

    public String getImage_upload() {
        return image_upload;
    }

    /**
     * Paths or addresses are joined into one string, e.g. two images as "a.jpg,b.jpg"; this class
     * does no splitting.
     */
    public void setImage_upload(String image_upload) {
        this.image_upload = image_upload;
    }

    public List<String> getDeleted_images() {
        return deleted_images;
    }

    /**
     * Names of images to drop travel as a separate list beside image_upload, so one request can
     * add and remove images together.
     */
    public void setDeleted_images(List<String> deleted_images) {
        this.deleted_images = deleted_images;
    }

    public String getSpreadStatus() {
        return spreadStatus;
    }

    public void setSpreadStatus(String spreadStatus) {
        this.spreadStatus = spreadStatus;
    }

    @Override
    public String toString() {
        return "UpdateTimerInfo{" +
                "id='" + id + '\'' +
                ", appId='" + appId + '\'' +
                ", channelId='" + channelId + '\'' +
                ", message='" + message + '\'' +
                ", sendTime='" + sendTime + '\'' +
                ", repeatFlag='" + repeatFlag + '\'' +
                ", repeatDay='" + repeatDay + '\'' +
                ", repeatHour='" + repeatHour + '\'' +
                ", repeatMinute='" + repeatMinute + '\'' +
                ", contactIdList=" + contactIdList +
                ", image_upload='" + image_upload + '\'' +
                ", deleted_images=" + deleted_images +
                ", spreadStatus='" + spreadStatus + '\'' +
                '}';
    }
}
