/*
 * Local row for one selected app, pairing its id with its name. MainActivity rebuilds these rows
 * from the selected list on each load, and the empty constructor allows a row to be built before
 * its fields are set.
 */
package com.chat.assistant.bean;

/**
 * APP列表缓存（greenDAO实体，APP_ID为主键）
 */
public class D_APP_DATA {
    private String APP_ID;
    private String APP_NAME;

    public D_APP_DATA(String APP_ID, String APP_NAME) {
        this.APP_ID = APP_ID;
        this.APP_NAME = APP_NAME;
    }

    public D_APP_DATA() {
    }

    public String getAPP_ID() {
        return this.APP_ID;
    }

    public void setAPP_ID(String APP_ID) {
        this.APP_ID = APP_ID;
    }

    public String getAPP_NAME() {
        return this.APP_NAME;
    }

    public void setAPP_NAME(String APP_NAME) {
        this.APP_NAME = APP_NAME;
    }
}
