/*
 * Collects the fields of an add or edit request as plain accessor pairs, with no checks. A caller
 * that skips a setter leaves a null string or a 0 amount or count in the object.
 */
package com.example.moudleaddpayment.entity.param;

/**
 * 新增 / 修改代收款转账单入参: the totals and waybills of the first step, the payee of the second; posted as a form.
 */
public class PaymentAddParam {
    private String paymentId;
    private String paymentType;
    /**
     * Set-only: no getter in this class reads module back.
     */
    private String module;
    /**
     * A primitive int, so it cannot be left unset; it defaults to 0.
     */
    private int paymentCount;
    private double paymentAmount;
    private double paymentStuff;
    /**
     * totalAmountKf and transferCodStuff are separate from paymentAmount and paymentStuff. Nothing
     * here keeps them consistent, so the caller must set each one.
     */
    private double totalAmountKf;
    private double transferCodStuff;
    /**
     * A single string for all waybill ids; joining several ids is up to the caller.
     */
    private String orderIds;
    /**
     * Set-only, like module, so its value cannot be read back through this class.
     */
    private String paymentNumber;
    /**
     * The payee fields of the second step. No format check is made here on the mobile number, id
     * card or account.
     */
    private String contractNo;
    private String contractName;
    private String contractMobile;
    private String contractIdcard;
    private String bankName;
    private String bankAccount;

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public int getPaymentCount() {
        return paymentCount;
    }

    public void setPaymentCount(int paymentCount) {
        this.paymentCount = paymentCount;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public double getPaymentStuff() {
        return paymentStuff;
    }

    public void setPaymentStuff(double paymentStuff) {
        this.paymentStuff = paymentStuff;
    }

    public double getTotalAmountKf() {
        return totalAmountKf;
    }

    public void setTotalAmountKf(double totalAmountKf) {
        this.totalAmountKf = totalAmountKf;
    }

    public double getTransferCodStuff() {
        return transferCodStuff;
    }

    public void setTransferCodStuff(double transferCodStuff) {
        this.transferCodStuff = transferCodStuff;
    }

    public String getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }

    public void setPaymentNumber(String paymentNumber) {
        this.paymentNumber = paymentNumber;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getContractMobile() {
        return contractMobile;
    }

    public void setContractMobile(String contractMobile) {
        this.contractMobile = contractMobile;
    }

    public String getContractIdcard() {
        return contractIdcard;
    }

    public void setContractIdcard(String contractIdcard) {
        this.contractIdcard = contractIdcard;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }
}
