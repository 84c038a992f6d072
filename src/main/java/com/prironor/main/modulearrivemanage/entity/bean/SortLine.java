/*
 * A sorting line used in selection lists. toString gives sortingLineCode, which is the text shown,
 * while getSelectBeanCode gives sortingLineId, which is the value passed on once the line is
 * selected.
 */
package com.prironor.main.modulearrivemanage.entity.bean;

import com.prironor.main.modulebase.entity.bean.BaseSelectBean;

/**
 * 一条分拣线路：弹窗里按线路编码显示，选中后按线路ID提交
 */
public class SortLine extends BaseSelectBean {

    private String sortingLineId;
    /**
     * 线路编码
     */
    private String sortingLineCode;

    public String getSortingLineId() {
        return sortingLineId;
    }

    @Override
    public String getSelectBeanCode() {
        return sortingLineId;
    }

    @Override
    public String toString() {
        return sortingLineCode;
    }
}
