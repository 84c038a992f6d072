/*
 * Holds one vehicle record and serves as a selectable item: toString returns the plate number for
 * display and getSelectBeanCode returns truckId. Besides scope fields for tenant, company, brand
 * and logistics center, it carries the truck type as both ID and name, the owning department as
 * both ID and name, and the assigned driver's ID, name and mobile. Rated capacity is held as two
 * doubles, weight in kg and volume in cubic meters; all other fields are Strings. Every setter
 * overwrites its field with no checks.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 车辆
 */
public class TruckBean extends BaseSelectBean {
    private String truckId; //车辆ID
    private String tenantId; //租户
    private String companyId; //公司ID
    private String brandId; //品牌ID
    private String lcId; //物流中心ID
    private String truckCode; //车牌号
    /**
     * Type ID and name are set separately; nothing here keeps truckTypeName matching truckTypeId.
     */
    private String truckTypeId; //车辆类型ID
    private String truckTypeName; //车辆类型
    private String truckBoxType; //车箱类型
    private String truckUser; //车主
    private String ownerType; //所有权类型
    private String ownerDeptId; //所属部门ID
    private String ownerDeptName; //所属部门
    /**
     * Setting driverId does not change driverName or driverMobile, so all three must be set
     * together to stay consistent.
     */
    private String driverId; //司机ID
    private String driverName; //司机姓名
    private String driverMobile; //司机电话
    /**
     * Primitive double: an unset capacity reads 0.0, so a truck with no rated load cannot be told
     * apart from one rated at zero.
     */
    private double loadKgs; //额定载重(kg)
    /**
     * Volume limit, separate from weight: a load of 500 kg against loadKgs 1000 can still exceed
     * loadCbm 10 at 12 cubic meters.
     */
    private double loadCbm; //额定载重(立方米)

    public String getTruckId() {
        return truckId;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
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

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getLcId() {
        return lcId;
    }

    public void setLcId(String lcId) {
        this.lcId = lcId;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getTruckTypeId() {
        return truckTypeId;
    }

    public void setTruckTypeId(String truckTypeId) {
        this.truckTypeId = truckTypeId;
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName;
    }

    public String getTruckBoxType() {
        return truckBoxType;
    }

    public void setTruckBoxType(String truckBoxType) {
        this.truckBoxType = truckBoxType;
    }

    public String getTruckUser() {
        return truckUser;
    }

    public void setTruckUser(String truckUser) {
        this.truckUser = truckUser;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public String getOwnerDeptId() {
        return ownerDeptId;
    }

    public void setOwnerDeptId(String ownerDeptId) {
        this.ownerDeptId = ownerDeptId;
    }

    public String getOwnerDeptName() {
        return ownerDeptName;
    }

    public void setOwnerDeptName(String ownerDeptName) {
        this.ownerDeptName = ownerDeptName;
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

    public double getLoadKgs() {
        return loadKgs;
    }

    public void setLoadKgs(double loadKgs) {
        this.loadKgs = loadKgs;
    }

    public double getLoadCbm() {
        return loadCbm;
    }

    public void setLoadCbm(double loadCbm) {
        this.loadCbm = loadCbm;
    }

    /**
     * Shows the plate, not the type or driver; returns null if truckCode was never set.
     */
    @Override
    public String toString() {
        return truckCode;
    }

    @Override
    public String getSelectBeanCode() {
        return truckId;
    }
}
