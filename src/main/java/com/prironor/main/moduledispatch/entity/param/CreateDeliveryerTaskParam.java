/*
 * Collects the truck, driver and deliverer details for creating one delivery task as plain
 * Strings; each field is set separately, and nothing here checks that a person's ID, name and
 * mobile belong together.
 */
package com.prironor.main.moduledispatch.entity.param;

/**
 * 新建派送任务参数
 */
public class CreateDeliveryerTaskParam {
    private String truckCode;    // 车牌号
    private String truckType;    // 车型
    private String driverId;    // 司机ID
    private String driverName;    // 司机姓名
    private String driverMobile;    // 司机手机
    /**
     * The deliverer fields mirror the driver fields above and are kept as a separate set even when
     * both are the same person.
     */
    private String deliveryerId;    // 派送员ID
    private String deliveryerName;    // 派送员姓名
    private String deliveryerMobile;    // 派送员手机

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    /**
     * truckType is the only field with a setter and no getter, so nothing in this class reads it
     * back after it is set.
     */
    public void setTruckType(String truckType) {
        this.truckType = truckType;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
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
}
