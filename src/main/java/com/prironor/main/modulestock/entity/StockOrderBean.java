/*
 * Describes one order within a stock check, linked by stockId and identified by orderId and
 * orderNo. It carries three quantities (itemQty, stockQty, realQty), code and label pairs for
 * stockDone and stockOrderType, and remark, URL and scan fields. It is a plain mutable bean:
 * accessors only read or overwrite single fields. Gson maps JSON "class" to classX. No accessor
 * compares quantities or translates codes into labels.
 */
package com.prironor.main.modulestock.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StockOrderBean implements Serializable {
    private String orderNo;
    private long insTime;
    private String orderId;
    /**
     * itemQty, stockQty and realQty are three independent ints that default to 0. Any difference
     * between them, such as 10 - 8 = 2, must be computed by callers.
     */
    private int itemQty;
    private String stockId;
    private int stockQty;
    private String itemDesc;
    private String companyId;
    /**
     * stockDone is a String, not a boolean, so callers compare it by value. stockDoneValue
     * alongside it is not kept in step.
     */
    private String  stockDone;
    private String stockDoneValue;
    private String lcId;
    private String brandId;
    /**
     * stockOrderType and stockOrderTypeValue form another code and label pair with independent
     * setters.
     */
    private String stockOrderType;
    private String stockOrderTypeValue;
    private String tenantId;
    private String insUser;
    /**
     * Gson fills this field from the JSON member "class", since that word cannot name a Java
     * field.
     */
    @SerializedName("class")
    private String classX;
    private int realQty;
    /**
     * stockRemark and stockUrl are null until set. The bean does not check the URL's format.
     */
    private String stockRemark;
    private String stockUrl;
    /**
     * isScan is a String, so its accessors are getIsScan and setIsScan, and JavaBeans tools see
     * the property as "isScan".
     */
    private String isScan;

    public String getLcId() {
        return lcId;
    }

    public void setLcId(String lcId) {
        this.lcId = lcId;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStockQty() {
        return stockQty;
    }

    public void setStockQty(int stockQty) {
        this.stockQty = stockQty;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getStockDoneValue() {
        return stockDoneValue;
    }

    public void setStockDoneValue(String stockDoneValue) {
        this.stockDoneValue = stockDoneValue;
    }

    public String getStockDone() {
        return stockDone;
    }

    public void setStockDone(String stockDone) {
        this.stockDone = stockDone;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getStockOrderType() {
        return stockOrderType;
    }

    public void setStockOrderType(String stockOrderType) {
        this.stockOrderType = stockOrderType;
    }

    public String getStockOrderTypeValue() {
        return stockOrderTypeValue;
    }

    public void setStockOrderTypeValue(String stockOrderTypeValue) {
        this.stockOrderTypeValue = stockOrderTypeValue;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public int getRealQty() {
        return realQty;
    }

    public void setRealQty(int realQty) {
        this.realQty = realQty;
    }

    public String getStockRemark() {
        return stockRemark;
    }

    public void setStockRemark(String stockRemark) {
        this.stockRemark = stockRemark;
    }

    public String getStockUrl() {
        return stockUrl;
    }

    public void setStockUrl(String stockUrl) {
        this.stockUrl = stockUrl;
    }

    /**
     * This returns the raw String, which may be null. A caller treating it as a flag must decide
     * how to handle null.
     */
    public String getIsScan() {
        return isScan;
    }

    public void setIsScan(String isScan) {
        this.isScan = isScan;
    }
}
