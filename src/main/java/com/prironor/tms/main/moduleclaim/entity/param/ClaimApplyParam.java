/*
 * Carries the values of a claim application form from the view to ClaimApplyPresenter, which
 * checks some of them and turns the object into a map for the add-claim request. That presenter
 * rejects the object unless orderNo, claimType, claimLevel, claimService, applyAmount and
 * claimReason are all non-empty. The other fields may stay null. All values are Strings, so
 * amounts and quantities arrive as text and are never parsed here.
 */
package com.prironor.tms.main.moduleclaim.entity.param;

/**
 * @function：理赔申请
 */

public class ClaimApplyParam {

    /**
     * The order number is the first field ClaimApplyPresenter checks. If it is empty, a toast is
     * shown and nothing is sent.
     */
    private String orderNo;

    /**
     * The presenter does not check this field, so it can be null in a request that otherwise
     * passes validation.
     */
    private String orderId;
    /**
     * 理赔类型
     */
    private String claimType;

    /**
     * The quantity is kept as text, and the apply presenter does not require it.
     */
    private String abnormalQty;

    /**
     * The identity number is optional for the apply check.
     */
    private String applyIdcard;
    /**
     * 理赔金额
     */
    private String applyAmount;
    /**
     * 理赔申请图片
     */
    private String applyImgAddr;
    /**
     * 理赔原因
     */
    private String claimReason;
    /**
     * 申请员工标识
     */
    private String applyPic;
    /**
     * 申请人电话
     */
    private String applyMobile;
    /**
     * 是否锁定
     */
    private String isLocked;

    /**
     * 理赔关联ID
     */
    private String claimId;

    /**
     * 理赔等级
     */
    private String claimLevel;
    /**
     * 理赔时效
     */
    private String claimService;

    /**
     * The identity number is returned exactly as the view set it.
     */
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

    /**
     * Returns the quantity text without converting it to a number.
     */
    public String getAbnormalQty() {
        return abnormalQty;
    }

    public void setAbnormalQty(String abnormalQty) {
        this.abnormalQty = abnormalQty;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getApplyMobile() {
        return applyMobile;
    }

    public void setApplyMobile(String applyMobile) {
        this.applyMobile = applyMobile;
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

    public String getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(String isLocked) {
        this.isLocked = isLocked;
    }

    public String getApplyPic() {
        return applyPic;
    }

    public void setApplyPic(String applyPic) {
        this.applyPic = applyPic;
    }

    /**
     * The claim id is not among the fields the apply presenter validates.
     */
    public String getClaimId() {
        return claimId;
    }

    public void setClaimId(String claimId) {
        this.claimId = claimId;
    }

    /**
     * The presenter requires the level to be non-empty before it submits.
     */
    public String getClaimLevel() {
        return claimLevel;
    }

    public void setClaimLevel(String claimLevel) {
        this.claimLevel = claimLevel;
    }

    /**
     * Like the level, the service field must be non-empty, or submission stops with a toast.
     */
    public String getClaimService() {
        return claimService;
    }

    public void setClaimService(String claimService) {
        this.claimService = claimService;
    }
}
