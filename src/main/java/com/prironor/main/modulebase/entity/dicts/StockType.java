/*
 * Enum of three stock kinds whose toString returns the code, e.g. SCAN gives "21003".
 */
package com.prironor.main.modulebase.entity.dicts;

public enum StockType {

    SEND("21001"), ARRIVE("21002"), SCAN("21003");

    private String stockType;

    private StockType(String stockType) {
        this.stockType = stockType;
    }

    public String toString() {
        return this.stockType;
    }
}
