/*
 * Carries the filters of a warehouse stock query on top of BaseQueryParam: name, id and type for
 * the current, bill and disc departments, a plain deptId/deptType pair, order-date and arrive-time
 * ranges, and an order type. Every field is a String that starts as null and is stored and
 * returned exactly as given.
 */
package com.prironor.main.modulereport.entity.param;

public class WareHouseStockQueryParam extends BaseQueryParam {

    /**
     * Each department role has a name, an id and a type held as three unrelated fields; setting a
     * name does not look up or fill the id, and no accessor keeps the three consistent.
     */
    private String currentDeptName;
    private String currentDeptId;
    private String currentDeptType;
    private String billDeptName;
    private String billDeptId;
    private String billDeptType;
    private String discDeptName;
    private String discDeptId;
    private String discDeptType;
    /**
     * orderDateBen pairs with orderDateEnd and arriveTimeBen with arriveTimeEnd; both ends are
     * optional and unchecked, so a query can carry only a lower bound, only an upper bound, or a
     * begin later than the end.
     */
    private String orderDateBen;
    private String orderDateEnd;
    private String arriveTimeBen;
    private String arriveTimeEnd;
    /**
     * deptId and deptType are separate from the current, bill and disc department fields; none of
     * the accessors copy a value between them.
     */
    private String deptId;
    private String deptType;
    private String orderType;

    public String getCurrentDeptName() {
        return currentDeptName;
    }

    public void setCurrentDeptName(String currentDeptName) {
        this.currentDeptName = currentDeptName;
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

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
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

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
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

    public String getOrderDateBen() {
        return orderDateBen;
    }

    public void setOrderDateBen(String orderDateBen) {
        this.orderDateBen = orderDateBen;
    }

    public String getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public String getArriveTimeBen() {
        return arriveTimeBen;
    }

    public void setArriveTimeBen(String arriveTimeBen) {
        this.arriveTimeBen = arriveTimeBen;
    }

    public String getArriveTimeEnd() {
        return arriveTimeEnd;
    }

    public void setArriveTimeEnd(String arriveTimeEnd) {
        this.arriveTimeEnd = arriveTimeEnd;
    }

    /**
     * The orderType accessors come before those of deptId and deptType although the field is
     * declared last; accessor order has no effect on behaviour.
     */
    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptType() {
        return deptType;
    }

    public void setDeptType(String deptType) {
        this.deptType = deptType;
    }
}
