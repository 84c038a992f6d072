/*
 * Carries one customer-book record as plain String fields, each with a getter and a setter and no
 * checks or derived values; being Serializable, a whole record can travel between screens, for
 * example as an Intent extra.
 */
package com.prironor.main.modulecustomermoney.entity.bean;

import java.io.Serializable;

/**
 * A consignee or shipper of the customer book (customerVestType), with address, position and bank account.
 */
public class CustomerMoney implements Serializable {
    /**
     * Every field, like this one, is null until set, and each setter stores null or empty strings
     * unchanged.
     */
    private String customerId;
    /**
     * Kept as a String code rather than an enum, so any value received is stored without
     * validation.
     */
    private String customerVestType;
    private String contractNo;
    private String contractName;
    private String customerName;
    private String customerMobile;
    /**
     * Present on every record, whatever customerVestType it has.
     */
    private String shipperIdcard;
    /**
     * customerAddr and customerAddrDetails are two separate strings; nothing here joins them or
     * keeps them consistent.
     */
    private String customerAddr;
    private String customerAddrDetails;
    /**
     * The position fields xLong and yLati are Strings, so a caller that needs numbers must parse
     * them and deal with null or malformed text itself.
     */
    private String xLong;
    private String yLati;
    private String forDelivery;
    private String bankName;
    /**
     * Set independently of bankName; nothing in this class keeps the two in step.
     */
    private String bankNameValue;
    private String bankAccount;
    private String customerRemark;
    private String auditType;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerVestType() {
        return customerVestType;
    }

    public void setCustomerVestType(String customerVestType) {
        this.customerVestType = customerVestType;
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

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getShipperIdcard() {
        return shipperIdcard;
    }

    public void setShipperIdcard(String shipperIdcard) {
        this.shipperIdcard = shipperIdcard;
    }

    public String getCustomerAddr() {
        return customerAddr;
    }

    public void setCustomerAddr(String customerAddr) {
        this.customerAddr = customerAddr;
    }

    public String getCustomerAddrDetails() {
        return customerAddrDetails;
    }

    public void setCustomerAddrDetails(String customerAddrDetails) {
        this.customerAddrDetails = customerAddrDetails;
    }

    /**
     * These accessors keep the field's lower-case first letter after get and set (getxLong,
     * setyLati); any code or mapper that matches them by name stops working if they are renamed.
     */
    public String getxLong() {
        return xLong;
    }

    public void setxLong(String xLong) {
        this.xLong = xLong;
    }

    public String getyLati() {
        return yLati;
    }

    public void setyLati(String yLati) {
        this.yLati = yLati;
    }

    public String getForDelivery() {
        return forDelivery;
    }

    public void setForDelivery(String forDelivery) {
        this.forDelivery = forDelivery;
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

    public String getCustomerRemark() {
        return customerRemark;
    }

    public void setCustomerRemark(String customerRemark) {
        this.customerRemark = customerRemark;
    }

    /**
     * Stored as text like the other flags; this class attaches no meaning to its values.
     */
    public String getAuditType() {
        return auditType;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }
}
