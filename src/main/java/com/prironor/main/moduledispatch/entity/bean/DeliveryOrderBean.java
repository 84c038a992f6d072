/*
 * Read model of a scanned waybill whose counts are ints, so a caller can compare scanQty with
 * itemQty, for example 3 of 5 pieces scanned; only orderNo has a setter.
 */
package com.prironor.main.moduledispatch.entity.bean;

/**
 * 配送扫描返回的运单: 运单号、货名、已扫件数和总件数
 */
public class DeliveryOrderBean {
    private String orderNo;    // 运单号
    private String itemDesc;    // 货名
    private int scanQty;    // 已扫件数
    private int itemQty;    // 总件数

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public int getScanQty() {
        return scanQty;
    }

    public int getItemQty() {
        return itemQty;
    }
}
