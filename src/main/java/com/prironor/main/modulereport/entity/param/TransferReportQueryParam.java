/*
 * Carries the filters of a transfer report query on top of BaseQueryParam: department, carrier,
 * status, places, voyage, truck and driver values plus several time ranges. Each String field
 * starts as null, is set and read through its own accessor pair, and is not parsed, trimmed or
 * checked against any other field.
 */
package com.prironor.main.modulereport.entity.param;

public class TransferReportQueryParam extends BaseQueryParam {

    private String transDeptId;
    private String carrierId;
    private String transOutStatus;
    /**
     * transTimeBen and transTimeEnd form one range; the begin side uses the Ben suffix while the
     * shipment range below uses Begin and the transport range has both spellings, so each caller
     * must match the exact accessor name.
     */
    private String transTimeBen;
    private String transTimeEnd;
    /**
     * transportTimeBgn and transportTimeBen are two distinct fields with separate accessors;
     * setting one leaves the other null, so code that reads only one of them ignores a value
     * stored in the other.
     */
    private String transportTimeBgn;
    private String transportTimeBen;
    private String transportTimeEnd;
    private String loadPlaceId;
    private String voyageId;
    private String discPlaceId;
    private String truckCode;
    /**
     * driverName1 and driverMobile1 are stored independently; nothing requires a mobile value when
     * a name is set, or the reverse.
     */
    private String driverName1;
    private String driverMobile1;
    private String insUser;
    /**
     * shpTimeBegin and shpTimeEnd are kept as raw strings, so the date format and the meaning of a
     * missing bound depend entirely on the code that consumes this object.
     */
    private String shpTimeBegin;
    private String shpTimeEnd;

    public String getTransDeptId() {
        return transDeptId;
    }

    public void setTransDeptId(String transDeptId) {
        this.transDeptId = transDeptId;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getTransOutStatus() {
        return transOutStatus;
    }

    public void setTransOutStatus(String transOutStatus) {
        this.transOutStatus = transOutStatus;
    }

    public String getTransTimeBen() {
        return transTimeBen;
    }

    public void setTransTimeBen(String transTimeBen) {
        this.transTimeBen = transTimeBen;
    }

    public String getTransTimeEnd() {
        return transTimeEnd;
    }

    public void setTransTimeEnd(String transTimeEnd) {
        this.transTimeEnd = transTimeEnd;
    }

    public String getTransportTimeBen() {
        return transportTimeBen;
    }

    public void setTransportTimeBen(String transportTimeBen) {
        this.transportTimeBen = transportTimeBen;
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

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public String getDiscPlaceId() {
        return discPlaceId;
    }

    public void setDiscPlaceId(String discPlaceId) {
        this.discPlaceId = discPlaceId;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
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

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getShpTimeBegin() {
        return shpTimeBegin;
    }

    public void setShpTimeBegin(String shpTimeBegin) {
        this.shpTimeBegin = shpTimeBegin;
    }

    public String getShpTimeEnd() {
        return shpTimeEnd;
    }

    public void setShpTimeEnd(String shpTimeEnd) {
        this.shpTimeEnd = shpTimeEnd;
    }

    /**
     * The accessors for transportTimeBgn sit at the end of the class, apart from the other
     * transport-time accessors, but behave the same way.
     */
    public String getTransportTimeBgn() {
        return transportTimeBgn;
    }

    public void setTransportTimeBgn(String transportTimeBgn) {
        this.transportTimeBgn = transportTimeBgn;
    }
}
