/*
 * Holds the filter values for the OrderBillDeptCountByDiscDept query on top of BaseQueryParam.
 * Department ids can be given both as String arrays and as Lists, alongside a time range,
 * department types, a bill department name, a sum column, an order status and a total amount. The
 * array and list forms are independent fields: setting the array does not fill the list or the
 * reverse, so a caller must fill whichever form the reader expects.
 */
package com.prironor.main.modulereport.entity.param;

import java.util.List;

public class OrderBillDeptCountByDiscDeptParam extends BaseQueryParam {

    /**
     * Setters store the array reference itself and getters return that same array, so changes the
     * caller makes to the array afterwards are seen through this object.
     */
    private String[] discDeptIds;
    private String[] billDeptIds;
    /**
     * The lists use the raw List type, so a list of any element type is accepted; they are also
     * stored and returned by reference like the arrays.
     */
    private List discDeptIdList;
    private List billDeptIdList;
    private String beginTime;
    private String endTime;
    private String discDeptType;
    private String billDeptType;
    private String billDeptName;
    private String sumColumn;
    private String orderStatus;
    private String totalAmount;

    public String[] getDiscDeptIds() {
        return discDeptIds;
    }

    public void setDiscDeptIds(String[] discDeptIds) {
        this.discDeptIds = discDeptIds;
    }

    public String[] getBillDeptIds() {
        return billDeptIds;
    }

    public void setBillDeptIds(String[] billDeptIds) {
        this.billDeptIds = billDeptIds;
    }

    public List getDiscDeptIdList() {
        return discDeptIdList;
    }

    public void setDiscDeptIdList(List discDeptIdList) {
        this.discDeptIdList = discDeptIdList;
    }

    public List getBillDeptIdList() {
        return billDeptIdList;
    }

    public void setBillDeptIdList(List billDeptIdList) {
        this.billDeptIdList = billDeptIdList;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDiscDeptType() {
        return discDeptType;
    }

    public void setDiscDeptType(String discDeptType) {
        this.discDeptType = discDeptType;
    }

    public String getBillDeptType() {
        return billDeptType;
    }

    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public String getSumColumn() {
        return sumColumn;
    }

    public void setSumColumn(String sumColumn) {
        this.sumColumn = sumColumn;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
