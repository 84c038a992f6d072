/*
 * Describes one order bar number scanned within a stock check, linked by stockId, orderId and
 * orderNo. It carries a scan status code with its label and a totalQty. It is a plain mutable
 * bean; Gson maps the JSON member "class" to classX, and a boolean select flag sits beside the
 * other data.
 */
package com.prironor.main.modulestock.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StockOrderBarNoBean implements Serializable {
    private String orderBarNo;
    /**
     * Gson reads and writes JSON "class" here, since the Java keyword cannot be a field name.
     */
    @SerializedName("class")
    private String classX;
    private String orderNo;
    /**
     * insTime is a long that defaults to 0 when absent; no conversion happens here.
     */
    private long insTime;
    /**
     * totalQty is an int that defaults to 0 and wraps past 2,147,483,647.
     */
    private int totalQty;
    private String orderId;
    private String companyId;
    private String stockId;
    private String tenantId;
    /**
     * scanStatus and scanStatusValue are stored separately, and neither setter updates the other.
     */
    private String scanStatus;
    private String scanStatusValue;
    private String insUser;

    /**
     * select defaults to false. Its getter is isSelect, following the JavaBeans naming for boolean
     * properties.
     */
    private boolean select;

    public String getScanStatusValue() {
        return scanStatusValue;
    }

    public void setScanStatusValue(String scanStatusValue) {
        this.scanStatusValue = scanStatusValue;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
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

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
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

    public String getScanStatus() {
        return scanStatus;
    }

    public void setScanStatus(String scanStatus) {
        this.scanStatus = scanStatus;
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

    /**
     * This reads only the flag and does not check it against scanStatus.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
