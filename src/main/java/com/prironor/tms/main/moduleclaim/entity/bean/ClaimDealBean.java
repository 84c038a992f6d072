/*
 * Carries one handling record of a claim as plain fields that Gson fills and reads by reflection,
 * alongside getters and setters that store and return each value unchanged without any check or
 * conversion.
 */
package com.prironor.tms.main.moduleclaim.entity.bean;

import com.google.gson.annotations.SerializedName;

public class ClaimDealBean {

    /**
     * Kept as free text; no set of allowed types is enforced here.
     */
    private String msgType;

    private String dealContent;

    private String companyId;

    /**
     * A long, so when the JSON omits it the field stays 0 rather than null, and callers cannot
     * tell a missing time from a zero one; insTime behaves the same.
     */
    private long dealTime;

    private long insTime;

    private String tenantId;

    private String insUser;

    private String claimId;

    /**
     * Gson reads and writes this field under the JSON key "class", which cannot be a Java field
     * name because class is a reserved word.
     */
    @SerializedName(value="class")
    private String classX;
    private String dealPic;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getDealContent() {
        return dealContent;
    }

    public void setDealContent(String dealContent) {
        this.dealContent = dealContent;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public long getDealTime() {
        return dealTime;
    }

    public void setDealTime(long dealTime) {
        this.dealTime = dealTime;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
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

    public String getClaimId() {
        return claimId;
    }

    public void setClaimId(String claimId) {
        this.claimId = claimId;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

	public String getDealPic() {
		return dealPic;
	}

	public void setDealPic(String dealPic) {
		this.dealPic = dealPic;
	}
    
    
}
