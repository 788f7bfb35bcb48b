/*
 * Models the reply to saving a contact, keyword or timer: a status string, an existence flag and a
 * list of entries, each with id, app id, channel id, contact name and keyword. Both types expose
 * getters only, so nothing in this code fills their fields.
 */
package com.chat.assistant.net.response.info;

import java.util.List;

/**
 * 联系人、关键词、定时器/烽火台保存返回数据
 */
public class MonolayerCodeResponseInfo {

    /**
     * 状态，success为成功
     */
    private String status;

    /**
     * 是否已存在 1已存在
     */
    private int existFlag;

    /**
     * 联系人或关键词
     */
    private List<DataList> data;

    public String getStatus() {
        return status;
    }

    /**
     * An int field left unassigned stays 0, so a reply without the flag reads the same as an
     * explicit 0.
     */
    public int getExistFlag() {
        return existFlag;
    }

    public List<DataList> getData() {
        return data;
    }

    /**
     * 联系人或关键词
     */
    public static class DataList {

        /**
         * id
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
         * 联系人名称
         */
        private String contactName;

        /**
         * 关键词
         */
        private String keyword;

        public String getId() {
            return id;
        }

        public String getAppId() {
            return appId;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getContactName() {
            return contactName;
        }

        public String getKeyword() {
            return keyword;
        }
    }
}
