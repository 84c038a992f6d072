/*
 * Holds one freight-cost record: where goods were loaded and unloaded, the truck plate, a total
 * amount with four extra amount slots, start and end odometer readings with a total distance, an
 * image link, and audit status and time. The class is a plain set of private fields with getters
 * and setters and no logic, so none of the values that look derived are computed or checked here.
 * It implements Serializable, so a record can be written as one object with Java serialization.
 */
package com.prironor.tms.main.moduletruckdriver.entity.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding
 * a field or method changes it, and copies serialized earlier then fail to read back with
 * InvalidClassException.
 */
public class TransportCostBean implements Serializable {

    private String costId; // 运费ID
    private String tenantId;//租户ID
    /**
     * insTime and auditTime are long, and the amounts and kilometers are double primitives, so an
     * unset value reads as 0 rather than null; callers cannot tell "not set" from zero.
     */
    private long insTime; //录入时间
    private String insUser;//录入人
    private String remark;//备注
    private String truckCode;//车牌号
    private String billPlace;//拉货地
    private String discPlace;//卸货地
    /**
     * Not derived from the amountOts fields: setting amountOts1 to 50 and amountOts2 to 30 leaves
     * totalAmount at whatever was last set, so callers keep the two consistent themselves.
     */
    private double totalAmount;//此次运费总金额
    private String companyId;//客户ID
    private String deptId; // 部门ID
    private String deptName;//录入 部门

    /**
     * 自定义其他字段
     */
    private double amountOts1;//自定义其他字段1
    private double amountOts2;//自定义其他字段2
    private double amountOts3;//自定义其他字段3
    private double amountOts4;//自定义其他字段4

    /**
     * 里程信息
     */
    private double beginKilometer; //始发地公里表
    /**
     * Neither odometer setter updates totalKilometer: with beginKilometer 100 and endKilometer 250
     * the class still returns the stored totalKilometer, not 150.
     */
    private double endKilometer; // 目的地点公里表

    /**
     * OA审批图片
     */
    private String imgUrl;//OA审核图片

    /**
     * Status is a free String; the class accepts any value and defines no set of states.
     */
    private String auditStatus;//审批状态
    private double totalKilometer; // 此次运费总公里数

    private long auditTime;//审核时间

    public double getEndKilometer() {
        return endKilometer;
    }

    public void setEndKilometer(double endKilometer) {
        this.endKilometer = endKilometer;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getAmountOts1() {
        return amountOts1;
    }

    public void setAmountOts1(double amountOts1) {
        this.amountOts1 = amountOts1;
    }

    public double getAmountOts2() {
        return amountOts2;
    }

    public void setAmountOts2(double amountOts2) {
        this.amountOts2 = amountOts2;
    }

    public double getAmountOts3() {
        return amountOts3;
    }

    public void setAmountOts3(double amountOts3) {
        this.amountOts3 = amountOts3;
    }

    public double getAmountOts4() {
        return amountOts4;
    }

    public void setAmountOts4(double amountOts4) {
        this.amountOts4 = amountOts4;
    }

    public double getBeginKilometer() {
        return beginKilometer;
    }

    public void setBeginKilometer(double beginKilometer) {
        this.beginKilometer = beginKilometer;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getTotalKilometer() {
        return totalKilometer;
    }

    /**
     * Stores the value as given with no range check, so a negative or mismatched distance is kept.
     */
    public void setTotalKilometer(double totalKilometer) {
        this.totalKilometer = totalKilometer;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getBillPlace() {
        return billPlace;
    }

    public void setBillPlace(String billPlace) {
        this.billPlace = billPlace;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getDiscPlace() {
        return discPlace;
    }

    public void setDiscPlace(String discPlace) {
        this.discPlace = discPlace;
    }

    public long getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }
}
