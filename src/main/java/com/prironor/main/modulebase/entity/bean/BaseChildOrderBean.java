/*
 * Holds one barcode of a waybill sub-order: the waybill ID it belongs to, the barcode text and a
 * loaded flag, all as mutable Strings.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 运单子单（条码）
 */
public class BaseChildOrderBean {
    private String orderId; //运单ID
    private String orderBarNo; //子单条码
    /**
     * Flag is text, not boolean: compare with "1" for loaded; null before it is set matches
     * neither value.
     */
    private String isLoaded; //是否已装 0:未装 1:已装

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }

    public String getIsLoaded() {
        return isLoaded;
    }

    public void setIsLoaded(String isLoaded) {
        this.isLoaded = isLoaded;
    }
}
