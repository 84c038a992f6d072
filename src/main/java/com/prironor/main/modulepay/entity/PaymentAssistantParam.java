package com.prironor.main.modulepay.entity;

import java.io.Serializable;

/**
 * The period of the payments that the assistant and the history list.
 */
public class PaymentAssistantParam implements Serializable {
    private String payBeginTime;
    private String payEndTime;

    public String getPayBeginTime() {
        return payBeginTime;
    }

    public void setPayBeginTime(String payBeginTime) {
        this.payBeginTime = payBeginTime;
    }

    public String getPayEndTime() {
        return payEndTime;
    }

    public void setPayEndTime(String payEndTime) {
        this.payEndTime = payEndTime;
    }
}
