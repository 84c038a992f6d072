/*
 * Carries the filters and paging for the renounce-order list query. RenounceAppliedPresenter takes
 * it from the view, overwrites module, and turns it into the map of request parameters it sends to
 * selectOrderRenounceByTrem.
 */
package com.prironor.tms.main.modulerenounce.entity.param;

public class SelectRenounceOrderParam {
    /**
     * Whatever the view puts here is replaced before each list query with the name of the
     * permission looked up under code Z.01.16.
     */
    private String module;
    private String orderNo;
    private String applyDeptId;
    private String applyUser;
    private String renounceStatus;
    /**
     * The four time fields are plain strings passed on unparsed, and nothing here checks their
     * format or how they relate to each other.
     */
    private String applyTime;
    private String endTime;
    private String auditTime;
    private String auditEndTime;
    /**
     * These are primitive ints, so an unset page number or size reads as 0 rather than null,
     * unlike the String filters.
     */
    private int pageNum;
    private int pageSize;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getApplyDeptId() {
        return applyDeptId;
    }

    public void setApplyDeptId(String applyDeptId) {
        this.applyDeptId = applyDeptId;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }

    public String getRenounceStatus() {
        return renounceStatus;
    }

    public void setRenounceStatus(String renounceStatus) {
        this.renounceStatus = renounceStatus;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuditEndTime() {
        return auditEndTime;
    }

    public void setAuditEndTime(String auditEndTime) {
        this.auditEndTime = auditEndTime;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
