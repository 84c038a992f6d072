/*
 * Mirrors a waybill row in the payment screens, with plain getters and setters for identity,
 * parties, goods and four amounts. It is the element type of PaymentOrderBean's list, and it is
 * Serializable so orders can be passed whole.
 */
package com.prironor.main.modulepay.entity;

import java.io.Serializable;

/**
 * A waybill as the payment lists show it (pick-up, shipper receipts, POS arrivals, payment history).
 */
public class Order implements Serializable {
    private String orderId;
    private String orderNo;
    /**
     * orderDate is a long, so it holds the date as a number rather than a formatted string; the
     * unit depends on whoever fills it.
     */
    private long orderDate;
    private String consignee;
    private String consigneeMobile;
    private String shipper;
    private String shipperMobile;
    private String itemDesc;
    /**
     * itemQty defaults to 0 when unset.
     */
    private int itemQty;
    /**
     * Amounts are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004; round them before
     * showing or comparing them.
     */
    private double amountFreight;
    private double amountCod;
    private double prepayAmount;
    /**
     * totalAmount is set on its own; nothing in the class derives it from amountFreight, amountCod
     * or prepayAmount.
     */
    private double totalAmount;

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

    public long getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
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

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }

    public double getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(double amountCod) {
        this.amountCod = amountCod;
    }

    public double getPrepayAmount() {
        return prepayAmount;
    }

    public void setPrepayAmount(double prepayAmount) {
        this.prepayAmount = prepayAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
