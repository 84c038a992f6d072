/*
 * Holds the decoded audit lookup response, which the service's getNoMasterAudting returns: one
 * goods header and the list of claim applications filed against it. Gson fills the private fields
 * by reflection, matching JSON keys to field names, so renaming a field breaks decoding unless
 * @SerializedName keeps the old key. Keys absent from the response leave defaults: null for
 * String, List and nested objects, and 0 for long and double. Both nested classes are plain data
 * holders with no logic beyond getters and setters.
 */
package com.prironor.main.modulenomastergoods.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoMasterAdutingBean {

    /**
     * Null when the response has no orderUnowner key, so callers reading header fields must check
     * it first.
     */
    private OrderUnownerBean orderUnowner;
    /**
     * Also null, not empty, when the key is missing; showReportUserList in the audit contract
     * takes this same element type.
     */
    private List<OrderUnownerDtlListBean> orderUnownerDtlList;

    public OrderUnownerBean getOrderUnowner() {
        return orderUnowner;
    }

    /**
     * Gson writes fields directly and does not call setters during decoding, so checks added here
     * would not run on server data.
     */
    public void setOrderUnowner(OrderUnownerBean orderUnowner) {
        this.orderUnowner = orderUnowner;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this bean.
     */
    public List<OrderUnownerDtlListBean> getOrderUnownerDtlList() {
        return orderUnownerDtlList;
    }

    public void setOrderUnownerDtlList(List<OrderUnownerDtlListBean> orderUnownerDtlList) {
        this.orderUnownerDtlList = orderUnownerDtlList;
    }

    /**
     * Static so Gson can construct it without an enclosing NoMasterAdutingBean; a non-static inner
     * class would need that outer reference.
     */
    public static class OrderUnownerBean {
        /**
         * itemPkg : 2
         * insTime : 1550819880000
         * tenantId : demo
         * insUser : 349
         * itemCbm : 9
         * reportDesc :
         * classX : com.prironor.orm.entity.OrderUnowner
         * reportDeptName : 上报部门二
         * reportDeptId : 24
         * itemDesc : 。，、；：？！…—·ˉ¨‘’“”～‖∞
         * reportImgUrl :
         * itemKgs : 5
         * unownerId : 35a80dd6cafa4758b6869bc211f3cb50
         * itemPkgValue : 袋
         * reportTime : 1550819880000
         */

        private String reportUserName;
        /**
         * A String, not a number: Gson reads a JSON number into a String field as its text, so 2
         * and "2" both decode to "2".
         */
        private String itemPkg;
        /**
         * Primitive long: a missing or JSON null value leaves 0, so 0 cannot be told apart from an
         * absent time.
         */
        private long insTime;
        private String tenantId;
        private String insUser;
        /**
         * Absent itemCbm or itemKgs reads as 0.0 rather than null.
         */
        private double itemCbm;
        private String reportDesc;
        @SerializedName("class")
        private String classX;
        private String reportDeptName;
        private String reportDeptId;
        private String itemDesc;
        private String reportImgUrl;
        /**
         * A separate field from unownerId; the service's lookups post unownerId, not this number.
         */
        private String unownerNo;
        /**
         * The goods ID; the service's getNoMasterAudting and getNoMasterRevokeReport post a value
         * under this same field name.
         */
        private String unownerId;
        private String companyId;
        /**
         * Gson fills unownerStatus and unownerStatusValue independently; nothing here derives one
         * from the other, so they disagree if the server sends them that way.
         */
        private String unownerStatus;
        private double itemKgs;
        private String itemPkgValue;
        private long reportTime;
        private String reportUser;
        /**
         * Kept as a String while itemKgs and itemCbm are doubles, so arithmetic on the quantity
         * needs parsing first.
         */
        private String itemQty;
        private String unownerStatusValue;

        public String getItemQty() {
            return itemQty;
        }

        public void setItemQty(String itemQty) {
            this.itemQty = itemQty;
        }

        public String getReportUser() {
            return reportUser;
        }

        public void setReportUser(String reportUser) {
            this.reportUser = reportUser;
        }

        public String getUnownerStatusValue() {
            return unownerStatusValue;
        }

        public void setUnownerStatusValue(String unownerStatusValue) {
            this.unownerStatusValue = unownerStatusValue;
        }

        /**
         * Returns 0 when the response omitted insTime.
         */
        public long getInsTime() {
            return insTime;
        }

        public void setInsTime(long insTime) {
            this.insTime = insTime;
        }

        public double getItemKgs() {
            return itemKgs;
        }

        public void setItemKgs(double itemKgs) {
            this.itemKgs = itemKgs;
        }

        public String getReportUserName() {
            return reportUserName;
        }

        public void setReportUserName(String reportUserName) {
            this.reportUserName = reportUserName;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public void setItemDesc(String itemDesc) {
            this.itemDesc = itemDesc;
        }

        public String getUnownerNo() {
            return unownerNo;
        }

        public void setUnownerNo(String unownerNo) {
            this.unownerNo = unownerNo;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getReportDesc() {
            return reportDesc;
        }

        public void setReportDesc(String reportDesc) {
            this.reportDesc = reportDesc;
        }

        public String getUnownerStatus() {
            return unownerStatus;
        }

        public void setUnownerStatus(String unownerStatus) {
            this.unownerStatus = unownerStatus;
        }

        public String getItemPkgValue() {
            return itemPkgValue;
        }

        public void setItemPkgValue(String itemPkgValue) {
            this.itemPkgValue = itemPkgValue;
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

        public double getItemCbm() {
            return itemCbm;
        }

        public void setItemCbm(double itemCbm) {
            this.itemCbm = itemCbm;
        }

        public String getItemPkg() {
            return itemPkg;
        }

        public void setItemPkg(String itemPkg) {
            this.itemPkg = itemPkg;
        }

        /**
         * Returns whatever the JSON class key held; no code here loads or checks that name as a
         * Java class.
         */
        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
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

        public String getReportImgUrl() {
            return reportImgUrl;
        }

        public void setReportImgUrl(String reportImgUrl) {
            this.reportImgUrl = reportImgUrl;
        }

        public String getUnownerId() {
            return unownerId;
        }

        public void setUnownerId(String unownerId) {
            this.unownerId = unownerId;
        }

        /**
         * 0 when absent, by the primitive default.
         */
        public long getReportTime() {
            return reportTime;
        }

        public void setReportTime(long reportTime) {
            this.reportTime = reportTime;
        }
    }

    /**
     * One claim application row: unownerId links it back to the header's unownerId, and
     * unownerDtlId identifies the row itself.
     */
    public static class OrderUnownerDtlListBean {
        /**
         * tenantId : demo
         * insUser : 350
         * orderId : 3eb75c24e46b4b3eac87145466c1b071
         * companyId :
         * applyReason : 我要认领这个货
         * classX : com.prironor.orm.entity.OrderUnownerDtl
         * applyDeptId : 14
         * applyDeptName : 部门
         * unownerDtlId : 13ca174f22634bb1b67b117424ffb254
         * insTime : 1550727858000
         * orderNo : 530057041
         * applyTime : 1550727858000
         * applyUser : 350
         * orderBarNo :
         * unownerId : 66939aee26d84c70b8b20877dc4dcd69
         */
        private String tenantId;
        private String insUser;
        private String applyUserName;
        private String orderId;
        private String companyId;
        private String applyReason;
        /**
         * Same keyword mapping as the header's classX.
         */
        @SerializedName("class")
        private String classX;
        private String applyDeptId;
        private String applyDeptName;
        /**
         * Row ID; the service's cancleReport posts a value under this field name.
         */
        private String unownerDtlId;
        /**
         * The status and unownerDtlStatusValue are decoded independently, as in the header.
         */
        private String unownerDtlStatus;
        private String unownerDtlStatusValue;
        private long insTime;
        /**
         * A String, matching the type the service's checkOrderNo posts under orderNo.
         */
        private String orderNo;
        /**
         * 0 when absent, like insTime.
         */
        private long applyTime;
        private String applyUser;
        private String orderBarNo;
        private String unownerId;

        public String getUnownerDtlStatusValue() {
            return unownerDtlStatusValue;
        }

        public void setUnownerDtlStatusValue(String unownerDtlStatusValue) {
            this.unownerDtlStatusValue = unownerDtlStatusValue;
        }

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

        /**
         * orderId and orderNo are independent fields; the service's checkOrderNo looks an order up
         * by number, not by this ID.
         */
        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getUnownerDtlStatus() {
            return unownerDtlStatus;
        }

        public void setUnownerDtlStatus(String unownerDtlStatus) {
            this.unownerDtlStatus = unownerDtlStatus;
        }

        public String getApplyReason() {
            return applyReason;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
        }

        public String getUnownerDtlId() {
            return unownerDtlId;
        }

        public void setUnownerDtlId(String unownerDtlId) {
            this.unownerDtlId = unownerDtlId;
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

        /**
         * No code here fills orderBarNo from orderNo; each comes only from its own JSON key.
         */
        public String getOrderBarNo() {
            return orderBarNo;
        }

        public void setOrderBarNo(String orderBarNo) {
            this.orderBarNo = orderBarNo;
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
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        /**
         * Compare with getOrderUnowner().getUnownerId() to match a row to its header; either side
         * may be null.
         */
        public String getUnownerId() {
            return unownerId;
        }

        public void setUnownerId(String unownerId) {
            this.unownerId = unownerId;
        }
    }
}
