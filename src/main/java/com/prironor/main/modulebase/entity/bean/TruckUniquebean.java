/*
 * Holds one individual truck record parsed from JSON. It carries the truck's id, code and unique
 * mark, the owning department, its truck type copied in as id, name and display values, numeric
 * load capacities and audit fields. Unlike TruckType, it neither extends BaseSelectBean nor
 * overrides toString, so it prints with Object's default text. It is linked to a type only through
 * truckTypeId, and nothing here checks that the copied type name matches that id.
 */
package com.prironor.main.modulebase.entity.bean;

import com.google.gson.annotations.SerializedName;

public class TruckUniquebean {
    private String active;
    private String brandId;
    private String ownerDeptId;
    private String truckBoxType;
    private String insUser;
    private String lcId;
    private String companyId;
    /**
     * loadCbm is a primitive double, so it is 0.0 when the key is absent or null. A zero here
     * therefore cannot be told apart from a missing value. Gson also accepts a quoted numeric
     * string for it. loadKgs follows the same rules.
     */
    private double loadCbm;
    private String ownerDeptName;
    /**
     * "class" is a Java keyword, so the JSON key "class" is bound to classX through this
     * annotation. Without it, Gson would look for a key named "classX".
     */
    @SerializedName("class")
    private String classX;
    private String truckUniqueMark;
    private double loadKgs;
    private String tenantId;
    private String truckBoxTypeValue;
    private String truckId;
    /**
     * insTime and updTime are primitive longs that stay 0 when absent. A fractional JSON value
     * makes Gson throw rather than truncate.
     */
    private long insTime;
    private String updUser;
    private String truckTypeId;
    private String truckCode;
    private String truckTypeIdValue;
    private String truckTypeName;
    private long updTime;

    public String getLcId() {
        return lcId;
    }

    public void setLcId(String lcId) {
        this.lcId = lcId;
    }

    public String getTruckId() {
        return truckId;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    /**
     * This returns the parsed double directly, so a missing capacity reads as 0.0 rather than
     * null.
     */
    public double getLoadKgs() {
        return loadKgs;
    }

    public void setLoadKgs(double loadKgs) {
        this.loadKgs = loadKgs;
    }

    public String getTruckUniqueMark() {
        return truckUniqueMark;
    }

    public void setTruckUniqueMark(String truckUniqueMark) {
        this.truckUniqueMark = truckUniqueMark;
    }

    public String getTruckBoxType() {
        return truckBoxType;
    }

    public void setTruckBoxType(String truckBoxType) {
        this.truckBoxType = truckBoxType;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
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

    public String getTruckTypeId() {
        return truckTypeId;
    }

    public void setTruckTypeId(String truckTypeId) {
        this.truckTypeId = truckTypeId;
    }

    public String getOwnerDeptId() {
        return ownerDeptId;
    }

    public void setOwnerDeptId(String ownerDeptId) {
        this.ownerDeptId = ownerDeptId;
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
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

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }
}
