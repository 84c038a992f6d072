/*
 * Holds one POS sale as text fields plus an order list. Every amount, date and time is a String,
 * so the backend's formatting reaches the terminal unchanged, with no parsing, rounding or
 * validation here.
 */
package com.prironor.main.modulepay.entity.pos;

import com.prironor.main.modulepay.entity.Order;
import java.io.Serializable;
import java.util.List;

/**
 * The POS sale the backend composes for a payment; the cashier hands it to the terminal.
 */
public class PosRequestData implements Serializable {
    /**
     * Most fields start with a capital letter, so key names depend on how the object is mapped: a
     * mapper reading fields sees AppName, while java.beans naming of getAppName gives appName.
     * Renaming a field or an accessor can therefore change the key the other side expects.
     */
    private String AppID;
    private String AppName;
    private String TrxID;
    private String TrxText;
    private String TransType;
    private String TransAmount;
    private String ReqTransDate;
    private String ReqTransTime;
    /**
     * The setter keeps the list reference it is given, so later changes to that list are visible
     * here; it stays null until set.
     */
    private List<Order> OrderList;
    private String TotalAmount;
    private String ServiceCharge;
    /**
     * Unlike its neighbours this field starts lower-case; a field of the same name and type is
     * carried by PosResponseBean.
     */
    private String tradeIdData;
    private String BusinessContent;
    private String BusinessType;
    private String PaidAmount;

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String AppID) {
        this.AppID = AppID;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String AppName) {
        this.AppName = AppName;
    }

    public String getTrxID() {
        return TrxID;
    }

    public void setTrxID(String TrxID) {
        this.TrxID = TrxID;
    }

    public String getTrxText() {
        return TrxText;
    }

    public void setTrxText(String TrxText) {
        this.TrxText = TrxText;
    }

    public String getTransType() {
        return TransType;
    }

    public void setTransType(String TransType) {
        this.TransType = TransType;
    }

    public String getTransAmount() {
        return TransAmount;
    }

    public void setTransAmount(String TransAmount) {
        this.TransAmount = TransAmount;
    }

    public String getReqTransDate() {
        return ReqTransDate;
    }

    public void setReqTransDate(String ReqTransDate) {
        this.ReqTransDate = ReqTransDate;
    }

    public String getReqTransTime() {
        return ReqTransTime;
    }

    public void setReqTransTime(String ReqTransTime) {
        this.ReqTransTime = ReqTransTime;
    }

    public List<Order> getOrderList() {
        return OrderList;
    }

    public void setOrderList(List<Order> OrderList) {
        this.OrderList = OrderList;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String TotalAmount) {
        this.TotalAmount = TotalAmount;
    }

    public String getServiceCharge() {
        return ServiceCharge;
    }

    public void setServiceCharge(String ServiceCharge) {
        this.ServiceCharge = ServiceCharge;
    }

    public String getTradeIdData() {
        return tradeIdData;
    }

    public void setTradeIdData(String tradeIdData) {
        this.tradeIdData = tradeIdData;
    }

    public String getBusinessContent() {
        return BusinessContent;
    }

    public void setBusinessContent(String BusinessContent) {
        this.BusinessContent = BusinessContent;
    }

    public String getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(String BusinessType) {
        this.BusinessType = BusinessType;
    }

    public String getPaidAmount() {
        return PaidAmount;
    }

    public void setPaidAmount(String PaidAmount) {
        this.PaidAmount = PaidAmount;
    }
}
