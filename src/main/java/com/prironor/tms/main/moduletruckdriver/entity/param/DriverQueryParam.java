/*
 * Describes one driver search: four text filters, a module name and a page request, as plain
 * get/set pairs.
 */
package com.prironor.tms.main.moduletruckdriver.entity.param;

import java.io.Serializable;

/**
 * The search of the drivers, paged.
 */
public class DriverQueryParam implements Serializable {
    /**
     * The filters are Strings that stay null until set, so an unset filter is distinguishable from
     * an empty string.
     */
    private String driverName;
    private String driverMobile;
    private String driverLevel;
    /**
     * active is text too, not a boolean.
     */
    private String active;
    private String module;
    /**
     * Paging fields are ints starting at 0, so a query built without setPageNum or setPageSize
     * carries 0 for each.
     */
    private int pageNum;
    private int pageSize;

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

    public String getDriverLevel() {
        return driverLevel;
    }

    public void setDriverLevel(String driverLevel) {
        this.driverLevel = driverLevel;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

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
}
