/*
 * Describes a request to delete a waybill: its number and id, the reason and an image URL. Each is
 * a nullable string with a getter and a setter, and the fields inherited from BaseParam go along.
 */
package com.prironor.main.moduleorder.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * 运单删除申请参数
 */
public class OrderDeleteApplyParam extends BaseParam {
    private String orderNo;
    private String orderId;
    /**
     * Holds a URL string, not the image bytes.
     */
    private String applyImgUrl;
    private String applyReason;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getApplyImgUrl() {
        return applyImgUrl;
    }

    public void setApplyImgUrl(String applyImgUrl) {
        this.applyImgUrl = applyImgUrl;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }
}
