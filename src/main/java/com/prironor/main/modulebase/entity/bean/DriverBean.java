/*
 * Holds a driver's ID, name, mobile and tenant/company scope, and acts as a selectable item whose
 * display text is the driver name and whose selection code is the driver ID. Fields are mutable
 * Strings with no validation.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 司机
 */
public class DriverBean extends BaseSelectBean {
    private String driverId; //司机ID
    private String tenantId; //租户
    private String companyId; //公司ID
    private String driverName; //司机姓名
    private String driverMobile; //司机电话

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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

    /**
     * Returns null when driverName was never set.
     */
    @Override
    public String toString() {
        return driverName;
    }

    /**
     * Uses driverId rather than driverMobile, so two drivers sharing one number stay distinct as
     * long as their IDs differ.
     */
    @Override
    public String getSelectBeanCode() {
        return driverId;
    }
}
