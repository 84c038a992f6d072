/*
 * Mutable holder for truck search criteria plus paging. It has mostly the same string fields as
 * TruckAddParam, without the bank and company-name fields, and adds pageNum and pageSize. Load
 * capacities are ints here, unlike the doubles in TruckAddParam. Every accessor is a plain get or
 * set on one field with no validation, so an unset String stays null and an unset int stays 0.
 */
package com.prironor.tms.main.moduletruckdriver.entity.param;

/**
 * Nothing here records whether a field was set, so a null String or a zero int is the only sign
 * that a criterion was left out.
 */
public class TruckQueryParam {
    /**
     * A String, not a boolean, so any text is accepted as the value.
     */
    private String active;
    private String activeDate;
    private String companyId;
    private String driverId;
    private String driverMobile;
    private String driverName;
    private String insUser;
    /**
     * Holds whole units only, so a fractional capacity from TruckAddParam such as 12.5 has to be
     * truncated or rounded to fit.
     */
    private int loadCbm;
    /**
     * Like loadCbm, this is an int whose default of 0 cannot be told apart from a search for zero.
     */
    private int loadKgs;
    private String module;
    private String monthAuditDate;
    private String nextAuditDate;
    private String ownerDeptId;
    private String ownerDeptName;
    private String ownerType;
    private String ownerTypeValue;
    /**
     * Defaults to 0 when never set, and no lower bound is enforced, so 0 or a negative number is
     * stored as given.
     */
    private int pageNum;
    /**
     * Also defaults to 0 and has no upper or lower bound here, so the setter stores whatever size
     * the caller passes.
     */
    private int pageSize;
    private String runCard;
    private String tenantId;
    private String truckBoxType;
    private String truckBoxTypeValue;
    private String truckCode;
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

    public int getLoadKgs() {
        return loadKgs;
    }

    /**
     * Takes an int, so a caller holding a double load, as in TruckAddParam, must convert before
     * calling.
     */
    public void setLoadKgs(int loadKgs) {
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
     * Stores the date text unparsed, with no format or range check.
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

    public int getLoadCbm() {
        return loadCbm;
    }

    public void setLoadCbm(int loadCbm) {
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

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        // Overwrites the page number. Nothing resets it when other criteria change, so a caller
        // that changes a filter must reset the page itself to get the first page.
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        // Stores the size unchanged. pageNum and pageSize are independent, so changing the size
        // does not rescale the page number.
        this.pageSize = pageSize;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        // A plain string; no set of allowed values is checked here.
        this.module = module;
    }
}
