/*
 * Filter fields for the line profit-share report, added to the paging and module fields of
 * BaseQueryParam. Each field here can only be set, through its setter.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * 线路利润分成 查询条件; the detail query adds the clicked row's deptId and profitDate.
 */
public class LineProfitDtlQueryParam extends BaseQueryParam {

    private String profitStasticsType;
    private String deptId;
    private String deptType;
    /**
     * bgnTime, endTime and month are plain strings. No date format and no start-before-end order
     * is checked here, and both kinds can be set at once.
     */
    private String bgnTime;
    private String endTime;
    private String month;
    private String profitDate;

    public void setProfitStasticsType(String profitStasticsType) {
        this.profitStasticsType = profitStasticsType;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptType(String deptType) {
        this.deptType = deptType;
    }

    public void setBgnTime(String bgnTime) {
        this.bgnTime = bgnTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setProfitDate(String profitDate) {
        this.profitDate = profitDate;
    }
}
