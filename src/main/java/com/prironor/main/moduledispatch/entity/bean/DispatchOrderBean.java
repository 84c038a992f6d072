/*
 * Carries one order as used in dispatching: shipper and consignee contacts, consignee coordinates,
 * billing and destination department names, item and loaded measures, and several money amounts
 * held as doubles. Each field has a plain getter and setter with no checks or derived values, so
 * other code fills and reads it. Serializable lets Java serialization carry all of its fields,
 * since none is transient.
 */
package com.prironor.main.moduledispatch.entity.bean;

import java.io.Serializable;

/**
 * Until they are set, String fields are null and numbers are 0 or 0.0. No accessor substitutes a
 * default or rejects a value.
 */
public class DispatchOrderBean implements Serializable {

    private String shipper;
    private String orderNo;
    private String consignee;
    private String billDeptName;
    private String consigneeAddr;
    private String orderId;
    private int totalQty;
    private String deliveryNo;
    private double loadedCbm;
    private String itemDesc;
    /**
     * amountCod is a double here but a String in DeliveryDtlListBean. Copying between them needs a
     * conversion, and a 0.0 here may mean either zero or a missing value.
     */
    private double amountCod;
    /**
     * A missing location reads as 0.0 for both coordinates, the same as a real point at 0,0.
     */
    private double consigneeYLati;
    private double consigneeXLong;
    private String shipperMobile;
    private String deliveryId;
    private double loadedKgs;

    /**
     * amountFreight, amountShf, totalAmountTf, prepayAmount and amountCod are kept separately.
     * None is computed from the others, so any total shown to a user comes from elsewhere.
     */
    private double amountFreight;

    private String discDeptName;
    /**
     * itemPkg and itemPkgValue are independent, and setting one leaves the other as it was.
     */
    private String itemPkgValue;
    private String consigneeMobile;
    private String itemPkg;
    private double amountShf;
    private double totalAmountTf;
    private double prepayAmount;

    public double getPrepayAmount() {
        return prepayAmount;
    }

    public void setPrepayAmount(double prepayAmount) {
        this.prepayAmount = prepayAmount;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public String getConsigneeAddr() {
        return consigneeAddr;
    }

    public void setConsigneeAddr(String consigneeAddr) {
        this.consigneeAddr = consigneeAddr;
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

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public double getLoadedCbm() {
        return loadedCbm;
    }

    public void setLoadedCbm(double loadedCbm) {
        this.loadedCbm = loadedCbm;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public double getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(double amountCod) {
        this.amountCod = amountCod;
    }

    public double getConsigneeYLati() {
        return consigneeYLati;
    }

    public void setConsigneeYLati(double consigneeYLati) {
        this.consigneeYLati = consigneeYLati;
    }

    public double getConsigneeXLong() {
        return consigneeXLong;
    }

    public void setConsigneeXLong(double consigneeXLong) {
        this.consigneeXLong = consigneeXLong;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public double getLoadedKgs() {
        return loadedKgs;
    }

    public void setLoadedKgs(double loadedKgs) {
        this.loadedKgs = loadedKgs;
    }

    public double getAmountShf() {
        return amountShf;
    }

    public void setAmountShf(double amountShf) {
        this.amountShf = amountShf;
    }

    public double getTotalAmountTf() {
        return totalAmountTf;
    }

    public void setTotalAmountTf(double totalAmountTf) {
        this.totalAmountTf = totalAmountTf;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public void setItemPkgValue(String itemPkgValue) {
        this.itemPkgValue = itemPkgValue;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getItemPkg() {
        return itemPkg;
    }

    public void setItemPkg(String itemPkg) {
        this.itemPkg = itemPkg;
    }

    /**
     * The getter returns the stored double exactly as set, with no rounding or formatting.
     */
    public double getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }
}
