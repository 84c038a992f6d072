/*
 * Describes one department payment record: identifiers, paying and finance department details,
 * audit and insert/update stamps as strings, and boxed Double amounts. The amounts include
 * per-channel paid amounts and most of the totals ChargeBean carries. Each member only reads or
 * writes one field, so totals such as totalAmount, paidAmount and remainAmount are never
 * reconciled inside the class. The bean is Serializable, and every field is a String or Double, so
 * its whole state can pass through Java serialization. Copying totals to or from a ChargeBean
 * moves values between double and Double, which changes null handling as described at the amount
 * fields.
 */
package com.prironor.tms.moduledeptpayment.entity.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; adding,
 * removing or retyping a field changes that value, and previously serialized instances then fail
 * to deserialize with InvalidClassException.
 */
public class DeptPaymentBean implements Serializable {
    private String auditUser;
    private String insUser;
    /**
     * Times here are Strings, unlike the long timestamps in DeptBalancePendingBean, so no format
     * is enforced and ordering by these fields compares text, not instants.
     */
    private String insTime;
    private String updUser;
    private String updTime;
    /**
     * String flag, null until set; compare it with equals rather than ==.
     */
    private String isAudit;
    private String paymentId;
    private String tenantId;
    private String companyId;
    private String auditTime;
    private String paymentNo;
    private String balanceTime;
    private String paidDeptId;
    private String paidDeptName;
    private String paidDeptTypeCode;
    private String financeDeptId;
    private String financeDeptName;
    /**
     * Every amount from here down is a boxed Double, so an unset field is null rather than 0.0.
     * Assigning one to a double, passing it to a double parameter or using it in arithmetic
     * auto-unboxes it and throws NullPointerException when it is null, for example
     * chargeBean.setTotalAmountCod(payment.getTotalAmountCod()) on a freshly built payment.
     */
    private Double alipayPaid;
    private Double appPaid;
    private Double cashPaid;
    private Double chargeIncome;
    private Double chargePaid;
    /**
     * paidAmount, remainAmount and totalAmount are independent fields; setting any one leaves the
     * others unchanged, so any relation between them is kept only by callers.
     */
    private Double paidAmount;
    private Double posPaid;
    private Double remainAmount;
    private Double totalAmount;
    private Double totalAmountCod;
    private Double totalAmountDff;
    private Double totalAmountHdf;
    private Double totalAmountKf;
    /**
     * Unlike ChargeBean, this class has no totalAmountTh, so a field-by-field copy between the two
     * beans has no target for that total.
     */
    private Double totalAmountTf;
    private Double totalAmountTfyj;
    private Double totalAmountTransfer;
    private Double totalAmountXf;
    private Double totalAmountXfyj;
    private Double totalAmountYj;
    private Double totalCodFreight;
    private Double totalIncome;
    private Double totalPaid;
    /**
     * Bean tools derive the property name transfarPaid from these accessors, so any mapped key or
     * column must use that exact spelling.
     */
    private Double transfarPaid;
    private Double wechatPaid;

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

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public String getBalanceTime() {
        return balanceTime;
    }

    public void setBalanceTime(String balanceTime) {
        this.balanceTime = balanceTime;
    }

    public String getPaidDeptId() {
        return paidDeptId;
    }

    public void setPaidDeptId(String paidDeptId) {
        this.paidDeptId = paidDeptId;
    }

    public String getPaidDeptName() {
        return paidDeptName;
    }

    public void setPaidDeptName(String paidDeptName) {
        this.paidDeptName = paidDeptName;
    }

    public String getPaidDeptTypeCode() {
        return paidDeptTypeCode;
    }

    public void setPaidDeptTypeCode(String paidDeptTypeCode) {
        this.paidDeptTypeCode = paidDeptTypeCode;
    }

    public String getFinanceDeptId() {
        return financeDeptId;
    }

    public void setFinanceDeptId(String financeDeptId) {
        this.financeDeptId = financeDeptId;
    }

    public String getFinanceDeptName() {
        return financeDeptName;
    }

