/*
 * Holds a bill department id, a disc department id and an order date range for a dispatch control
 * query, on top of BaseQueryParam; unlike most of its sibling classes it carries no department
 * type fields. Every accessor passes its string through unchanged, so unset values read as null.
 */
package com.prironor.main.modulereport.entity.param;

public class DispatchControlQueryParam extends BaseQueryParam{
    private String billDeptId;
    private String discDeptId;
    private String orderDateBgn;
    private String orderDateEnd;

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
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
}
