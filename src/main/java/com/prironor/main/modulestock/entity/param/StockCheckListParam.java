/*
 * Carries the stock check list query: a type, status filters, a check date range and paging.
 * StockCheckListPresenter reads it from the view, requires a stock type, fixes the module, and
 * converts it to a string map for selectStockCheckList.
 */
package com.prironor.main.modulestock.entity.param;

public class StockCheckListParam {
    /**
     * StockCheckListPresenter.getStockCheckList overwrites this with "stockCheckHdr" before
     * sending, so any value a caller sets is discarded.
     */
    private String module;       //实体类名称

    /**
     * This is required: getStockCheckList shows a toast and sends nothing when it is null or
     * empty.
     */
    private String stockType;       //盘点类型

    private String stockStatus;       //盘点状态

    private String stockStatusList;

    private String stockDateBen;       //盘点开始日期

    private String stockDateEnd;       //盘点结束日期

    /**
     * Paging uses primitive ints, so an unset page number or size is 0, never null.
     */
    private int pageNum;       //页码

    private int pageSize;       //每页条数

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

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getStockType() {
        return stockType;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public String getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }

    public String getStockDateBen() {
        return stockDateBen;
    }

    public void setStockDateBen(String stockDateBen) {
        this.stockDateBen = stockDateBen;
    }

    public String getStockDateEnd() {
        return stockDateEnd;
    }

    public void setStockDateEnd(String stockDateEnd) {
        this.stockDateEnd = stockDateEnd;
    }

    public String getStockStatusList() {
        return stockStatusList;
    }

    public void setStockStatusList(String stockStatusList) {
        this.stockStatusList = stockStatusList;
    }
}