    public void setFinanceDeptName(String financeDeptName) {
        this.financeDeptName = financeDeptName;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Accepts null, which is how a total is cleared; boxing a double argument always yields a
     * non-null value.
     */
    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(Double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public Double getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(Double remainAmount) {
        this.remainAmount = remainAmount;
    }

    public Double getWechatPaid() {
        return wechatPaid;
    }

    public void setWechatPaid(Double wechatPaid) {
        this.wechatPaid = wechatPaid;
    }

    public Double getAlipayPaid() {
        return alipayPaid;
    }

    public void setAlipayPaid(Double alipayPaid) {
        this.alipayPaid = alipayPaid;
    }

    public Double getCashPaid() {
        return cashPaid;
    }

    public void setCashPaid(Double cashPaid) {
        this.cashPaid = cashPaid;
    }

    public Double getPosPaid() {
        return posPaid;
    }

    public void setPosPaid(Double posPaid) {
        this.posPaid = posPaid;
    }

    public Double getAppPaid() {
        return appPaid;
    }

    public void setAppPaid(Double appPaid) {
        this.appPaid = appPaid;
    }

    public Double getTransfarPaid() {
        return transfarPaid;
    }

    public void setTransfarPaid(Double transfarPaid) {
        this.transfarPaid = transfarPaid;
    }

    public Double getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(Double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public Double getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(Double totalPaid) {
        this.totalPaid = totalPaid;
    }

    public Double getTotalAmountTf() {
        return totalAmountTf;
    }

    public void setTotalAmountTf(Double totalAmountTf) {
        this.totalAmountTf = totalAmountTf;
    }

    public Double getTotalAmountXf() {
        return totalAmountXf;
    }

    public void setTotalAmountXf(Double totalAmountXf) {
        this.totalAmountXf = totalAmountXf;
    }

    public Double getTotalAmountXfyj() {
        return totalAmountXfyj;
    }

    public void setTotalAmountXfyj(Double totalAmountXfyj) {
        this.totalAmountXfyj = totalAmountXfyj;
    }

    public Double getTotalAmountTfyj() {
        return totalAmountTfyj;
    }

    public void setTotalAmountTfyj(Double totalAmountTfyj) {
        this.totalAmountTfyj = totalAmountTfyj;
    }

    public Double getTotalAmountHdf() {
        return totalAmountHdf;
    }

    public void setTotalAmountHdf(Double totalAmountHdf) {
        this.totalAmountHdf = totalAmountHdf;
    }

    public Double getTotalAmountKf() {
        return totalAmountKf;
    }

    public void setTotalAmountKf(Double totalAmountKf) {
        this.totalAmountKf = totalAmountKf;
    }

    public Double getTotalAmountCod() {
        return totalAmountCod;
    }

    public void setTotalAmountCod(Double totalAmountCod) {
        this.totalAmountCod = totalAmountCod;
    }

    public Double getTotalCodFreight() {
        return totalCodFreight;
    }

    public void setTotalCodFreight(Double totalCodFreight) {
        this.totalCodFreight = totalCodFreight;
    }

    public Double getTotalAmountYj() {
        return totalAmountYj;
    }

    public void setTotalAmountYj(Double totalAmountYj) {
        this.totalAmountYj = totalAmountYj;
    }

    public Double getTotalAmountTransfer() {
        return totalAmountTransfer;
    }

    public void setTotalAmountTransfer(Double totalAmountTransfer) {
        this.totalAmountTransfer = totalAmountTransfer;
    }

    public Double getTotalAmountDff() {
        return totalAmountDff;
    }

    public void setTotalAmountDff(Double totalAmountDff) {
        this.totalAmountDff = totalAmountDff;
    }

    public Double getChargeIncome() {
        return chargeIncome;
    }

    public void setChargeIncome(Double chargeIncome) {
        this.chargeIncome = chargeIncome;
    }

    /**
     * Comparing two Double amounts from this bean with == compares object references, so equal
     * values can compare false; use equals, or unbox after a null check and compare the numbers.
     */
    public Double getChargePaid() {
        return chargePaid;
    }

    public void setChargePaid(Double chargePaid) {
        this.chargePaid = chargePaid;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    /**
     * Audit fields are plain Strings set independently of isAudit; setting isAudit does not fill
     * auditUser or auditTime.
     */
    public String getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getInsTime() {
        return insTime;
    }

    public void setInsTime(String insTime) {
        this.insTime = insTime;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getUpdTime() {
        return updTime;
    }

    /**
     * Stored as given; no other setter refreshes updTime, so it changes only when a caller sets
     * it.
     */
    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }
}
