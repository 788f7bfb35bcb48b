/*
 * Holds the task ids as one String, stored and returned unchanged with no splitting or checking;
 * toString quotes it, giving taskIds='null' when unset.
 */
package com.chat.assistant.net.request.info;

/**
 * 删除定时器任务请求体
 */
public class DeleteTimerInfo {

    /**
     * 任务id
     */
    private String taskIds;

    public String getTaskIds() {
        return taskIds;
    }

    public void setTaskIds(String taskIds) {
        this.taskIds = taskIds;
    }

    @Override
    public String toString() {
        return "DeleteTimerInfo{" +
                "taskIds='" + taskIds + '\'' +
                '}';
    }
}
