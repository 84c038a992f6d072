/*
 * Holds one order edit request as plain data: header fields about who applied, when, and the
 * edit's status, plus a list of per-field change lines in the nested OrderEditDtlsBean. No method
 * does more than read or write one field, so nothing here checks, converts or links the values.
 * The Gson annotation on clazz maps the JSON key class, which cannot be a Java field name. With
 * Gson's default naming, every other field is read from the key of the same name. Missing keys
 * leave Java defaults: null for strings and lists, 0 for the long times and 0.0 for amountGpf.
 */
package com.prironor.main.moduleorder.entity.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderModifyDetailBean {

    /**
     * Both editStatusValue and editStatus are free strings; this class never derives one from the
     * other, so setting one leaves the other unchanged.
     */
    private String editStatusValue;
    private String applyReason;
    private String editId;
    private String editStatus;
    /**
     * A double, so when the key is absent it reads as 0.0 and cannot be told apart from a real
     * zero amount.
     */
    private double amountGpf;
    private String applyUser;
    private String applyUserName;
    private String companyId;
    private String updUser;
    private String applyDeptName;
    private String applyDeptId;
    /**
     * The long timestamps updTime, applyTime and insTime default to 0 when absent; no unit or time
     * zone is applied here.
     */
    private long updTime;
    private String applyImgUrl;
    /**
     * Kept as text rather than boolean, so callers compare the string themselves; null means the
     * key was missing.
     */
    private String isLocked;
    private String tenantId;
    private String insUser;
    private long applyTime;
    /**
     * Maps the JSON key class onto clazz, since class is a reserved word; the accessors for it are
     * named getClassX and setClassX.
     */
    @SerializedName("class")
    private String clazz;
    /**
     * Null when the key is absent, so callers must check before iterating; an empty JSON array
     * gives an empty list instead.
     */
    private List<OrderEditDtlsBean> orderEditDtls;
    /**
     * 单号
     */
    private String orderNo;

    /**
     * 添加日期
     */
    private long insTime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getEditStatusValue() {
        return editStatusValue;
    }

    public void setEditStatusValue(String editStatusValue) {
        this.editStatusValue = editStatusValue;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getEditId() {
        return editId;
    }

    public void setEditId(String editId) {
        this.editId = editId;
    }

    public String getEditStatus() {
        return editStatus;
    }

    public void setEditStatus(String editStatus) {
        this.editStatus = editStatus;
    }

    public double getAmountGpf() {
        return amountGpf;
    }

    public void setAmountGpf(double amountGpf) {
        this.amountGpf = amountGpf;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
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

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getApplyDeptName() {
        return applyDeptName;
    }

    public void setApplyDeptName(String applyDeptName) {
        this.applyDeptName = applyDeptName;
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

    public String getApplyImgUrl() {
        return applyImgUrl;
    }

    public void setApplyImgUrl(String applyImgUrl) {
        this.applyImgUrl = applyImgUrl;
    }

    public String getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(String isLocked) {
        this.isLocked = isLocked;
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

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public String getClassX() {
        return clazz;
    }

    public void setClassX(String clazz) {
        this.clazz = clazz;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this bean.
     */
    public List<OrderEditDtlsBean> getOrderEditDtls() {
        return orderEditDtls;
    }

    /**
     * Stores the caller's list reference as given, without copying.
     */
    public void setOrderEditDtls(List<OrderEditDtlsBean> orderEditDtls) {
        this.orderEditDtls = orderEditDtls;
    }

    /**
     * One changed field inside the edit: which field it is, its value before and after, and
     * bookkeeping ids and times. Like the outer class it only stores values.
     */
    public static class OrderEditDtlsBean {
        /**
         * 物品字段中文描述
         */
        private String fieldName;

        /**
         * Nothing here ties this orderNo or editId to the outer bean's fields of the same name;
         * they match only if the data does.
         */
        private String orderNo;

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        private String editId;
        private String fieldCode;
        /**
         * allowShow is a string flag that this class does not interpret.
         */
        private String allowShow;
        /**
         * Before and after values are strings whatever the edited field's type, so numbers or
         * dates arrive as text to parse if needed.
         */
        private String beforeValue;
        private String afterValue;
        private String editContent;
        private String companyId;
        private long updTime;
        private String tenantId;
        private String editType;
        private String insUser;
        private long insTime;
        /**
         * Same mapping as the outer clazz: JSON key class, reached through getClassX.
         */
        @SerializedName("class")
        private String clazz;
        private String orderId;

        public String getBeforeValue() {
            return beforeValue;
        }

        public void setBeforeValue(String beforeValue) {
            this.beforeValue = beforeValue;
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

        public String getFieldCode() {
            return fieldCode;
        }

        public void setFieldCode(String fieldCode) {
            this.fieldCode = fieldCode;
        }

        public String getEditId() {
            return editId;
        }

        public void setEditId(String editId) {
            this.editId = editId;
        }

        public String getAllowShow() {
            return allowShow;
        }

        public void setAllowShow(String allowShow) {
            this.allowShow = allowShow;
        }

        public String getAfterValue() {
            return afterValue;
        }

        public void setAfterValue(String afterValue) {
            this.afterValue = afterValue;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        /**
         * Declared among the accessors; its position has no effect on how Gson reads it by name.
         */
        private String updUser;

        public String getUpdUser() {
            return updUser;
        }

        public void setUpdUser(String updUser) {
            this.updUser = updUser;
        }

        public long getUpdTime() {
            return updTime;
        }

        public void setUpdTime(long updTime) {
            this.updTime = updTime;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getEditType() {
            return editType;
        }

        public void setEditType(String editType) {
            this.editType = editType;
        }

        public String getInsUser() {
            return insUser;
        }

        public void setInsUser(String insUser) {
            this.insUser = insUser;
        }

        public String getEditContent() {
            return editContent;
        }

        public void setEditContent(String editContent) {
            this.editContent = editContent;
        }

        public String getClassX() {
            return clazz;
        }

        public void setClassX(String clazz) {
            this.clazz = clazz;
        }

    }
}
