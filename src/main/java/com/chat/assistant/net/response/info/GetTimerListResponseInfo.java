/*
 * Models the scheduled-task list reply: a status string and a list of tasks, each with app
 * details, message, send time, repeat settings, image addresses, contacts and a promotion switch.
 * Only getters exist, so fields hold whatever was filled in from outside, or their defaults. The
 * task and contact types implement Serializable; the outer reply does not.
 */
package com.chat.assistant.net.response.info;

import java.io.Serializable;
import java.util.List;

/**
 * 定时器任务列表返回数据
 */
public class GetTimerListResponseInfo {

    /**
     * 状态，success为成功
     */
    private String status;

    /**
     * 任务列表
     */
    private List<TimerList> data;

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, null when never filled.
     */
    public List<TimerList> getData() {
        return data;
    }

    /**
     * 定时器任务
     */
    public static class TimerList implements Serializable {

        /**
         * 任务id
         */
        private String id;

        /**
         * app id
         */
        private String appId;

        /**
         * app名称
         */
        private String appType;

        /**
         * app图标地址
         */
        private String appIcon;

        /**
         * 发送内容
         */
        private String message;

        /**
         * 发送时间（毫秒时间戳）
         */
        private long sendTime;

        /**
         * 是否重复 1是 0否
         */
        private int repeatFlag;

        /**
         * 重复的天数
         */
        private int repeatDay;

        /**
         * 重复的时
         */
        private int repeatHour;

        /**
         * 重复的分
         */
        private int repeatMinute;

        /**
         * 图片地址
         */
        private List<String> imageList;

        /**
         * 联系人
         */
        private List<ContactList> contactList;

        /**
         * 是否推广 1是 0否
         */
        private int spreadStatus;

        public String getId() {
            return id;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppType() {
            return appType;
        }

        public String getAppIcon() {
            return appIcon;
        }

        public String getMessage() {
            return message;
        }

        /**
         * A long is needed because millisecond timestamps outgrow int: the int limit of 2147483647
         * ms is only about 24.8 days.
         */
        public long getSendTime() {
            return sendTime;
        }

        /**
         * The repeat flag and its day, hour and minute parts are ints here but Strings in
         * UpdateTimerInfo, so a flag of 1 goes back as "1".
         */
        public int getRepeatFlag() {
            return repeatFlag;
        }

        public int getRepeatDay() {
            return repeatDay;
        }

        public int getRepeatHour() {
            return repeatHour;
        }

        public int getRepeatMinute() {
            return repeatMinute;
        }

        /**
         * Images arrive as a list of addresses, whereas UpdateTimerInfo takes them as one
         * comma-joined string.
         */
        public List<String> getImageList() {
            return imageList;
        }

        public List<ContactList> getContactList() {
            return contactList;
        }

        public int getSpreadStatus() {
            return spreadStatus;
        }

        /**
         * 联系人
         */
        public static class ContactList implements Serializable {

            /**
             * 联系人id
             */
            private String id;

            /**
             * 渠道id
             */
            private String channelId;

            /**
             * 联系人名称
             */
            private String contactName;

            /**
             * The contact id is a String, matching the entries UpdateTimerInfo.contactIdList
             * expects.
             */
            public String getId() {
                return id;
            }

            public String getChannelId() {
                return channelId;
            }

            public String getContactName() {
                return contactName;
            }
        }
    }
}
