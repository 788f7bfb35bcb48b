/*
 * Models an app-related reply that can carry a status, a message, an authorization QR image
 * address and an app list; each field is independent and stays null until filled. Each app entry
 * records its id, name, icon, package, authorization state, login method and whether it is
 * selected for the home page.
 */
package com.chat.assistant.net.response.info;

import java.io.Serializable;
import java.util.List;

/**
 * app列表及授权相关返回数据
 */
public class MainAppListResponseInfo {

    /**
     * 状态，success为成功
     */
    private String status;

    /**
     * 提示信息（获取客服状态时为客服状态）
     */
    private String msg;

    /**
     * 授权二维码图片地址
     */
    private String qrUrl;

    /**
     * app列表
     */
    private List<DataList> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    /**
     * Returns the stored list directly, null when never filled.
     */
    public List<DataList> getData() {
        return data;
    }

    /**
     * app信息
     */
    public static class DataList implements Serializable {

        /**
         * app id
         */
        private String appId;

        /**
         * app名称
         */
        private String appName;

        /**
         * app图标地址
         */
        private String appIcon;

        /**
         * app包名
         */
        private String appPackage;

        /**
         * 授权状态 1已授权 0未授权
         */
        private int authorizedStatus;

        /**
         * 授权方式
         */
        private int loginMethod;

        /**
         * 是否显示在首页 1是 0否
         */
        private int selectedStatus;

        /**
         * Unlike the other reply entries, app entries have a setter for every field, so code can
         * change one in place, e.g. setSelectedStatus(1) marks it for the home page per the field
         * comment.
         */
        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getAppIcon() {
            return appIcon;
        }

        public void setAppIcon(String appIcon) {
            this.appIcon = appIcon;
        }

        public String getAppPackage() {
            return appPackage;
        }

        public void setAppPackage(String appPackage) {
            this.appPackage = appPackage;
        }

        /**
         * 1 means authorized and 0 not; an entry never filled reads as 0.
         */
        public int getAuthorizedStatus() {
            return authorizedStatus;
        }

        public void setAuthorizedStatus(int authorizedStatus) {
            this.authorizedStatus = authorizedStatus;
        }

        /**
         * loginMethod is an int whose values are not spelled out here; it is stored and returned
         * unchanged.
         */
        public int getLoginMethod() {
            return loginMethod;
        }

        public void setLoginMethod(int loginMethod) {
            this.loginMethod = loginMethod;
        }

        public int getSelectedStatus() {
            return selectedStatus;
        }

        public void setSelectedStatus(int selectedStatus) {
            this.selectedStatus = selectedStatus;
        }
    }
}
