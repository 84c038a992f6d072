/*
 * Holds one return request as returned by the list and single-order calls. It carries order,
 * shipper and consignee details, goods figures, the applying and returning departments, a status
 * code with its display text, and a reject reason. Field names serve as the JSON keys unless
 * annotated with Gson's SerializedName. It implements Serializable, so every field must stay
 * serializable; all of them are primitives or String.
 */
package com.prironor.tms.main.modulerenounce.entity.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RenounceOrderBean implements Serializable {

    /**
     * Numeric fields are primitives, so a key missing from the JSON leaves 0, and a missing amount
     * cannot be told apart from a real zero.
     */
    private double amountCod;
    private String insUser;
    private String tenantId;
    private long insTime;
    private String shipper;
    private String companyId;
    private String itemDesc;
    private double itemCbm;
    private String applyUser;
    private int itemQty;
    private String orderId;
    private String orderNo;
    private String applyDeptId;
    private String shipperMobile;
    /**
     * Status code string that the list adapter switches on to choose a row's buttons. Compare it
     * with equals or switch, never with ==, since it arrives as a parsed String.
     */
    private String renounceStatus;
    /**
     * Same name as the renounceId form field that the audit, cancel, reject and select requests
     * send.
     */
    private String renounceId;
    private String applyDeptType;
    private String applyDeptTypeValue;
    /**
     * The JSON key is class, which cannot be a Java field name, so the field is classX and the
     * annotation maps it back.
     */
    @SerializedName("class")
    private String classX;
    /**
     * Long timestamp that the list adapter renders through DateUtil.formatUnixToString; insTime is
     * kept as the same type.
     */
    private long applyTime;
    private String applyDeptName;
    private String consignee;
    private double amountFreight;
    private String applyReason;
    private double itemKgs;
    /**
     * Read into the row's number text view by the adapter. It is separate from orderNo and
     * renounceOrderNo, which come from their own keys.
     */
    private String renounceNo;
    private String consigneeMobile;
    private String itemPkg;
    private String itemPkgValue;
    private String returnDeptId;
    private String returnDeptName;
    /**
     * Display text for renounceStatus. The adapter shows this text but chooses buttons from the
     * code, so the two come from different fields.
     */
    private String renounceStatusValue;
    /**
     * Set from the server response; the reject request sends its reason in a form field of the
     * same name.
     */
    private String rejectReason;
    private String renounceOrderNo;

    /**
     * Accessors below do no checks, and any String setter accepts null.
     */
    public String getRenounceOrderNo() {
        return renounceOrderNo;
    }

    public void setRenounceOrderNo(String renounceOrderNo) {
        this.renounceOrderNo = renounceOrderNo;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getRenounceId() {
        return renounceId;
    }

    public void setRenounceId(String renounceId) {
        this.renounceId = renounceId;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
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

    /**
     * A null value makes the adapter skip every visibility change for the row.
     */
    public String getRenounceStatus() {
        return renounceStatus;
    }

    public void setRenounceStatus(String renounceStatus) {
        this.renounceStatus = renounceStatus;
    }

    public double getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(double amountCod) {
        this.amountCod = amountCod;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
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

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public void setItemPkgValue(String itemPkgValue) {
        this.itemPkgValue = itemPkgValue;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getItemPkg() {
        return itemPkg;
    }

    public void setItemPkg(String itemPkg) {
        this.itemPkg = itemPkg;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    /**
     * Returns the value of the JSON class key, not the Java Class of this object.
     */
    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getReturnDeptName() {
        return returnDeptName;
    }

    public void setReturnDeptName(String returnDeptName) {
        this.returnDeptName = returnDeptName;
    }

    public String getApplyDeptType() {
        return applyDeptType;
    }

    public void setApplyDeptType(String applyDeptType) {
        this.applyDeptType = applyDeptType;
    }

    public String getApplyDeptTypeValue() {
        return applyDeptTypeValue;
    }

    public void setApplyDeptTypeValue(String applyDeptTypeValue) {
        this.applyDeptTypeValue = applyDeptTypeValue;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getRenounceStatusValue() {
        return renounceStatusValue;
    }

    public void setRenounceStatusValue(String renounceStatusValue) {
        this.renounceStatusValue = renounceStatusValue;
    }

    public String getApplyDeptName() {
        return applyDeptName;
    }

    public void setApplyDeptName(String applyDeptName) {
        this.applyDeptName = applyDeptName;
    }

    public String getReturnDeptId() {
        return returnDeptId;
    }

    public void setReturnDeptId(String returnDeptId) {
        this.returnDeptId = returnDeptId;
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

    public double getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }

    /**
     * Read by the adapter into the row's renounceNo text view.
     */
    public String getRenounceNo() {
        return renounceNo;
    }

    public void setRenounceNo(String renounceNo) {
        this.renounceNo = renounceNo;
    }
}
