/*
 * Bundles a request to create a payment order: a list of waybill identifiers, business type, pay
 * type and two amounts, each set and read as given with no checks.
 */
package com.prironor.main.modulepay.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The waybills chosen for a new payment order, with its pay type and amounts.
 */
public class PaymentOrderParam implements Serializable {
    /**
     * Holds the caller's own list rather than a copy, so later changes to that list are seen here;
     * null until set.
     */
    private List<String> list;
    private String businessType;
    private String payType;
    /**
     * This and totalAmount are separate doubles that start at 0.0; nothing here relates one to the
     * other.
     */
    private double transactionAmount;
    private double totalAmount;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public double getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
