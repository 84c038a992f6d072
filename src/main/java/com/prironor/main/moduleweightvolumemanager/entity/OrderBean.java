/*
 * Holds the order fields that the lookup returns and the screen shows: number, weight, volume and
 * freight.
 */
package com.prironor.main.moduleweightvolumemanager.entity;

public class OrderBean {

    private String orderNo;
    /**
     * Weight, volume and freight are kept as strings, so showOrderInfo sets them into text fields
     * as they are, with no parsing or formatting.
     */
    private String itemKgs;
    private String itemCbm;
    private String amountFreight;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(String itemKgs) {
        this.itemKgs = itemKgs;
    }

    public String getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(String itemCbm) {
        this.itemCbm = itemCbm;
    }

    public String getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(String amountFreight) {
        this.amountFreight = amountFreight;
    }
}
