/*
 * Holds one voyage record as a flat set of properties read and written through getters and
 * setters, and no method derives one field from another. It mixes primitive fields, which default
 * to 0 or 0.0, with boxed Double amounts, which stay null until set, so only for the boxed ones
 * can a caller tell an absent amount from zero. Being Serializable, instances can go through Java
 * object serialization, and every field is a String, a primitive or a Double. toString gives a
 * short label built from three of the fields.
 */
package com.prironor.main.modulevoyageload.entity.bean;

import java.io.Serializable;

public class VoyageLoadBean implements Serializable {

    private String voyageId;
    /**
     * Counts are plain ints set directly, and nothing here recomputes them from order data.
     */
    private int totalOrder;
    /**
     * isArrived and isArrivedValue are separate strings: setting one leaves the other unchanged,
     * so callers that use both must set both.
     */
    private String isArrived;
    private String updUser;
    private int totalQty;
    private String transportId;
    private String discLcId;
    private String voyageNo;
    /**
     * voyageStatus and voyageStatusValue are likewise independent, with no check that they match.
     */
    private String voyageStatus;
    /**
     * A primitive double, so it reads 0.0 when unset, unlike the boxed amount fields below.
     */
    private double totalAmount;
    /**
     * A boxed Double that is null when never set. Unboxing it, as in double d = getBxjAmount(),
     * throws NullPointerException in that case.
     */
    private Double bxjAmount;
    /**
     * driverName1, driverId1 and driverMobile1 are set independently of one another.
     */
    private String driverName1;
    private String driverId1;
    private double totalCbm;
    private String discCompanyId;
    private String tenantId;
    private String voyageTypeValue;
    /**
     * Times are held as long values that default to 0 when unset, whereas transportTime further
     * down is a String, so the two kinds must be read differently.
     */
    private long arrivedTime;
    private long voyageTime;
    private String loadBrandId;
    private Double jyfAmount;
    private Double remainAmount;
    private long insTime;
    private String voyageStatusValue;
    private String driverMobile1;
    private Double fxjAmount;
    private String discPlaceName;
    private Double gbfAmount;
    private Double qtfAmount;
    private Double ldfAmount;
    private long updTime;
    /**
     * Like totalCbm, a primitive double set directly, not summed from any rows by this class.
     */
    private double totalKgs;
    private String transportNo;
    private String loadCompanyId;
    private Double prepayAmount;
    private String loadLcId;
    private String isArrivedValue;
    /**
     * sealStatus and sealStatusValue are stored separately; updating one does not touch the other.
     */
    private String sealStatus;
    private String sealStatusValue;
    /**
     * voyageType is kept apart from voyageTypeValue in the same way, so both need setting.
     */
    private String voyageType;
    private Double arrivedAmount;
    private String discPlaceId;
    private String discBrandId;
    private String truckCode;
    private String loadPlaceId;
    private String insUser;
    private String transLineId;
    private String loadPlaceName;
    private String transLineName;
    private String voyageRemark;
    /**
     * Stored as text, unlike the numeric totalAmount, so any arithmetic on it needs the caller to
     * parse it first.
     */
    private String totalFreight;
    private String transportTime;
    private String lockedStatus;

    public String getTransportNo() {
        return transportNo;
    }

