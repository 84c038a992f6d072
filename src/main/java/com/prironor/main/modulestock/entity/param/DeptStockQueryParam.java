/*
 * Holds the filters for the department stock detail report: a department, a reservoir area and an
 * order date range, all as strings. DeptOrderStockPresenter gets it from its view and flattens it
 * with ConvertMapUtils.objectToMap into the request's string map.
 */
package com.prironor.main.modulestock.entity.param;

import com.prironor.main.core.http.request.BaseParam;

import java.io.Serializable;

public class DeptStockQueryParam extends BaseParam implements Serializable {
    private String deptId;

    private String reservoirAreaId;

    /**
     * The start and end of the range are separate strings, and this class checks neither their
     * format nor their order.
     */
    private String orderDateBgn;

    private String orderDateEnd;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getReservoirAreaId() {
        return reservoirAreaId;
    }

    public void setReservoirAreaId(String reservoirAreaId) {
        this.reservoirAreaId = reservoirAreaId;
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
