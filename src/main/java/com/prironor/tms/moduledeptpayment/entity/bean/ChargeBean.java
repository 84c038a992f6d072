/*
 * Holds one charge grouping as a mutable bean: a charge type and reference number, a list of
 * pending department balance rows, running totals kept as primitive doubles, and a selection flag.
 * No method computes anything. Each getter returns its field and each setter overwrites it, so the
 * totals stay whatever the caller last stored and are never derived from the list. Callers that
 * fill both the list and the totals must keep them consistent, since changing one leaves the other
 * untouched.
 */
package com.prironor.tms.moduledeptpayment.entity.bean;

import java.util.List;

public class ChargeBean {

    /**
     * Null until setDeptBalancePendingList runs, so callers iterating it must check for null
     * first; a null list and an empty list are different states here.
     */
    private List<DeptBalancePendingBean> deptBalancePendingList;
    private String chargeType;
    private String chargeRefNo;
    /**
     * Every amount in this class is a primitive double, so an unset total reads as 0.0 and can
     * never be null; a reader cannot tell a total that was never set from one set to zero.
     */
    private double totalAmount;
    private double totalAmountTransfer;
    private double totalAmountTh;
    private double totalAmountCod;
    private double totalAmountKf;
    /**
     * Stored separately from chargeType; setting either one leaves the other unchanged, so both
     * must be set if both are read.
     */
    private String chargeTypeValue;
    private double totalAmountXf;
    private double totalIncome;
    private double totalAmountTf;
    private double totalAmountYj;
    private double totalCodFreight;
    private double chargeIncome;
    private double chargePaid;
    private double totalPaid;
    private double totalAmountDff;
    private double totalAmountTfyj;
    private double totalAmountXfyj;
    private double totalAmountHdf;
    /**
     * Defaults to false. Because the accessor is named isSelect rather than getSelect, which is
     * the JavaBeans form for a primitive boolean, bean-based tools expose it as a property named
     * select.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public double getChargePaid() {
        return chargePaid;
    }

    /**
     * Overwrites without any check, so negative, NaN or infinite values are stored exactly as
     * given.
     */
    public void setChargePaid(double chargePaid) {
        this.chargePaid = chargePaid;
    }

    public double getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(double totalPaid) {
        this.totalPaid = totalPaid;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getChargeRefNo() {
        return chargeRefNo;
    }

    public void setChargeRefNo(String chargeRefNo) {
        this.chargeRefNo = chargeRefNo;
    }

    public double getTotalAmountTransfer() {
        return totalAmountTransfer;
    }

    public void setTotalAmountTransfer(double totalAmountTransfer) {
        this.totalAmountTransfer = totalAmountTransfer;
    }

    public double getTotalAmountTh() {
        return totalAmountTh;
    }

    public void setTotalAmountTh(double totalAmountTh) {
        this.totalAmountTh = totalAmountTh;
    }

    public double getTotalAmountCod() {
        return totalAmountCod;
    }

    public void setTotalAmountCod(double totalAmountCod) {
        this.totalAmountCod = totalAmountCod;
    }

    public double getTotalAmountKf() {
        return totalAmountKf;
    }

    public void setTotalAmountKf(double totalAmountKf) {
        this.totalAmountKf = totalAmountKf;
    }

    public String getChargeTypeValue() {
        return chargeTypeValue;
    }

    public void setChargeTypeValue(String chargeTypeValue) {
        this.chargeTypeValue = chargeTypeValue;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalAmountXf() {
        return totalAmountXf;
    }

    public void setTotalAmountXf(double totalAmountXf) {
        this.totalAmountXf = totalAmountXf;
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public double getTotalAmountTf() {
        return totalAmountTf;
    }

    public void setTotalAmountTf(double totalAmountTf) {
        this.totalAmountTf = totalAmountTf;
    }

    public double getTotalAmountYj() {
        return totalAmountYj;
    }

    public void setTotalAmountYj(double totalAmountYj) {
        this.totalAmountYj = totalAmountYj;
    }

    public double getTotalCodFreight() {
        return totalCodFreight;
    }

    public void setTotalCodFreight(double totalCodFreight) {
        this.totalCodFreight = totalCodFreight;
    }

    public double getChargeIncome() {
        return chargeIncome;
    }

    public void setChargeIncome(double chargeIncome) {
        this.chargeIncome = chargeIncome;
    }

    public double getTotalAmountDff() {
        return totalAmountDff;
    }

    public void setTotalAmountDff(double totalAmountDff) {
        this.totalAmountDff = totalAmountDff;
    }

    public double getTotalAmountTfyj() {
        return totalAmountTfyj;
    }

    public void setTotalAmountTfyj(double totalAmountTfyj) {
        this.totalAmountTfyj = totalAmountTfyj;
    }

    public double getTotalAmountXfyj() {
        return totalAmountXfyj;
    }

    public void setTotalAmountXfyj(double totalAmountXfyj) {
        this.totalAmountXfyj = totalAmountXfyj;
    }

    public double getTotalAmountHdf() {
        return totalAmountHdf;
    }

    public void setTotalAmountHdf(double totalAmountHdf) {
        this.totalAmountHdf = totalAmountHdf;
    }

    /**
     * Returns the stored reference itself, so adding to or removing from the returned list changes
     * what this bean holds.
     */
    public List<DeptBalancePendingBean> getDeptBalancePendingList() {
        return deptBalancePendingList;
    }

    /**
     * Keeps the caller's list by reference without copying it, so later changes the caller makes
     * to that list show through the getter.
     */
    public void setDeptBalancePendingList(List<DeptBalancePendingBean> deptBalancePendingList) {
        this.deptBalancePendingList = deptBalancePendingList;
    }
}
