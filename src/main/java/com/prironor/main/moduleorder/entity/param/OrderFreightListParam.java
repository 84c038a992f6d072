/*
 * Carries the filters for a batch freight adjustment query: applying and auditing department ids,
 * begin and end times for application and audit, an order number and an apply status. It extends
 * BaseParam, so it also carries whatever that base class defines. Each filter is a String that
 * stays null until set.
 */
package com.prironor.main.moduleorder.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * description: 运费调整单（批量）查询
 *
 */
public class OrderFreightListParam extends BaseParam {

    private String applyDeptId;
    private String auditDeptId;
    /**
     * Each Bgn/End pair is stored separately as text. Nothing here checks the format or that the
     * begin time comes before the end time.
     */
    private String applyTimeBgn;
    private String applyTimeEnd;
    private String auditTimeBgn;
    private String auditTimeEnd;
    private String orderNo;
    /**
     * Kept as free text; nothing here restricts it to a set of status values.
     */
    private String applyStatus;

    /**
     * The getters and setters are not in field order, which has no effect on behaviour.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getApplyDeptId() {
        return applyDeptId;
    }

    public void setApplyDeptId(String applyDeptId) {
        this.applyDeptId = applyDeptId;
    }

    public String getAuditDeptId() {
        return auditDeptId;
    }

    public void setAuditDeptId(String auditDeptId) {
        this.auditDeptId = auditDeptId;
    }

    public String getApplyTimeBgn() {
        return applyTimeBgn;
    }

    public void setApplyTimeBgn(String applyTimeBgn) {
        this.applyTimeBgn = applyTimeBgn;
    }

    public String getApplyTimeEnd() {
        return applyTimeEnd;
    }

    public void setApplyTimeEnd(String applyTimeEnd) {
        this.applyTimeEnd = applyTimeEnd;
    }

    public String getAuditTimeBgn() {
        return auditTimeBgn;
    }

    public void setAuditTimeBgn(String auditTimeBgn) {
        this.auditTimeBgn = auditTimeBgn;
    }

    public String getAuditTimeEnd() {
        return auditTimeEnd;
    }

    public void setAuditTimeEnd(String auditTimeEnd) {
        this.auditTimeEnd = auditTimeEnd;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }
}
