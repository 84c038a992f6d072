/*
 * Carries the filters and paging for an order-list query as a mutable, Serializable bean. The
 * views of the three receipt contracts hand one out through getSignOrderParam. Every filter,
 * including each time bound, is a String, so the bean enforces no format, range or
 * start-before-end order. Any field left unset stays null, and the int paging fields stay 0.
 */
package com.prironor.main.modulepay.entity;

import java.io.Serializable;

/**
 * Serializable works for this class because every field is a String or an int, and both can be
 * serialized.
 */
public class QuerySignOrderParam implements Serializable {
    private String orderNo;
    private String billDeptId;
    private String orderStatus;
    /**
     * The start and end arrive times are separate strings, and nothing here checks that the start
     * comes before the end; the same holds for the signin pair.
     */
    private String startArriveTime;
    private String endArriveTime;
    private String consignee;
    private String consigneeMobile;
    private String startSigninTime;
    private String endSigninTime;
    private String shipper;
    private String shipperMobile;
    /**
     * forTransfer and module are free strings; the bean accepts any value, including null.
     */
    private String forTransfer;
    private String module;
    /**
     * pageNum and pageSize default to 0 and are not checked here, and this class does not fix
     * whether page numbering starts at 0 or 1.
     */
    private int pageNum;
    private int pageSize;
    private String discDeptName;// 签收网点

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getForTransfer() {
        return forTransfer;
    }

    public void setForTransfer(String forTransfer) {
        this.forTransfer = forTransfer;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getStartArriveTime() {
        return startArriveTime;
    }

    public void setStartArriveTime(String startArriveTime) {
        this.startArriveTime = startArriveTime;
    }

    public String getEndArriveTime() {
        return endArriveTime;
    }

    public void setEndArriveTime(String endArriveTime) {
        this.endArriveTime = endArriveTime;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getStartSigninTime() {
        return startSigninTime;
    }

    public void setStartSigninTime(String startSigninTime) {
        this.startSigninTime = startSigninTime;
    }

    public String getEndSigninTime() {
        return endSigninTime;
    }

    public void setEndSigninTime(String endSigninTime) {
        this.endSigninTime = endSigninTime;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
    }
}
