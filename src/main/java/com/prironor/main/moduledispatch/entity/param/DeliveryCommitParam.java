/*
 * Carries one outbound dispatch submission: truck, driver and deliverer details, the loaded
 * amount, the SMS flag and the out type, all Strings, plus the waybill lines already serialized to
 * text.
 */
package com.prironor.main.moduledispatch.entity.param;

/**
 * 派送出库 (delivery/addDeliveryHdr) 参数; deliveryDtlJson 是 DeliveryDtl 列表的 JSON
 */
public class DeliveryCommitParam {
    private String truckCode;    // 车牌号
    private String driverName;    // 司机姓名
    private String driverMobile;    // 司机手机
    private String deliveryerId;    // 派送员ID
    private String deliveryerName;    // 派送员姓名
    private String deliveryerMobile;    // 派送员手机
    /**
     * The amount is a String, so any formatting or number check must happen before it is set; this
     * field, like several others here, has a setter but no getter.
     */
    private String amountDelivery;    // 配载金额
    /**
     * A String flag rather than a boolean; whatever text is set is kept as is.
     */
    private String isMsg;    // 是否发短信
    private String outType;    // 出库类型
    private String deliveryDtlJson;    // 出库运单

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getDeliveryerId() {
        return deliveryerId;
    }

    public void setDeliveryerId(String deliveryerId) {
        this.deliveryerId = deliveryerId;
    }

    public String getDeliveryerName() {
        return deliveryerName;
    }

    public void setDeliveryerName(String deliveryerName) {
        this.deliveryerName = deliveryerName;
    }

    public String getDeliveryerMobile() {
        return deliveryerMobile;
    }

    public void setDeliveryerMobile(String deliveryerMobile) {
        this.deliveryerMobile = deliveryerMobile;
    }

    public void setAmountDelivery(String amountDelivery) {
        this.amountDelivery = amountDelivery;
    }

    public void setIsMsg(String isMsg) {
        this.isMsg = isMsg;
    }

    public String getOutType() {
        return outType;
    }

    public void setOutType(String outType) {
        this.outType = outType;
    }

    /**
     * Stores already serialized text rather than the waybill list, so changing DeliveryDtl objects
     * after this call does not change what this object carries.
     */
    public void setDeliveryDtlJson(String deliveryDtlJson) {
        this.deliveryDtlJson = deliveryDtlJson;
    }
}
