/*
 * Holds the filter values for the CustSigninSum report query as plain strings on top of
 * BaseQueryParam. Each getter returns the stored field unchanged, so an unset filter reads as
 * null.
 */
package com.prironor.main.modulereport.entity.param;

public class CustSigninSumReportQueryParam extends BaseQueryParam {
    private String discDeptId;
    private String discDeptType;
    private String billDeptId;
    private String billDeptType;
    private String orderType;
    /**
     * shpTimeBen and shpTimeEnd form a time range held as two independent strings; no format or
     * ordering is checked here.
     */
    private String shpTimeBen;
    private String shpTimeEnd;
    /**
     * signUser is free text like the other fields; null and the empty string are stored as
     * distinct values.
     */
    private String signUser;

    public String getSignUser() {
        return signUser;
    }

    public void setSignUser(String signUser) {
        this.signUser = signUser;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getDiscDeptType() {
        return discDeptType;
    }

    public void setDiscDeptType(String discDeptType) {
        this.discDeptType = discDeptType;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getBillDeptType() {
        return billDeptType;
    }

    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getShpTimeBen() {
        return shpTimeBen;
    }

    public void setShpTimeBen(String shpTimeBen) {
        this.shpTimeBen = shpTimeBen;
    }

    public String getShpTimeEnd() {
        return shpTimeEnd;
    }

    public void setShpTimeEnd(String shpTimeEnd) {
        this.shpTimeEnd = shpTimeEnd;
    }
}
