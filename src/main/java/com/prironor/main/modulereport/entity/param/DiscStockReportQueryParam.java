/*
 * Holds the filter values for a disc stock report query on top of BaseQueryParam: current, bill
 * and disc department id and type pairs, an arrival time range and an order type. Each getter
 * returns exactly what its setter stored, so unset filters read as null. Its fields match
 * DiscStockSumReportQueryParam one for one, yet the two classes share no code, so a change to one
 * is not reflected in the other.
 */
package com.prironor.main.modulereport.entity.param;

public class DiscStockReportQueryParam extends BaseQueryParam {
    /**
     * Id and type are set separately for each department role, so either may be null while the
     * other is filled.
     */
    private String currentDeptId;
    private String currentDeptType;
    private String billDeptId;
    private String billDeptType;
    private String discDeptId;
    private String discDeptType;
    /**
     * The arrival time range is two independent strings; nothing here parses them or checks that
     * start precedes end.
     */
    private String startArriveTime;
    private String endArriveTime;
    private String orderType;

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
