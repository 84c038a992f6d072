/*
 * Holder for one order header returned by the lookup endpoint; every field is a String with a
 * matching getter and setter, so amounts, weight and volume are kept and displayed as text, not
 * numbers.
 */
package com.prironor.main.modulewarehouselocation.entity;

public class OrderBean {

    /**
     * Server-side id; the activity stores it after a lookup, and the presenter sends it back when
     * saving a location and refuses to save while it is null.
     */
    private String  orderId;
    private String  orderNo;
    /**
     * The screen's freight label is filled from totalAmountTf, not from this field.
     */
    private String  amountFreight;
    private String  totalAmountTf;
    private String  amountCod;
    private String  itemDesc;
    private String  itemKgs;
    private String  itemCbm;

    private String consignee;
    private String consigneeMobile;
    /**
     * Location number; the edit request uses this same form field name, but the screen takes the
     * new value from its remark field, not from this bean.
     */
    private String locNo;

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

    public String getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(String amountFreight) {
        this.amountFreight = amountFreight;
    }

    public String getTotalAmountTf() {
        return totalAmountTf;
    }

    public void setTotalAmountTf(String totalAmountTf) {
        this.totalAmountTf = totalAmountTf;
    }

    public String getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(String amountCod) {
        this.amountCod = amountCod;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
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

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getLocNo() {
        return locNo;
    }

    public void setLocNo(String locNo) {
        this.locNo = locNo;
    }


}
