/*
 * Carries the list query's filters on top of what BaseParam adds. Every filter is a String that
 * stays null until it is set.
 */
package com.example.moudleaddpayment.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * 代收款转账单查询入参 (cod/selectCodPaymentHdrList), handed from the query screen to the list.
 */
public class SelectCodPaymentHdrListParam extends BaseParam {
    private String paymentType;
    private String contractNo;
    private String contractName;
    private String bankName;
    private String auditStatus;
    /**
     * paymentStatus and both time bounds have setters only, so this object cannot hand them back
     * to a reader.
     */
    private String paymentStatus;
    /**
     * The time bounds are plain strings; no date format and no begin-before-end order is checked
     * here.
     */
    private String paymentTimeBegin;
    private String paymentTimeEnd;

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentTimeBegin(String paymentTimeBegin) {
        this.paymentTimeBegin = paymentTimeBegin;
    }

    public void setPaymentTimeEnd(String paymentTimeEnd) {
        this.paymentTimeEnd = paymentTimeEnd;
    }
}
