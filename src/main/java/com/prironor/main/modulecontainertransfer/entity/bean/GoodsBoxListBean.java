/*
 * Holds one package row as returned by selectPackageHdrConditions and passed to the view's
 * showPackageInfo, with a getter and setter for each field and no other logic.
 */
package com.prironor.main.modulecontainertransfer.entity.bean;

import java.io.Serializable;

/**
 * Being Serializable lets a whole instance go into an Intent extra or Bundle; every field is a
 * String or a primitive, so no custom serialization is needed.
 */
public class GoodsBoxListBean implements Serializable{

    /**
     * No field has an initializer, so any value never set stays null for String fields and 0 for
     * numeric ones, and callers reading them should handle both.
     */
    private String companyId;
    private String createDeptId;
    private String createDeptName;
    private String createDeptType;
    private String currentDeptId;
    private String currentDeptName;
    private String currentDeptType;
    private String discPlaceId;
    private String discPlaceName;
    private String discPlaceType;
    /**
     * insTime, transportTime and updTime are kept as raw long values; this class does no date
     * conversion, so their meaning is whatever the server sends.
     */
    private long insTime;
    private String insUser;
    /**
     * isLoaded, isLocked and isMixed are Strings rather than booleans, so callers must compare
     * their text instead of testing them as flags, and null is possible.
     */
    private String isLoaded;
    private String isLocked;
    private String isMixed;
    /**
     * Freight and rate amounts are doubles, so two values that print the same may still fail an
     * exact equality check.
     */
    private double loadedFreight;
    private double loadedRate;
    private int orderCount;
    /**
     * packageId, packageNo and packageNumber are three separate strings; none is derived from
     * another in this class.
     */
    private String packageId;
    private String packageNo;
    private String packageNumber;
    private String packageStatus;
    private double ratedFreight;
    private String tenantId;
    private double totalCbm;
    private double totalKgs;
    private int totalQty;
    private long transportTime;
    private long updTime;
    private String updUser;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    public String getCreateDeptName() {
        return createDeptName;
    }

    public void setCreateDeptName(String createDeptName) {
        this.createDeptName = createDeptName;
    }

    public String getCreateDeptType() {
        return createDeptType;
    }

    public void setCreateDeptType(String createDeptType) {
        this.createDeptType = createDeptType;
    }

    public String getCurrentDeptId() {
        return currentDeptId;
    }

    public void setCurrentDeptId(String currentDeptId) {
        this.currentDeptId = currentDeptId;
    }

    public String getCurrentDeptName() {
        return currentDeptName;
    }

    public void setCurrentDeptName(String currentDeptName) {
        this.currentDeptName = currentDeptName;
    }

    public String getCurrentDeptType() {
        return currentDeptType;
    }

    public void setCurrentDeptType(String currentDeptType) {
        this.currentDeptType = currentDeptType;
    }

    public String getDiscPlaceId() {
        return discPlaceId;
    }

    public void setDiscPlaceId(String discPlaceId) {
        this.discPlaceId = discPlaceId;
    }

    public String getDiscPlaceName() {
        return discPlaceName;
    }

    public void setDiscPlaceName(String discPlaceName) {
        this.discPlaceName = discPlaceName;
    }

    public String getDiscPlaceType() {
        return discPlaceType;
    }

    public void setDiscPlaceType(String discPlaceType) {
        this.discPlaceType = discPlaceType;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getIsLoaded() {
        return isLoaded;
    }

    public void setIsLoaded(String isLoaded) {
        this.isLoaded = isLoaded;
    }

    /**
     * The String-typed flags use get rather than is prefixes, which keeps the accessor names in
     * the same get/set pattern as every other field.
     */
    public String getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(String isLocked) {
        this.isLocked = isLocked;
    }

    public String getIsMixed() {
        return isMixed;
    }

    public void setIsMixed(String isMixed) {
        this.isMixed = isMixed;
    }

    public double getLoadedFreight() {
        return loadedFreight;
    }

    public void setLoadedFreight(double loadedFreight) {
        this.loadedFreight = loadedFreight;
    }

    public double getLoadedRate() {
        return loadedRate;
    }

    public void setLoadedRate(double loadedRate) {
        this.loadedRate = loadedRate;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public String getPackageNumber() {
        return packageNumber;
    }

    public void setPackageNumber(String packageNumber) {
        this.packageNumber = packageNumber;
    }

    public String getPackageStatus() {
        return packageStatus;
    }

    public void setPackageStatus(String packageStatus) {
        this.packageStatus = packageStatus;
    }

    public double getRatedFreight() {
        return ratedFreight;
    }

    public void setRatedFreight(double ratedFreight) {
        this.ratedFreight = ratedFreight;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public double getTotalCbm() {
        return totalCbm;
    }

    public void setTotalCbm(double totalCbm) {
        this.totalCbm = totalCbm;
    }

    public double getTotalKgs() {
        return totalKgs;
    }

    public void setTotalKgs(double totalKgs) {
        this.totalKgs = totalKgs;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public long getTransportTime() {
        return transportTime;
    }

    public void setTransportTime(long transportTime) {
        this.transportTime = transportTime;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }
}
