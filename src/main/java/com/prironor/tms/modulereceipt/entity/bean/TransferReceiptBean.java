/*
 * Holds one returned-receipt handover header: tenant and company, the handing and arriving
 * departments, driver and truck, courier details, status, receipt count and creation and update
 * fields. Every String getter returns an empty string instead of null, so callers can use the text
 * without null checks, while setters store whatever they receive, null included. Times are kept as
 * Strings here, unlike the long times in TransferDtlBean. The class implements Serializable and
 * its fields are all Strings plus one int.
 */
package com.prironor.tms.modulereceipt.entity.bean;

import java.io.Serializable;

/**
 * 返单交接单 Bean
 *
 */
public class TransferReceiptBean implements Serializable {
    //ID
    private String transferId;
    //租户
    private String tenantId;
    //公司ID
    private String companyId;
    //交接单号
    private String transferNo;
    //交接部门ID
    private String transferDeptId;
    //交接部门名称
    private String transferDeptName;
    //交接部门类型
    private String transferDeptType;
    //司机联系方式
    private String driverMobile;
    //司机ID
    private String driverId;
    //司机姓名
    private String driverName;
    //车牌号
    private String truckCode;
    //交接状态
    private String transferStatus;
    //交接人
    private String transferUser;
    //交接时间
    private String transferTime;
    //交接状态值
    private String transferStatusValue;

    /**
     * Maps a null field to an empty string on read only; the field itself keeps the null, so
     * setTransferStatusValue(null) followed by this getter yields "".
     */
    public String getTransferStatusValue() {
        return transferStatusValue == null ? "" : transferStatusValue;
    }

    /**
     * The status value sits apart from transferStatus, and no code here keeps the two consistent.
     */
    public void setTransferStatusValue(String transferStatusValue) {
        this.transferStatusValue = transferStatusValue;
    }

    //备注
    private String transferDesc;
    //到达部门ID
    private String arrivedDeptId;
    //到达部门名称
    private String arrivedDeptName;
    //到达部门类型
    private String arrivedDeptType;
    //到达人
    private String arrivedUser;
    //到达时间
    private String arrivedTime;
    //物流公司
    private String expressName;
    //物流单号
    private String expressNo;
    //返单数量
    private int receiptCount;
    //创建人
    private String insUser;
    //创建时间
    private String insTime;
    //修改人
    private String updUser;
    //修改时间
    private String updTime;


    /**
     * Because this never returns null, an unset ID reads as "", so a test for a missing ID must
     * use isEmpty() rather than a null check.
     */
    public String getTransferId() {
        return transferId == null ? "" : transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    /**
     * Tenant and company IDs are read with the same null-to-empty rule, so an unset tenant and an
     * explicitly empty one look identical to callers.
     */
    public String getTenantId() {
        return tenantId == null ? "" : tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCompanyId() {
        return companyId == null ? "" : companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTransferNo() {
        return transferNo == null ? "" : transferNo;
    }

    public void setTransferNo(String transferNo) {
        this.transferNo = transferNo;
    }

    public String getTransferDeptId() {
        return transferDeptId == null ? "" : transferDeptId;
    }

    public void setTransferDeptId(String transferDeptId) {
        this.transferDeptId = transferDeptId;
    }

    public String getTransferDeptName() {
        return transferDeptName == null ? "" : transferDeptName;
    }

    public void setTransferDeptName(String transferDeptName) {
        this.transferDeptName = transferDeptName;
    }

    public String getTransferDeptType() {
        return transferDeptType == null ? "" : transferDeptType;
    }

    public void setTransferDeptType(String transferDeptType) {
        this.transferDeptType = transferDeptType;
    }

    /**
     * The driver's mobile number is stored as given, with no format check in the setter.
     */
    public String getDriverMobile() {
        return driverMobile == null ? "" : driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getDriverId() {
        return driverId == null ? "" : driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName == null ? "" : driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getTruckCode() {
        return truckCode == null ? "" : truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getTransferStatus() {
        return transferStatus == null ? "" : transferStatus;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    public String getTransferUser() {
        return transferUser == null ? "" : transferUser;
    }

    public void setTransferUser(String transferUser) {
        this.transferUser = transferUser;
    }

    /**
     * The handover time is a String here, whereas TransferDtlBean keeps its transfer time as a
     * long, so values moved between them need converting.
     */
    public String getTransferTime() {
        return transferTime == null ? "" : transferTime;
    }

    public void setTransferTime(String transferTime) {
        this.transferTime = transferTime;
    }

    public String getTransferDesc() {
        return transferDesc == null ? "" : transferDesc;
    }

    public void setTransferDesc(String transferDesc) {
        this.transferDesc = transferDesc;
    }

    public String getArrivedDeptId() {
        return arrivedDeptId == null ? "" : arrivedDeptId;
    }

    public void setArrivedDeptId(String arrivedDeptId) {
        this.arrivedDeptId = arrivedDeptId;
    }

    public String getArrivedDeptName() {
        return arrivedDeptName == null ? "" : arrivedDeptName;
    }

    public void setArrivedDeptName(String arrivedDeptName) {
        this.arrivedDeptName = arrivedDeptName;
    }

    public String getArrivedDeptType() {
        return arrivedDeptType == null ? "" : arrivedDeptType;
    }

    public void setArrivedDeptType(String arrivedDeptType) {
        this.arrivedDeptType = arrivedDeptType;
    }

    public String getArrivedUser() {
        return arrivedUser == null ? "" : arrivedUser;
    }

    public void setArrivedUser(String arrivedUser) {
        this.arrivedUser = arrivedUser;
    }

    /**
     * The arrival time is also text and reads as "" when unset, so it cannot be compared as a
     * number without parsing.
     */
    public String getArrivedTime() {
        return arrivedTime == null ? "" : arrivedTime;
    }

    public void setArrivedTime(String arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    public String getExpressName() {
        return expressName == null ? "" : expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    /**
     * The courier company name and courier number are independent fields, and an unset courier
     * number reads as "".
     */
    public String getExpressNo() {
        return expressNo == null ? "" : expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    /**
     * The receipt count is the only non-String field, an int that reads 0 when never set, so 0 and
     * unset look the same; TransferDtlBean stores its count as a String.
     */
    public int getReceiptCount() {
        return receiptCount;
    }

    public void setReceiptCount(int receiptCount) {
        this.receiptCount = receiptCount;
    }

    /**
     * The creator, creation time, updater and update time all follow the null-to-empty rule, so an
     * unsaved header reads "" for each of them.
     */
    public String getInsUser() {
        return insUser == null ? "" : insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getInsTime() {
        return insTime == null ? "" : insTime;
    }

    public void setInsTime(String insTime) {
        this.insTime = insTime;
    }

    public String getUpdUser() {
        return updUser == null ? "" : updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getUpdTime() {
        return updTime == null ? "" : updTime;
    }

    /**
     * The update time is stored as given, so a caller must set it on each change for it to stay
     * current.
     */
    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

}
