/*
 * Gathers one daily expense entry: owner user and department, payment and charge type, date, four
 * account codes, amount, audit status, receipt, invoice and cheque numbers, and content, all
 * Strings filled through setters.
 */
package com.prironor.main.modulefeespayment.entity.param;

/**
 * 日常费用挂账新增入参 (chargePending/addChargePending).
 */
public class FeesPaymentAddParam {
    private String ownerUser;
    private String ownerDeptId;
    private String ownerDeptName;
    private String paidType;
    private String chargeType;
    /**
     * The date is a String, and no format is enforced here.
     */
    private String chargeDate;
    /**
     * The four account codes are independent fields with setters only; none is derived from
     * another here.
     */
    private String accountCode1;
    private String accountCode2;
    private String accountCode3;
    private String accountCode4;
    /**
     * The amount is text, so "12.50" stays exactly that string; parsing, rounding and sign checks
     * are left to whoever sets or reads it.
     */
    private String chargeAmount;
    private String auditStatus;
    /**
     * Receipt, invoice and cheque numbers are separate Strings, each null until set.
     */
    private String receiptNo;
    private String invoiceNo;
    private String chequeNo;
    private String chargeContent;

    public String getOwnerUser() {
        return ownerUser;
    }

    public void setOwnerUser(String ownerUser) {
        this.ownerUser = ownerUser;
    }

    /**
     * ownerDeptId has a setter but no getter while ownerDeptName has both, so the ID and the name
     * are set separately and nothing keeps them matched.
     */
    public void setOwnerDeptId(String ownerDeptId) {
        this.ownerDeptId = ownerDeptId;
    }

    public String getOwnerDeptName() {
        return ownerDeptName;
    }

    public void setOwnerDeptName(String ownerDeptName) {
        this.ownerDeptName = ownerDeptName;
    }

    public void setPaidType(String paidType) {
        this.paidType = paidType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getChargeDate() {
        return chargeDate;
    }

    public void setChargeDate(String chargeDate) {
        this.chargeDate = chargeDate;
    }

    public void setAccountCode1(String accountCode1) {
        this.accountCode1 = accountCode1;
    }

    public void setAccountCode2(String accountCode2) {
        this.accountCode2 = accountCode2;
    }

    public void setAccountCode3(String accountCode3) {
        this.accountCode3 = accountCode3;
    }

    public void setAccountCode4(String accountCode4) {
        this.accountCode4 = accountCode4;
    }

    public String getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(String chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getChequeNo() {
        return chequeNo;
    }

    public void setChequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
    }

    public String getChargeContent() {
        return chargeContent;
    }

    public void setChargeContent(String chargeContent) {
        this.chargeContent = chargeContent;
    }
}
