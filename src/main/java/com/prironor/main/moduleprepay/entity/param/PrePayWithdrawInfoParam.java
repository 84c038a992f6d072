/*
 * Bundles the paging and filter values for querying withdrawal records. The view builds the
 * object, and PrePayManagePresenter overwrites module with "prepayLiquidation". The presenter then
 * turns the fields into a string map for the service call. No field is checked or normalised here,
 * so whatever the view sets is what gets converted.
 */
package com.prironor.main.moduleprepay.entity.param;

public class PrePayWithdrawInfoParam {

    /**
     * Paging values are ints, so they are 0 when the view never sets them; this class does not
     * check them against any range.
     */
    private int pageNum;
    private int pageSize;
    private String module;
    private String applyDeptId;
    /**
     * Each time bound is kept as plain text with no parsing here. A begin later than its end, or a
     * malformed value, is not rejected by this class.
     */
    private String applyTimeBgn;
    private String applyTimeEnd;
    private String auditTimeBgn;
    private String auditTimeEnd;
    private String liquidationTimeBgn;
    private String liquidationTimeEnd;
    /**
     * The two status filters are free strings; which values the server accepts is not defined in
     * this code.
     */
    private String applyStatus;
    private String liquidationStatus;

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

    public void setApplyDeptId(String applyDeptId) {
        this.applyDeptId = applyDeptId;
    }

    public String getApplyDeptId() {
        return applyDeptId;
    }

    public String getApplyTimeBgn() {
        return applyTimeBgn;
    }

    public void setApplyTimeBgn(String applyTimeBgn) {
        this.applyTimeBgn = applyTimeBgn;
    }

    public String getApplyTimeEnd() {
        return applyTimeEnd;
    }

    public void setApplyTimeEnd(String applyTimeEnd) {
        this.applyTimeEnd = applyTimeEnd;
    }

    public String getAuditTimeBgn() {
        return auditTimeBgn;
    }

    public void setAuditTimeBgn(String auditTimeBgn) {
        this.auditTimeBgn = auditTimeBgn;
    }

    public String getAuditTimeEnd() {
        return auditTimeEnd;
    }

    public void setAuditTimeEnd(String auditTimeEnd) {
        this.auditTimeEnd = auditTimeEnd;
    }

    public String getLiquidationTimeBgn() {
        return liquidationTimeBgn;
    }

    public void setLiquidationTimeBgn(String liquidationTimeBgn) {
        this.liquidationTimeBgn = liquidationTimeBgn;
    }

    public String getLiquidationTimeEnd() {
        return liquidationTimeEnd;
    }

    public void setLiquidationTimeEnd(String liquidationTimeEnd) {
        this.liquidationTimeEnd = liquidationTimeEnd;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getLiquidationStatus() {
        return liquidationStatus;
    }

    public void setLiquidationStatus(String liquidationStatus) {
        this.liquidationStatus = liquidationStatus;
    }
}
