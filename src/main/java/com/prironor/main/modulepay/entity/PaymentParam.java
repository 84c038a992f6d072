/*
 * Gathers the inputs for one payment as a mutable bean with no logic. It holds a business type,
 * the Order list, several amounts and a fee, an int pay type, an auth code, a POS request JSON
 * string, a transaction id, and version and device strings. A CashierContract view hands one out
 * through getPaymentParam.
 */
package com.prironor.main.modulepay.entity;

import java.util.List;

public class PaymentParam {
    private String businessType;
    private List<Order> list;
    /**
     * paidAmount, transAmount, paymentAmount and serviceFee are independent fields, each
     * defaulting to 0.0; none of them is derived from the others.
     */
    private double paidAmount;
    /**
     * An int, matching the payType argument of CashierContract.getServiceFee and unlike the String
     * payType in Payment.
     */
    private int payType;
    private double transAmount;
    private String authCode;
    /**
     * Carried as raw JSON text; the bean neither parses nor checks it.
     */
    private String posRequestJson;
    private double serviceFee;
    private String trxId;
    private String payVersionCode;
    private String transfarVersionCode;
    private String phoneModel;
    private double paymentAmount;

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getPayVersionCode() {
        return payVersionCode;
    }

    public void setPayVersionCode(String payVersionCode) {
        this.payVersionCode = payVersionCode;
    }

    public String getTransfarVersionCode() {
        return transfarVersionCode;
    }

    public void setTransfarVersionCode(String transfarVersionCode) {
        this.transfarVersionCode = transfarVersionCode;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getTrxId() {
        return trxId;
    }

    public void setTrxId(String trxId) {
        this.trxId = trxId;
    }

    public double getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(double transAmount) {
        this.transAmount = transAmount;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getPosRequestJson() {
        return posRequestJson;
    }

    public void setPosRequestJson(String posRequestJson) {
        this.posRequestJson = posRequestJson;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public List<Order> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference without copying it, so edits made to that list after
     * setting are still visible here.
     */
    public void setList(List<Order> list) {
        this.list = list;
    }
}
