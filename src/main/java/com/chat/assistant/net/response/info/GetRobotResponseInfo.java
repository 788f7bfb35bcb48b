/*
 * Models the answer-entry list reply: a status string plus a list whose entries carry an int id, a
 * question, an answer and an edit marker.
 */
package com.chat.assistant.net.response.info;

import java.util.List;

/**
 * 机器人问答列表返回数据
 */
public class GetRobotResponseInfo {

    /**
     * 状态，success为成功
     */
    private String status;

    /**
     * 问答列表
     */
    private List<DataList> list;

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored list directly, null when never filled.
     */
    public List<DataList> getList() {
        return list;
    }

    /**
     * 问答
     */
    public static class DataList {

        /**
         * 问答id
         */
        private int qid;

        /**
         * 问题
         */
        private String question;

        /**
         * 答案
         */
        private String answer;

        /**
         * 编辑按钮状态 1编辑中 0未编辑（界面状态，不参与解析）
         */
        private transient int butType;

        public int getQid() {
            return qid;
        }

        public String getQuestion() {
            return question;
        }

        /**
         * Unlike qid, question and answer have setters, so a loaded entry can be edited in place.
         */
        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        /**
         * Because the field is transient, Java serialization and serializers that honour the
         * modifier skip it, so it starts at 0, not editing.
         */
        public int getButType() {
            return butType;
        }

        public void setButType(int butType) {
            this.butType = butType;
        }
    }
}
