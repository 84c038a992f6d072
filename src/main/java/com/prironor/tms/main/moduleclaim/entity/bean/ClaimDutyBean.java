/*
 * Holds one duty record of a claim as flat fields that Gson fills by reflection and that the
 * accessors read and write unchanged. Pairs such as dutyType with dutyTypeValue, or dutyPicType
 * with dutyPicTypeValue, are separate fields, so setting one never updates the other and both must
 * be set to stay consistent.
 */
package com.prironor.tms.main.moduleclaim.entity.bean;

import com.google.gson.annotations.SerializedName;

public class ClaimDutyBean {

    private String dutyRemark;

    /**
     * Stored as given text; no format check is made on it.
     */
    private String dutyPicMobile;

    private String dutyType;

    /**
     * An int: Gson rejects a JSON value with a fractional part here, such as 12.5, with a parse
     * error, and a missing value leaves 0.
     */
    private int punishAmount;

    /**
     * Identifies this duty record; nothing here checks that it is set or unique within a list.
     */
    private String claimDutyId;

    /**
     * Defaults to 0 when absent, as does every primitive field in this class.
     */
    private long insTime;

    private String dutyPicTypeValue;

    private String dutyDeptId;

    private String dutyPicCode;

    /**
     * Links the record to a claim by value only; no reference to the claim object is kept.
     */
    private String claimId;

    private String dutyPicName;

    private String companyId;

    private String dutyDeptName;

    private String dutyTypeValue;

    private String tenantId;

    private String insUser;

    /**
     * Maps the JSON key "class", a reserved word in Java, onto classX.
     */
    @SerializedName(value="class")
    private String classX;

    private String dutyPicType;

    public String getDutyRemark() {
        return dutyRemark;
    }

    public void setDutyRemark(String dutyRemark) {
        this.dutyRemark = dutyRemark;
    }

    public String getDutyPicMobile() {
        return dutyPicMobile;
    }

    public void setDutyPicMobile(String dutyPicMobile) {
        this.dutyPicMobile = dutyPicMobile;
    }

    public String getDutyType() {
        return dutyType;
    }

    public void setDutyType(String dutyType) {
        this.dutyType = dutyType;
    }

    public int getPunishAmount() {
        return punishAmount;
    }

    /**
     * Accepts negative and zero amounts alike; no range is enforced.
     */
    public void setPunishAmount(int punishAmount) {
        this.punishAmount = punishAmount;
    }

    public String getClaimDutyId() {
        return claimDutyId;
    }

    public void setClaimDutyId(String claimDutyId) {
        this.claimDutyId = claimDutyId;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getDutyPicTypeValue() {
        return dutyPicTypeValue;
    }

    public void setDutyPicTypeValue(String dutyPicTypeValue) {
        this.dutyPicTypeValue = dutyPicTypeValue;
    }

    public String getDutyDeptId() {
        return dutyDeptId;
    }

    public void setDutyDeptId(String dutyDeptId) {
        this.dutyDeptId = dutyDeptId;
    }

    public String getDutyPicCode() {
        return dutyPicCode;
    }

    public void setDutyPicCode(String dutyPicCode) {
        this.dutyPicCode = dutyPicCode;
    }

    public String getClaimId() {
        return claimId;
    }

    public void setClaimId(String claimId) {
        this.claimId = claimId;
    }

    public String getDutyPicName() {
        return dutyPicName;
    }

    public void setDutyPicName(String dutyPicName) {
        this.dutyPicName = dutyPicName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDutyDeptName() {
        return dutyDeptName;
    }

    public void setDutyDeptName(String dutyDeptName) {
        this.dutyDeptName = dutyDeptName;
    }

    public String getDutyTypeValue() {
        return dutyTypeValue;
    }

    public void setDutyTypeValue(String dutyTypeValue) {
        this.dutyTypeValue = dutyTypeValue;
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

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getDutyPicType() {
        return dutyPicType;
    }

    public void setDutyPicType(String dutyPicType) {
        this.dutyPicType = dutyPicType;
    }

}
