/*
 * Holds the header of one claim order as flat fields covering applicant, acceptance, revocation,
 * locking and classification data. Gson reads and writes these fields, and the plain accessors
 * store each value unchanged. It implements Serializable, and every field is a String or a
 * primitive, so an instance can pass through Java serialization without needing any further types.
 */
package com.prironor.tms.main.moduleclaim.entity.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClaimOrderBean implements Serializable{

    /**
     * A String, not a number, so the caller must parse any count and may get null or non-numeric
     * text.
     */
    private String abnormalQty;

    /**
     * The revoking user's id and display name are stored separately and are not kept in step.
     */
    private String revokeUser;

    private String revokeUserName;

    /**
     * Like every long time field here, this stays 0 when the JSON omits it, so 0 cannot be told
     * apart from a missing value.
     */
    private long revokeTime;

    private String revokeReason;

    /**
     * Applicant contact and identity fields are plain Strings stored as given; no validation or
     * masking happens in this class.
     */
    private String applyMobile;

    private String applyIdcard;

    private String applyImgAddr;

    private long insTime;

    private String orderId;

    private String claimReason;

    /**
     * A double, so sums of amounts can show binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004. Missing JSON leaves 0.0.
     */
    private double applyAmount;

    private String applyUser;

    private String claimType;

    private String updUser;

    /**
     * Department id and name are separate fields; the name is not looked up from the id.
     */
    private String applyDeptId;

    private long updTime;

    /**
     * A String flag rather than a boolean, so callers compare its text; null means it was never
     * set.
     */
    private String isLocked;

    private long applyTime;

    /**
     * Bound to the JSON key "class", which Java cannot use as a field name.
     */
    @SerializedName(value="class")
    private String classX;

    private String orderNo;

    /**
     * Text paired with claimStatus; it changes only through its own setter.
     */
    private String claimStatusValue;

    private String acceptUserName;

    private long acceptTime;

    /**
     * A single String field; it is not parsed or split here.
     */
    private String applyPic;

    /**
     * Key of the claim; the deal and duty beans carry a field with the same name, but nothing here
     * checks that they agree.
     */
    private String claimId;

    private String acceptUser;

    private String applyUserName;

    private String companyId;

    private String applyDeptName;

    private String claimTypeValue;

    private String tenantId;

    private String insUser;

    /**
     * Any String is accepted; no transition between statuses is checked.
     */
    private String claimStatus;
    
    private String claimLevel;
    
    private String claimLevelValue;
    
    private String claimService;
    
    private String claimServiceValue;

    public String getAbnormalQty() {
        return abnormalQty;
    }

    public void setAbnormalQty(String abnormalQty) {
        this.abnormalQty = abnormalQty;
    }

    public String getRevokeUser() {
        return revokeUser;
    }

    public void setRevokeUser(String revokeUser) {
        this.revokeUser = revokeUser;
    }

    public String getRevokeUserName() {
        return revokeUserName;
    }

    public void setRevokeUserName(String revokeUserName) {
        this.revokeUserName = revokeUserName;
    }

    /**
     * Returns 0 when the value was never set.
     */
    public long getRevokeTime() {
        return revokeTime;
    }

    public void setRevokeTime(long revokeTime) {
        this.revokeTime = revokeTime;
    }

    public String getRevokeReason() {
        return revokeReason;
    }

    public void setRevokeReason(String revokeReason) {
        this.revokeReason = revokeReason;
    }

    public String getApplyMobile() {
        return applyMobile;
    }

    public void setApplyMobile(String applyMobile) {
        this.applyMobile = applyMobile;
    }

    public String getApplyIdcard() {
        return applyIdcard;
    }

    public void setApplyIdcard(String applyIdcard) {
        this.applyIdcard = applyIdcard;
    }

    public String getApplyImgAddr() {
        return applyImgAddr;
    }

    public void setApplyImgAddr(String applyImgAddr) {
        this.applyImgAddr = applyImgAddr;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getClaimReason() {
        return claimReason;
    }

    public void setClaimReason(String claimReason) {
        this.claimReason = claimReason;
    }

    public double getApplyAmount() {
        return applyAmount;
    }

    /**
     * Stores the amount as given; negative, NaN or infinite values are not rejected.
     */
    public void setApplyAmount(double applyAmount) {
        this.applyAmount = applyAmount;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }

    public String getClaimType() {
        return claimType;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getApplyDeptId() {
        return applyDeptId;
    }

    public void setApplyDeptId(String applyDeptId) {
        this.applyDeptId = applyDeptId;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getIsLocked() {
        return isLocked;
    }

    /**
     * Takes any String; no set of allowed values is enforced.
     */
    public void setIsLocked(String isLocked) {
        this.isLocked = isLocked;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getClaimStatusValue() {
        return claimStatusValue;
    }

    public void setClaimStatusValue(String claimStatusValue) {
        this.claimStatusValue = claimStatusValue;
    }

    public String getAcceptUserName() {
        return acceptUserName;
    }

    public void setAcceptUserName(String acceptUserName) {
        this.acceptUserName = acceptUserName;
    }

    public long getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(long acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getApplyPic() {
        return applyPic;
    }

    public void setApplyPic(String applyPic) {
        this.applyPic = applyPic;
    }

    public String getClaimId() {
        return claimId;
    }

    /**
     * Changing the id here does not update the claimId values held by the related deal and duty
     * records.
     */
    public void setClaimId(String claimId) {
        this.claimId = claimId;
    }

    public String getAcceptUser() {
        return acceptUser;
    }

    public void setAcceptUser(String acceptUser) {
        this.acceptUser = acceptUser;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getApplyDeptName() {
        return applyDeptName;
    }

    public void setApplyDeptName(String applyDeptName) {
        this.applyDeptName = applyDeptName;
    }

    public String getClaimTypeValue() {
        return claimTypeValue;
    }

    public void setClaimTypeValue(String claimTypeValue) {
        this.claimTypeValue = claimTypeValue;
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

    public String getClaimStatus() {
        return claimStatus;
    }

    /**
     * Setting the status leaves claimStatusValue as it was, so set both to keep them consistent.
     */
    public void setClaimStatus(String claimStatus) {
        this.claimStatus = claimStatus;
    }

	public String getClaimLevel() {
		return claimLevel;
	}

	public void setClaimLevel(String claimLevel) {
		this.claimLevel = claimLevel;
	}

	public String getClaimLevelValue() {
		return claimLevelValue;
	}

	/**
	 * Independent of claimLevel; a change to one leaves the other unchanged, and the same holds
	 * for claimService and claimServiceValue.
	 */
	public void setClaimLevelValue(String claimLevelValue) {
		this.claimLevelValue = claimLevelValue;
	}

	public String getClaimService() {
		return claimService;
	}

	public void setClaimService(String claimService) {
		this.claimService = claimService;
	}

	public String getClaimServiceValue() {
		return claimServiceValue;
	}

	public void setClaimServiceValue(String claimServiceValue) {
		this.claimServiceValue = claimServiceValue;
	}
    
    

}
