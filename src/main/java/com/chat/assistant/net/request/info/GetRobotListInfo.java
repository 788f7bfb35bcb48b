/*
 * Carries paging and a category filter for listing answer entries, keeping every value, page
 * numbers included, as a String.
 */
package com.chat.assistant.net.request.info;

/**
 * 机器人问答列表请求体
 */
public class GetRobotListInfo {

    /**
     * 页码
     */
    private String pageNumber;

    /**
     * 每页条数
     */
    private String pageSize;

    /**
     * 分类（渠道名称）
     */
    private String category;

    /**
     * Page number and size are strings, so page 2 with 20 rows is set as "2" and "20"; nothing
     * here checks that they are numeric or positive.
     */
    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public String toString() {
        return "GetRobotListInfo{" +
                "pageNumber='" + pageNumber + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", category='" + category + '\'' +
                '}';
    }
}
