/*
 * Holds one carrier record as plain fields, each with a getter and setter, and has no validation
 * or derived values. Gson maps JSON keys onto the fields by name, except the JSON key class, which
 * lands in classX. toString yields only the carrier name, so wherever the object is turned into
 * text, that name is all that appears.
 */
package com.prironor.main.moduletransfersettle.entity.bean;

import com.google.gson.annotations.SerializedName;

public class TransferCarrierBean {

    private String address;
    private String carrierCode;
    /**
     * carrierType and carrierTypeValue are independent strings, and setting one never touches the
     * other, so code that changes a type must set both itself. The same pairing holds for
     * defaultAmountPt, amountPtList and carrierLevel with their Value fields.
     */
    private String carrierType;
    private String carrierTypeValue;
    /**
     * class is a reserved word in Java and cannot be a field name, so this annotation tells Gson
     * to read and write this field under the JSON key class instead of classX.
     */
    @SerializedName("class")
    private String classX;
    private String companyId;
    private String district;
    private String insUser;
    /**
     * Creation and update times are kept as longs exactly as supplied. No unit or date conversion
     * happens in this class, and a value that is never set stays 0.
     */
    private long insTime;
    private String defaultAmountPt;
    private String defaultAmountPtValue;
    /**
     * Kept as a single String rather than a collection, and nothing here splits or parses it, so
     * any structure in the text is up to the code that reads it.
     */
    private String amountPtList;
    private String amountPtListValue;
    private String tenantId;
    private String updUser;
    private long updTime;
    /**
     * ownerDeptId and ownerDeptName are stored separately, and nothing in this class checks that
     * the name belongs to the id.
     */
    private String ownerDeptId;
    private String carrierName;
    private String managerMobile;
    private String managerName;
    private String managerTel;
    /**
     * The class overrides neither equals nor hashCode, so two beans with the same carrierId are
     * still distinct in collections and comparisons. To match carriers, compare getCarrierId
     * explicitly.
     */
    private String carrierId;
    private String province;
    private String city;
    private String carrierLevel;
    private String carrierLevelValue;
    private String ownerDeptName;

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCarrierLevel() {
        return carrierLevel;
    }

    public void setCarrierLevel(String carrierLevel) {
        this.carrierLevel = carrierLevel;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getOwnerDeptId() {
        return ownerDeptId;
    }

    public void setOwnerDeptId(String ownerDeptId) {
        this.ownerDeptId = ownerDeptId;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }


    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getManagerTel() {
        return managerTel;
    }

    public void setManagerTel(String managerTel) {
        this.managerTel = managerTel;
    }


    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getAmountPtList() {
        return amountPtList;
    }

    public void setAmountPtList(String amountPtList) {
        this.amountPtList = amountPtList;
    }

    public String getCarrierLevelValue() {
        return carrierLevelValue;
    }

    public void setCarrierLevelValue(String carrierLevelValue) {
        this.carrierLevelValue = carrierLevelValue;
    }

    public String getDefaultAmountPtValue() {
        return defaultAmountPtValue;
    }

    public void setDefaultAmountPtValue(String defaultAmountPtValue) {
        this.defaultAmountPtValue = defaultAmountPtValue;
    }

    /**
     * Exposes the value stored under the JSON key class; it has nothing to do with
     * Object.getClass.
     */
    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getDefaultAmountPt() {
        return defaultAmountPt;
    }

    public void setDefaultAmountPt(String defaultAmountPt) {
        this.defaultAmountPt = defaultAmountPt;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOwnerDeptName() {
        return ownerDeptName;
    }

    public void setOwnerDeptName(String ownerDeptName) {
        this.ownerDeptName = ownerDeptName;
    }

    public String getCarrierType() {
        return carrierType;
    }

    public void setCarrierType(String carrierType) {
        this.carrierType = carrierType;
    }

    public String getManagerMobile() {
        return managerMobile;
    }

    public void setManagerMobile(String managerMobile) {
        this.managerMobile = managerMobile;
    }

    public String getCarrierTypeValue() {
        return carrierTypeValue;
    }

    public void setCarrierTypeValue(String carrierTypeValue) {
        this.carrierTypeValue = carrierTypeValue;
    }

    public String getAmountPtListValue() {
        return amountPtListValue;
    }

    public void setAmountPtListValue(String amountPtListValue) {
        this.amountPtListValue = amountPtListValue;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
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

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    /**
     * Returns carrierName unchanged and nothing else, so an unset name gives a null result here,
     * and concatenating the bean into a string prints null.
     */
    @Override
    public String toString() {
        return carrierName;
    }
}
