/*
 * Holds the two ids, stock count and waybill, that select a barcode detail list, on top of the
 * fields of BaseParam.
 */
package com.prironor.main.modulestock.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * 一个盘点中一票运单的条码明细查询。
 */
public class StockOrderBarNoParam extends BaseParam {
    /**
     * Both ids can be read and written, and each stays null until it is set.
     */
    private String stockId;
    private String orderId;

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
