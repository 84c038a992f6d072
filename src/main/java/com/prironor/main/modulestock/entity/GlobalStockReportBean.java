/*
 * Holds one reservoir area's row of overall stock report figures as a plain mutable bean. It
 * covers three amounts, itemCbm, itemKgs, itemQty and orderCount, plus area and department labels.
 * Accessors only read and overwrite single fields, with no checks or derived values.
 */
package com.prironor.main.modulestock.entity;

import java.io.Serializable;

/**
 * Unlike DeptStockReportBean, it keeps a single unsuffixed copy of each metric.
 */
public class GlobalStockReportBean implements Serializable {
    /**
     * Doubles default to 0.0 and are binary floating point, so sums of amounts can show small
     * rounding errors.
     */
    private double amountCod;
    private double amountRev;
    private double amountFreight;
    /**
     * The area code, id and name are separate Strings, null until set, and nothing keeps them in
     * step.
     */
    private String reservoirAreaCode;

    private double itemCbm;
    private double itemKgs;
    /**
     * itemQty and orderCount are ints, default 0, and wrap past 2,147,483,647.
     */
    private int itemQty;
    private String reservoirAreaId;
    private String reservoirAreaName;
    /**
     * reservoirDeptName is a free-standing label; no department id is stored alongside it.
     */
    private String reservoirDeptName;
    private int orderCount;


    public double getAmountRev() {
        return amountRev;
    }

    public void setAmountRev(double amountRev) {
        this.amountRev = amountRev;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public String getReservoirDeptName() {
        return reservoirDeptName;
    }

    public void setReservoirDeptName(String reservoirDeptName) {
        this.reservoirDeptName = reservoirDeptName;
    }

    public double getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public double getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(double itemCbm) {
        this.itemCbm = itemCbm;
    }

    public String getReservoirAreaCode() {
        return reservoirAreaCode;
    }

    public void setReservoirAreaCode(String reservoirAreaCode) {
        this.reservoirAreaCode = reservoirAreaCode;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }

    public double getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(double amountCod) {
        this.amountCod = amountCod;
    }

    public String getReservoirAreaId() {
        return reservoirAreaId;
    }

    public void setReservoirAreaId(String reservoirAreaId) {
        this.reservoirAreaId = reservoirAreaId;
    }

    public String getReservoirAreaName() {
        return reservoirAreaName;
    }

    public void setReservoirAreaName(String reservoirAreaName) {
        this.reservoirAreaName = reservoirAreaName;
    }
}
