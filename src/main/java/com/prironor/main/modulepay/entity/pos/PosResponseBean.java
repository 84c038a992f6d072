/*
 * Holds the terminal's reply as plain strings: a response code, a raw body, date and time, batch,
 * certificate and terminal identifiers, and the same tradeIdData field PosRequestData has. Nothing
 * here interprets the code or parses the dates, and unset fields stay null.
 */
package com.prironor.main.modulepay.entity.pos;

import java.io.Serializable;

/**
 * The terminal's answer to a POS sale, reported to the backend (cashier/updatePosTransaction).
 */
public class PosResponseBean implements Serializable {
    private String tradeIdData;
    /**
     * Kept as text, so any test against a success code must be a string comparison done by the
     * caller; null means it was never set.
     */
    private String respCode;
    private String responseBody;
    private String transDate;
    private String transTime;
    private String batchNum;
    private String certNum;
    private String terminalID;

    public String getTradeIdData() {
        return tradeIdData;
    }

    public void setTradeIdData(String tradeIdData) {
        this.tradeIdData = tradeIdData;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public String getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public String getCertNum() {
        return certNum;
    }

    public void setCertNum(String certNum) {
        this.certNum = certNum;
    }

    public String getTerminalID() {
        return terminalID;
    }

    public void setTerminalID(String terminalID) {
        this.terminalID = terminalID;
    }
}
