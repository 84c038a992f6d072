/*
 * Holds one detail line of a payment: the order it covers, its payment number, and the amounts for
 * that order along with the totals. Text setters trim surrounding whitespace and keep null as
 * null, while numeric and date setters store the object they are given as it is. Every amount is a
 * nullable Double. The registration and update times are java.util.Date objects rather than the
 * long timestamps that AmountCodAudit uses.
 */
package com.example.moudleaddpayment.entity;

import java.util.Date;

/**NOD 审核明细表*/
public class CodPaymentDtl {
    /** 支付ID*/
    private String paymentId;
    /**NOD表ID*/
    private String orderId;
    /**租户ID*/
    private String tenantId;
    /**公司ID*/
    private String companyId;
    /**支付单号*/
    private String paymentNo;
    /**订单号*/
    private String orderNo;
    /**代收金额*/
    private Double amountCod;
    /**代收手续费*/
    private Double amountCodStuff;
    /**代收费用*/
    private Double amountCodFreight;
    /**代收运费手续费*/
    private Double amountFrtStuff;
    /**应转NOD货款*/
    private Double transferCodStuff;
    /**合计支付手续费*/
    private Double totalStuff;
    /**合计代收金额*/
    private Double totalCod;
    /**合计保底费用*/
    private Double totalAmountKf;
    /**登记人*/
    private String insUser;
    /**登记时间*/
    private Date insTime;
    /**修改人*/
    private String updUser;
    /**修改时间*/
    private Date updTime;

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        // Trimmed here, whereas AmountCodAudit.setPaymentId stores its value untrimmed, so the
        // same id can differ by surrounding spaces between the two types.
        this.paymentId = paymentId == null ? null : paymentId.trim();
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId == null ? null : orderId.trim();
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId == null ? null : tenantId.trim();
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId == null ? null : companyId.trim();
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        // Trimmed, so " P01 " is stored as "P01"; null stays null.
        this.paymentNo = paymentNo == null ? null : paymentNo.trim();
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo == null ? null : orderNo.trim();
    }

    /**
     * May return null; no default amount is supplied.
     */
    public Double getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(Double amountCod) {
        this.amountCod = amountCod;
    }

    public Double getAmountCodStuff() {
        return amountCodStuff;
    }

    public void setAmountCodStuff(Double amountCodStuff) {
        this.amountCodStuff = amountCodStuff;
    }

    public Double getAmountCodFreight() {
        return amountCodFreight;
    }

    public void setAmountCodFreight(Double amountCodFreight) {
        this.amountCodFreight = amountCodFreight;
    }

    public Double getAmountFrtStuff() {
        return amountFrtStuff;
    }

    public void setAmountFrtStuff(Double amountFrtStuff) {
        this.amountFrtStuff = amountFrtStuff;
    }

    public Double getTransferCodStuff() {
        return transferCodStuff;
    }

    public void setTransferCodStuff(Double transferCodStuff) {
        this.transferCodStuff = transferCodStuff;
    }

    /**
     * A Double here, so an unset value reads null, while AmountCodAudit keeps the same total as a
     * primitive that reads 0.0.
     */
    public Double getTotalStuff() {
        return totalStuff;
    }

    public void setTotalStuff(Double totalStuff) {
        this.totalStuff = totalStuff;
    }

    public Double getTotalCod() {
        return totalCod;
    }

    public void setTotalCod(Double totalCod) {
        this.totalCod = totalCod;
    }

    public Double getTotalAmountKf() {
        return totalAmountKf;
    }

    public void setTotalAmountKf(Double totalAmountKf) {
        this.totalAmountKf = totalAmountKf;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser == null ? null : insUser.trim();
    }

    /**
     * Returns the stored Date object itself, so a caller that changes it also changes this record.
     */
    public Date getInsTime() {
        return insTime;
    }

    /**
     * Keeps the caller's Date object, so any later change the caller makes to it shows up here.
     */
    public void setInsTime(Date insTime) {
        this.insTime = insTime;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser == null ? null : updUser.trim();
    }

    public Date getUpdTime() {
        return updTime;
    }

    public void setUpdTime(Date updTime) {
        this.updTime = updTime;
    }
}
