/*
 * Mutable holder for the values of one truck record to be added. It keeps identifiers, names,
 * mobile numbers, dates, owner and box types and bank details as strings, and load capacity as two
 * doubles. Each getter returns its field as stored and each setter overwrites it, with no
 * validation, trimming or parsing, so any checks must happen in the caller. Three type fields each
 * have a matching Value field, and the two halves of each pair are set independently, so changing
 * one never updates the other.
 */
package com.prironor.tms.main.moduletruckdriver.entity.param;

/**
 * A new instance starts with every String field null and both load fields at 0.0, and nothing has
 * to be set before use.
 */
public class TruckAddParam {
    /**
     * Kept as a String rather than a boolean, so whatever text the caller sets is carried
     * unchanged.
     */
    private String active;
    /**
     * This date, monthAuditDate and nextAuditDate are plain strings with no format enforced, so a
     * malformed date is accepted and passed along unchanged.
     */
    private String activeDate;
    /**
     * Bank details are strings, so an account number keeps leading zeros and any spacing exactly
     * as entered.
     */
    private String bankAccount;
    private String bankCardHolder;
    private String bankName;
    private String bankOpening;
    private String companyId;
    private String companyName;
    private String driverId;
    private String driverMobile;
    private String driverName;
    private String insUser;
    /**
     * This is a double here but an int in TruckQueryParam, so copying a value across needs a
     * narrowing conversion: a capacity of 12.5 set here becomes 12 there. Left unset it reads 0.0,
     * which cannot be told apart from an explicit zero.
     */
    private double loadCbm;
    /**
     * Has the same type split as loadCbm, and the setter accepts any double, including a negative
     * value or NaN.
     */
    private double loadKgs;
    private String module;
    private String monthAuditDate;
    private String nextAuditDate;
    private String ownerDeptId;
    private String ownerDeptName;
    private String ownerType;
    /**
     * Set independently of ownerType; neither setter touches the other field.
     */
    private String ownerTypeValue;
    private String runCard;
    private String tenantId;
    private String truckBoxType;
    /**
     * Paired with truckBoxType in the same way, with no link kept between the two.
     */
    private String truckBoxTypeValue;
    private String truckCode;
    /**
     * Nothing here requires truckId to be set, so it may stay null.
     */
    private String truckId;
    private String truckTypeId;
    private String truckTypeIdValue;
    private String truckTypeName;
    private String truckUser;
    private String truckUserIdcard;
    private String truckUserMobile;



    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public double getLoadKgs() {
        return loadKgs;
    }

    public void setLoadKgs(double loadKgs) {
        this.loadKgs = loadKgs;
    }

    public String getTruckBoxType() {
        return truckBoxType;
    }

    public void setTruckBoxType(String truckBoxType) {
        this.truckBoxType = truckBoxType;
    }

    public String getTruckUserMobile() {
        return truckUserMobile;
    }

    public void setTruckUserMobile(String truckUserMobile) {
        this.truckUserMobile = truckUserMobile;
    }

    public String getTruckTypeIdValue() {
        return truckTypeIdValue;
    }

    public void setTruckTypeIdValue(String truckTypeIdValue) {
        this.truckTypeIdValue = truckTypeIdValue;
    }

    public String getTruckBoxTypeValue() {
        return truckBoxTypeValue;
    }

    public void setTruckBoxTypeValue(String truckBoxTypeValue) {
        this.truckBoxTypeValue = truckBoxTypeValue;
    }

    public String getOwnerDeptId() {
        return ownerDeptId;
    }

    public void setOwnerDeptId(String ownerDeptId) {
        this.ownerDeptId = ownerDeptId;
    }

    public String getTruckUserIdcard() {
        return truckUserIdcard;
    }

    public void setTruckUserIdcard(String truckUserIdcard) {
        this.truckUserIdcard = truckUserIdcard;
    }

    public String getOwnerTypeValue() {
        return ownerTypeValue;
    }

    public void setOwnerTypeValue(String ownerTypeValue) {
        this.ownerTypeValue = ownerTypeValue;
    }

    public String getActiveDate() {
        return activeDate;
    }

    /**
     * Stores the string unparsed, so an empty string and null are kept as distinct values.
     */
    public void setActiveDate(String activeDate) {
        this.activeDate = activeDate;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getRunCard() {
        return runCard;
    }

    public void setRunCard(String runCard) {
        this.runCard = runCard;
    }

    public String getTruckId() {
        return truckId;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public String getOwnerDeptName() {
        return ownerDeptName;
    }

    public void setOwnerDeptName(String ownerDeptName) {
        this.ownerDeptName = ownerDeptName;
    }

    /**
     * Returns the raw string, so callers comparing it must match whatever form was set; no
     * normalization happens.
     */
    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getTruckTypeId() {
        return truckTypeId;
    }

    public void setTruckTypeId(String truckTypeId) {
        this.truckTypeId = truckTypeId;
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName;
    }

    public String getNextAuditDate() {
        return nextAuditDate;
    }

    public void setNextAuditDate(String nextAuditDate) {
        this.nextAuditDate = nextAuditDate;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getTruckUser() {
        return truckUser;
    }

    public void setTruckUser(String truckUser) {
        this.truckUser = truckUser;
    }

    public double getLoadCbm() {
        return loadCbm;
    }

    public void setLoadCbm(double loadCbm) {
        this.loadCbm = loadCbm;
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

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getMonthAuditDate() {
        return monthAuditDate;
    }

    public void setMonthAuditDate(String monthAuditDate) {
        this.monthAuditDate = monthAuditDate;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBankCardHolder() {
        return bankCardHolder;
    }

    public void setBankCardHolder(String bankCardHolder) {
        this.bankCardHolder = bankCardHolder;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    /**
     * No masking or formatting is applied, so getBankAccount returns the full account string
     * exactly as set.
     */
    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankOpening() {
        return bankOpening;
    }

    public void setBankOpening(String bankOpening) {
        this.bankOpening = bankOpening;
    }
}
