/*
 * Holds a payment order with its waybills, totals and status, plus the SystemPermission list of
 * allowed pay types. The orders sit in list while orderCount is a separate int. paymentAmount,
 * paidAmount and unpaidAmount are stored separately and no arithmetic happens here, so keeping
 * them consistent is up to whoever fills the object.
 */
package com.prironor.main.modulepay.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A payment order (cashier/addPaymentOrder): its waybills, amounts, status and the pay types the cashier may take.
 */
public class PaymentOrderBean implements Serializable {
    private String trxId;
    private String businessType;
    private String businessTypeValue;
    /**
     * The getter returns this same list, not a copy, so changes made through it change the bean.
     */
    private List<Order> list;
    /**
     * orderCount is not derived from list.size(), so the two can differ if they are set
     * separately.
     */
    private int orderCount;
    private double paymentAmount;
    /**
     * With paymentAmount 100.0 and paidAmount 30.0, unpaidAmount would be expected to be 70.0, but
     * the class stores each value just as given.
     */
    private double paidAmount;
    private double unpaidAmount;
    private String fee;
    private String paymentStatus;
    private String paymentStatusValue;
    /**
     * SystemPermission must be Serializable, as Order is, for this bean to serialize with a
     * non-empty list.
     */
    private List<SystemPermission> systemPermissionList;

    public String getTrxId() {
        return trxId;
    }

    public void setTrxId(String trxId) {
        this.trxId = trxId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessTypeValue() {
        return businessTypeValue;
    }

    public void setBusinessTypeValue(String businessTypeValue) {
        this.businessTypeValue = businessTypeValue;
    }

    public List<Order> getList() {
        return list;
    }

    public void setList(List<Order> list) {
        this.list = list;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public double getUnpaidAmount() {
        return unpaidAmount;
    }

    public void setUnpaidAmount(double unpaidAmount) {
        this.unpaidAmount = unpaidAmount;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentStatusValue() {
        return paymentStatusValue;
    }

    public void setPaymentStatusValue(String paymentStatusValue) {
        this.paymentStatusValue = paymentStatusValue;
    }

    public List<SystemPermission> getSystemPermissionList() {
        return systemPermissionList;
    }

    public void setSystemPermissionList(List<SystemPermission> systemPermissionList) {
        this.systemPermissionList = systemPermissionList;
    }
}
