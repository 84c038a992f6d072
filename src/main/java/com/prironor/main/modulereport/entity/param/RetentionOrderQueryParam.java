/*
 * Holds the filters for a retention-order query: bill and disc department id lists with their type
 * codes and a begin/end time pair, all kept as given on top of BaseQueryParam.
 */
package com.prironor.main.modulereport.entity.param;

public class RetentionOrderQueryParam extends BaseQueryParam {

    /**
     * The setter keeps the caller's array reference and the getter hands back that same reference,
     * so changing the array's elements after setting it also changes what later readers see, and a
     * null array stays null; the same holds for discDeptIds.
     */
    private String[] billDeptIds;
    private String billDeptType;
    private String[] discDeptIds;
    private String discDeptType;
    private String beginTime;
    private String endTime;

    public String[] getBillDeptIds() {
        return billDeptIds;
    }

    public void setBillDeptIds(String[] billDeptIds) {
        this.billDeptIds = billDeptIds;
    }

    public String getBillDeptType() {
        return billDeptType;
    }

    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }

    public String[] getDiscDeptIds() {
        return discDeptIds;
    }

    public void setDiscDeptIds(String[] discDeptIds) {
        this.discDeptIds = discDeptIds;
    }

    public String getDiscDeptType() {
        return discDeptType;
    }

    public void setDiscDeptType(String discDeptType) {
        this.discDeptType = discDeptType;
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
}
