/*
 * Holds one transfer slip as private fields behind accessors. Strings that are never set stay null
 * and numbers stay 0. Because the class is Serializable, a whole slip can travel as a Serializable
 * extra.
 */
package com.example.moudleaddpayment.entity;

import java.io.Serializable;

/**
 * 代收款转账单 (cod/selectCodPaymentHdrList): one transfer slip as the list shows it and the add screen edits it.
 */
public class CodPaymentHdr implements Serializable {
    private String paymentId;
    private String paymentNo;
    private String paymentType;
    /**
     * Write-only in this class: the setter stores the value, but no getter returns it.
     */
    private String paymentStatus;
    /**
     * This field has a getter but no setter here, so its value comes only from field-level filling
     * such as deserialization. setPaymentStatus never changes it.
     */
    private String paymentStatusValue;
    private String auditStatus;
    /**
     * A primitive, so a slip without a count reads as 0 rather than as missing.
     */
    private int paymentCount;
    private double paymentAmount;
    /**
     * totalCod, like paymentNo, has no setter and is only read through this class.
     */
    private double totalCod;
    private double paymentStuff;
    private String contractNo;
    private String contractName;
    private String contractMobile;
    private String contractIdcard;
    private String bankName;
    /**
     * Getter only, unlike bankName, which can be set. The two are separate fields, and setting one
     * never updates the other.
     */
    private String bankNameValue;
    private String bankAccount;

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentStatusValue() {
        return paymentStatusValue;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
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

    public double getTotalCod() {
        return totalCod;
    }

    public double getPaymentStuff() {
        return paymentStuff;
    }

    public void setPaymentStuff(double paymentStuff) {
        this.paymentStuff = paymentStuff;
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

    public String getBankNameValue() {
        return bankNameValue;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }
}
