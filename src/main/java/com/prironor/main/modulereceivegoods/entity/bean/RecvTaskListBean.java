/*
 * Holds one receive task as Gson reads it from JSON, with a getter and setter per field and no
 * other logic. Gson matches JSON keys to these field names by reflection, so renaming a field
 * silently stops it from being filled unless a @SerializedName keeps the old key. A key missing
 * from the response leaves its field at the Java default: null for strings and 0 for the numeric
 * fields.
 */
package com.prironor.main.modulereceivegoods.entity.bean;

import com.google.gson.annotations.SerializedName;

public class RecvTaskListBean {

    private String tenantId;
    private String receiveId;
    private String receiveNo;
    private long receiveDate;
    private String driverId;
    private String driverName;
    private String driverMobile;
    private String receiveDeptId;
    private String receiveDeptName;
    private String truckCode;
    private String truckType;
    /**
     * Totals are doubles, so fractional weights and volumes parse as given.
     */
    private double totalKgs;
    private double totalCbm;
    /**
     * "class" is a Java keyword and cannot be a field name, so the JSON key "class" is mapped onto
     * classX; renaming the field keeps the mapping, but removing the annotation loses it.
     */
    @SerializedName("class")
    private String classX;
    private String receiveStatus;
    private String receiveDeptType;
    private String updUser;
    /**
     * Both timestamp fields (and receiveDate) are long, so a number larger than int range still
     * fits; Gson fails the whole parse if the JSON gives a non-numeric value here.
     */
    private long updTime;
    private String insUser;
    private long insTime;
    /**
     * Being int, a fractional value for this key makes Gson throw while parsing, unlike the double
     * totals above.
     */
    private int orderCount;
    private String companyId;
    private String receiveDeptTypeValue;
    private String truckTypeValue;

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public double getTotalKgs() {
        return totalKgs;
    }

    public void setTotalKgs(double totalKgs) {
        this.totalKgs = totalKgs;
    }

    public String getTruckType() {
        return truckType;
    }

    public void setTruckType(String truckType) {
        this.truckType = truckType;
    }

    public String getReceiveDeptTypeValue() {
        return receiveDeptTypeValue;
    }

    public void setReceiveDeptTypeValue(String receiveDeptTypeValue) {
        this.receiveDeptTypeValue = receiveDeptTypeValue;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public long getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(long receiveDate) {
        this.receiveDate = receiveDate;
    }

    public String getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(String receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public String getReceiveDeptType() {
        return receiveDeptType;
    }

    public void setReceiveDeptType(String receiveDeptType) {
        this.receiveDeptType = receiveDeptType;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTruckTypeValue() {
        return truckTypeValue;
    }

    public void setTruckTypeValue(String truckTypeValue) {
        this.truckTypeValue = truckTypeValue;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getReceiveNo() {
        return receiveNo;
    }

    public void setReceiveNo(String receiveNo) {
        this.receiveNo = receiveNo;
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

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getReceiveDeptName() {
        return receiveDeptName;
    }

    public void setReceiveDeptName(String receiveDeptName) {
        this.receiveDeptName = receiveDeptName;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getReceiveDeptId() {
        return receiveDeptId;
    }

    public void setReceiveDeptId(String receiveDeptId) {
        this.receiveDeptId = receiveDeptId;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public double getTotalCbm() {
        return totalCbm;
    }

    public void setTotalCbm(double totalCbm) {
        this.totalCbm = totalCbm;
    }
}
