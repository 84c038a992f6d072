/*
 * Bundles one scan entry for a stock check: the check's id, a scanned order bar number, a URL
 * string and an isScan flag, each with plain getters and setters.
 */
package com.prironor.main.modulestock.entity.param;

//盘点扫描录入 参数
public class StockCheckScanParam {
    private String stockId;

    private String orderBarNo;

    private String stockUrl;

    /**
     * This is a plain int, so it reads 0 if it is never set.
     */
    private int isScan;

    public String getStockUrl() {
        return stockUrl;
    }

    public void setStockUrl(String stockUrl) {
        this.stockUrl = stockUrl;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }

    public int getIsScan() {
        return isScan;
    }

    public void setIsScan(int isScan) {
        this.isScan = isScan;
    }
}
