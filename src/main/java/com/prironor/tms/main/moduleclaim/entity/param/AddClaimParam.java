/*
 * A plain mutable holder for the fields of a new claim: the order identifiers, claim type, amount,
 * reason, image address, lock flag, status and applicant details. Every field is a String,
 * including the amount and the lock flag, so the number or flag format is set by whoever fills and
 * reads the object. The getters and setters store and return references without parsing or
 * checking them, so a field that is never set stays null.
 */
package com.prironor.tms.main.moduleclaim.entity.param;

/**
 * @function：添加理赔
 */

public class AddClaimParam {

    /**
     * The order identifier is kept apart from the order number below. Both are set on their own,
     * and this class requires neither.
     */
    private String orderId;

    private String orderNo;
    /**
     * 理赔类型
     */
    private String claimType;
    /**
     * 理赔金额
     */
    private String applyAmount;
    /**
     * 理赔原因
     */
    private String claimReason;
    /**
     * 理赔申请图片
     */
    private String applyImgAddr;
    /**
     * 锁定
     */
    private String isLocked;
    /**
     * 理赔状态
     */
    private String claimStatus;

    /**
     * 申请人标识
     */
    private String applyPic;
    /**
     * 申请人电话
     */
    private String applyMobile;
    /**
     * 申请人身份证号码
     */
    private String applyIdcard;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getClaimType() {
        return claimType;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    /**
     * The amount comes back as the text it was set with. A caller that needs a number must parse
     * it and handle empty or malformed text itself.
     */
    public String getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    public String getClaimReason() {
        return claimReason;
    }

    public void setClaimReason(String claimReason) {
        this.claimReason = claimReason;
    }

    public String getApplyImgAddr() {
        return applyImgAddr;
    }

    public void setApplyImgAddr(String applyImgAddr) {
        this.applyImgAddr = applyImgAddr;
    }

    /**
     * Returns the lock flag as raw text. The values it may hold are not defined in this class.
     */
    public String getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(String isLocked) {
        this.isLocked = isLocked;
    }

    public String getClaimStatus() {
        return claimStatus;
    }

    public void setClaimStatus(String claimStatus) {
        this.claimStatus = claimStatus;
    }

    public String getApplyPic() {
        return applyPic;
    }

    public void setApplyPic(String applyPic) {
        this.applyPic = applyPic;
    }

    public String getApplyMobile() {
        return applyMobile;
    }

    public void setApplyMobile(String applyMobile) {
        this.applyMobile = applyMobile;
    }

    /**
     * Returns the applicant's identity number exactly as stored, with no format check.
     */
    public String getApplyIdcard() {
        return applyIdcard;
    }

    public void setApplyIdcard(String applyIdcard) {
        this.applyIdcard = applyIdcard;
    }
}
