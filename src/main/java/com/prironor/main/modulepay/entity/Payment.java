/*
 * Holds one payment record as a mutable bean with a getter and setter for each field and no other
 * logic. The amount fields are boxed Double, so any of them can be null, and unboxing such a value
 * into a double throws NullPointerException. transactionTime is a primitive long that defaults to
 * 0. payType and paymentStatus are Strings here, unlike the int payType in PaymentParam.
 */
package com.prironor.main.modulepay.entity;

public class Payment {

    private String trxId;
    private String businessType;
    /**
     * Boxed, so null means the amount is unset rather than zero; the same holds for billAmount,
     * billingFee and serviceFee.
     */
    private Double transAmount;
    private String bankStatement;
    private Double billAmount;
    private Double billingFee;
    private String deptId;
    private String deptName;
    private String businessOrderNumber;
    private String paymentStatus;
    private Double serviceFee;
    /**
     * Primitive, so an unset time reads as 0 rather than null; this class does not fix the unit.
     */
    private long transactionTime;
    /**
     * Stored as a String, while PaymentParam and the contracts' fee methods pass pay type as an
     * int, so moving a value between them needs a conversion.
     */
    private String payType;
    private String terminal;
    private String tenantId;
    private String paymentOrderNumber;
    /**
     * Kept beside payType as a separate string; nothing here derives one from the other or keeps
     * the two in step.
     */
    private String payTypeValue;
    /**
     * Kept beside paymentStatus with no link between them, so setting one leaves the other
     * unchanged.
     */
    private String paymentStatusValue;

    public String getPayTypeValue() {
        return payTypeValue;
    }

    public void setPayTypeValue(String payTypeValue) {
        this.payTypeValue = payTypeValue;
    }

    public String getBusinessOrderNumber() {
        return businessOrderNumber;
    }

    public void setBusinessOrderNumber(String businessOrderNumber) {
        this.businessOrderNumber = businessOrderNumber;
    }

    public String getTrxId() {
        return trxId;
    }

    public void setTrxId(String trxId) {
        this.trxId = trxId;
    }

    public String getPaymentOrderNumber() {
        return paymentOrderNumber;
    }

    public void setPaymentOrderNumber(String paymentOrderNumber) {
        this.paymentOrderNumber = paymentOrderNumber;
    }

    public Double getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(Double transAmount) {
        this.transAmount = transAmount;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     * Returns the stored Double as it is, which may be null, so callers that do arithmetic must
     * check for null first.
     */
    public Double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(Double serviceFee) {
        this.serviceFee = serviceFee;
    }

    /**
     * Returns 0 when no time has been set, which the caller cannot tell apart from a real value of
     * 0.
     */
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

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getBankStatement() {
        return bankStatement;
    }

    public void setBankStatement(String bankStatement) {
        this.bankStatement = bankStatement;
    }

    public Double getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(Double billAmount) {
        this.billAmount = billAmount;
    }

    public Double getBillingFee() {
        return billingFee;
    }

    public void setBillingFee(Double billingFee) {
        this.billingFee = billingFee;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getPaymentStatusValue() {
        return paymentStatusValue;
    }

    public void setPaymentStatusValue(String paymentStatusValue) {
        this.paymentStatusValue = paymentStatusValue;
    }
}
