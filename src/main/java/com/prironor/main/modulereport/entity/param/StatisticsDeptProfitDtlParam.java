/*
 * Filter fields for the outlet profit-share report, on top of BaseQueryParam. All nine are strings
 * set through setters, and none is read back here.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * 网点利润分成 查询条件: by month (33102) or by a date range (33103).
 */
public class StatisticsDeptProfitDtlParam extends BaseQueryParam {

    private String profitStasticsType;
    /**
     * The month field and the begin/end date pair exist side by side. Nothing here clears the one
     * that the chosen statistics type does not use.
     */
    private String month;
    private String profitDateBegin;
    private String profitDateEnd;
    /**
     * The status, auditor, department and organization fields are separate optional filters, and
     * none is checked against another here.
     */
    private String profitStatus;
    private String auditUser;
    private String deptId;
    private String deptType;
    private String organizeId;

    public void setProfitStasticsType(String profitStasticsType) {
        this.profitStasticsType = profitStasticsType;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setProfitDateBegin(String profitDateBegin) {
        this.profitDateBegin = profitDateBegin;
    }

    public void setProfitDateEnd(String profitDateEnd) {
        this.profitDateEnd = profitDateEnd;
    }

    public void setProfitStatus(String profitStatus) {
        this.profitStatus = profitStatus;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptType(String deptType) {
        this.deptType = deptType;
    }

    public void setOrganizeId(String organizeId) {
        this.organizeId = organizeId;
    }
}
