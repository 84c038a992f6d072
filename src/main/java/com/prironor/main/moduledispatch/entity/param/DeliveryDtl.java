/*
 * One waybill line of a dispatch: its number and the delivery fee actually collected, both Strings
 * with a getter and a setter and no checks.
 */
package com.prironor.main.moduledispatch.entity.param;

/**
 * 派送出库的一条运单
 */
public class DeliveryDtl {
    private String orderNo;    // 运单号
    private String amountShf;    // 实收送货费

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAmountShf() {
        return amountShf;
    }

    public void setAmountShf(String amountShf) {
        this.amountShf = amountShf;
    }
}
