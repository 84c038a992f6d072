/*
 * Carries the filter values for a business report query as plain strings on top of BaseQueryParam.
 * Every field has a getter and setter that pass the value straight through, so an unset field
 * reads as null and an empty string stays empty. The fields cover bill and disc department ids and
 * types, an order date range, a quantity pair and several further single-value filters. The
 * accessors are grouped in a different order from the field declarations, which has no effect on
 * behaviour.
 */
package com.prironor.main.modulereport.entity.param;

public class BusinessReportQueryParam extends  BaseQueryParam{
    private String billDeptId;
    private String billDeptType;
    private String discDeptId;
    private String discDeptType;
    /**
     * Begin and end dates are two independent strings; nothing here parses them or checks that
     * begin comes before end.
     */
    private String orderDateBegin;
    private String orderDateEnd;
    private String businessAttributes;
    /**
     * Although named like a boolean, isAmountCod is a String, so any text, including null, can be
     * stored and is returned as given.
     */
    private String isAmountCod;
    private String deliveryWay;
    private String discDeptCateGory;
    private String deptId;
    private String totalType;


    /**
     * lowItemQty and uppItemQty form a low and upper pair held as text, so a value such as "10" is
     * not converted to a number here. No check keeps the low value at or below the upper one.
     */
    private String lowItemQty;
    private String uppItemQty;
    private String deptMode;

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

    public String getOrderDateBegin() {
        return orderDateBegin;
    }

    public void setOrderDateBegin(String orderDateBegin) {
        this.orderDateBegin = orderDateBegin;
    }

    public String getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public String getBusinessAttributes() {
        return businessAttributes;
    }

    public void setBusinessAttributes(String businessAttributes) {
        this.businessAttributes = businessAttributes;
    }

    public String getIsAmountCod() {
        return isAmountCod;
    }

    public void setIsAmountCod(String isAmountCod) {
        this.isAmountCod = isAmountCod;
    }

    public String getDeliveryWay() {
        return deliveryWay;
    }

    public void setDeliveryWay(String deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public String getDiscDeptCateGory() {
        return discDeptCateGory;
    }

    public void setDiscDeptCateGory(String discDeptCateGory) {
        this.discDeptCateGory = discDeptCateGory;
    }

    public String getDeptMode() {
        return deptMode;
    }

    public void setDeptMode(String deptMode) {
        this.deptMode = deptMode;
    }

    public String getLowItemQty() {
        return lowItemQty;
    }

    public void setLowItemQty(String lowItemQty) {
        this.lowItemQty = lowItemQty;
    }

    public String getUppItemQty() {
        return uppItemQty;
    }

    public void setUppItemQty(String uppItemQty) {
        this.uppItemQty = uppItemQty;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getTotalType() {
        return totalType;
    }

    public void setTotalType(String totalType) {
        this.totalType = totalType;
    }
}
