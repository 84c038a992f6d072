/*
 * Holds the filter and paging values for a transport order list query as a plain serializable
 * bean. The class only stores and returns values. It does no validation, trimming or defaulting,
 * so whatever a caller sets is passed on unchanged to whoever reads it.
 */
package com.prironor.main.moduletransport.entity.param;

import java.io.Serializable;

/**
 * Description:查询运输单列表参数
 */
public class TransportListQueryParam implements Serializable {
    /**
     * Module selector for the query. Like every String field here it stays null until set, so a
     * reader must treat null as "no filter".
     */
    private String     module;          //模块
    /**
     * The int paging fields default to 0 when never set, not to a first page or a page size. A
     * caller has to set both before the values are meaningful.
     */
    private int        pageNum;         //页数
    private int        pageSize;        //每页条数
    private String     transportUser;   //运输员
    private String     loadPlaceId;     //起运部门ID
    private String     discPlaceId;     //卸车部门ID
    private String     transportType;   //运输类型
    private String     truckCode;       //车牌号
    private String     transportStatus; //运输单状态
    private String     createType;      //创建方式
    /**
     * The start and end of the order-date range are kept as text. This class does not parse them
     * or check that start comes before end, so format and order depend on the caller.
     */
    private String     transportTimeBgn;//运输单：开单起始日期
    private String     transportTimeEnd;//运输单：开单结束日期
    /**
     * Transport order number filter. It has no inline note, but it follows the same
     * null-means-unset rule as the other text fields.
     */
    private String     transportNo;
    private String     discPlaceName;
    /**
     * Operating status of the waybill. It is held separately from transportStatus, so the two can
     * be set independently.
     */
    private String     voyageStatus;//运单运营状态
    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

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

    public String getTransportUser() {
        return transportUser;
    }

    public void setTransportUser(String transportUser) {
        this.transportUser = transportUser;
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

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getTransportStatus() {
        return transportStatus;
    }

    public void setTransportStatus(String transportStatus) {
        this.transportStatus = transportStatus;
    }

    public String getCreateType() {
        return createType;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    public String getTransportTimeBgn() {
        return transportTimeBgn;
    }

    public void setTransportTimeBgn(String transportTimeBgn) {
        this.transportTimeBgn = transportTimeBgn;
    }

    public String getTransportTimeEnd() {
        return transportTimeEnd;
    }

    public void setTransportTimeEnd(String transportTimeEnd) {
        this.transportTimeEnd = transportTimeEnd;
    }

    public String getTransportNo() {
        return transportNo;
    }

    public void setTransportNo(String transportNo) {
        this.transportNo = transportNo;
    }

    public String getDiscPlaceName() {
        return discPlaceName;
    }

    public void setDiscPlaceName(String discPlaceName) {
        this.discPlaceName = discPlaceName;
    }

    public String getVoyageStatus() {
        return voyageStatus;
    }

    public void setVoyageStatus(String voyageStatus) {
        this.voyageStatus = voyageStatus;
    }
}
