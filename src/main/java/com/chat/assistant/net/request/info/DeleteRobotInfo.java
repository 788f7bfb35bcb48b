/*
 * Wraps one int answer id; a new instance holds 0 until setId runs, and toString then prints
 * DeleteRobotInfo{id=0}.
 */
package com.chat.assistant.net.request.info;

/**
 * 删除机器人问答请求体
 */
public class DeleteRobotInfo {

    /**
     * 问答id
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "DeleteRobotInfo{" +
                "id=" + id +
                '}';
    }
}
