/*
 * Holds one answer entry for creating or editing: its id, question, answer and category, all as
 * strings with plain getters and setters.
 */
package com.chat.assistant.net.request.info;

/**
 * 新增/修改机器人问答请求体
 */
public class UpdateRobotInfo {

    /**
     * 问答id，新增为-1
     */
    private String qid;

    /**
     * 问题
     */
    private String question;

    /**
     * 答案
     */
    private String answer;

    /**
     * 分类（渠道名称）
     */
    private String category;

    public String getQid() {
        return qid;
    }

    /**
     * Set "-1" for a new entry; the list response gives qid as an int, so an existing entry 8 is
     * passed here as "8".
     */
    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public String toString() {
        // Question and answer are printed in full.
        return "UpdateRobotInfo{" +
                "qid='" + qid + '\'' +
                ", question='" + question + '\'' +
                ", answer='" + answer + '\'' +
                ", category='" + category + '\'' +
                '}';
    }
}
