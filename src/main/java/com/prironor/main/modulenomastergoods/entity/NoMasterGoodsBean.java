/*
 * Holds one row of the goods lists: the service's three list endpoints each return a List of this
 * type, and NoMasterContract's view displays it. It carries the same header fields as
 * NoMasterAdutingBean.OrderUnownerBean, plus update fields and an application-status pair. Gson
 * decodes it by field reflection, with the same defaults for absent keys. Implementing
 * Serializable lets instances go through Java serialization, and every field is a String, long or
 * double, so no field blocks it. The one getter with logic is getReportImgUrl.
 */
package com.prironor.main.modulenomastergoods.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoMasterGoodsBean implements Serializable {

    /**
     * updTime : 1550549796000
     * itemPkg : 2
     * insTime : 1549939117000
     * tenantId : demo
     * updUser : 4
     * insUser : 333
     * itemCbm : 99.0
     * reportDesc :
     * classX : com.prironor.orm.entity.OrderUnowner
     * reportDeptName : 接货部
     * reportDeptId : 20
     * itemDesc : 。，、；：？！…—·ˉ¨‘’“”～‖∞
     * itemKgs : 100.0
     * unownerId : eacba4d81374416eabc5b3afd5218f54
     * itemPkgValue : 袋
     * reportTime : 1549939117000
     */

    private long updTime;
    private String reportUserName;
    /**
     * As in the audit header, a String that also accepts a JSON number as its text.
     */
    private String itemPkg;
    private long insTime;
    private String tenantId;
    /**
     * updUser and updTime exist only on this list type, not on the audit header.
     */
    private String updUser;
    private String insUser;
    private double itemCbm;
    private String reportDesc;
    /**
     * Maps the JSON key class, a Java keyword, onto classX.
     */
    @SerializedName("class")
    private String classX;
    private String reportDeptName;
    private String reportDeptId;
    private String itemDesc;
    private String reportImgUrl;
    private String unownerNo;
    /**
     * The value the service's audit and revoke lookups take as unownerId.
     */
    private String unownerId;
    private String companyId;
    private String unownerStatus;
    private String unownerStatusValue;
    /**
     * Primitive double: a missing or null key leaves 0.0.
     */
    private double itemKgs;
    private String itemPkgValue;
    private long reportTime;
    private String reportUser;
    private String itemQty;
    /**
     * Null whenever the response omits unownerDtlStatus, so code reading it must handle null.
     */
    private String unownerDtlStatus;
    private String unownerDtlStatusValue;

    public String getUnownerDtlStatus() {
        return unownerDtlStatus;
    }

    public void setUnownerDtlStatus(String unownerDtlStatus) {
        this.unownerDtlStatus = unownerDtlStatus;
    }

    public String getUnownerDtlStatusValue() {
        return unownerDtlStatusValue;
    }

    public void setUnownerDtlStatusValue(String unownerDtlStatusValue) {
        this.unownerDtlStatusValue = unownerDtlStatusValue;
    }

    /**
     * Text as received; parse it before doing arithmetic alongside itemKgs or itemCbm.
     */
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
     * 0 when insTime was absent or null in the JSON.
     */
    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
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

    /**
     * Gson does not call this during decoding; it sets the field directly.
     */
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

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    /**
     * 0 when updTime is absent, which reads the same as a real value of 0.
     */
    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    /**
     * Raw status; unownerStatusValue is decoded separately and not derived from it.
     */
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

    public double getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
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

    public String getUnownerId() {
        return unownerId;
    }

    public void setUnownerId(String unownerId) {
        this.unownerId = unownerId;
    }

    public long getReportTime() {
        return reportTime;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    /**
     * Never returns null: a null field yields a single space of length 1, so isEmpty() is false
     * for a missing image and a blank check needs trim() first.
     */
    public String getReportImgUrl() {
        return reportImgUrl == null ? " " : reportImgUrl;
    }

    /**
     * Stores null as given; the substitution happens only in the getter, so Java serialization and
     * Gson field access still see null.
     */
    public void setReportImgUrl(String reportImgUrl) {
        this.reportImgUrl = reportImgUrl;
    }
}
