/*
 * Holds the filter values for a disc item summary report query as strings on top of
 * BaseQueryParam. It carries three department id and type pairs (current, bill and disc), two
 * independent time ranges, and an area code, an order number and an order type. Every accessor
 * passes its field straight through with no conversion, so unset filters read as null and the
 * reader decides what an empty value means.
 */
package com.prironor.main.modulereport.entity.param;

public class DiscItemSumReportQueryParam extends BaseQueryParam{
    private String areaCode;
    /**
     * Each department is described by an id and a separate type string that are set independently,
     * so nothing here keeps a type consistent with its id.
     */
    private String currentDeptId;
    private String currentDeptType;
    private String billDeptId;
    private String billDeptType;
    private String discDeptId;
    private String discDeptType;
    /**
     * The order date bounds and the arrival time bounds are separate ranges; either, both or
     * neither can be filled, and none of the four strings is parsed here.
     */
    private String orderDateBgn;
    private String orderDateEnd;
    private String startArriveTime;
    private String endArriveTime;
    /**
     * orderNo holds a single order number as text, so leading zeros or letters survive unchanged.
     */
    private String orderNo;
    private String orderType;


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
}
