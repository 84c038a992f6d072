/*
 * Data holder for one prepayment credit record, used both as a list row from
 * PrePayService.selectPrepayCredit and as the object the add-credit presenter receives. Most
 * String setters trim surrounding whitespace and pass null through. Amounts are nullable Double,
 * and times are primitive long.
 */
package com.prironor.main.moduleprepay.entity.bean;

public class PrepayCredit {
    private String creditId;

    private String tenantId;

    private String companyId;

    private String accountId;

    private String accountNo;

    private String deptId;

    private String deptName;

    /**
     * Unlike most String fields, creditType, creditTypeValue, orderNo and creditChannelValue are
     * stored untrimmed, so " A " stays " A " here but would become "A" through setDeptName.
     */
    private String creditType;

    private String creditTypeValue;

    private String orderNo;

    /**
     * Boxed Double, so an unset amount is null rather than 0.0; unboxing it, such as assigning
     * getCreditAmount() to a double, throws NullPointerException.
     */
    private Double creditAmount;

    private Double creditFactAmount;

    private Double creditFee;

    /**
     * Primitive long, so an unset time reads as 0.
     */
    private long creditTime;

    private String creditRemark;

    private String creditChannel;

    private String creditChannelValue;

    private String insUser;

    private long insTime;

    private String updUser;

    private long updTime;


    public String getCreditType() {
        return creditType;
    }

    public void setCreditType(String creditType) {
        this.creditType = creditType;
    }

    public String getCreditTypeValue() {
        return creditTypeValue;
    }

    public void setCreditTypeValue(String creditTypeValue) {
        this.creditTypeValue = creditTypeValue;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreditId() {
        return creditId;
    }

    public void setCreditId(String creditId) {
        // Trims only when the value is non-null: "  a1 " becomes "a1", null stays null, and "   "
        // becomes the empty string rather than null.
        this.creditId = creditId == null ? null : creditId.trim();
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId == null ? null : tenantId.trim();
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId == null ? null : companyId.trim();
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId == null ? null : deptId.trim();
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        // Same trim rule as setCreditId, so a department name of " Sales " is stored as "Sales".
        this.deptName = deptName == null ? null : deptName.trim();
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId == null ? null : accountId.trim();
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo == null ? null : accountNo.trim();
    }

    public Double getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(Double creditAmount) {
        // Stored as given, including null; the class does not check this against creditFactAmount
        // or creditFee.
        this.creditAmount = creditAmount;
    }

    public Double getCreditFactAmount() {
        return creditFactAmount;
    }

    public void setCreditFactAmount(Double creditFactAmount) {
        this.creditFactAmount = creditFactAmount;
    }

    public Double getCreditFee() {
        return creditFee;
    }

    public void setCreditFee(Double creditFee) {
        this.creditFee = creditFee;
    }

    public long getCreditTime() {
        return creditTime;
    }

    public void setCreditTime(long creditTime) {
        this.creditTime = creditTime;
    }

    public String getCreditRemark() {
        return creditRemark;
    }

    public void setCreditRemark(String creditRemark) {
        // Trimmed like the id setters, so a remark made only of spaces becomes empty, not null.
        this.creditRemark = creditRemark == null ? null : creditRemark.trim();
    }

    public String getCreditChannel() {
        return creditChannel;
    }

    public void setCreditChannel(String creditChannel) {
        // Trimmed, whereas setCreditChannelValue stores its value untrimmed, so the two fields of
        // this pair follow different rules.
        this.creditChannel = creditChannel == null ? null : creditChannel.trim();
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser == null ? null : insUser.trim();
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser == null ? null : updUser.trim();
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getCreditChannelValue() {
        return creditChannelValue;
    }

    public void setCreditChannelValue(String creditChannelValue) {
        // Plain assignment, without the trim that the paired creditChannel setter applies.
        this.creditChannelValue = creditChannelValue;
    }
}
