/*
 * Describes one responsibility entry of a claim. ClaimAddFixDutyPresenter reads it from the view
 * and requires dutyType, dutyPicType and dutyPicCode to be non-empty. It then wraps the entry in a
 * one-element list and serializes it with Gson, so these field names become the JSON keys sent in
 * orderClaimDutys.
 */
package com.prironor.tms.main.moduleclaim.entity.param;

public class ClaimDutyParam {

    /**
     * This is left unset when a new duty is added, and the add path never checks it. Gson by
     * default omits null fields from the JSON.
     */
    private String claimDutyId;

    /**
     * 责任类型
     */
    private String dutyType;
    /**
     * 责任部门类型
     */
    private String dutyPicType;
    /**
     * 责任人标识
     */
    private String dutyPicCode;
    /**
     * 处罚金额
     */
    private String punishAmount;
    /**
     * 责任备注
     */
    private String dutyRemark;

    public String getClaimDutyId() {
        return claimDutyId;
    }

    public void setClaimDutyId(String claimDutyId) {
        this.claimDutyId = claimDutyId;
    }

    public String getDutyType() {
        return dutyType;
    }

    public void setDutyType(String dutyType) {
        this.dutyType = dutyType;
    }

    public String getDutyPicType() {
        return dutyPicType;
    }

    public void setDutyPicType(String dutyPicType) {
        this.dutyPicType = dutyPicType;
    }

    /**
     * The penalty amount is sent unchecked. An empty value goes out as an empty string, and a null
     * value is left out of the JSON.
     */
    public String getPunishAmount() {
        return punishAmount;
    }

    public void setPunishAmount(String punishAmount) {
        this.punishAmount = punishAmount;
    }

    public String getDutyPicCode() {
        return dutyPicCode;
    }

    public void setDutyPicCode(String dutyPicCode) {
        this.dutyPicCode = dutyPicCode;
    }

    /**
     * The remark is optional. The add path does not validate it.
     */
    public String getDutyRemark() {
        return dutyRemark;
    }

    public void setDutyRemark(String dutyRemark) {
        this.dutyRemark = dutyRemark;
    }
}
