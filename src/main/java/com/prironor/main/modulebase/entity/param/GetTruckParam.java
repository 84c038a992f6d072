/*
 * Holds the filters and paging values for a truck lookup by plate: availability, truck type,
 * owning site and owner type. It is a plain mutable bean whose setters store values and whose
 * getters return them unchanged.
 */
package com.prironor.main.modulebase.entity.param;

/**
 * 根据车牌取得车辆信息参数
 */
public class GetTruckParam {
    /* 车牌号 */
    private String truckCode;
    /* 是否可用 */
    private int active;
    /* 车辆类型ID */
    private String truckTypeId;
    /* 车辆所属的网点ID */
    private String ownerDeptId;
    /* 车辆所属的类型 */
    private String ownerType;
    /* 分页大小 */
    private int pageSize;
    private int pageNum;

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    /**
     * Availability is an int rather than a boolean, so it reads 0 until it is set.
     */
    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getTruckTypeId() {
        return truckTypeId;
    }

    public void setTruckTypeId(String truckTypeId) {
        this.truckTypeId = truckTypeId;
    }

    public String getOwnerDeptId() {
        return ownerDeptId;
    }

    public void setOwnerDeptId(String ownerDeptId) {
        this.ownerDeptId = ownerDeptId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    /**
     * Both paging values are ints, so a request that never sets them carries size 0 and page 0.
     */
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
}
