/*
 * Holds one customer's file as plain String get/set pairs: identity and contacts, dates and
 * ownership, default payment and two bank accounts, four allow flags, paidStuff, status and audit
 * state, and two photo references. Every field starts null, and every setter stores its value
 * unchecked.
 */
package com.prironor.tms.modulecustomer.entity.bean;

import java.io.Serializable;

/**
 * A customer's file: identity, contacts, bank accounts, what it may settle monthly, audit state and photos.
 */
public class CustomerBean implements Serializable {
    /**
     * CustomerSearchActivity hands only this id to CustomerAddActivity, under the key
     * CustomerBean.class.getName(), rather than the whole bean.
     */
    private String customerId;
    /**
     * Serializable without a declared serialVersionUID, so the JVM derives one from the fields;
     * adding or removing a field makes previously serialized copies fail to deserialize.
     */
    private String customerNo;
    /**
     * Fields with a ...Value twin come in pairs here (customerType, bankName, auditStatus); each
     * half is set on its own, and nothing derives one from the other.
     */
    private String customerType;
    private String customerTypeValue;
    private String customerName;
    /**
     * Identity and phone numbers are Strings, so leading zeros and symbols stay as entered, and no
     * format is checked.
     */
    private String customerIdcard;
    private String customerMobile;
    private String customerTel;
    private String customerTradeType;
    private String customerCompanyName;
    private String customerAddr;
    /**
     * Both dates are text, so no date format or ordering between them is checked here.
     */
    private String createDate;
    private String endDate;
    /**
     * Names only, with no matching id fields here, so the owner department and salesperson are
     * known only by name.
     */
    private String ownerDeptName;
    private String salesName;
    /**
     * Kept as text; the class attaches no meaning to it.
     */
    private String defaultPaidType;
    private String bankName;
    private String bankNameValue;
    /**
     * Account numbers are Strings, so long digit runs keep every digit and any leading zero, which
     * a numeric type could lose.
     */
    private String bankAccount;
    /**
     * A second bank name and account, held independently of bankName and bankAccount; one set can
     * be filled while the other stays null.
     */
    private String bankName1;
    private String bankAccount1;
    /**
     * The four allow fields are text, not booleans, so each keeps whatever value it is given, null
     * included.
     */
    private String allowYj;
    private String allowXfyj;
    private String allowTfyj;
    private String allowHdf;
    private String paidStuff;
    /**
     * customerStatus and auditStatus are separate fields, so a change to one does not touch the
     * other.
     */
    private String customerStatus;
    private String auditStatus;
    private String auditStatusValue;
    /**
     * Both photo fields hold Strings only; nothing here checks what they point to.
     */
    private String idcardFrontUrl;
    private String bankCardUrl;

    public String getCustomerId() {
        return customerId;
    }

    /**
     * Stores the id as given; null or a duplicate is not checked here.
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerTypeValue() {
        return customerTypeValue;
    }

    public void setCustomerTypeValue(String customerTypeValue) {
        this.customerTypeValue = customerTypeValue;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerIdcard() {
        return customerIdcard;
    }

    public void setCustomerIdcard(String customerIdcard) {
        this.customerIdcard = customerIdcard;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public String getCustomerTradeType() {
        return customerTradeType;
    }

    public void setCustomerTradeType(String customerTradeType) {
        this.customerTradeType = customerTradeType;
    }

    public String getCustomerCompanyName() {
        return customerCompanyName;
    }

    public void setCustomerCompanyName(String customerCompanyName) {
        this.customerCompanyName = customerCompanyName;
    }

    public String getCustomerAddr() {
        return customerAddr;
    }

    public void setCustomerAddr(String customerAddr) {
        this.customerAddr = customerAddr;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getOwnerDeptName() {
        return ownerDeptName;
    }

    public void setOwnerDeptName(String ownerDeptName) {
        this.ownerDeptName = ownerDeptName;
    }

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public String getDefaultPaidType() {
        return defaultPaidType;
    }

    public void setDefaultPaidType(String defaultPaidType) {
        this.defaultPaidType = defaultPaidType;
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

    public void setBankNameValue(String bankNameValue) {
        this.bankNameValue = bankNameValue;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankName1() {
        return bankName1;
    }

    public void setBankName1(String bankName1) {
        this.bankName1 = bankName1;
    }

    public String getBankAccount1() {
        return bankAccount1;
    }

    public void setBankAccount1(String bankAccount1) {
        this.bankAccount1 = bankAccount1;
    }

    public String getAllowYj() {
        return allowYj;
    }

    public void setAllowYj(String allowYj) {
        this.allowYj = allowYj;
    }

    public String getAllowXfyj() {
        return allowXfyj;
    }

    public void setAllowXfyj(String allowXfyj) {
        this.allowXfyj = allowXfyj;
    }

    public String getAllowTfyj() {
        return allowTfyj;
    }

    public void setAllowTfyj(String allowTfyj) {
        this.allowTfyj = allowTfyj;
    }

    public String getAllowHdf() {
        return allowHdf;
    }

    public void setAllowHdf(String allowHdf) {
        this.allowHdf = allowHdf;
    }

    public String getPaidStuff() {
        return paidStuff;
    }

    public void setPaidStuff(String paidStuff) {
        this.paidStuff = paidStuff;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditStatusValue() {
        return auditStatusValue;
    }

    /**
     * Sets only the value half of the audit pair; auditStatus is unchanged.
     */
    public void setAuditStatusValue(String auditStatusValue) {
        this.auditStatusValue = auditStatusValue;
    }

    public String getIdcardFrontUrl() {
        return idcardFrontUrl;
    }

    public void setIdcardFrontUrl(String idcardFrontUrl) {
        this.idcardFrontUrl = idcardFrontUrl;
    }

    public String getBankCardUrl() {
        return bankCardUrl;
    }

    public void setBankCardUrl(String bankCardUrl) {
        this.bankCardUrl = bankCardUrl;
    }
}
