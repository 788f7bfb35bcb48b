/*
 * Models the login reply: a status string, a success flag used when exchanging for a phone number,
 * and a nested user record with name, channel id and name, avatar and mobile. Both types are
 * read-only through getters, and their toString methods give a one-line dump in which the outer
 * record embeds the inner one.
 */
package com.chat.assistant.net.response.info;

/**
 * 登录接口返回数据
 */
public class NormalResponseInfo {

    /**
     * 状态，success为成功，否则为提示信息
     */
    private String status;

    /**
     * 是否成功（换取手机号）
     */
    private boolean success;

    /**
     * 用户数据
     */
    private Data data;

    public String getStatus() {
        return status;
    }

    /**
     * An unassigned boolean field stays false, so a reply lacking this flag counts as
     * unsuccessful.
     */
    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        // Concatenation prints unset fields as null and calls Data.toString for the nested record,
        // e.g. NormalResponseInfo{status=success, success=false, data=null}.
        return "NormalResponseInfo{" +
                "status=" + status +
                ", success=" + success +
                ", data=" + data +
                '}';
    }

    /**
     * 用户数据
     */
    public static class Data {

        /**
         * 用户名
         */
        private String username;

        /**
         * 渠道id
         */
        private String channelId;

        /**
         * 渠道名称
         */
        private String channelName;

        /**
         * 头像
         */
        private String logo;

        /**
         * 手机号
         */
        private String mobile;

        public String getUsername() {
            return username;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getLogo() {
            return logo;
        }

        public String getMobile() {
            return mobile;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "username=" + username +
                    ", channelId=" + channelId +
                    ", channelName=" + channelName +
                    ", logo=" + logo +
                    ", mobile=" + mobile +
                    '}';
        }
    }
}
