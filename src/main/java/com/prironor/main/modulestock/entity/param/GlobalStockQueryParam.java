/*
 * Holds the filters for the overall delivery stock report: a department and an order date range,
 * as strings. GlobalOrderStockPresenter reads it from its view and turns it into a string map for
 * distDeliverStockReport. Unlike the department variant, it has no reservoir area.
 */
package com.prironor.main.modulestock.entity.param;

import com.prironor.main.core.http.request.BaseParam;

import java.io.Serializable;

public class GlobalStockQueryParam extends BaseParam implements Serializable {
    private String deptId;  //部门编号

    private String orderDateBgn;

    private String orderDateEnd;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }


    public String getOrderDateBgn() {
        return orderDateBgn;
    }

    public void setOrderDateBgn(String orderDateBgn) {
        this.orderDateBgn = orderDateBgn;
    }

    public String getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }
}
