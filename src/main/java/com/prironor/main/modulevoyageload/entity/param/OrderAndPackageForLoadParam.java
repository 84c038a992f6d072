/*
 * Holds filter and paging values for listing orders and packages to load. It has two int paging
 * fields plus String criteria, all read and written through plain getters and setters with no
 * checks between them.
 */
package com.prironor.main.modulevoyageload.entity.param;

public class OrderAndPackageForLoadParam {
    // 分页参数
    private int pageNum;
    /**
     * pageNum and pageSize are primitive ints, so an unset value reads as 0 rather than null.
     * Whether 0 means page zero or no paging is left to whoever reads them.
     */
    private int pageSize;
    // 模式
    private String module;
    // 袋单号
    private String packageNo;
    // 服务级别
    private String serviceLevel;
    // 航次ID
    private String voyageId;
    // 开单部门
    private String billDeptId;
    // 卸货部门
    private String discDeptId;
    // 起始开单时间
    private String orderDateBgn;
    // 结束开单时间
    private String orderDateEnd;
    /**
     * A second package field alongside packageNo. The two are stored independently, and setting
     * one never changes the other.
     */
    private String packageNumber;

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

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public String getServiceLevel() {
        return serviceLevel;
    }

    public void setServiceLevel(String serviceLevel) {
        this.serviceLevel = serviceLevel;
    }

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getOrderDateBgn() {
        return orderDateBgn;
    }

    /**
     * The begin and end times are plain strings. Nothing checks that begin comes before end or
     * that either one parses as a date.
     */
    public void setOrderDateBgn(String orderDateBgn) {
        this.orderDateBgn = orderDateBgn;
    }

    public String getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public String getPackageNumber() {
        return packageNumber;
    }

    public void setPackageNumber(String packageNumber) {
        this.packageNumber = packageNumber;
    }
}
