/*
 * Holds the filter values for a bill-stock report query as plain strings, on top of whatever
 * BaseQueryParam supplies. Each field has a matching getter and setter that pass the value through
 * with no conversion, validation or defaulting, so a field never set reads back as null. Callers
 * fill the object and hand it on, and no call order is required.
 */
package com.prironor.main.modulereport.entity.param;

public class BillStockReportQueryParam extends BaseQueryParam {
    private String billDeptId;
    private String billDeptType;
    private String discDeptId;
    private String discDeptType;
    /**
     * The order date range is held as two separate strings; no format is parsed and no ordering
     * between start and end is enforced here.
     */
    private String startOrderDate;
    private String endOrderDate;
    private String contractNo;
    /**
     * Stored as text like every other field, so nothing here parses it as a number, and a
     * non-numeric string is accepted unchanged.
     */
    private String amountFreightPt;
    private String orderType;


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

    public String getStartOrderDate() {
        return startOrderDate;
    }

    public void setStartOrderDate(String startOrderDate) {
        this.startOrderDate = startOrderDate;
    }

    public String getEndOrderDate() {
        return endOrderDate;
    }

    public void setEndOrderDate(String endOrderDate) {
        this.endOrderDate = endOrderDate;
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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
