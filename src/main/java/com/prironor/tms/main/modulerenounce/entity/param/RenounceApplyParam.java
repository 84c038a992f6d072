package com.prironor.tms.main.modulerenounce.entity.param;

/**
 * The renounce (abandoned goods) application: the waybill number and the reason.
 */
public class RenounceApplyParam {

    private String orderNo;
    private String applyReason;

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
}
