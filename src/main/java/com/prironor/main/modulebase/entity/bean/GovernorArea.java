/*
 * Holds one administrative area node: its code, name and parent code, so areas form a tree by
 * matching parentCode to another area's areaCode.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 行政区域
 */
public class GovernorArea {
    private String areaCode; //区域编码
    private String areaName; //区域名称
    private String parentCode; //上级区域编码，省级为China

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * Returns the raw code only; no lookup of the parent area happens here.
     */
    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }
}
