/*
 * Gathers the values confirmed when a transport is dispatched: contract number, expected arrival
 * and late reason, truck and up to two drivers with phones, seal number and the fee breakdown, all
 * keyed by transport number, transport ID and voyage ID. Every value, including money and time, is
 * stored as a String. The class computes nothing and checks nothing, so any rules on format or
 * completeness live in the code that fills or reads it.
 */
package com.prironor.main.moduletransport.entity.param;

public class TrransportConfirmParam {


    /**
     * Contract number. Like the other text fields it stays null until set.
     */
    private String contractNum;
    /**
     * The arrival time is text, not a date type, so no parsing or time-zone handling happens in
     * this class.
     */
    private String expectArriveTime;//预计到达时间
    private String lateReason  ;//晚点原因
    private String truckCode    ;//车牌号
    /**
     * Driver slots 1 and 2 are independent pairs of ID and mobile. Setting one slot never touches
     * the other, and the second slot may simply stay null.
     */
    private String driverId1    ;//驾驶员ID1
    private String driverMobile1;//驾驶员电话1
    private String driverId2;//驾驶员ID2
    private String driverMobile2;//驾驶员电话2
    private String closeLabelNo;//封签号
    /**
     * The four amounts are plain strings. The bean does not check that prepaid, arrived and
     * remaining amounts add up to the total, and it does no numeric conversion.
     */
    private String totalAmount  ;     //  总费用
    private String prepayAmount;//预付金额
    private String arrivedAmount;//到付金额
    private String remainAmount;//未收金额
    /**
     * Transport number, transport ID and voyage ID each have their own setter. Nothing keeps them
     * consistent with one another.
     */
    private String transportNo;    //  运输单号
    private String transportId;    //  运单ID
    private String voyageId; //  运次ID

    public  String getVoyageId() {
        return voyageId;
    }

    public  void setVoyageId( String voyageId ) {
        this.voyageId = voyageId;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId( String transportId ) {
        this.transportId = transportId;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum( String contractNum ) {
        this.contractNum = contractNum;
    }
    public String getExpectArriveTime() {
        return expectArriveTime;
    }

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

    public String getTransportNo() {
        return transportNo;
    }

    public void setTransportNo(String transportNo) {
        this.transportNo = transportNo;
    }
}
