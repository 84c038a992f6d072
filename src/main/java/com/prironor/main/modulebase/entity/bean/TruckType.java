/*
 * Holds one truck type parsed from JSON: name and id, box type with its display value, load
 * limits, dimensions, and loading and unloading times. Every field is a String, including those
 * holding numbers, so callers must parse before doing arithmetic. As a BaseSelectBean it exposes
 * truckTypeId through getSelectBeanCode and displays truckTypeName through toString.
 */
package com.prironor.main.modulebase.entity.bean;

public class TruckType extends BaseSelectBean{

    private String truckTypeName;
    /**
     * Each code and its matching ...Value field are set independently. Nothing here derives one
     * from the other.
     */
    private String truckBoxTypeValue;
    private String companyId;
    private String truckTypeId;
    private String insUser;
    private String truckTypeIdValue;
    private String truckBoxType;
    /**
     * Gson accepts a JSON number into a String field and keeps its text, so 2.5 is stored as
     * "2.5". Double.parseDouble throws on null or empty text, so callers must check before
     * parsing.
     */
    private String unloadingTime;
    private String loadCbm;
    private String updUser;
    private String loadingTime;

    /**
     * The dimensions are text too, and the code fixes no unit for them.
     */
    private String width;
    private String length;
    private String height;
    private String tenantId;
    private String loadKgs;

    public String getLoadKgs() {
        return loadKgs;
    }

    public void setLoadKgs(String loadKgs) {
        this.loadKgs = loadKgs;
    }

    public String getTruckBoxType() {
        return truckBoxType;
    }

    public void setTruckBoxType(String truckBoxType) {
        this.truckBoxType = truckBoxType;
    }

    public String getLoadingTime() {
        return loadingTime;
    }

    public void setLoadingTime(String loadingTime) {
        this.loadingTime = loadingTime;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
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

    public String getUnloadingTime() {
        return unloadingTime;
    }

    public void setUnloadingTime(String unloadingTime) {
        this.unloadingTime = unloadingTime;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getLoadCbm() {
        return loadCbm;
    }

    public void setLoadCbm(String loadCbm) {
        this.loadCbm = loadCbm;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * This returns truckTypeName unchanged, which is null when the name is unset.
     */
    @Override
    public String toString() {
        return truckTypeName;
    }

    /**
     * The id, not the name, is the code returned here, so two types that share a name stay
     * distinct.
     */
    @Override
    public String getSelectBeanCode() {
        return truckTypeId;
    }
}
