/*
 * Holds one pre-order as a flat bean, with a getter and setter per field and no logic of its own.
 * Most values, freight, weight, volume and cash on delivery among them, are strings. Only
 * totalAmountXf and the shipper coordinates are doubles and itemQty and printNum are ints, so any
 * sum over the string fields needs parsing first. Unset fields stay null, false or zero.
 */
package com.prironor.main.modulepreorder.entity.bean;

import java.io.Serializable;

/**
 * 订单（预录单）
 */
public class PreOrderBean implements Serializable {
    /**
     * Selection state for a list of pre-orders; it starts false and only the setter changes it.
     */
    private boolean select;
    /**
     * Several identifiers sit side by side: preOrderNo and preOrderId, plus orderNo and orderId.
     * They are independent strings, and no rule here ties one to another.
     */
    private String preOrderNo;
    /**
     * Stored apart from preOrderStatus at the end of the field list; the two are set separately
     * and this class does not keep them consistent.
     */
    private String preOrderStatusValue;
    private String shipper;
    private String shipperMobile;
    private String itemPkgValue;
    private String itemCbm;
    private String discDeptName;
    private String itemKgs;
    private String itemDesc;
    /**
     * Text, unlike totalAmountXf below, so an empty or non-numeric value passes through unchanged
     * and must be handled wherever it is parsed.
     */
    private String amountFreight;
    /**
     * A primitive double, so it reads 0.0 both when the total is zero and when no value was ever
     * set.
     */
    private double totalAmountXf;
    private String shipperAddr;
    /**
     * Both coordinates are primitive doubles, so a missing position shows as 0.0, 0.0 rather than
     * null; a caller cannot tell an unset point from one at that value.
     */
    private double shipperXLong;
    private double shipperYLati;
    private String billDeptName;
    /**
     * Stored as given; nothing in this class masks or checks the identity number.
     */
    private String shipperIdcard;
    private String shipperDetailedAddr;
    private String consignee;
    private String consigneeAddr;
    private String consigneeDetailedAddr;
    /**
     * An int, unlike the string weight and volume fields; it defaults to 0 and no check here keeps
     * it positive.
     */
    private int itemQty;
    /**
     * Text like amountFreight; null and an empty string are both possible, and neither is turned
     * into zero here.
     */
    private String amountCod;
    private String hdModeValue;
    private String customerRemark;
    private String preOrderId;
    private String orderNo;
    private String contractNo;
    /**
     * Starts at 0; the setter stores any int, negatives included, and this class never increments
     * it.
     */
    private int printNum;
    private String orderId;
    private String preOrderStatus;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getPreOrderNo() {
        return preOrderNo;
    }

    public void setPreOrderNo(String preOrderNo) {
        this.preOrderNo = preOrderNo;
    }

    public String getPreOrderStatusValue() {
        return preOrderStatusValue;
    }

    public void setPreOrderStatusValue(String preOrderStatusValue) {
        this.preOrderStatusValue = preOrderStatusValue;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
    }

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public void setItemPkgValue(String itemPkgValue) {
        this.itemPkgValue = itemPkgValue;
    }

    public String getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(String itemCbm) {
        this.itemCbm = itemCbm;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public String getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(String itemKgs) {
        this.itemKgs = itemKgs;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(String amountFreight) {
        this.amountFreight = amountFreight;
    }

    public double getTotalAmountXf() {
        return totalAmountXf;
    }

    public void setTotalAmountXf(double totalAmountXf) {
        this.totalAmountXf = totalAmountXf;
    }

    public String getShipperAddr() {
        return shipperAddr;
    }

    public void setShipperAddr(String shipperAddr) {
        this.shipperAddr = shipperAddr;
    }

    public double getShipperXLong() {
        return shipperXLong;
    }

    public void setShipperXLong(double shipperXLong) {
        this.shipperXLong = shipperXLong;
    }

    public double getShipperYLati() {
        return shipperYLati;
    }

    public void setShipperYLati(double shipperYLati) {
        this.shipperYLati = shipperYLati;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public String getShipperIdcard() {
        return shipperIdcard;
    }

    public void setShipperIdcard(String shipperIdcard) {
        this.shipperIdcard = shipperIdcard;
    }

    public String getShipperDetailedAddr() {
        return shipperDetailedAddr;
    }

    public void setShipperDetailedAddr(String shipperDetailedAddr) {
        this.shipperDetailedAddr = shipperDetailedAddr;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneeAddr() {
        return consigneeAddr;
    }

    public void setConsigneeAddr(String consigneeAddr) {
        this.consigneeAddr = consigneeAddr;
    }

    public String getConsigneeDetailedAddr() {
        return consigneeDetailedAddr;
    }

    public void setConsigneeDetailedAddr(String consigneeDetailedAddr) {
        this.consigneeDetailedAddr = consigneeDetailedAddr;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public String getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(String amountCod) {
        this.amountCod = amountCod;
    }

    public String getHdModeValue() {
        return hdModeValue;
    }

    public void setHdModeValue(String hdModeValue) {
        this.hdModeValue = hdModeValue;
    }

    public String getCustomerRemark() {
        return customerRemark;
    }

    public void setCustomerRemark(String customerRemark) {
        this.customerRemark = customerRemark;
    }

    public String getPreOrderId() {
        return preOrderId;
    }

    public void setPreOrderId(String preOrderId) {
        this.preOrderId = preOrderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public int getPrintNum() {
        return printNum;
    }

    public void setPrintNum(int printNum) {
        this.printNum = printNum;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPreOrderStatus() {
        return preOrderStatus;
    }

    public void setPreOrderStatus(String preOrderStatus) {
        this.preOrderStatus = preOrderStatus;
    }
}
