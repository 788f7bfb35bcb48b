/*
 * One cell of a timer task's image grid, holding its address and type code; toString prints both
 * for logging.
 */
package com.chat.assistant.bean;

/**
 * 定时任务的图片
 */
public class TimerImageBean {
    //图片地址（网络地址或本地路径）
    private String url;
    //0添加按钮，1接口返回的图片，2本地新选的图片
    private int type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "TimerImageBean{url='" + url + "', type=" + type + "}";
    }
}
