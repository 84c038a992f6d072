/*
 * Holds one set of freight and settlement figures (amounts, scheme freight values and three lock
 * flags), each exposed through a getter and setter that only read or assign, with no validation or
 * derived values. Implementing Serializable lets an instance be written and restored with Java
 * serialization, since every field is a double or a String. Unset doubles read as 0.0 and unset
 * flags as null, so a zero amount cannot be told apart from one never filled in.
 */
package com.prironor.main.moduleweightvolumemanager.entity.bean;

import java.io.Serializable;

public class FreightScheme implements Serializable {
    /**
     * Amounts are binary doubles, so 0.1 + 0.2 yields 0.30000000000000004; any rounding to
     * currency precision has to happen wherever these values are combined.
     */
    private double amountFbzcf;         //分部账户支付（其他末端支付）
    private double amountReceive;       //转基配（接收）（甩挂）
    private double amountArrive;        //转基配（发出）（环装）
    private double amountFbglf;         //分部管理费
    private double amountSfgxf;         //省区上缴费
    private double amountTransfer;      //当前分部接收转基配
    private double amountTransferOut;   //转基配给分部
    private double amountFbxcf;         //分部结算
    /**
     * The unsuffixed freightScheme and the suffixed freightScheme1, freightScheme2 and
     * freightScheme3 are four independent fields, and nothing here ties one to another.
     */
    private double freightScheme;       //方案运费（大件研究院核算）
    private double freightScheme2;      //方案运费（源头）
    private double freightScheme3;      //方案运费（大区）
    private double freightScheme1;      //方案运费（黑惠）
    private double freightSchemeLow;    //低于一口价
    private double amountDdgxf;         //到达供销费
    private double discountFreight;     //优惠运费
    /**
     * The lock flags are Strings rather than booleans, so nothing here limits which text they
     * hold, and null means not set.
     */
    private String isLockAllc;          //结算锁定
    private String isLockSecond;        //二次结算费用锁定
    private String isLockRate;          //费率锁定

    /**
     * Accessors do not follow field declaration order, since amountTransfer and discountFreight
     * come first, so find a member by name rather than by position.
     */
    public double getAmountTransfer() {
        return amountTransfer;
    }

    public void setAmountTransfer(double amountTransfer) {
        this.amountTransfer = amountTransfer;
    }

    public double getDiscountFreight() {
        return discountFreight;
    }

    public void setDiscountFreight(double discountFreight) {
        this.discountFreight = discountFreight;
    }

    public double getAmountFbzcf() {
        return amountFbzcf;
    }

    public void setAmountFbzcf(double amountFbzcf) {
        this.amountFbzcf = amountFbzcf;
    }

    public double getAmountReceive() {
        return amountReceive;
    }

    public void setAmountReceive(double amountReceive) {
        this.amountReceive = amountReceive;
    }

    public double getAmountArrive() {
        return amountArrive;
    }

    public void setAmountArrive(double amountArrive) {
        this.amountArrive = amountArrive;
    }

    public double getAmountFbglf() {
        return amountFbglf;
    }

    public void setAmountFbglf(double amountFbglf) {
        this.amountFbglf = amountFbglf;
    }

    public double getAmountSfgxf() {
        return amountSfgxf;
    }

    public void setAmountSfgxf(double amountSfgxf) {
        this.amountSfgxf = amountSfgxf;
    }

    /**
     * Returns the stored String unchanged, possibly null, so a comparison should call equals on a
     * non-null constant rather than on this value.
     */
    public String getIsLockAllc() {
        return isLockAllc;
    }

    public void setIsLockAllc(String isLockAllc) {
        this.isLockAllc = isLockAllc;
    }

    public String getIsLockSecond() {
        return isLockSecond;
    }

    public void setIsLockSecond(String isLockSecond) {
        this.isLockSecond = isLockSecond;
    }

    public double getAmountFbxcf() {
        return amountFbxcf;
    }

    public void setAmountFbxcf(double amountFbxcf) {
        this.amountFbxcf = amountFbxcf;
    }

    /**
     * This accessor is for the unsuffixed field and is separate from getFreightScheme1.
     */
    public double getFreightScheme() {
        return freightScheme;
    }

    public void setFreightScheme(double freightScheme) {
        this.freightScheme = freightScheme;
    }

    public double getFreightScheme2() {
        return freightScheme2;
    }

    public void setFreightScheme2(double freightScheme2) {
        this.freightScheme2 = freightScheme2;
    }

    public double getFreightScheme3() {
        return freightScheme3;
    }

    public void setFreightScheme3(double freightScheme3) {
        this.freightScheme3 = freightScheme3;
    }

    public String getIsLockRate() {
        return isLockRate;
    }

    public void setIsLockRate(String isLockRate) {
        this.isLockRate = isLockRate;
    }

    public double getAmountDdgxf() {
        return amountDdgxf;
    }

    public void setAmountDdgxf(double amountDdgxf) {
        this.amountDdgxf = amountDdgxf;
    }

    public double getFreightScheme1() {
        return freightScheme1;
    }

    public void setFreightScheme1(double freightScheme1) {
        this.freightScheme1 = freightScheme1;
    }

    public double getAmountTransferOut() {
        return amountTransferOut;
    }

    public void setAmountTransferOut(double amountTransferOut) {
        this.amountTransferOut = amountTransferOut;
    }

    /**
     * Like every setter here, it accepts any double, including negatives, NaN and infinities,
     * without a check.
     */
    public double getFreightSchemeLow() {
        return freightSchemeLow;
    }

    public void setFreightSchemeLow(double freightSchemeLow) {
        this.freightSchemeLow = freightSchemeLow;
    }
}
