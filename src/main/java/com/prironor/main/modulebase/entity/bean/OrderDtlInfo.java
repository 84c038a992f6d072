/*
 * Wraps one sub-order barcode as a selectable item; it overrides neither toString nor the
 * selection code, so both come from BaseSelectBean unchanged.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 运单明细（子单条码），select 表示是否勾选
 */
public class OrderDtlInfo extends BaseSelectBean {
    private String orderBarNo; //子单条码

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }
}
