/*
 * Carries the filter and paging criteria for an arrival voyage list query as plain get/set fields.
 * The presenter in this document completes it before sending: getArriveVoyageListParam overwrites
 * discPlaceId, loadPlaceId and module and fills an empty voyageStatus, then
 * ConvertMapUtils.objectToMap turns it into the query map.
 */
package com.prironor.main.modulearrivemanage.entity.param;

public class ArriveVoyageListParm {
    private String module;
    private String voyageNo;
    private String truckCode;
    private String driverId;
    /**
     * May hold several statuses at once; the presenter's default joins three VoyageStatus values
     * with commas.
     */
    private String voyageStatus;
    /**
     * The time range bounds are stored as strings with no format or ordering check.
     */
    private String transportTimeBegin;
    private String transportTimeEnd;
    /**
     * The presenter replaces this with the id it finds for loadPlaceName on every list query, so a
     * value set here directly is overwritten.
     */
    private String loadPlaceId;
    private String discPlaceId;
    /**
     * Paging ints default to 0; the voyage-number lookup sets both to 1 to fetch a single row.
     */
    private int pageSize;
    private int pageNum;
    private String loadPlaceName;
    /**
     * Set by the presenter from the view's voyage type before the truck-mark and voyage-number
     * lookups.
     */
    private String voyageType;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getVoyageNo() {
        return voyageNo;
    }

    public void setVoyageNo(String voyageNo) {
        this.voyageNo = voyageNo;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getVoyageStatus() {
        return voyageStatus;
    }

    public void setVoyageStatus(String voyageStatus) {
        this.voyageStatus = voyageStatus;
    }

    public String getTransportTimeBegin() {
        return transportTimeBegin;
    }

    public void setTransportTimeBegin(String transportTimeBegin) {
        this.transportTimeBegin = transportTimeBegin;
    }

    public String getTransportTimeEnd() {
        return transportTimeEnd;
    }

    public void setTransportTimeEnd(String transportTimeEnd) {
        this.transportTimeEnd = transportTimeEnd;
    }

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

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getLoadPlaceName() {
        return loadPlaceName;
    }

    public void setLoadPlaceName(String loadPlaceName) {
        this.loadPlaceName = loadPlaceName;
    }

    public String getVoyageType() {
        return voyageType;
    }

    public void setVoyageType(String voyageType) {
        this.voyageType = voyageType;
    }
}
