/*
 * Enum of two stock order kinds; toString returns the code, so EXCESS gives "21202".
 */
package com.prironor.main.modulebase.entity.dicts;

public enum StockOrderType {

    STOCK("21201"), EXCESS("21202");//盘亏 盘盈

    private String stockOrderType;

    private StockOrderType(String stockOrderType) {
        this.stockOrderType = stockOrderType;
    }

    public String toString() {
        return this.stockOrderType;
    }
}
