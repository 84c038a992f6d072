/*
 * Holds one department's row of stock report figures as a plain mutable bean. Each getter returns
 * one private field and each setter overwrites it, with no checks, derived values or links between
 * fields. The same seven metrics (amountCod, amountFreight, amountRev, itemCbm, itemKgs, itemQty,
 * orderCount) appear four times: once unsuffixed and once each with suffixes 1, 2 and 3. Nothing
 * in the class sums or compares those sets. The row is identified by deptId, deptNo, deptName and
 * reservoirAreaId.
 */
package com.prironor.main.modulestock.entity;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so an instance can go through Java serialization as is.
 * No serialVersionUID is declared, so Java derives one from the class's shape, and adding,
 * removing or retyping a field changes it.
 */
public class DeptStockReportBean implements Serializable {
    /**
     * An unset double field reads as 0.0, so a caller cannot tell a metric that was never filled
     * in from a real zero.
     */
    private double amountCod;
    /**
     * deptNo is stored apart from deptId and deptName, and no setter keeps the three consistent.
     */
    private String deptNo;
    /**
     * Each suffixed field (1, 2, 3) is independent of its unsuffixed counterpart. For example,
     * setting amountCod1 to 5.0 leaves amountCod unchanged at 0.0.
     */
    private double amountCod1;
    private double amountCod2;
    private double amountCod3;
    private double amountFreight;
    private double amountFreight1;
    private double amountFreight2;
    private double amountFreight3;
    /**
     * The amounts are binary doubles, so totals built from them can pick up rounding. For example,
     * 0.1 + 0.2 yields 0.30000000000000004, so round before showing or comparing them.
     */
    private double amountRev;
    private double amountRev1;
    private double amountRev2;
    private double amountRev3;

    /**
     * The itemCbm and itemKgs groups are doubles like the amounts. The quantity and count groups
     * below are ints.
     */
    private double itemCbm;
    private double itemCbm1;
    private double itemCbm2;
    private double itemCbm3;

    private double itemKgs;
    private double itemKgs1;
    private double itemKgs2;
    private double itemKgs3;

    /**
     * The itemQty values are ints, limited to 2,147,483,647. Adding 1 to that value wraps to
     * -2,147,483,648 without an error.
     */
    private int itemQty;
    private int itemQty1;
    private int itemQty2;
    private int itemQty3;

    /**
     * The orderCount group also defaults to 0 and has the same int range as itemQty.
     */
    private int orderCount;
    private int orderCount1;
    private int orderCount2;
    private int orderCount3;



    /**
     * These String identifiers start as null, so callers that display or compare them must handle
     * null.
     */
    private String deptId;
    private String deptName;
    private String reservoirAreaId;


    /**
     * Setters store whatever they receive, including negative values or NaN. Any range rule has to
     * be enforced by the code that fills the bean.
     */
    public double getAmountRev1() {
        return amountRev1;
    }

    public void setAmountRev1(double amountRev1) {
        this.amountRev1 = amountRev1;
    }

    public double getAmountRev2() {
        return amountRev2;
    }

    public void setAmountRev2(double amountRev2) {
        this.amountRev2 = amountRev2;
    }

    public double getAmountRev3() {
        return amountRev3;
    }

    public void setAmountRev3(double amountRev3) {
        this.amountRev3 = amountRev3;
    }

    public double getAmountRev() {
        return amountRev;
    }

    public void setAmountRev(double amountRev) {
        this.amountRev = amountRev;
    }


    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public double getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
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

    public String getDeptNo() {
        return deptNo;
    }

    public void setDeptNo(String deptNo) {
        this.deptNo = deptNo;
    }

    /**
     * reservoirAreaId is the only identifier this bean shares by name with GlobalStockReportBean.
     */
    public String getReservoirAreaId() {
        return reservoirAreaId;
    }

    public void setReservoirAreaId(String reservoirAreaId) {
        this.reservoirAreaId = reservoirAreaId;
    }

    /**
     * The accessors for the 1-suffixed set follow here, then those for the 2 and 3 sets. Each pair
     * touches only its own field.
     */
    public int getOrderCount1() {
        return orderCount1;
    }

    public void setOrderCount1(int orderCount1) {
        this.orderCount1 = orderCount1;
    }

    public int getItemQty1() {
        return itemQty1;
    }

    public void setItemQty1(int itemQty1) {
        this.itemQty1 = itemQty1;
    }

    public double getItemCbm1() {
        return itemCbm1;
    }

    public void setItemCbm1(double itemCbm1) {
        this.itemCbm1 = itemCbm1;
    }

    public double getItemKgs1() {
        return itemKgs1;
    }

    public void setItemKgs1(double itemKgs1) {
        this.itemKgs1 = itemKgs1;
    }

    public double getAmountFreight1() {
        return amountFreight1;
    }

    public void setAmountFreight1(double amountFreight1) {
        this.amountFreight1 = amountFreight1;
    }

    public double getAmountCod1() {
        return amountCod1;
    }

    public void setAmountCod1(double amountCod1) {
        this.amountCod1 = amountCod1;
    }

    /**
     * The 2-suffixed accessors mirror the 1-suffixed ones field for field.
     */
    public int getOrderCount2() {
        return orderCount2;
    }

    public void setOrderCount2(int orderCount2) {
        this.orderCount2 = orderCount2;
    }

    public int getItemQty2() {
        return itemQty2;
    }

    public void setItemQty2(int itemQty2) {
        this.itemQty2 = itemQty2;
    }

    public double getItemCbm2() {
        return itemCbm2;
    }

    public void setItemCbm2(double itemCbm2) {
        this.itemCbm2 = itemCbm2;
    }

    public double getItemKgs2() {
        return itemKgs2;
    }

    public void setItemKgs2(double itemKgs2) {
        this.itemKgs2 = itemKgs2;
    }

    public double getAmountFreight2() {
        return amountFreight2;
    }

    public void setAmountFreight2(double amountFreight2) {
        this.amountFreight2 = amountFreight2;
    }

    public double getAmountCod2() {
        return amountCod2;
    }

    public void setAmountCod2(double amountCod2) {
        this.amountCod2 = amountCod2;
    }

    /**
     * The 3-suffixed accessors complete the set. The class declares no equals, hashCode or
     * toString, so two beans with the same values are still unequal.
     */
    public int getOrderCount3() {
        return orderCount3;
    }

    public void setOrderCount3(int orderCount3) {
        this.orderCount3 = orderCount3;
    }

    public int getItemQty3() {
        return itemQty3;
    }

    public void setItemQty3(int itemQty3) {
        this.itemQty3 = itemQty3;
    }

    public double getItemCbm3() {
        return itemCbm3;
    }

    public void setItemCbm3(double itemCbm3) {
        this.itemCbm3 = itemCbm3;
    }

    public double getItemKgs3() {
        return itemKgs3;
    }

    public void setItemKgs3(double itemKgs3) {
        this.itemKgs3 = itemKgs3;
    }

    public double getAmountFreight3() {
        return amountFreight3;
    }

    public void setAmountFreight3(double amountFreight3) {
        this.amountFreight3 = amountFreight3;
    }

    public double getAmountCod3() {
        return amountCod3;
    }

    public void setAmountCod3(double amountCod3) {
        this.amountCod3 = amountCod3;
    }
}
