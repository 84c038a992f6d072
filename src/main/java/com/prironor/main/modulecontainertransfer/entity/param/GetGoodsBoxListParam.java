/*
 * Holds the query criteria for the goods-box list request: a module value, a page number and size,
 * and filter strings for the box code, status, creation date range and destination site. The list
 * screen keeps one instance and rewrites its page fields before each request. The presenter then
 * sets the module and converts the object to a parameter map for the service call.
 */
package com.prironor.main.modulecontainertransfer.entity.param;

public class GetGoodsBoxListParam {

    private String module;
    /**
     * Stays 0 until set; the list screen sets it to its current page, starting at 1, before each
     * request.
     */
    private int pageNum;
    private int pageSize;
    /**
     * 装货标识码
     */
    private String packageNumber;

    /**
     * 状态
     */
    private String packageStatus;
    /**
     * 创建日期起
     */
    private String insDateBgn;

    /**
     * 创建日期止
     */
    private String insDateEnd;

    /**
     * 目的地网点
     */
    private String discPlaceId;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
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

    /**
     * Leaves every filter null and both page fields at 0; the list screen builds its instance this
     * way.
     */
    public GetGoodsBoxListParam() {
    }

    /**
     * Sets only the five filters; module stays null and both page fields stay 0 until their
     * setters run.
     */
    public GetGoodsBoxListParam(String packageNumber, String packageStatus, String insDateBgn, String insDateEnd, String discPlaceId) {
        this.packageNumber = packageNumber;
        this.packageStatus = packageStatus;
        this.insDateBgn = insDateBgn;
        this.insDateEnd = insDateEnd;
        this.discPlaceId = discPlaceId;
    }

    public String getPackageNumber() {
        return packageNumber;
    }

    public void setPackageNumber(String packageNumber) {
        this.packageNumber = packageNumber;
    }

    public String getPackageStatus() {
        return packageStatus;
    }

    public void setPackageStatus(String packageStatus) {
        this.packageStatus = packageStatus;
    }

    public String getInsDateBgn() {
        return insDateBgn;
    }

    public void setInsDateBgn(String insDateBgn) {
        this.insDateBgn = insDateBgn;
    }

    public String getInsDateEnd() {
        return insDateEnd;
    }

    public void setInsDateEnd(String insDateEnd) {
        this.insDateEnd = insDateEnd;
    }

    public String getDiscPlaceId() {
        return discPlaceId;
    }

    public void setDiscPlaceId(String discPlaceId) {
        this.discPlaceId = discPlaceId;
    }
}
