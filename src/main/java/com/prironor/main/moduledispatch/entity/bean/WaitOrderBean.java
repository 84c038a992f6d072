/*
 * Holds one order's data as plain fields behind getters and setters, with no computation or
 * checks. The fields are identifiers, consignee name, mobile, address and coordinates, item
 * description and packaging codes, quantity, itemKgs, itemCbm and several amounts. It extends
 * BaseSelectBean, so it also carries whatever that class adds. It implements Serializable, so
 * instances can be written and read back with Java object serialization.
 */
package com.prironor.main.moduledispatch.entity.bean;

import com.prironor.main.modulebase.entity.bean.BaseSelectBean;

import java.io.Serializable;

/**
 * Java serialization stores the fields declared here. Fields inherited from BaseSelectBean go with
 * them only if BaseSelectBean is itself Serializable; otherwise they are set by its no-argument
 * constructor when an instance is read back.
 */
public class WaitOrderBean extends BaseSelectBean implements Serializable {

    /**
     * Each String starts as null. itemPkg and itemPkgValue are stored independently, so setting
     * one leaves the other unchanged.
     */
    private String
                   deliveryId,
                   orderId,
                   tenantId,
                   companyId,
                   deliveryNo,
                   orderNo,
                   consignee,
                   consigneeMobile,
                   itemDesc,
                   itemPkg,
                   itemPkgValue;

    /**
     * Numeric fields default to 0 or 0.0. An order whose consigneeXLong and consigneeYLati were
     * never set therefore reads as the pair 0.0, 0.0.
     */
    private int itemQty;

    private double itemKgs;
    private double itemCbm;
    private double totalAmountTf;
    private double amountCod;
    private double amountFreight;
    private double consigneeXLong;
    private double consigneeYLati;
    private double amountShf;
    /**
     * Kept as String rather than boolean, so any text, including null, can be stored; no code here
     * interprets either flag.
     */
    private String isBookDelivery;
    private String forDelivery;

    /**
     * Public and also reachable through getConsigneeAddr and setConsigneeAddr. Direct access and
     * the accessors read and write the same field, with no extra logic either way.
     */
    public String consigneeAddr;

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

    public double getTotalAmountTf() {
        return totalAmountTf;
    }

    public void setTotalAmountTf(double totalAmountTf) {
        this.totalAmountTf = totalAmountTf;
    }

    public double getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(double amountCod) {
        this.amountCod = amountCod;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }

    public String getConsigneeAddr() {
        return consigneeAddr;
    }

    public void setConsigneeAddr(String consigneeAddr) {
        this.consigneeAddr = consigneeAddr;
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

    public double getAmountShf() {
        return amountShf;
    }

    public void setAmountShf(double amountShf) {
        this.amountShf = amountShf;
    }

    public String getIsBookDelivery() {
        return isBookDelivery;
    }

    public void setIsBookDelivery(String isBookDelivery) {
        this.isBookDelivery = isBookDelivery;
    }

    public String getForDelivery() {
        return forDelivery;
    }

    /**
     * Like every setter in this class, stores the value unchanged with no validation, so null or
     * empty text is kept exactly as given.
     */
    public void setForDelivery(String forDelivery) {
        this.forDelivery = forDelivery;
    }
}
