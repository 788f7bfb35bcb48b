/*
 * Bundles the identity for a service start, channel id, user name and app id, with three int
 * switches for the answer robot, timer and repeater features. Each field is set independently and
 * read back unchanged, and toString prints all six for logging.
 */
package com.chat.assistant.net.request.info;

/**
 * 启动服务请求体
 */
public class StartServiceInfo {

    /**
     * 渠道id
     */
    private String channelId;

    /**
     * 用户名
     */
    private String username;

    /**
     * app id
     */
    private String appId;

    /**
     * 机器人问答开关 1开 0关
     */
    private int robotFlag;

    /**
     * 定时器开关 1开 0关
     */
    private int timerFlag;

    /**
     * 烽火台开关 1开 0关
     */
    private int repeaterFlag;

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

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Flags are ints that default to 0, which the field comments define as off, so a new instance
     * with only setRobotFlag(1) called holds robotFlag=1, timerFlag=0, repeaterFlag=0.
     */
    public int getRobotFlag() {
        return robotFlag;
    }

    /**
     * Any int is accepted; nothing limits the value to 0 or 1.
     */
    public void setRobotFlag(int robotFlag) {
        this.robotFlag = robotFlag;
    }

    public int getTimerFlag() {
        return timerFlag;
    }

    public void setTimerFlag(int timerFlag) {
        this.timerFlag = timerFlag;
    }

    public int getRepeaterFlag() {
        return repeaterFlag;
    }

    public void setRepeaterFlag(int repeaterFlag) {
        this.repeaterFlag = repeaterFlag;
    }

    @Override
    public String toString() {
        return "StartServiceInfo{" +
                "channelId='" + channelId + '\'' +
                ", username='" + username + '\'' +
                ", appId='" + appId + '\'' +
                ", robotFlag=" + robotFlag +
                ", timerFlag=" + timerFlag +
                ", repeaterFlag=" + repeaterFlag +
                '}';
    }
}
