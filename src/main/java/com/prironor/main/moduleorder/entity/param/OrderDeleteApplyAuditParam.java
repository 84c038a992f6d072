/*
 * Carries the audit of a waybill deletion request and extends BaseParam, so it also inherits that
 * class's fields. applyId points at the request being judged, and orderId and orderNo point at its
 * waybill. applyStatus and auditRemark hold the decision and its note. Every field is a plain
 * string with a getter and a setter.
 */
package com.prironor.main.moduleorder.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * 运单删除申请审核参数
 */
public class OrderDeleteApplyAuditParam extends BaseParam {
    private String applyId;
    private String orderId;
    private String orderNo;
    private String applyReason;
    private String businessAttributes;
    private String auditRemark;
    /**
     * applyStatus is a string code; the class gives it no default and checks no value.
     */
    private String applyStatus;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getBusinessAttributes() {
        return businessAttributes;
    }

    public void setBusinessAttributes(String businessAttributes) {
        this.businessAttributes = businessAttributes;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }
}
