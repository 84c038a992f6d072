/*
 * Holds, as a mutable bean of String fields with plain getters and setters, the values tied to one
 * voyage by voyageId. These cover its transport ID, truck, contract, expected arrival, late
 * reason, up to two drivers, a closing label, and the same money fields as the add-voyage
 * parameters. Values pass in and out unchanged, nothing validates, parses or links them, and no
 * call order is required. Unset fields read as null.
 */
package com.prironor.main.modulevoyageload.entity.param;

public class ConfirmVoyageParam {
    /**
     * Identifies the voyage the other fields belong to. It is stored as text like every other
     * field here, so an ID arrives as e.g. "42" and its format is not checked.
     */
    private String voyageId;
    // 运输ID
    private String transportId;
    // 车牌号码
    private String truckCode;
    // 合同编号
    private String contractNum;
    // 期望到达时间
    private String expectArriveTime;
    // 晚点原因
    private String lateReason;
    // 司机ID
    private String driverId1;
    // 司机手机
    private String driverMobile1;
    // 司机ID
    private String driverId2;
    // 司机手机
    private String driverMobile2;
    // 司机姓名
    private String driverName1;
    // 关闭标签码
    private String closeLabelNo;
    // 总金额
    private String totalAmount;
    // 预付金额
    private String prepayAmount;
    // 到付金额
    private String arrivedAmount;
    // 剩余金额
    private String remainAmount;
    // 备注
    private String voyageRemark;
    /**
     * These six amounts carry the same names as in the add-voyage parameters. Each is held as
     * text, so values can be copied between the two classes field by field without conversion.
     */
    private String bxjAmount;
    private String fxjAmount;
    private String gbfAmount;
    private String ldfAmount;
    private String jyfAmount;
    private String qtfAmount;

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public String getExpectArriveTime() {
        return expectArriveTime;
    }

    /**
     * Kept as a string rather than a date type, so no format is parsed or enforced here. A
     * malformed time is stored as given and only fails where it is later parsed.
     */
    public void setExpectArriveTime(String expectArriveTime) {
        this.expectArriveTime = expectArriveTime;
    }

    public String getLateReason() {
        return lateReason;
    }

    public void setLateReason(String lateReason) {
        this.lateReason = lateReason;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getDriverId1() {
        return driverId1;
    }

    public void setDriverId1(String driverId1) {
        this.driverId1 = driverId1;
    }

    public String getDriverMobile1() {
        return driverMobile1;
    }

    public void setDriverMobile1(String driverMobile1) {
        this.driverMobile1 = driverMobile1;
    }

    public String getDriverId2() {
        return driverId2;
    }

    /**
     * Driver 2 has an ID and a mobile, while a name field exists only for driver 1. Driver 2's
     * details are therefore read through getDriverId2 and getDriverMobile2 alone.
     */
    public void setDriverId2(String driverId2) {
        this.driverId2 = driverId2;
    }

    public String getDriverMobile2() {
        return driverMobile2;
    }

    public void setDriverMobile2(String driverMobile2) {
        this.driverMobile2 = driverMobile2;
    }

    public String getCloseLabelNo() {
        return closeLabelNo;
    }

    public void setCloseLabelNo(String closeLabelNo) {
        this.closeLabelNo = closeLabelNo;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * Stored as given. The prepaid, arrived and remaining amounts are separate fields, and none of
     * them is recomputed when this one changes.
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPrepayAmount() {
        return prepayAmount;
    }

    public void setPrepayAmount(String prepayAmount) {
        this.prepayAmount = prepayAmount;
    }

    public String getArrivedAmount() {
        return arrivedAmount;
    }

    public void setArrivedAmount(String arrivedAmount) {
        this.arrivedAmount = arrivedAmount;
    }

    public String getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(String remainAmount) {
        this.remainAmount = remainAmount;
    }

    public String getDriverName1() {
        return driverName1;
    }

    public void setDriverName1(String driverName1) {
        this.driverName1 = driverName1;
    }

    public String getVoyageRemark() {
        return voyageRemark;
    }

    public void setVoyageRemark(String voyageRemark) {
        this.voyageRemark = voyageRemark;
    }

    public String getBxjAmount() {
        return bxjAmount;
    }

    public void setBxjAmount(String bxjAmount) {
        this.bxjAmount = bxjAmount;
    }

    public String getFxjAmount() {
        return fxjAmount;
    }

    public void setFxjAmount(String fxjAmount) {
        this.fxjAmount = fxjAmount;
    }

    public String getGbfAmount() {
        return gbfAmount;
    }

    public void setGbfAmount(String gbfAmount) {
        this.gbfAmount = gbfAmount;
    }

    public String getLdfAmount() {
        return ldfAmount;
    }

    public void setLdfAmount(String ldfAmount) {
        this.ldfAmount = ldfAmount;
    }

    public String getJyfAmount() {
        return jyfAmount;
    }

    public void setJyfAmount(String jyfAmount) {
        this.jyfAmount = jyfAmount;
    }

    public String getQtfAmount() {
        return qtfAmount;
    }

    public void setQtfAmount(String qtfAmount) {
        this.qtfAmount = qtfAmount;
    }
}
