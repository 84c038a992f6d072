/*
 * Carries one fees payment record as the list endpoint returns it and as the list adapter displays
 * it. It pairs codes with their display text (chargeType with chargeTypeValue, paidType with
 * paidTypeValue), and holds the four account code levels with their names, the audit state, and
 * times stored as long values. Accessors only read and write their own field, with no checks or
 * conversions. Being Serializable, an instance can be written with Java serialization, for example
 * into an Android Bundle or Intent extra.
 */
package com.prironor.main.modulefeespayment.entity.bean;

import java.io.Serializable;

public class FeesPaymentBean implements Serializable {

	/**
	 * Identifies the record to the server; the audit call sends it as chargeId and the delete call
	 * as an element of chargeIds.
	 */
	private String chargeId;
	private String chargeType;
	private String chargeCode;
	private String paidType;
	/**
	 * Kept as a double; the adapter prints it with String.valueOf, so 20.5 shows as "20.5" and 20
	 * as "20.0".
	 */
	private double chargeAmount;
	/**
	 * Passed unchanged to DateUtil.formatUnixToString for the list row; being a primitive, a
	 * record without a date holds 0, not null.
	 */
	private long chargeDate;
	/**
	 * accountCode1 to accountCode4 and their names form the four-level account path; the adapter
	 * shows only the names, joined as name1-name2-name3-name4.
	 */
	private String accountCode1;
	private String accountCode1Name;
	private String accountCode2;
	private String accountCode2Name;
	private String accountCode3;
	private String accountCode4;
	private String accountCode3Name;
	private String accountCode4Name;
	private String chequeNo;
	private String chargeContent;
	private String invoiceNo;
	private String journalId;
	private String companyId;
	private String ownerUser;
	private String ownerDeptId;
	private String ownerDeptName;
	/**
	 * chargeTypeValue and paidTypeValue hold the display text for chargeType and paidType; the
	 * adapter shows these, never the codes themselves.
	 */
	private String chargeTypeValue;
	private String paidTypeValue;
	private String receiptNo;
	private String applyDeptId;
	private String applyDeptName;
	private String applyUserName;
	/**
	 * applyTime, auditTime and insTime are primitives as well, so any that are unset read as 0.
	 */
	private long applyTime;
	private String applyUserCode;
	/**
	 * Compared as a string: "1" is shown as audited, and only "0" lets the list show the audit and
	 * delete actions.
	 */
	private String auditStatus;
	private String auditDeptId;
	private long auditTime;
	private String auditDeptName;
	private String auditUser;
	private long insTime;
	private String insUser;
	private String tenantId;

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

	/**
	 * Does not touch chargeTypeValue; the code and its display text are set independently, so
	 * changing one leaves the shown text as it was.
	 */
	public void setChargeType(String chargeType) {
		this.chargeType = chargeType;
	}

	public String getAccountCode2Name() {
		return accountCode2Name;
	}

	public void setAccountCode2Name(String accountCode2Name) {
		this.accountCode2Name = accountCode2Name;
	}

	public String getOwnerDeptId() {
		return ownerDeptId;
	}

	public void setOwnerDeptId(String ownerDeptId) {
		this.ownerDeptId = ownerDeptId;
	}

	public String getChargeTypeValue() {
		return chargeTypeValue;
	}

	public void setChargeTypeValue(String chargeTypeValue) {
		this.chargeTypeValue = chargeTypeValue;
	}

	public String getOwnerUser() {
		return ownerUser;
	}

	public void setOwnerUser(String ownerUser) {
		this.ownerUser = ownerUser;
	}

	public String getAuditDeptId() {
		return auditDeptId;
	}

	public void setAuditDeptId(String auditDeptId) {
		this.auditDeptId = auditDeptId;
	}

	public String getPaidTypeValue() {
		return paidTypeValue;
	}

	public void setPaidTypeValue(String paidTypeValue) {
		this.paidTypeValue = paidTypeValue;
	}

	public String getApplyDeptId() {
		return applyDeptId;
	}

