/*
 * Carries one stock check record: booked figures (stockQty, stockCount, stockCod, stockAmount)
 * beside real ones (realQty, realCount, realCod, realAmount), plus type, status, timing, user and
 * tenant fields. It is a plain mutable bean whose accessors only read or overwrite single fields.
 * Gson annotations map the JSON member "class" onto classX. The class computes no differences
 * between booked and real values and keeps no code and label pairs in step.
 */
package com.prironor.main.modulestock.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so instances can go through Java serialization directly.
 */
public class StockCheckBean implements Serializable {
    /**
     * stockBgnTime, updTime and stockDate are longs that default to 0 when absent. The bean does
     * no time conversion.
     */
    private long stockBgnTime;
    /**
     * stockAmount pairs with realAmount, and stockCod with realCod. A caller wanting the gap must
     * subtract them itself, for example 100.0 - 97.5 = 2.5.
     */
    private double stockAmount;



    /**
     * realQty and realCount are ints, matched by stockQty and stockCount. All four default to 0
     * when absent.
     */
    private int realQty;
    private int realCount;
    private double realCod;
    private double realAmount;
    private String stockDeptName;
    private double stockCod;
    /**
     * stockUser and stockUserName are separate Strings, so updating one leaves the other stale.
     */
    private String stockUser;
    private String updUser;
    private String stockUserName;
    private String companyId;
    private int stockQty;
    private long updTime;





    /**
     * stockTypeValue sits beside stockType, and stockStatusValue beside stockStatus. Each is set
     * independently.
     */
    private String stockTypeValue;


    private String stockStatusValue;
    private String stockType;
    private long stockDate;
    private String stockStatus;
    private String stockNo;
    private int stockCount;
    @SerializedName("class")
    private String classX;


    /**
     * brandId, lcId, stockId, tenantId and stockDeptId are null until set. Nothing checks that
     * they belong together.
     */
    private String brandId;
    private String lcId;

    private String stockId;
    private String tenantId;
    private String stockDeptId;

    public String getLcId() {
        return lcId;
    }

    public void setLcId(String lcId) {
        this.lcId = lcId;
    }

    public int getStockQty() {
        return stockQty;
    }

    public void setStockQty(int stockQty) {
        this.stockQty = stockQty;
    }

    public double getStockCod() {
        return stockCod;
    }

    public void setStockCod(double stockCod) {
        this.stockCod = stockCod;
    }

    public double getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(double realAmount) {
        this.realAmount = realAmount;
    }

    public double getStockAmount() {
        return stockAmount;
    }

    public void setStockAmount(double stockAmount) {
        this.stockAmount = stockAmount;
    }

    public int getRealQty() {
        return realQty;
    }

    public void setRealQty(int realQty) {
        this.realQty = realQty;
    }

    public double getRealCod() {
        return realCod;
    }

    public void setRealCod(double realCod) {
        this.realCod = realCod;
    }

    public String getStockUser() {
        return stockUser;
    }

    public void setStockUser(String stockUser) {
        this.stockUser = stockUser;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getStockUserName() {
        return stockUserName;
    }

    public void setStockUserName(String stockUserName) {
        this.stockUserName = stockUserName;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }

    /**
     * The accessor is named getClassX so it does not collide with Object.getClass(), which is
     * final.
     */
    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getStockNo() {
        return stockNo;
    }

    public void setStockNo(String stockNo) {
        this.stockNo = stockNo;
    }

    public String getStockStatusValue() {
        return stockStatusValue;
    }

    public void setStockStatusValue(String stockStatusValue) {
        this.stockStatusValue = stockStatusValue;
    }

    public String getStockType() {
        return stockType;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public long getStockDate() {
        return stockDate;
    }

    public void setStockDate(long stockDate) {
        this.stockDate = stockDate;
    }

    public String getStockTypeValue() {
        return stockTypeValue;
    }

    public void setStockTypeValue(String stockTypeValue) {
        this.stockTypeValue = stockTypeValue;
    }

    public int getRealCount() {
        return realCount;
    }

    public void setRealCount(int realCount) {
        this.realCount = realCount;
    }

    public long getStockBgnTime() {
        return stockBgnTime;
    }

    public void setStockBgnTime(long stockBgnTime) {
        this.stockBgnTime = stockBgnTime;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getStockDeptName() {
        return stockDeptName;
    }

    public void setStockDeptName(String stockDeptName) {
        this.stockDeptName = stockDeptName;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getStockDeptId() {
        return stockDeptId;
    }

    public void setStockDeptId(String stockDeptId) {
        this.stockDeptId = stockDeptId;
    }

    public int getStockCount() {
        return stockCount;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }
}
