/*
 * Holds one sub-number row with its waybill id. Only select has a setter, so a list screen can
 * tick or untick rows in place.
 */
package com.prironor.main.modulemovewarehouse.entity.bean;

/**
 * 一个子单号（条码）及其运单；select 是列表里的勾选。
 */
public class SubnitNoBean {
    private String orderId;
    private String orderBarNo;
    /**
     * Defaults to false, so new rows start unticked.
     */
    private boolean select;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
