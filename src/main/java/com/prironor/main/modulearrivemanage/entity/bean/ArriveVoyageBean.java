/*
 * Carries one voyage's arrival record: the truck and driver, the loading and discharge places,
 * company, brand and line ids, seal, type and status codes with their display text, and voyage
 * totals for orders, quantity, weight, volume and amount. Each private field has a getter and
 * setter that store and return the value unchanged; nothing is computed, validated or
 * cross-checked. The totals are plain stored numbers, not sums over items, because the class holds
 * no item list. Implementing Serializable lets a whole instance go through Java object
 * serialization.
 */
package com.prironor.main.modulearrivemanage.entity.bean;

import java.io.Serializable;

/**
* 到货交接单
*/
public class ArriveVoyageBean implements Serializable {
    
    /**
     * transportNo and voyageNo are separate strings, and neither is derived from the other.
     */
    private String transportNo;
    /**
     * discOrder and discCount are primitive ints, so an unset value reads as 0 and cannot be told
     * apart from a real zero.
     */
    private int discOrder;
    private int discCount;
    /**
     * Held as a double, so cent amounts are binary approximations: summing 0.1 and 0.2 yields
     * 0.30000000000000004. Rounding is up to callers, and the same applies to totalCbm and
     * totalKgs.
     */
    private double totalAmount;
    /**
     * driverName1, driverId1 and driverMobile1 are three independent strings; no code here keeps
     * the name, id and mobile of one driver consistent.
     */
    private String driverName1;
    
    /**
     * insTime, arrivedTime, transportTime, voyageTime and updTime are raw long values with no unit
     * conversion, and each is 0 on a new instance until it is set.
     */
    private long insTime;
    private String loadLcId;
    /**
     * Stored as given rather than counted, so it can differ from the number of items a caller
     * holds for this voyage; totalOrder works the same way.
     */
    private int totalQty;
    private String loadPlaceId;
    private long arrivedTime;
    
    private String discCompanyId;
    private String loadPlaceName;
    /**
     * isArrived is a String, not a boolean, and its display companion isArrivedValue is a separate
     * field that changes only through its own setter.
     */
    private String isArrived;
    /**
     * sealStatusValue, voyageTypeValue and voyageStatusValue match sealStatus, voyageType and
     * voyageStatus in name only. Each of the six fields is set on its own, so a code and its text
     * can disagree when only one is updated.
     */
    private String sealStatusValue;
    private long transportTime;
    
    private String voyageTypeValue;
    private String voyageType;
    private String loadCompanyId;
    private String updUser;
    private long updTime;
    
    /**
     * discBrandId, loadBrandId, discCompanyId, loadCompanyId, discLcId and loadLcId come in disc
     * and load pairs, and the class treats each one as an independent string with no lookup.
     */
    private String discBrandId;
    private String loadBrandId;
    private String truckCode;
    private String voyageStatusValue;
    private String discLcId;
    
    private String voyageStatus;
    private String voyageNo;
    private String driverId1;
    private double totalCbm;
    private double totalKgs;
    
    /**
     * discPlaceId and discPlaceName are not linked, and neither are loadPlaceId and loadPlaceName:
     * changing an id leaves the stored name as it was.
     */
    private String discPlaceId;
    private long voyageTime;
    private String transLineId;
    private String sealStatus;
    private String discPlaceName;
    
    private String driverMobile1;
    private String isArrivedValue;
    /**
     * tenantId is an ordinary settable string here; nothing in the bean fixes or checks it.
     */
    private String tenantId;
    private int totalOrder;
    private String transLineName;
    
    private String insUser;
    /**
     * voyageId is also a String field of the item and bar-number beans. Equal text is the only
     * link these beans have, since none of them holds a reference to another.
     */
    private String voyageId;
    
    public String getTransportNo() {
        return transportNo;
    }
    
    public void setTransportNo(String transportNo) {
        this.transportNo = transportNo;
    }
    
    public int getDiscOrder() {
        return discOrder;
    }
    
    public void setDiscOrder(int discOrder) {
        this.discOrder = discOrder;
    }
    
    public int getDiscCount() {
        return discCount;
    }
    
    public void setDiscCount(int discCount) {
        this.discCount = discCount;
    }
    
    public double getTotalAmount() {
        return totalAmount;
    }
    
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
    
    public String getDriverName1() {
        return driverName1;
    }
    
    public void setDriverName1(String driverName1) {
        this.driverName1 = driverName1;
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
    
    public long getTransportTime() {
        return transportTime;
    }
    
    public void setTransportTime(long transportTime) {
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
    
    public String getTruckCode() {
        return truckCode;
    }
    
    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }
    
    public String getVoyageStatusValue() {
        return voyageStatusValue;
    }
    
    public void setVoyageStatusValue(String voyageStatusValue) {
        this.voyageStatusValue = voyageStatusValue;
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
    
    public String getVoyageNo() {
        return voyageNo;
    }
    
    public void setVoyageNo(String voyageNo) {
        this.voyageNo = voyageNo;
    }
    
    public String getDriverId1() {
        return driverId1;
    }
    
    public void setDriverId1(String driverId1) {
        this.driverId1 = driverId1;
    }
    
    public double getTotalCbm() {
        return totalCbm;
    }
    
    public void setTotalCbm(double totalCbm) {
        this.totalCbm = totalCbm;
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
    
    public String getDiscPlaceName() {
        return discPlaceName;
    }
    
    public void setDiscPlaceName(String discPlaceName) {
        this.discPlaceName = discPlaceName;
    }
    
    public String getDriverMobile1() {
        return driverMobile1;
    }
    
    public void setDriverMobile1(String driverMobile1) {
        this.driverMobile1 = driverMobile1;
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
    
    public String getVoyageId() {
        return voyageId;
    }
    
    /**
     * Accepts any String, null or empty included, and does no trimming.
     */
    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }
}
