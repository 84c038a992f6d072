/*
 * Mutable data holder for an order delete application, made only of private String fields with a
 * plain getter and setter for each. No constructor is declared, so the implicit no-argument one
 * leaves every field null until it is set. No setter validates input, so null, empty or malformed
 * values are stored as given.
 */
package com.prironor.main.moduleorder.entity.bean;

public class DeleteOrderBean {

    /**
     * Every time and date field in this class is a String, so no format is enforced here and
     * parsing is left to callers.
     */
    private String insTime;
    /**
     * orderId and orderNo are separate fields, and nothing here keeps them consistent.
     */
    private String orderId;
    private String auditCompanyName;
    private String discDeptId;
    private String applyId;
    private String applyUser;
    private String applyDeptId;
    /**
     * discDeptName is stored apart from discDeptId, so changing one leaves the other untouched.
     */
    private String discDeptName;
    private String applyTime;
    /**
     * applyStatusValue is separate from applyStatus; both must be set for them to agree.
     */
    private String applyStatusValue;
    /**
     * The push flags isApplyPush and isAuditPush are Strings, not booleans, so callers must
     * compare their text.
     */
    private String isApplyPush;
    private String billDeptName;
    private String orderNo;
    private String applyReason;
    private String applyCompanyId;
    private String applyUserName;
    private String companyId;
    private String isAuditPush;
    private String applyDeptName;
    private String applyCompanyName;
    /**
     * tenantId is an ordinary nullable String like the rest of the fields.
     */
    private String tenantId;
    private String insUser;
    private String billDeptId;
    private String businessType;
    private String applyStatus;
    private String auditCompanyId;
    private String orderDate;
    private String updUser;
    private String updTime;

    /**
     * The audit fields from auditUserName to auditRemark stay null until set, for example on an
     * application with no audit recorded.
     */
    private String auditUserName;
    private String auditTime;
    /**
     * applyImgUrl is stored as given, without URL parsing or checks.
     */
    private String applyImgUrl;
    private String auditUser;
    private String auditRemark;
    private String businessAttributes;
    private String businessAttributesValue;

    /**
     * businessTypeValue is separate from businessType, and setting one does not change the other.
     */
    private String businessTypeValue;

    /**
     * This getter and setter pair comes before the others, but ordering has no effect on
     * behaviour.
     */
    public String getBusinessTypeValue() {
        return businessTypeValue;
    }

    public void setBusinessTypeValue(String businessTypeValue) {
        this.businessTypeValue = businessTypeValue;
    }

    public String getInsTime() {
        return insTime;
    }

    /**
     * Like every setter here, this one overwrites the field without comparing it to the old value.
     */
    public void setInsTime(String insTime) {
        this.insTime = insTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAuditCompanyName() {
        return auditCompanyName;
    }

    public void setAuditCompanyName(String auditCompanyName) {
        this.auditCompanyName = auditCompanyName;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }

    public String getApplyDeptId() {
        return applyDeptId;
    }

    public void setApplyDeptId(String applyDeptId) {
        this.applyDeptId = applyDeptId;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getApplyStatusValue() {
        return applyStatusValue;
    }

    public void setApplyStatusValue(String applyStatusValue) {
        this.applyStatusValue = applyStatusValue;
    }

    public String getIsApplyPush() {
        return isApplyPush;
    }

    public void setIsApplyPush(String isApplyPush) {
        this.isApplyPush = isApplyPush;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Setting orderNo does not update orderId, so code that needs both must set both.
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getApplyCompanyId() {
        return applyCompanyId;
    }

    public void setApplyCompanyId(String applyCompanyId) {
        this.applyCompanyId = applyCompanyId;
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

    public String getIsAuditPush() {
        return isAuditPush;
    }

    public void setIsAuditPush(String isAuditPush) {
        this.isAuditPush = isAuditPush;
    }

    public String getApplyDeptName() {
        return applyDeptName;
    }

    public void setApplyDeptName(String applyDeptName) {
        this.applyDeptName = applyDeptName;
    }

    public String getApplyCompanyName() {
        return applyCompanyName;
    }

    public void setApplyCompanyName(String applyCompanyName) {
        this.applyCompanyName = applyCompanyName;
    }

    public String getTenantId() {
        return tenantId;
    }

    /**
     * The value is stored as given, null included.
     */
    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    /**
     * Any string is accepted; no fixed set of statuses is checked here.
     */
    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getAuditCompanyId() {
        return auditCompanyId;
    }

    public void setAuditCompanyId(String auditCompanyId) {
        this.auditCompanyId = auditCompanyId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    /**
     * Any text is accepted, since the date is kept as a String.
     */
    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getUpdTime() {
        return updTime;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public String getAuditUserName() {
        return auditUserName;
    }

    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getApplyImgUrl() {
        return applyImgUrl;
    }

    public void setApplyImgUrl(String applyImgUrl) {
        this.applyImgUrl = applyImgUrl;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    /**
     * auditRemark can be empty or null with no effect on the other audit fields.
     */
    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getBusinessAttributes() {
        return businessAttributes;
    }

    public void setBusinessAttributes(String businessAttributes) {
        this.businessAttributes = businessAttributes;
    }

    /**
     * Returns whatever was last set, or null if the setter was never called.
     */
    public String getBusinessAttributesValue() {
        return businessAttributesValue;
    }

    /**
     * Last setter of the class; it follows the same overwrite-only pattern, and nothing links this
     * value to businessAttributes.
     */
    public void setBusinessAttributesValue(String businessAttributesValue) {
        this.businessAttributesValue = businessAttributesValue;
    }
}
