/*
 * Pairs a department area code with its name in a plain mutable bean; both fields are Strings,
 * null until set, with no validation.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 部门片区
 */
public class DeptAreaBean {
    private String areaCode; //片区编码
    private String areaName; //片区名称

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
}
