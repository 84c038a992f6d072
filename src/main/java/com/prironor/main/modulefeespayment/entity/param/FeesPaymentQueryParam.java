/*
 * Extends BaseParam with the filters of the expense search: four account codes, department,
 * payment type, auditor, audit status and a charge date range.
 */
package com.prironor.main.modulefeespayment.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * 日常费用挂账查询入参, handed from the query screen to the list.
 */
public class FeesPaymentQueryParam extends BaseParam {
    private String accountCode1;
    private String accountCode2;
    private String accountCode3;
    private String accountCode4;
    private String ownerDeptId;
    private String paidType;
    private String auditUser;
    private String auditStatus;
    /**
     * The date range is two free Strings; nothing here checks their format or that the begin date
     * comes before the end date, and either may stay null.
     */
    private String chargeDateBegin;
    private String chargeDateEnd;

    public void setAccountCode1(String accountCode1) {
        this.accountCode1 = accountCode1;
    }

    public void setAccountCode2(String accountCode2) {
        this.accountCode2 = accountCode2;
    }

    public void setAccountCode3(String accountCode3) {
        this.accountCode3 = accountCode3;
    }

    public void setAccountCode4(String accountCode4) {
        this.accountCode4 = accountCode4;
    }

    public void setOwnerDeptId(String ownerDeptId) {
        this.ownerDeptId = ownerDeptId;
    }

    public void setPaidType(String paidType) {
        this.paidType = paidType;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    /**
     * auditStatus is the only filter that can be read back; every other field has a setter alone.
     */
    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setChargeDateBegin(String chargeDateBegin) {
        this.chargeDateBegin = chargeDateBegin;
    }

    public void setChargeDateEnd(String chargeDateEnd) {
        this.chargeDateEnd = chargeDateEnd;
    }
}
