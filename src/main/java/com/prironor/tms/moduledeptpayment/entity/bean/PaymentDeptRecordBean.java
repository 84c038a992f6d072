/*
 * Records one payment made by a department, with the balancing department, payment channel,
 * remark, user and time details, and a payment identifier. Every field is a String, including
 * paidAmount and the times, and each accessor only reads or writes one field, with no parsing or
 * checks.
 */
package com.prironor.tms.moduledeptpayment.entity.bean;

public class PaymentDeptRecordBean {

    private String balanceDeptId;
    private String balanceDeptName;
    private String balanceId;
    private String balanceTime;
    private String balanceUser;
    private String companyId;
    private String insTime;
    private String insUser;
    /**
     * The amount is text, so numeric use needs parsing: Double.parseDouble("12.50") gives 12.5, a
     * null value throws NullPointerException, and text such as "12,50" throws
     * NumberFormatException. Joining two amounts with + concatenates them, so "10" + "5" gives
     * "105", not 15.
     */
    private String paidAmount;
    private String paidChannel;
    /**
     * Paired with paidChannel; each has its own setter, so they can disagree if only one is
     * changed.
     */
    private String paidChannelValue;
    private String paidDeptId;
    private String paidDeptName;
    private String paidRemark;
    private String paidTime;
    private String paidUser;
    /**
     * Holds a payment identifier as a string; nothing in this class checks that it matches the
     * paymentId of any DeptPaymentBean.
     */
    private String paymentId;
    private String tenantId;
    private String updTime;
    private String updUser;

    public String getPaidUser() {
        return paidUser;
    }

    public void setPaidUser(String paidUser) {
        this.paidUser = paidUser;
    }

    public String getBalanceUser() {
        return balanceUser;
    }

    public void setBalanceUser(String balanceUser) {
        this.balanceUser = balanceUser;
    }

    public String getBalanceDeptId() {
        return balanceDeptId;
    }

    public void setBalanceDeptId(String balanceDeptId) {
        this.balanceDeptId = balanceDeptId;
    }

    public String getBalanceDeptName() {
        return balanceDeptName;
    }

    public void setBalanceDeptName(String balanceDeptName) {
        this.balanceDeptName = balanceDeptName;
    }

    public String getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(String paidTime) {
        this.paidTime = paidTime;
    }

    public String getPaidChannel() {
        return paidChannel;
    }

    public void setPaidChannel(String paidChannel) {
        this.paidChannel = paidChannel;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    /**
     * Stores the string unchanged, so "10", "10.0" and "10.00" stay distinct under equals even
     * though they parse to the same number.
     */
    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getPaidRemark() {
        return paidRemark;
    }

    public void setPaidRemark(String paidRemark) {
        this.paidRemark = paidRemark;
    }

    public String getPaidDeptId() {
        return paidDeptId;
    }

    public void setPaidDeptId(String paidDeptId) {
        this.paidDeptId = paidDeptId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPaidChannelValue() {
        return paidChannelValue;
    }

    public void setPaidChannelValue(String paidChannelValue) {
        this.paidChannelValue = paidChannelValue;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getPaidDeptName() {
        return paidDeptName;
    }

    public void setPaidDeptName(String paidDeptName) {
        this.paidDeptName = paidDeptName;
    }

    public String getBalanceId() {
        return balanceId;
    }

    public void setBalanceId(String balanceId) {
        this.balanceId = balanceId;
    }

    public String getInsTime() {
        return insTime;
    }

    public void setInsTime(String insTime) {
        this.insTime = insTime;
    }

    public String getBalanceTime() {
        return balanceTime;
    }

    public void setBalanceTime(String balanceTime) {
        this.balanceTime = balanceTime;
    }

    public String getUpdTime() {
        return updTime;
    }

    /**
     * Like the other time fields here, stored as unformatted text, so sorting records by it orders
     * characters, not times; for example "9" sorts after "10".
     */
    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }
}
