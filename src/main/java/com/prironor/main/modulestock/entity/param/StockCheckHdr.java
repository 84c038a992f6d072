/*
 * Wraps the StockCheckBean that addStockCheck returns as rows. StockCheckListPresenter unwraps it
 * with getStockCheckHdr before it opens the scan screen.
 */
package com.prironor.main.modulestock.entity.param;

import com.prironor.main.modulestock.entity.StockCheckBean;

//创建盘点，获取盘点信息
public class StockCheckHdr {
    private StockCheckBean stockCheckHdr;

    public StockCheckBean getStockCheckHdr() {
        return stockCheckHdr;
    }

    public void setStockCheckHdr(StockCheckBean stockCheckHdr) {
        this.stockCheckHdr = stockCheckHdr;
    }
}