    public void setTransportNo(String transportNo) {
        this.transportNo = transportNo;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getDriverMobile1() {
        return driverMobile1;
    }

    public void setDriverMobile1(String driverMobile1) {
        this.driverMobile1 = driverMobile1;
    }

    public String getDiscPlaceName() {
        return discPlaceName;
    }

    public void setDiscPlaceName(String discPlaceName) {
        this.discPlaceName = discPlaceName;
    }

    public String getDriverName1() {
        return driverName1;
    }

    public void setDriverName1(String driverName1) {
        this.driverName1 = driverName1;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getVoyageNo() {
        return voyageNo;
    }

    public void setVoyageNo(String voyageNo) {
        this.voyageNo = voyageNo;
    }

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getLoadLcId() {
        return loadLcId;
    }

    public void setLoadLcId(String loadLcId) {
        this.loadLcId = loadLcId;
    }

    public int getTotalQty() {
        return totalQty;
    }

    /**
     * Accepts any int, including zero or negative, without checking.
     */
    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public String getLoadPlaceId() {
        return loadPlaceId;
    }

    public void setLoadPlaceId(String loadPlaceId) {
        this.loadPlaceId = loadPlaceId;
    }

    public long getArrivedTime() {
        return arrivedTime;
    }

    public void setArrivedTime(long arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    public String getDiscCompanyId() {
        return discCompanyId;
    }

    public void setDiscCompanyId(String discCompanyId) {
        this.discCompanyId = discCompanyId;
    }

    public String getLoadPlaceName() {
        return loadPlaceName;
    }

    public void setLoadPlaceName(String loadPlaceName) {
        this.loadPlaceName = loadPlaceName;
    }

    public String getIsArrived() {
        return isArrived;
    }

    public void setIsArrived(String isArrived) {
        this.isArrived = isArrived;
    }

    public String getSealStatusValue() {
        return sealStatusValue;
    }

    public void setSealStatusValue(String sealStatusValue) {
        this.sealStatusValue = sealStatusValue;
    }

    public String getTransportTime() {
        return transportTime;
    }

    public void setTransportTime(String transportTime) {
        this.transportTime = transportTime;
    }

    public String getVoyageTypeValue() {
        return voyageTypeValue;
    }

    public void setVoyageTypeValue(String voyageTypeValue) {
        this.voyageTypeValue = voyageTypeValue;
    }

    public String getVoyageType() {
        return voyageType;
    }

    public void setVoyageType(String voyageType) {
        this.voyageType = voyageType;
    }

    public String getLoadCompanyId() {
        return loadCompanyId;
    }

    public void setLoadCompanyId(String loadCompanyId) {
        this.loadCompanyId = loadCompanyId;
    }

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

    public String getDiscBrandId() {
        return discBrandId;
    }

    public void setDiscBrandId(String discBrandId) {
        this.discBrandId = discBrandId;
    }

    public String getLoadBrandId() {
        return loadBrandId;
    }

    public void setLoadBrandId(String loadBrandId) {
        this.loadBrandId = loadBrandId;
    }

    public String getVoyageStatusValue() {
        return voyageStatusValue;
    }

    public void setVoyageStatusValue(String voyageStatusValue) {
        this.voyageStatusValue = voyageStatusValue;
    }

    public double getTotalCbm() {
        return totalCbm;
    }

    public void setTotalCbm(double totalCbm) {
        this.totalCbm = totalCbm;
    }

    public String getDiscLcId() {
        return discLcId;
    }

    public void setDiscLcId(String discLcId) {
        this.discLcId = discLcId;
    }

    public String getVoyageStatus() {
        return voyageStatus;
    }

    public void setVoyageStatus(String voyageStatus) {
        this.voyageStatus = voyageStatus;
    }

    public String getDriverId1() {
        return driverId1;
    }

    public void setDriverId1(String driverId1) {
        this.driverId1 = driverId1;
    }

    public double getTotalKgs() {
        return totalKgs;
    }

    public void setTotalKgs(double totalKgs) {
        this.totalKgs = totalKgs;
    }

    public String getDiscPlaceId() {
        return discPlaceId;
    }

    public void setDiscPlaceId(String discPlaceId) {
        this.discPlaceId = discPlaceId;
    }

    public long getVoyageTime() {
        return voyageTime;
    }

    public void setVoyageTime(long voyageTime) {
        this.voyageTime = voyageTime;
    }

    public String getTransLineId() {
        return transLineId;
    }

    public void setTransLineId(String transLineId) {
        this.transLineId = transLineId;
    }

    public String getSealStatus() {
        return sealStatus;
    }

    public void setSealStatus(String sealStatus) {
        this.sealStatus = sealStatus;
    }

    public String getIsArrivedValue() {
        return isArrivedValue;
    }

    public void setIsArrivedValue(String isArrivedValue) {
        this.isArrivedValue = isArrivedValue;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public int getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(int totalOrder) {
        this.totalOrder = totalOrder;
    }

    public String getTransLineName() {
        return transLineName;
    }

    public void setTransLineName(String transLineName) {
        this.transLineName = transLineName;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    /**
     * Like the other boxed amounts, this may return null, so compare with null before doing
     * arithmetic.
     */
    public Double getPrepayAmount() {
        return prepayAmount;
    }

    public void setPrepayAmount(Double prepayAmount) {
        this.prepayAmount = prepayAmount;
    }

    public Double getArrivedAmount() {
        return arrivedAmount;
    }

    /**
     * Stores null as readily as a number; passing null clears the amount back to its unset state.
     */
    public void setArrivedAmount(Double arrivedAmount) {
        this.arrivedAmount = arrivedAmount;
    }

    public Double getRemainAmount() {
        return remainAmount;
    }

    /**
     * Nothing here computes the remaining amount from other amounts; it holds whatever was last
     * set.
     */
    public void setRemainAmount(Double remainAmount) {
        this.remainAmount = remainAmount;
    }

    public String getVoyageRemark() {
        return voyageRemark;
    }

    public void setVoyageRemark(String voyageRemark) {
        this.voyageRemark = voyageRemark;
    }

    public String getTotalFreight() {
        return totalFreight;
    }

    public void setTotalFreight(String totalFreight) {
        this.totalFreight = totalFreight;
    }

    public String getLockedStatus() {
        return lockedStatus;
    }

    public void setLockedStatus(String lockedStatus) {
        this.lockedStatus = lockedStatus;
    }

    public Double getBxjAmount() {
        return bxjAmount;
    }

    public void setBxjAmount(Double bxjAmount) {
        this.bxjAmount = bxjAmount;
    }

    public Double getFxjAmount() {
        return fxjAmount;
    }

    public void setFxjAmount(Double fxjAmount) {
        this.fxjAmount = fxjAmount;
    }

    public Double getGbfAmount() {
        return gbfAmount;
    }

    public void setGbfAmount(Double gbfAmount) {
        this.gbfAmount = gbfAmount;
    }

    public Double getLdfAmount() {
        return ldfAmount;
    }

    public void setLdfAmount(Double ldfAmount) {
        this.ldfAmount = ldfAmount;
    }

    public Double getJyfAmount() {
        return jyfAmount;
    }

    public void setJyfAmount(Double jyfAmount) {
        this.jyfAmount = jyfAmount;
    }

    public Double getQtfAmount() {
        return qtfAmount;
    }

    public void setQtfAmount(Double qtfAmount) {
        this.qtfAmount = qtfAmount;
    }

    /**
     * Joins three fields with two spaces each. Java string concatenation writes a null field as
     * "null", so voyageNo "V1", truckCode "T9" and a null discPlaceName give "V1  T9  null".
     */
    @Override
    public String toString() {
        return voyageNo + "  " + truckCode + "  " + discPlaceName;
    }
}
