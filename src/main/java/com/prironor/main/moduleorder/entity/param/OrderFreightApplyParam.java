/*
 * Carries a freight adjustment request: which waybill, by id and number, the proposed volume and
 * weight, the reason and a supporting image URL. It does not extend BaseParam, so it holds only
 * these seven string fields, each with a getter and a setter.
 */
package com.prironor.main.moduleorder.entity.param;

import java.io.Serializable;

/**
 * 运费调整申请参数
 */
public class OrderFreightApplyParam implements Serializable {
    private String applyReason;
    private String applyId;
    private String orderId;
    private String orderNo;
    /**
     * itemCbm and itemKgs are strings, so the number format is up to the caller; nothing here
     * parses or checks them.
     */
    private String itemCbm;
    private String itemKgs;
    private String applyImgUrl;

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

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

    public String getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(String itemCbm) {
        this.itemCbm = itemCbm;
    }

    public String getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(String itemKgs) {
        this.itemKgs = itemKgs;
    }

    public String getApplyImgUrl() {
        return applyImgUrl;
    }

    public void setApplyImgUrl(String applyImgUrl) {
        this.applyImgUrl = applyImgUrl;
    }
}
