/*
 * Models the repeater list reply: a status string and a list of rules, each with source and target
 * app details, a receive switch, and lists of source contacts, target contacts and keywords. No
 * class here has setters, so fields keep their defaults until filled from outside. The nested
 * types all implement Serializable; the outer reply does not.
 */
package com.chat.assistant.net.response.info;

import java.io.Serializable;
import java.util.List;

/**
 * 烽火台列表返回数据
 */
public class GetFHTListResponseInfo {

    /**
     * 状态，success为成功
     */
    private String status;

    /**
     * 烽火台列表
     */
    private List<DataList> data;

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, not a copy; it stays null when never filled, so check before
     * iterating.
     */
    public List<DataList> getData() {
        return data;
    }

    /**
     * 烽火台
     */
    public static class DataList implements Serializable {

        /**
         * 烽火台id
         */
        private int id;

        /**
         * 来源app id
         */
        private String sendAppId;

        /**
         * 来源app名称
         */
        private String sendAppName;

        /**
         * 来源app图标地址
         */
        private String sendAppIcon;

        /**
         * 发送到的app id
         */
        private String receiveAppId;

        /**
         * 发送到的app名称
         */
        private String receiveAppName;

        /**
         * 发送到的app图标地址
         */
        private String receiveAppIcon;

        /**
         * 是否接收 1是 0否
         */
        private int receiveStatus;

        /**
         * 来源联系人
         */
        private List<SendContactList> sendContactList;

        /**
         * 接收联系人
         */
        private List<ReceiveContactList> receiveContactList;

        /**
         * 关键词
         */
        private List<Keywords> keywords;

        /**
         * The rule id is an int here, matching DeleteFHTInfo.repeaterIds, while
         * UpdateFHTRepeaterInfo takes it as a String.
         */
        public int getId() {
            return id;
        }

        public String getSendAppId() {
            return sendAppId;
        }

        public String getSendAppName() {
            return sendAppName;
        }

        public String getSendAppIcon() {
            return sendAppIcon;
        }

        public String getReceiveAppId() {
            return receiveAppId;
        }

        public String getReceiveAppName() {
            return receiveAppName;
        }

        public String getReceiveAppIcon() {
            return receiveAppIcon;
        }

        /**
         * 1 means receiving and 0 not; an absent value reads as 0.
         */
        public int getReceiveStatus() {
            return receiveStatus;
        }

        /**
         * Each contact getter returns the stored list directly; feeding a rule back into
         * UpdateFHTRepeaterInfo means collecting the entries' getId() values into the String lists
         * it takes.
         */
        public List<SendContactList> getSendContactList() {
            return sendContactList;
        }

        public List<ReceiveContactList> getReceiveContactList() {
            return receiveContactList;
        }

        public List<Keywords> getKeywords() {
            return keywords;
        }

        /**
         * 来源联系人
         */
        public static class SendContactList implements Serializable {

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
             * Entries expose only getters, and id matches the String ids UpdateFHTRepeaterInfo's
             * contact lists hold. ReceiveContactList adds nothing to this class, so it inherits
             * these three fields and getters and is Serializable through it, giving
             * receiveContactList its own element type.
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

        /**
         * 接收联系人（字段与来源联系人相同）
         */
        public static class ReceiveContactList extends SendContactList {
        }

        /**
         * 关键词
         */
        public static class Keywords implements Serializable {

            /**
             * 关键词id
             */
            private String id;

            /**
             * 渠道id
             */
            private String channelId;

            /**
             * 关键词
             */
            private String keyword;

            /**
             * Keyword entries mirror the contact shape with keyword in place of contactName; their
             * getId() values are the strings keywordIdList expects.
             */
            public String getId() {
                return id;
            }

            public String getChannelId() {
                return channelId;
            }

            public String getKeyword() {
                return keyword;
            }
        }
    }
}
