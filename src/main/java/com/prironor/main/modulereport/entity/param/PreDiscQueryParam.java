/*
 * Carries the filter values of an order query on top of BaseQueryParam: current, bill and disc
 * departments and companies, order-date and arrive-time ranges, and a few single-value filters. It
 * is a plain mutable bean in which every field is a String that starts as null, each setter stores
 * its argument as given, and each getter returns it unchanged. Nothing here parses, compares or
 * validates the values, so formats and bounds are left to whatever reads the object.
 */
package com.prironor.main.modulereport.entity.param;

public class PreDiscQueryParam extends BaseQueryParam {

    private String orderNo;
    private String orderType;
    /**
     * currentDeptId and currentDeptType are separate, unrelated fields; setting an id neither sets
     * nor checks the matching type, and the same holds for the bill and disc pairs below.
     */
    private String currentDeptId;
    private String currentDeptType;
    private String billDeptId;
    private String billDeptType;
    private String discDeptId;
    private String discDeptType;
    /**
     * orderDateBgn and orderDateEnd are plain strings, so nothing converts them to dates or checks
     * that the begin value comes before the end value; either may be null on its own.
     */
    private String orderDateBgn;
    private String orderDateEnd;
    private String areaCode;
    /**
     * The arrive-time pair follows the same rule as the order-date pair but is named start/end
     * rather than Bgn/End, so code that fills or reads the query must use these exact accessor
     * names.
     */
    private String startArriveTime;
    private String endArriveTime;
    /**
     * amountFreightPt is held as a String rather than a number, so any numeric comparison needs a
     * conversion done outside this class.
     */
    private String amountFreightPt;
    private String orderStatus;
    private String contractNo;
    /**
     * discCompanyId and billCompanyId are independent of the department ids above; nothing here
     * ties a company to a department.
     */
    private String discCompanyId;
    private String billCompanyId;
    private String businessAttributes;

    /**
     * Accessor order does not follow field order; each getter and setter pair still maps one to
     * one onto the field of the same name.
     */
    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCurrentDeptId() {
        return currentDeptId;
    }

    public void setCurrentDeptId(String currentDeptId) {
        this.currentDeptId = currentDeptId;
    }

    public String getCurrentDeptType() {
        return currentDeptType;
    }

    public void setCurrentDeptType(String currentDeptType) {
        this.currentDeptType = currentDeptType;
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

    public String getOrderDateBgn() {
        return orderDateBgn;
    }

    public void setOrderDateBgn(String orderDateBgn) {
        this.orderDateBgn = orderDateBgn;
    }

    public String getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public String getStartArriveTime() {
        return startArriveTime;
    }

    public void setStartArriveTime(String startArriveTime) {
        this.startArriveTime = startArriveTime;
    }

    public String getEndArriveTime() {
        return endArriveTime;
    }

    public void setEndArriveTime(String endArriveTime) {
        this.endArriveTime = endArriveTime;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getAmountFreightPt() {
        return amountFreightPt;
    }

    public void setAmountFreightPt(String amountFreightPt) {
        this.amountFreightPt = amountFreightPt;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getDiscCompanyId() {
        return discCompanyId;
    }

    public void setDiscCompanyId(String discCompanyId) {
        this.discCompanyId = discCompanyId;
    }

    public String getBillCompanyId() {
        return billCompanyId;
    }

    public void setBillCompanyId(String billCompanyId) {
        this.billCompanyId = billCompanyId;
    }

    public String getBusinessAttributes() {
        return businessAttributes;
    }

    public void setBusinessAttributes(String businessAttributes) {
        this.businessAttributes = businessAttributes;
    }
}
