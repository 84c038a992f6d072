/*
 * Carries the data for registering a waybill error: waybill and truck identifiers, the creating
 * and replying department, company and user, error type, subtype, quantity, remarks, images and a
 * cancel reason. It is a mutable bean with no logic. Values go in through setters and come back
 * unchanged through getters, so calls may come in any order and the last value set wins.
 */
package com.prironor.main.modulebase.entity.param;

/**
 * 运单差错登记参数
 */
public class AddOrderErrorParam {
    /* 运单ID */
    private String orderId;
    /* 运单号 */
    private String orderNo;
    /* 运单条码号 */
    private String orderBarNo;
    /* 车牌号 */
    private String truckCode;
    /* 创建人 */
    private String createUser;
    /* 回复单位 */
    private String replyDeptId;
    /* 回复网点 */
    private String replyDeptName;
    /* 回复单位类型 */
    private String replyDeptType;
    /* 回复人 */
    private String replyUser;
    /* 是否需要回复 */
    private String needReply;
    /* 差错数量 */
    private String errorQty;
    /* 差错类型 */
    private String errorType;
    /* 差错描述 */
    private String errorRemark;
    /* 取消差错原因 */
    private String cancelRemark;
    /* 差错图片 */
    private String errorImgUrl;
    /** 差错提交时间 */
    private String createTime;
    /* 创建部门Id */
    private String createDeptId;
    /* 创建网点 */
    private String createDeptName;
    /* 创建部门类型 */
    private String createDeptType;
    /* 创建公司ID */
    private String createCompanyId;
    /* 回复公司ID */
    private String replyCompanyId;
    /* 差错子类型 */
    private String errorSubType;
    /* 差错图片数量 */
    private int errorImageCount;
    /* 差错图片已上传数量 */
    private int errorImageUpCount;
    /** 业务标签 */
    private String businessAttributes;

    /**
     * Every getter here returns the field as stored, and every setter assigns without checks, so
     * String fields read null until they are set.
     */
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

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getReplyDeptId() {
        return replyDeptId;
    }

    public void setReplyDeptId(String replyDeptId) {
        this.replyDeptId = replyDeptId;
    }

    public String getReplyDeptName() {
        return replyDeptName;
    }

    public void setReplyDeptName(String replyDeptName) {
        this.replyDeptName = replyDeptName;
    }

    public String getReplyDeptType() {
        return replyDeptType;
    }

    public void setReplyDeptType(String replyDeptType) {
        this.replyDeptType = replyDeptType;
    }

    public String getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(String replyUser) {
        this.replyUser = replyUser;
    }

    /**
     * The reply flag is held as a String, not a boolean, so no true or false conversion happens
     * here and the value passes through unchanged.
     */
    public String getNeedReply() {
        return needReply;
    }

    public void setNeedReply(String needReply) {
        this.needReply = needReply;
    }

    /**
     * Quantity is a String; nothing here checks that it is numeric or positive, so text such as
     * "abc" is stored and returned as given.
     */
    public String getErrorQty() {
        return errorQty;
    }

    public void setErrorQty(String errorQty) {
        this.errorQty = errorQty;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getErrorRemark() {
        return errorRemark;
    }

    public void setErrorRemark(String errorRemark) {
        this.errorRemark = errorRemark;
    }

    public String getCancelRemark() {
        return cancelRemark;
    }

    public void setCancelRemark(String cancelRemark) {
        this.cancelRemark = cancelRemark;
    }

    /**
     * Holds a single String; this class neither parses it nor splits it.
     */
    public String getErrorImgUrl() {
        return errorImgUrl;
    }

    public void setErrorImgUrl(String errorImgUrl) {
        this.errorImgUrl = errorImgUrl;
    }

    /**
     * The submit time is kept as text, and no date format is enforced here.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    /**
     * Accessors for the reply company come before those for the create company, the reverse of the
     * field order; this has no effect on behaviour.
     */
    public String getReplyCompanyId() {
        return replyCompanyId;
    }

    public void setReplyCompanyId(String replyCompanyId) {
        this.replyCompanyId = replyCompanyId;
    }

    public String getCreateCompanyId() {
        return createCompanyId;
    }

    public void setCreateCompanyId(String createCompanyId) {
        this.createCompanyId = createCompanyId;
    }

    public String getErrorSubType() {
        return errorSubType;
    }

    public void setErrorSubType(String errorSubType) {
        this.errorSubType = errorSubType;
    }

    /**
     * Both image counts are ints, so before they are set they read 0 rather than null.
     */
    public int getErrorImageCount() {
        return errorImageCount;
    }

    public void setErrorImageCount(int errorImageCount) {
        this.errorImageCount = errorImageCount;
    }

    public int getErrorImageUpCount() {
        return errorImageUpCount;
    }

    /**
     * Accepts any int, negatives included, and the class never compares this value with the total.
     * For example, with 3 images of which 2 are uploaded, the total reads 3 and this value reads
     * 2.
     */
    public void setErrorImageUpCount(int errorImageUpCount) {
        this.errorImageUpCount = errorImageUpCount;
    }

    public String getBusinessAttributes() {
        return businessAttributes;
    }

    /**
     * Like the other setters it stores the value as given, with no check.
     */
    public void setBusinessAttributes(String businessAttributes) {
        this.businessAttributes = businessAttributes;
    }
}
