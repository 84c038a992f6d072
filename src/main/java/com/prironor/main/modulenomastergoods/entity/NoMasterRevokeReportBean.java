/*
 * Models a nested JSON object with two parts, orderUnowner and orderUnownerDtl, as plain Java
 * beans. Gson's SerializedName annotation handles the one key that cannot be a Java name. The
 * outer class only holds references to the two nested static classes, and either part stays null
 * when it was never set or its key is absent. OrderUnownerBean groups item, report, status and
 * organisation fields, and OrderUnownerDtlBean groups apply, status and order fields. Every setter
 * stores its argument as given and every getter returns the field, so no value is checked,
 * converted or cross-checked here.
 */
package com.prironor.main.modulenomastergoods.entity;

import com.google.gson.annotations.SerializedName;

public class NoMasterRevokeReportBean {

    /**
     * Null until it is set or the source JSON carries this key, so code that reads its fields has
     * to check for null first.
     */
    private OrderUnownerBean orderUnowner;
    /**
     * Independent of orderUnowner: either part can be present without the other, and nothing here
     * checks that they belong together.
     */
    private OrderUnownerDtlBean orderUnownerDtl;

    public OrderUnownerBean getOrderUnowner() {
        return orderUnowner;
    }

    public void setOrderUnowner(OrderUnownerBean orderUnowner) {
        this.orderUnowner = orderUnowner;
    }

    public OrderUnownerDtlBean getOrderUnownerDtl() {
        return orderUnownerDtl;
    }

    public void setOrderUnownerDtl(OrderUnownerDtlBean orderUnownerDtl) {
        this.orderUnownerDtl = orderUnownerDtl;
    }

    /**
     * Bean for the orderUnowner part. With Gson's default naming, each field matches the JSON key
     * of the same name, and the field order in this class has no effect on binding.
     */
    public static class OrderUnownerBean {
        private String unownerId;
        private String tenantId;

        /**
         * insTime and reportTime are primitive longs. When no value arrives they read as 0 rather
         * than null, so a real 0 cannot be told apart from a missing one.
         */
        private long insTime;
        private String insUser;
        private String unownerStatus;
        private long reportTime;
        private String reportUser;
        /**
         * itemCbm and itemKgs are doubles here, so a fractional value such as 1.25 keeps its
         * fraction. The bean of the same name in the param package declares both as int.
         */
        private double itemCbm;
        private double itemKgs;
        private String itemDesc;
        private String itemPkg;

        /**
         * itemQty is a String, unlike the volume and weight fields, so a value such as "3" passes
         * through without parsing or range checks.
         */
        public String getItemQty() {
            return itemQty;
        }

        public void setItemQty(String itemQty) {
            this.itemQty = itemQty;
        }

        /**
         * itemPkgValue is stored apart from itemPkg, and neither setter touches the other field,
         * so the two only agree if the caller sets both.
         */
        private String itemPkgValue;
        private String itemQty;

        public String getReportUser() {
            return reportUser;
        }

        public void setReportUser(String reportUser) {
            this.reportUser = reportUser;
        }

        private String reportImgUrl;
        private String reportDesc;
        /**
         * Gson binds this field to the JSON key "class", because class is a reserved word and
         * cannot name a Java field. Renaming the field keeps the binding, but removing the
         * annotation makes Gson use the key classX instead.
         */
        @SerializedName("class")
        private String classX;
        /**
         * unownerNo is held apart from unownerId, and nothing here derives one from the other.
         */
        private String unownerNo;
        /**
         * unownerStatusValue and unownerStatus, like reportDeptId and reportDeptName, are separate
         * strings that no setter keeps in step.
         */
        private String unownerStatusValue;
        private String reportUserName;
        private String reportDeptId;
        private String reportDeptName;
        private String companyId;


        public String getUnownerStatusValue() {
            return unownerStatusValue;
        }

        public void setUnownerStatusValue(String unownerStatusValue) {
            this.unownerStatusValue = unownerStatusValue;
        }

        public String getUnownerNo() {
            return unownerNo;
        }

        public void setUnownerNo(String unownerNo) {
            this.unownerNo = unownerNo;
        }

        public String getUnownerId() {
            return unownerId;
        }

