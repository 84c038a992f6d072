/*
 * Extends the base order-error registration parameter with one extra field, the list of reply
 * units sent as a single JSON string.
 */
package com.prironor.tms.moduleordererror.entity.param;

/**
 * 运单差错登记参数，带回复单位列表（JSON）
 */
public class AddOrderErrorParam extends com.prironor.main.modulebase.entity.param.AddOrderErrorParam {
    private String orderErrorReplyJson;

    public String getOrderErrorReplyJson() {
        return orderErrorReplyJson;
    }

    public void setOrderErrorReplyJson(String orderErrorReplyJson) {
        this.orderErrorReplyJson = orderErrorReplyJson;
    }
}
