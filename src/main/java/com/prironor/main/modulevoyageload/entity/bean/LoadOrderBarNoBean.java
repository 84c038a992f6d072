/*
 * Read-only record of one sub-bill barcode: with getters only and no constructor, its own fields
 * can be filled only by reflection or deserialization.
 */
package com.prironor.main.modulevoyageload.entity.bean;

import com.prironor.main.core.adapter.BaseSelectBean;

/**
 * 一票运单的子单（条码）及其装载状态
 */
public class LoadOrderBarNoBean extends BaseSelectBean {

    /**
     * 子单号
     */
    private String orderBarNo;
    /**
     * 所在车次ID
     */
    private String voyageId;
    /**
     * 当前部门
     */
    private String currentDeptId;
    private String currentDeptName;
    /**
     * 1：已装载，0：未装载
     */
    private int isLoaded;

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public String getVoyageId() {
        return voyageId;
    }

    public String getCurrentDeptId() {
        return currentDeptId;
    }

    public String getCurrentDeptName() {
        return currentDeptName;
    }

    /**
     * Returns the raw int, so callers compare it against 1; any other stored value passes through
     * unchanged.
     */
    public int getIsLoaded() {
        return isLoaded;
    }
}
