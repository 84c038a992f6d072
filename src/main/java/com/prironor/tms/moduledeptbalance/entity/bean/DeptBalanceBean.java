/*
 * Holds one row of the department balance list: the department's identity, its type code and text,
 * and many money amounts stored as doubles. Every field is public and also has a plain getter and
 * setter, so values can be read or written either way. Nothing here computes, validates or rounds
 * a value. Derived amounts are kept as stored and are not recalculated from the other fields.
 */
package com.prironor.tms.moduledeptbalance.entity.bean;

/**
 * 网点剩余金额列表
 */
public class DeptBalanceBean {

    /**
     * 网点名称
     */
    public String deptName;
    /**
     * 到付金额
     */
    public double billAmountFreight;
    /**
     * 网点ID
     */
    public String deptId;
    /**
     * 代收金额
     */
    public double billAmountCod;

    /**
     * 类型代码:1.仓储建议类,2.中转类,3.可自己派送不可中转 ,4.可自己派送也可中转,5.合作网点
     */
    public String deptType;
    /**
     * 类型文本
     */
    public String deptTypeValue;
    /**
     * 我的线路余额
     */
    public double availableBalance;
    /**
     * 揽货金额
     */
    public double totalAmount;
    /**
     * 已销账余额
     */
    public double remainAmount;
    /**
     *  线路余额-揽货金额
     */
    public double deptAmount;
    /**
     * 航次运费金额
     */
    public double voyageAmountFreight;
    /**
     *  已销帐余额-航次运费合计
     */
    public double presentBalance;
    /**
     * 财务放行金额
     */
    public double financialPayment;
    /**
     *  临时账户预存金额
     */
    public double tempAmount;
    /**
     * 网点仓储建议
     */
    public double stockRate;
    /**
     * 航次运费合计
     */
    public double totalFreight;
    /**
     * 航次代收合计
     */
    public double totalCod;
    /**
     * 折扣运费金额
     */
    public double discAmountFreight;
    /**
     * 航次代收金额
     */
    public double voyageAmountCod;
    /**
     * 折扣到付金额
     */
    public double discAmountCod;

    /**
     * The only constructor, so a new instance has null strings and 0.0 for every amount; an amount
     * never set reads as 0.0, not as absent.
     */
    public DeptBalanceBean() {
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public double getBillAmountCod() {
        return billAmountCod;
    }

    public void setBillAmountCod(double billAmountCod) {
        this.billAmountCod = billAmountCod;
    }

    /**
     * stockRate is a double like the amounts, and no unit or scale is applied to it here.
     */
    public double getStockRate() {
        return stockRate;
    }

    public void setStockRate(double stockRate) {
        this.stockRate = stockRate;
    }

    public double getTotalCod() {
        return totalCod;
    }

    public void setTotalCod(double totalCod) {
        this.totalCod = totalCod;
    }

    public double getDiscAmountFreight() {
        return discAmountFreight;
    }

    public void setDiscAmountFreight(double discAmountFreight) {
        this.discAmountFreight = discAmountFreight;
    }

    public double getVoyageAmountCod() {
        return voyageAmountCod;
    }

    public void setVoyageAmountCod(double voyageAmountCod) {
        this.voyageAmountCod = voyageAmountCod;
    }

    public double getDiscAmountCod() {
        return discAmountCod;
    }

    public void setDiscAmountCod(double discAmountCod) {
        this.discAmountCod = discAmountCod;
    }

    public double getTotalFreight() {
        return totalFreight;
    }

    public void setTotalFreight(double totalFreight) {
        this.totalFreight = totalFreight;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public double getBillAmountFreight() {
        return billAmountFreight;
    }

    public void setBillAmountFreight(double billAmountFreight) {
        this.billAmountFreight = billAmountFreight;
    }

    /**
     * Returns the raw type code string; the display text comes separately from getDeptTypeValue,
     * and nothing checks that the two match.
     */
    public String getDeptType() {
        return deptType;
    }

    public void setDeptType(String deptType) {
        this.deptType = deptType;
    }

    public String getDeptTypeValue() {
        return deptTypeValue;
    }

    public void setDeptTypeValue(String deptTypeValue) {
        this.deptTypeValue = deptTypeValue;
    }

    public double getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(double availableBalance) {
        this.availableBalance = availableBalance;
    }

    /**
     * Like every amount here this is a double, so sums of these values can carry binary rounding
     * error, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(double remainAmount) {
        this.remainAmount = remainAmount;
    }

    /**
     * Returns the stored value only; it is not computed from getAvailableBalance minus
     * getTotalAmount, so the two can disagree if either is set on its own.
     */
    public double getDeptAmount() {
        return deptAmount;
    }

    public void setDeptAmount(double deptAmount) {
        this.deptAmount = deptAmount;
    }

    public double getVoyageAmountFreight() {
        return voyageAmountFreight;
    }

    public void setVoyageAmountFreight(double voyageAmountFreight) {
        this.voyageAmountFreight = voyageAmountFreight;
    }

    /**
     * Also stored, not derived; setting remainAmount or totalFreight does not change this value.
     */
    public double getPresentBalance() {
        return presentBalance;
    }

    public void setPresentBalance(double presentBalance) {
        this.presentBalance = presentBalance;
    }

    public double getFinancialPayment() {
        return financialPayment;
    }

    public void setFinancialPayment(double financialPayment) {
        this.financialPayment = financialPayment;
    }

    public double getTempAmount() {
        return tempAmount;
    }

    public void setTempAmount(double tempAmount) {
        this.tempAmount = tempAmount;
    }
}
