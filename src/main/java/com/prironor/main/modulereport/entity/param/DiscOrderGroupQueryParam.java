/*
 * Holds a date range plus bill and disc department id and type pairs for a disc order group query,
 * on top of BaseQueryParam. All six accessor pairs pass values through unchanged, so a filter
 * never set reads as null.
 */
package com.prironor.main.modulereport.entity.param;

public class DiscOrderGroupQueryParam extends BaseQueryParam{
    /**
     * beginDate and endDate are raw strings; no format is parsed and no ordering between them is
     * enforced here.
     */
    private String beginDate;
    private String endDate;
    private String billDeptId;
    private String billDeptType;
    private String discDeptId;
    private String discDeptType;

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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
}