        public void setUnownerId(String unownerId) {
            this.unownerId = unownerId;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public long getInsTime() {
            return insTime;
        }

        public void setInsTime(long insTime) {
            this.insTime = insTime;
        }

        public String getInsUser() {
            return insUser;
        }

        public void setInsUser(String insUser) {
            this.insUser = insUser;
        }

        public String getUnownerStatus() {
            return unownerStatus;
        }

        public void setUnownerStatus(String unownerStatus) {
            this.unownerStatus = unownerStatus;
        }

        public long getReportTime() {
            return reportTime;
        }

        public void setReportTime(long reportTime) {
            this.reportTime = reportTime;
        }

        public double getItemCbm() {
            return itemCbm;
        }

        public void setItemCbm(double itemCbm) {
            this.itemCbm = itemCbm;
        }

        public double getItemKgs() {
            return itemKgs;
        }

        public void setItemKgs(double itemKgs) {
            this.itemKgs = itemKgs;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public void setItemDesc(String itemDesc) {
            this.itemDesc = itemDesc;
        }

        public String getItemPkg() {
            return itemPkg;
        }

        public void setItemPkg(String itemPkg) {
            this.itemPkg = itemPkg;
        }

        public String getItemPkgValue() {
            return itemPkgValue;
        }

        public void setItemPkgValue(String itemPkgValue) {
            this.itemPkgValue = itemPkgValue;
        }

        public String getReportImgUrl() {
            return reportImgUrl;
        }

        public void setReportImgUrl(String reportImgUrl) {
            this.reportImgUrl = reportImgUrl;
        }

        public String getReportDesc() {
            return reportDesc;
        }

        public void setReportDesc(String reportDesc) {
            this.reportDesc = reportDesc;
        }

        /**
         * Returns the value read from the JSON key "class", not the Java class of this object,
         * which getClass() gives.
         */
        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public String getReportUserName() {
            return reportUserName;
        }

        public void setReportUserName(String reportUserName) {
            this.reportUserName = reportUserName;
        }

        public String getReportDeptName() {
            return reportDeptName;
        }

        public void setReportDeptName(String reportDeptName) {
            this.reportDeptName = reportDeptName;
        }

        public String getReportDeptId() {
            return reportDeptId;
        }

        public void setReportDeptId(String reportDeptId) {
            this.reportDeptId = reportDeptId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }
    }

    /**
     * Bean for the orderUnownerDtl part. It carries its own unownerId as well as unownerDtlId, and
     * this class does not check that this unownerId equals the one in orderUnowner.
     */
    public static class OrderUnownerDtlBean {
        private String unownerDtlId;
        private String tenantId;

        private long insTime;
        private String insUser;
        private String unownerId;
        private String unownerDtlStatus;
        /**
         * applyTime, like insTime, is a primitive long that reads 0 when no value is supplied.
         */
        private long applyTime;
        private String applyUser;
        private String applyUserName;
        private String applyReason;
        /**
         * Same mapping as in OrderUnownerBean: the JSON key "class" binds to classX.
         */
        @SerializedName("class")
        private String classX;
        private String unownerDtlStatusValue;

        private String applyDeptName;
        private String applyDeptId;

        /**
         * orderNo, declared below these accessors, is one of three order identifiers, together
         * with orderId and orderBarNo. Each is a separate string, and none is derived from
         * another.
         */
        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        private String orderNo;
        private String orderId;
        private String orderBarNo;
        private String companyId;

        public String getUnownerDtlStatusValue() {
            return unownerDtlStatusValue;
        }

        public void setUnownerDtlStatusValue(String unownerDtlStatusValue) {
            this.unownerDtlStatusValue = unownerDtlStatusValue;
        }

        /**
         * applyUserName is stored beside applyUser, and setting one leaves the other unchanged.
         */
        public String getApplyUserName() {
            return applyUserName;
        }

        public void setApplyUserName(String applyUserName) {
            this.applyUserName = applyUserName;
        }

        public String getUnownerDtlId() {
            return unownerDtlId;
        }

        public void setUnownerDtlId(String unownerDtlId) {
            this.unownerDtlId = unownerDtlId;
        }

        public long getInsTime() {
            return insTime;
        }

        public void setInsTime(long insTime) {
            this.insTime = insTime;
        }

        public String getUnownerId() {
            return unownerId;
        }

        public void setUnownerId(String unownerId) {
            this.unownerId = unownerId;
        }

        public String getUnownerDtlStatus() {
            return unownerDtlStatus;
        }

        public void setUnownerDtlStatus(String unownerDtlStatus) {
            this.unownerDtlStatus = unownerDtlStatus;
        }

        public String getApplyUser() {
            return applyUser;
        }

        public void setApplyUser(String applyUser) {
            this.applyUser = applyUser;
        }

        public String getApplyReason() {
            return applyReason;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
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

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderBarNo() {
            return orderBarNo;
        }

        public void setOrderBarNo(String orderBarNo) {
            this.orderBarNo = orderBarNo;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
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

        /**
         * Returns the value of the JSON key "class", not the result of getClass().
         */
        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

    }
}
