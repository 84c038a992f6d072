/*
 * Holds the conditions and paging values for a voyage search: two int paging fields and String
 * criteria, each with a plain getter and setter. A search is built by setting only the wanted
 * conditions and leaving the rest null. Nothing here validates a value or relates fields, and the
 * setters may be called in any order.
 */
package com.prironor.main.modulevoyageload.entity.param;

public class SelectVoyageByConditions {
    // 分页参数
    private int pageNum;
    /**
     * Like pageNum, this is a primitive int that defaults to 0 when never set. It therefore cannot
     * signal absence the way the null String fields can.
     */
    private int pageSize;
    // 模式
    private String module;
    // 航次号
    private String voyageNo;
    // 车牌照号码
    private String truckCode;
    // 司机ID
    private String driverId;
    // 航次状态
    private String voyageStatus;
    // 发车时间开始
    private String transportTimeBegin;
    // 发车时间结束
    private String transportTimeEnd;
    // 装货部门
    private String loadPlaceId;
    // 卸货部门
    private String discPlaceId;
    // 卸货部门名称
    private String discPlaceName;
    // 航次类型
    private String voyageType;
    // 运作模式
    private String voyageMode;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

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

    /**
     * This driver field has no 1 suffix, unlike the add- and confirm-voyage parameters. Copying
     * between them means mapping getDriverId1 to setDriverId explicitly.
     */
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

    /**
     * The begin and end bounds are independent strings. A begin later than end, or either bound
     * set to non-date text, is stored without complaint.
     */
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

    public String getDiscPlaceName() {
        return discPlaceName;
    }

    public void setDiscPlaceName(String discPlaceName) {
        this.discPlaceName = discPlaceName;
    }

    public String getVoyageType() {
        return voyageType;
    }

    public void setVoyageType(String voyageType) {
        this.voyageType = voyageType;
    }

    public String getVoyageMode() {
        return voyageMode;
    }

    public void setVoyageMode(String voyageMode) {
        this.voyageMode = voyageMode;
    }
}
