/*
 * Records one payment attempt from the cashier and what came back: identifiers, pay type, amount
 * and fee, the status code and label, the response code and name, and either a QR code string or
 * POS request data. Each type and status appears twice, once as a code and once as a display
 * value.
 */
package com.prironor.main.modulepay.entity;

import com.prironor.main.modulepay.entity.pos.PosRequestData;
import java.io.Serializable;

/**
 * A payment started at the cashier (cashier/initiatePayment) and its outcome; paymentStatus 26405 paid, 26401 waiting.
 */
public class PaymentBean implements Serializable {
    private String businessOrderNumber;
    private String payType;
    private String paymentType;
    private String paymentTypeValue;
    /**
     * paymentAmount is a double while fee is a string, so fee must be parsed before the two can be
     * added.
     */
    private double paymentAmount;
    private String fee;
    /**
     * paymentStatus is a string, so compare it with equals, for example "26405".equals(status); ==
     * would compare references.
     */
    private String paymentStatus;
    private String paymentStatusValue;
    /**
     * respCode and respName are the response pair, kept apart from paymentStatus.
     */
    private String respCode;
    private String respName;
    /**
     * Nothing here requires qrCode or posRequestData to be set, so either may be null.
     */
    private String qrCode;
    /**
     * PosRequestData must itself be Serializable for this bean to serialize while the field is
     * non-null.
     */
    private PosRequestData posRequestData;

    public String getBusinessOrderNumber() {
        return businessOrderNumber;
    }

    public void setBusinessOrderNumber(String businessOrderNumber) {
        this.businessOrderNumber = businessOrderNumber;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentTypeValue() {
        return paymentTypeValue;
    }

    public void setPaymentTypeValue(String paymentTypeValue) {
        this.paymentTypeValue = paymentTypeValue;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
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

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespName() {
        return respName;
    }

    public void setRespName(String respName) {
        this.respName = respName;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public PosRequestData getPosRequestData() {
        return posRequestData;
    }

    public void setPosRequestData(PosRequestData posRequestData) {
        this.posRequestData = posRequestData;
    }
}
