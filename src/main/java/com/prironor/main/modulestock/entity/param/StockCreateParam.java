/*
 * Request body for creating a stock count, extending BaseParam. It carries the count type and
 * code, the line type, the storage area and the transfer department and company. Every field is a
 * string with a setter only.
 */
package com.prironor.main.modulestock.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * 创建盘点：盘点类型，以及创建对话框选的库区、线路、中转部门与公司。
 */
public class StockCreateParam extends BaseParam {
    private String stockType;
    private String stockCode;
    private String stockLineType;
    /**
     * The area is sent as both an id and a name, each set on its own, so the caller has to keep
     * the two matching.
     */
    private String reservoirAreaId;
    private String reservoirAreaName;
    /**
     * The department and company ids have separate setters, and nothing here ties the department
     * to its company.
     */
    private String discDeptId;
    private String discCompanyId;

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockLineType(String stockLineType) {
        this.stockLineType = stockLineType;
    }

    public void setReservoirAreaId(String reservoirAreaId) {
        this.reservoirAreaId = reservoirAreaId;
    }

    public void setReservoirAreaName(String reservoirAreaName) {
        this.reservoirAreaName = reservoirAreaName;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public void setDiscCompanyId(String discCompanyId) {
        this.discCompanyId = discCompanyId;
    }
}