	public void setApplyDeptId(String applyDeptId) {
		this.applyDeptId = applyDeptId;
	}

	public String getApplyUserCode() {
		return applyUserCode;
	}

	public void setApplyUserCode(String applyUserCode) {
		this.applyUserCode = applyUserCode;
	}

	public double getChargeAmount() {
		return chargeAmount;
	}

	/**
	 * Stores the value unchecked; negative or fractional amounts are kept exactly as given.
	 */
	public void setChargeAmount(double chargeAmount) {
		this.chargeAmount = chargeAmount;
	}

	public long getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(long applyTime) {
		this.applyTime = applyTime;
	}

	public String getAccountCode3Name() {
		return accountCode3Name;
	}

	public void setAccountCode3Name(String accountCode3Name) {
		this.accountCode3Name = accountCode3Name;
	}

	public String getAccountCode4Name() {
		return accountCode4Name;
	}

	public void setAccountCode4Name(String accountCode4Name) {
		this.accountCode4Name = accountCode4Name;
	}

	public String getChargeContent() {
		return chargeContent;
	}

	public void setChargeContent(String chargeContent) {
		this.chargeContent = chargeContent;
	}

	public String getOwnerDeptName() {
		return ownerDeptName;
	}

	public void setOwnerDeptName(String ownerDeptName) {
		this.ownerDeptName = ownerDeptName;
	}

	public String getPaidType() {
		return paidType;
	}

	public void setPaidType(String paidType) {
		this.paidType = paidType;
	}

	public String getApplyUserName() {
		return applyUserName;
	}

	public void setApplyUserName(String applyUserName) {
		this.applyUserName = applyUserName;
	}

	public String getAuditDeptName() {
		return auditDeptName;
	}

	public void setAuditDeptName(String auditDeptName) {
		this.auditDeptName = auditDeptName;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getApplyDeptName() {
		return applyDeptName;
	}

	public void setApplyDeptName(String applyDeptName) {
		this.applyDeptName = applyDeptName;
	}

	public long getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(long auditTime) {
		this.auditTime = auditTime;
	}

	public String getChargeId() {
		return chargeId;
	}

	public void setChargeId(String chargeId) {
		this.chargeId = chargeId;
	}

	public String getAccountCode1() {
		return accountCode1;
	}

	public void setAccountCode1(String accountCode1) {
		this.accountCode1 = accountCode1;
	}

	public String getAccountCode2() {
		return accountCode2;
	}

	public void setAccountCode2(String accountCode2) {
		this.accountCode2 = accountCode2;
	}

	public String getAuditUser() {
		return auditUser;
	}

	public void setAuditUser(String auditUser) {
		this.auditUser = auditUser;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getAccountCode3() {
		return accountCode3;
	}

	public void setAccountCode3(String accountCode3) {
		this.accountCode3 = accountCode3;
	}

	/**
	 * May return null; every check in the adapter calls equals on a literal, so a null status
	 * never throws there.
	 */
	public String getAuditStatus() {
		return auditStatus;
	}

	public void setAuditStatus(String auditStatus) {
		this.auditStatus = auditStatus;
	}

	public String getInsUser() {
		return insUser;
	}

	public void setInsUser(String insUser) {
		this.insUser = insUser;
	}

	public String getAccountCode4() {
		return accountCode4;
	}

	public void setAccountCode4(String accountCode4) {
		this.accountCode4 = accountCode4;
	}

	public long getChargeDate() {
		return chargeDate;
	}

	public void setChargeDate(long chargeDate) {
		this.chargeDate = chargeDate;
	}

	/**
	 * Returns null when level 1 has no name, and that null is concatenated as-is into the
	 * adapter's path text.
	 */
	public String getAccountCode1Name() {
		return accountCode1Name;
	}

	public void setAccountCode1Name(String accountCode1Name) {
		this.accountCode1Name = accountCode1Name;
	}

	public String getChargeCode() {
		return chargeCode;
	}

	public void setChargeCode(String chargeCode) {
		this.chargeCode = chargeCode;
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

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}
}
