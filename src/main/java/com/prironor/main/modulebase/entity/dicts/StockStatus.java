/*
 * Enum of three stock states; toString yields the code, e.g. STOCKING gives "21102".
 */
package com.prironor.main.modulebase.entity.dicts;

public enum StockStatus {

    PLAN("21101"),STOCKING("21102"),FINISH("21103");

    private String stockStatus;

    private StockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }

    public String toString() {
        return this.stockStatus;
    }
}
