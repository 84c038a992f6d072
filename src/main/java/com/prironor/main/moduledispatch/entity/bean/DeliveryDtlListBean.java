/*
 * Holds one row of a delivery detail list as plain fields, each with a getter and a setter:
 * identifiers, consignee contact and location, item and loaded measures, timestamps, status codes
 * with their display values, and money amounts. No method computes or checks anything. Every
 * getter returns its stored field and every setter overwrites it, so values are exactly what a
 * caller or deserializer put there. Implementing Serializable lets Java serialization write every
 * field, since none is transient and each is a String or a primitive.
 */
package com.prironor.main.moduledispatch.entity.bean;

import java.io.Serializable;

/**
 * Until they are set, String fields are null and numeric fields are 0. Nothing here tells a
 * received zero apart from a value that never arrived.
 */
public class DeliveryDtlListBean implements Serializable {

    private String deliveryId;
    private String orderId;
    private String tenantId;
    private String companyId;
    private String deliveryNo;
    private String orderNo;
    /**
     * Four separate int counts are kept: totalQty, loadedQty, selectQty and itemQty. No method
     * ties them together, so for example loadedQty can hold 12 while totalQty holds 10 if a caller
     * sets them that way.
     */
    private int totalQty;
    private String consignee;
    private String consigneeMobile;
    private String itemDesc;
    /**
     * Weights and volumes are doubles, so totals summed from many rows carry binary rounding; for
     * example, 0.1 + 0.2 yields 0.30000000000000004.
     */
    private double loadedCbm;
    private double loadedKgs;
    private int loadedQty;
    /**
     * The three long times default to 0 when absent. This class does not fix their unit or epoch.
     */
    private long deliveryTime;
    private long signinTime;
    private long updTime;
    private int selectQty;
    /**
     * signinStatus and signinStatusValue are independent fields, and setting one leaves the other
     * unchanged. The same holds for returnType and returnTypeValue, and for itemPkg and
     * itemPkgValue.
     */
    private String signinStatus;
    private int itemQty;
    private double itemKgs;
    private double itemCbm;
    /**
     * Money amounts in this bean are Strings, while DispatchOrderBean and DispatchCarHistoryBean
     * use doubles. Arithmetic therefore needs parsing first, and a null or non-numeric text passes
     * through the accessors unchecked.
     */
    private String totalAmount;
    private String signinStatusValue;
    /**
     * Coordinates are primitive doubles, so a missing location reads as 0.0 rather than null, the
     * same as a real point at 0,0.
     */
    private double consigneeXLong;
    private double consigneeYLati;
    /**
     * These two address fields are public, so code can assign them directly or through their
     * accessors; both routes reach the same field.
     */
    public String consigneeAddr;
    public String consigneeDetailAddr;

    private String amountCcf;
    private String amountCod;  // 货款
    private String totalAmountTf;
    private String itemPkgValue; // 包装
    private String itemPkg; // 包装
    /**
     * This is a third address field, separate from consigneeAddr and consigneeDetailAddr. No
     * accessor joins them or copies between them.
     */
    private String consigneeAddress;
    private String insUser;
    private long insTime;
    private String updUser;
    private String returnType;
    private String returnReason;
    private String returnTypeValue;
    private String prepayAmount;

    /**
     * The getter returns the same public field that callers may also read directly.
     */
    public String getConsigneeAddr() {
        return consigneeAddr;
    }

    public void setConsigneeAddr(String consigneeAddr) {
        this.consigneeAddr = consigneeAddr;
    }

    public String getConsigneeDetailAddr() {
        return consigneeDetailAddr;
    }

    public void setConsigneeDetailAddr(String consigneeDetailAddr) {
        this.consigneeDetailAddr = consigneeDetailAddr;
    }

    public double getConsigneeXLong() {
        return consigneeXLong;
    }

    public void setConsigneeXLong(double consigneeXLong) {
        this.consigneeXLong = consigneeXLong;
    }

    public double getConsigneeYLati() {
        return consigneeYLati;
    }

    public void setConsigneeYLati(double consigneeYLati) {
        this.consigneeYLati = consigneeYLati;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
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

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getReturnTypeValue() {
        return returnTypeValue;
    }

    public void setReturnTypeValue(String returnTypeValue) {
        this.returnTypeValue = returnTypeValue;
    }

    public String getSigninStatusValue() {
        return signinStatusValue;
    }

    public void setSigninStatusValue(String signinStatusValue) {
        this.signinStatusValue = signinStatusValue;
    }

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public void setItemPkgValue(String itemPkgValue) {
        this.itemPkgValue = itemPkgValue;
    }

    public String getItemPkg() {
        return itemPkg;
    }

    public void setItemPkg(String itemPkg) {
        this.itemPkg = itemPkg;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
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

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public double getLoadedCbm() {
        return loadedCbm;
    }

    public void setLoadedCbm(double loadedCbm) {
        this.loadedCbm = loadedCbm;
    }

    public double getLoadedKgs() {
        return loadedKgs;
    }

    public void setLoadedKgs(double loadedKgs) {
        this.loadedKgs = loadedKgs;
    }

    public int getLoadedQty() {
        return loadedQty;
    }

    public void setLoadedQty(int loadedQty) {
        this.loadedQty = loadedQty;
    }

    public long getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getSigninStatus() {
        return signinStatus;
    }

    public void setSigninStatus(String signinStatus) {
        this.signinStatus = signinStatus;
    }

    public long getSigninTime() {
        return signinTime;
    }

    public void setSigninTime(long signinTime) {
        this.signinTime = signinTime;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public int getSelectQty() {
        return selectQty;
    }

    public void setSelectQty(int selectQty) {
        this.selectQty = selectQty;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public double getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
    }

    public double getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(double itemCbm) {
        this.itemCbm = itemCbm;
    }

    /**
     * prepayAmount is a String here but a double in DispatchOrderBean, so moving it between the
     * two beans needs a conversion in the calling code.
     */
    public String getPrepayAmount() {
        return prepayAmount;
    }

    public void setPrepayAmount(String prepayAmount) {
        this.prepayAmount = prepayAmount;
    }

    /**
     * amountCcf is stored and returned as given, with no parsing or defaulting.
     */
    public String getAmountCcf() {
        return amountCcf;
    }

    public void setAmountCcf(String amountCcf) {
        this.amountCcf = amountCcf;
    }
}
