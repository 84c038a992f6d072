/*
 * Carries one pending balance row between a paying department and a receiving department:
 * identifiers, names, charge details, status flags kept as strings, a double amount and long
 * timestamps. Every member is a plain getter or setter with no validation or derived value, so
 * each field holds exactly what was last assigned. Several values come in code-and-value pairs,
 * such as chargeType with chargeTypeValue and paidType with paidTypeValue, stored as separate
 * fields with nothing linking them. ChargeBean holds a list of these rows.
 */
package com.prironor.tms.moduledeptpayment.entity.bean;

public class DeptBalancePendingBean {

    /**
     * Paired with chargeType below, and each is set on its own, so a row can carry a value that
     * does not match its code if only one of them is updated.
     */
    private String chargeTypeValue;
    /**
     * Primitive double, so an unset amount reads as 0.0 rather than null.
     */
    private double chargeAmount;
    private String paidDeptName;
    private String receDeptId;
    /**
     * This and the other flags (balanceStatus, isReverse, isUnPaid, isLocked) are Strings, not
     * booleans, so they start as null and must be compared by content with equals; == compares
     * references and can be false for equal text built at run time.
     */
    private String allowPaid;
    private String balanceStatus;
    private String isReverse;
    private String receDeptName;
    private String paidType;
    private String companyId;
    private String paidDeptTypeCode;
    private String chargeId;
    private String tenantId;
    private String paidDeptTypeCodeValue;
    private String insUser;
    /**
     * The long timestamps (chargeDate, insTime, updTime) default to 0 when unset, so an unset
     * stamp and a stored 0 look the same; the unit is whatever the caller stores.
     */
    private long chargeDate;
    private String chargeCode;
    private String chargeCodeValue;
    private long insTime;
    private String journalId;
    private String chargeType;
    private String isUnPaid;
    private String chargeRefNo;
    private String paidDeptId;
    private String chargeRefId;
    private String paidTypeValue;
    private String updUser;
    private long updTime;
    private String isLocked;
    private String prepayId;
    private String chargeName;

    /**
     * Holds the value paired with chargeCode; setChargeCode at the end of the class leaves this
     * field as it is.
     */
    public String getChargeCodeValue() {
        return chargeCodeValue;
    }

    public void setChargeCodeValue(String chargeCodeValue) {
        this.chargeCodeValue = chargeCodeValue;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getJournalId() {
        return journalId;
    }

    public void setJournalId(String journalId) {
        this.journalId = journalId;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getIsUnPaid() {
        return isUnPaid;
    }

    public void setIsUnPaid(String isUnPaid) {
        this.isUnPaid = isUnPaid;
    }

    public String getChargeRefNo() {
        return chargeRefNo;
    }

    public void setChargeRefNo(String chargeRefNo) {
        this.chargeRefNo = chargeRefNo;
    }

    public String getPaidDeptId() {
        return paidDeptId;
    }

    public void setPaidDeptId(String paidDeptId) {
        this.paidDeptId = paidDeptId;
    }

    public String getChargeTypeValue() {
        return chargeTypeValue;
    }

    public void setChargeTypeValue(String chargeTypeValue) {
        this.chargeTypeValue = chargeTypeValue;
    }

    public String getChargeRefId() {
        return chargeRefId;
    }

    public void setChargeRefId(String chargeRefId) {
        this.chargeRefId = chargeRefId;
    }

    public String getPaidTypeValue() {
        return paidTypeValue;
    }

    public void setPaidTypeValue(String paidTypeValue) {
        this.paidTypeValue = paidTypeValue;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getIsLocked() {
        return isLocked;
    }

    /**
     * Stores the text unchanged, with no trimming or case folding, so values that differ only in
     * case or surrounding spaces stay unequal under equals.
     */
    public void setIsLocked(String isLocked) {
        this.isLocked = isLocked;
    }

    public double getChargeAmount() {
        return chargeAmount;
    }

    /**
     * No rounding or sign check is applied, so negative amounts and fractions with many decimals
     * are kept exactly as the double received them.
     */
    public void setChargeAmount(double chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public String getPaidDeptName() {
        return paidDeptName;
    }

    public void setPaidDeptName(String paidDeptName) {
        this.paidDeptName = paidDeptName;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public String getReceDeptId() {
        return receDeptId;
    }

    public void setReceDeptId(String receDeptId) {
        this.receDeptId = receDeptId;
    }

    public String getAllowPaid() {
        return allowPaid;
    }

    public void setAllowPaid(String allowPaid) {
        this.allowPaid = allowPaid;
    }

    public String getBalanceStatus() {
        return balanceStatus;
    }

    public void setBalanceStatus(String balanceStatus) {
        this.balanceStatus = balanceStatus;
    }

    public String getIsReverse() {
        return isReverse;
    }

    public void setIsReverse(String isReverse) {
        this.isReverse = isReverse;
    }

    public String getReceDeptName() {
        return receDeptName;
    }

    public void setReceDeptName(String receDeptName) {
        this.receDeptName = receDeptName;
    }

    public String getPaidType() {
        return paidType;
    }

    public void setPaidType(String paidType) {
        this.paidType = paidType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPaidDeptTypeCode() {
        return paidDeptTypeCode;
    }

    public void setPaidDeptTypeCode(String paidDeptTypeCode) {
        this.paidDeptTypeCode = paidDeptTypeCode;
    }

    public String getChargeId() {
        return chargeId;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getPaidDeptTypeCodeValue() {
        return paidDeptTypeCodeValue;
    }

    public void setPaidDeptTypeCodeValue(String paidDeptTypeCodeValue) {
        this.paidDeptTypeCodeValue = paidDeptTypeCodeValue;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public long getChargeDate() {
        return chargeDate;
    }

    public void setChargeDate(long chargeDate) {
        this.chargeDate = chargeDate;
    }

    public String getChargeCode() {
        return chargeCode;
    }

    /**
     * Updating the code here does not touch chargeCodeValue, so the two fields can disagree until
     * both are set.
     */
    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }
}
