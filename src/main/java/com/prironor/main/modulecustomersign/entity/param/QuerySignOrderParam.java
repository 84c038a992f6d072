/*
 * Holds the filters and paging values for the sign-order list query. CustomerSignOrderPresenter
 * takes it from the view and sets module from the permission cache. It then converts it to a
 * string map with ConvertMapUtils.objectToMap and sends that map with getSignList. Being
 * Serializable, it can be passed whole in a Bundle or Intent extra.
 */
package com.prironor.main.modulecustomersign.entity.param;

import java.io.Serializable;

public class QuerySignOrderParam implements Serializable {

    /**
     * Paging values are primitive ints, so an unset page number or page size is 0, never null.
     */
    private int pageNum;
    private int pageSize;
    /**
     * getSignOrderList overwrites this before each query with the name of the customer sign-in
     * menu permission, so a value set elsewhere does not survive to the request.
     */
    private String module;
    private String forTransfer;
    private String orderNo;
    private String billDeptId;
    private String discDeptId;
    private String orderStatus;
    /**
     * Arrival and sign-in time bounds are plain strings. No format check and no start-before-end
     * check is made here, and each pair goes into the query map as set.
     */
    private String startArriveTime;
    private String endArriveTime;
    /**
     * Consignee and shipper filters are likewise plain text; fields never set stay null.
     */
    private String consignee;
    private String consigneeMobile;
    private String startSigninTime;
    private String endSigninTime;
    private String shipper;
    private String shipperMobile;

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

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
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
