/*
 * Gathers a claim request as write-only state: five setters and no getters, so the object is
 * filled field by field and then handed on whole.
 */
package com.prironor.main.modulenomastergoods.entity.param;

/**
 * 申请认领无主货：无主货、认领的运单与条码、原因。
 */
public class ClaimApplyParam {
    /**
     * All fields start null, and any setter left uncalled leaves its field null.
     */
    private String unownerId;
    private String orderId;
    private String orderNo;
    private String orderBarNo;
    private String applyReason;

    public void setUnownerId(String unownerId) {
        this.unownerId = unownerId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }
}
