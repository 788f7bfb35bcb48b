/*
 * Carries a single int id named repeaterIds; being an int it cannot be unset, so a fresh instance
 * holds 0 until setRepeaterIds is called.
 */
package com.chat.assistant.net.request.info;

/**
 * 删除烽火台请求体
 */
public class DeleteFHTInfo {

    /**
     * 烽火台id
     */
    private int repeaterIds;

    public int getRepeaterIds() {
        return repeaterIds;
    }

    public void setRepeaterIds(int repeaterIds) {
        this.repeaterIds = repeaterIds;
    }

    @Override
    public String toString() {
        return "DeleteFHTInfo{" +
                "repeaterIds=" + repeaterIds +
                '}';
    }
}
