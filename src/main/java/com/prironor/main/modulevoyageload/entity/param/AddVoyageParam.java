/*
 * Holds the values for a new voyage as a mutable bean. Every field is a String behind a plain
 * getter and setter, so a caller or data binder fills it one field at a time and a reader takes
 * values out the same way. No method checks, converts or relates one field to another, and no call
 * order is needed. A field that is never set reads back as null.
 */
package com.prironor.main.modulevoyageload.entity.param;

public class AddVoyageParam {
    // 装货部门ID
    private String loadPlaceId;
    // 卸货部门ID
    private String discPlaceId;
    // 卸货部门名称
    private String discPlaceName;
    // 司机ID
    private String driverId1;
    // 司机名称
    private String driverName1;
    // 司机电话
    private String driverMobile1;
    // 车牌照号码
    private String truckCode;
    // 总金额
    private String totalAmount;
    // 预付金额
    private String prepayAmount;
    // 到付金额
    private String arrivedAmount;
    // 剩余金额
    private String remainAmount;
    // 航次备注
    private String voyageRemark;
    // 航次类型
    private String voyageType;
    /**
     * Six more amounts, kept as text like the other money fields. A value such as "12.50" is
     * stored as characters, so parsing it to a number happens wherever it is read, and so does any
     * failure on text like "abc".
     */
    private String bxjAmount;
    private String fxjAmount;
    private String gbfAmount;
    private String ldfAmount;
    private String jyfAmount;
    private String qtfAmount;
    // 运作模式
    private String voyageMode;

    public String getLoadPlaceId() {
        return loadPlaceId;
    }

    public void setLoadPlaceId(String loadPlaceId) {
        this.loadPlaceId = loadPlaceId;
    }

    public String getDiscPlaceId() {
        return discPlaceId;
    }

    public void setDiscPlaceId(String discPlaceId) {
        this.discPlaceId = discPlaceId;
    }

    /**
     * The trailing 1 is part of the bean property name, so getDriverId1 and setDriverId1 form the
     * property driverId1. This class has no second driver slot.
     */
    public String getDriverId1() {
        return driverId1;
    }

    public String getDiscPlaceName() {
        return discPlaceName;
    }

    public void setDiscPlaceName(String discPlaceName) {
        this.discPlaceName = discPlaceName;
    }

    public void setDriverId1(String driverId1) {
        this.driverId1 = driverId1;
    }

    public String getDriverName1() {
        return driverName1;
    }

    public void setDriverName1(String driverName1) {
        this.driverName1 = driverName1;
    }

    public String getDriverMobile1() {
        return driverMobile1;
    }

    public void setDriverMobile1(String driverMobile1) {
        this.driverMobile1 = driverMobile1;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * Stores the text as given and touches nothing else. Setting total to "100" leaves the
     * prepaid, arrived and remaining amounts exactly as they were, and nothing here recomputes or
     * compares them.
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getVoyageRemark() {
        return voyageRemark;
    }

    public void setVoyageRemark(String voyageRemark) {
        this.voyageRemark = voyageRemark;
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

    /**
     * Type and mode are free text here. No set of allowed values is enforced, so any string,
     * including an empty one or null, is accepted and returned unchanged.
     */
    public String getVoyageType() {
        return voyageType;
    }

    public void setVoyageType(String voyageType) {
        this.voyageType = voyageType;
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

    public String getVoyageMode() {
        return voyageMode;
    }

    public void setVoyageMode(String voyageMode) {
        this.voyageMode = voyageMode;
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
