/*
 * Describes one transport-cost search: a truck code, an application time range and a page request,
 * all as plain get/set pairs.
 */
package com.prironor.tms.main.moduletruckdriver.entity.param;

import java.io.Serializable;

/**
 * The search of the transport costs: a truck and the period they were applied in, paged.
 */
public class TransportCostQueryParam implements Serializable {
    private String truckCode;
    /**
     * Both bounds are Strings, so neither a date format nor begin-before-end ordering is checked
     * here; either may stay null.
     */
    private String applyTimeBegin;
    private String applyTimeEnd;
    /**
     * Paging ints start at 0 until set, unlike the String fields, which start null.
     */
    private int pageNum;
    private int pageSize;

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getApplyTimeBegin() {
        return applyTimeBegin;
    }

    public void setApplyTimeBegin(String applyTimeBegin) {
        this.applyTimeBegin = applyTimeBegin;
    }

    public String getApplyTimeEnd() {
        return applyTimeEnd;
    }

    public void setApplyTimeEnd(String applyTimeEnd) {
        this.applyTimeEnd = applyTimeEnd;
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
