/*
 * Holds one payment-assistant row as a mutable bean: order numbers, business and pay type codes
 * with their display values, a list of Order items, and amount, fee and time fields. Each getter
 * returns the stored field and each setter replaces it, with no checks. The numeric fields are
 * primitives, so an unset amount reads as 0.0 and an unset time as 0, unlike the boxed Double
 * amounts in Payment.
 */
package com.prironor.main.modulepay.entity;

import java.util.List;

public class PaymentAssistantBean {

    private String businessOrderNumber;
    private String paymentOrderNumber;
    private String orderNo;
    private String businessType;
    private String businessTypeValue;
    private List<Order> list;
    /**
     * paymentAmount, transAmount and serviceFee are kept separately, and no field here is computed
     * from the others, so a caller must set each one.
     */
    private double paymentAmount;
    private double transAmount;
    private double serviceFee;
    /**
     * A String here, as in Payment, while PaymentParam holds pay type as an int.
     */
    private String payType;
    private String payTypeValue;
    private String bankStatement;
    private double billAmount;
    private long transactionTime;
    private String trxId;

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getTrxId() {
        return trxId;
    }

    public void setTrxId(String trxId) {
        this.trxId = trxId;
    }

    public String getBusinessOrderNumber() {
        return businessOrderNumber;
    }

    public void setBusinessOrderNumber(String businessOrderNumber) {
        this.businessOrderNumber = businessOrderNumber;
    }

    public String getPaymentOrderNumber() {
        return paymentOrderNumber;
    }

    public void setPaymentOrderNumber(String paymentOrderNumber) {
        this.paymentOrderNumber = paymentOrderNumber;
    }

    public List<Order> getList() {
        return list;
    }

    /**
     * Stores the given list reference without copying it, so later changes to that list show
     * through getList, and passing null makes getList return null.
     */
    public void setList(List<Order> list) {
        this.list = list;
    }

    public long getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(long transactionTime) {
        this.transactionTime = transactionTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayTypeValue() {
        return payTypeValue;
    }

    public void setPayTypeValue(String payTypeValue) {
        this.payTypeValue = payTypeValue;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public double getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(double transAmount) {
        this.transAmount = transAmount;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessTypeValue() {
        return businessTypeValue;
    }

    public void setBusinessTypeValue(String businessTypeValue) {
        this.businessTypeValue = businessTypeValue;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBankStatement() {
        return bankStatement;
    }

    public void setBankStatement(String bankStatement) {
        this.bankStatement = bankStatement;
    }

    public double getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    public double getBillingFee() {
        return billingFee;
    }

    public void setBillingFee(double billingFee) {
        this.billingFee = billingFee;
    }

    /**
     * Declared after the accessors above; Java lets methods use a field that is declared later in
     * the class body, so this order has no effect.
     */
    private double billingFee;
}
