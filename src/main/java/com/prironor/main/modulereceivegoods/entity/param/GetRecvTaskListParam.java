/*
 * Request fields for querying receive tasks. Page number and size can only be set, and only the
 * receive status can be read back.
 */
package com.prironor.main.modulereceivegoods.entity.param;

/**
 * 接货任务查询参数
 */
public class GetRecvTaskListParam {
    /**
     * Paging values are strings, so they are sent in whatever text form the caller sets.
     */
    private String pageNum;    // 页码
    private String pageSize;    // 每页条数
    private String receiveStatus;    // 接货状态

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(String receiveStatus) {
        this.receiveStatus = receiveStatus;
    }
}
