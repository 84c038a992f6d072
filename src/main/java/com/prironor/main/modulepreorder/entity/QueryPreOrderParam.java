/*
 * Holds the filters and paging for a pre-order list query as plain mutable fields with getters and
 * setters. Nothing is checked, and the only defaults are Java's own: the ints start at 0 and the
 * strings at null. Views build one and hand it to their presenter through the contract getters
 * such as getQueryPreOrderParam. It implements Serializable, so the whole filter set can travel as
 * one object.
 */
package com.prironor.main.modulepreorder.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing fields changes that value, and copies serialized before the change will then fail to
 * read back.
 */
public class QueryPreOrderParam implements Serializable {
    /**
     * 页码
     */
    private int pageNum;
    /**
     * 每页返回量
     */
    private int pageSize;
    /**
     * 调用模块
     */
    private String module;
    /**
     * 预约单状态
     */
    private String preOrderStatus;
    /**
     * 预约单号
     */
    private String preOrderNo;
    /**
     * 订单单号
     */
    private String orderNo;
    /**
     * 发货人
     */
    private String shipper;
    /**
     * 发货人手机
     */
    private String shipperMobile;
    /**
     * 收货人
     */
    private String consignee;
    /**
     * 收货人手机
     */
    private String consigneeMobile;
    /**
     * 开单部门标识
     */
    private String billDeptId;
    /**
     * 到达部门标识
     */
    private String discDeptId;
    /**
     * 合约号
     */
    private String contractNo;
    /**
     * 预约日期开始
     */
    private String preOrderDateBgn;
    /**
     * 预约日期结束
     */
    private String preOrderDateEnd;

    public int getPageNum() {
        return pageNum;
    }

    /**
     * There is no range check, so a page number of 0 or a negative one is stored unchanged.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * If this is never called, the page size stays at the default 0.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getModule() {
        return module;
    }

    /**
     * Any string is accepted, because this class does not restrict which module names are valid.
     */
    public void setModule(String module) {
        this.module = module;
    }

    public String getPreOrderNo() {
        return preOrderNo;
    }

    public void setPreOrderNo(String preOrderNo) {
        this.preOrderNo = preOrderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPreOrderStatus() {
        return preOrderStatus;
    }

    /**
     * The status is a free string rather than an enum, so an unknown value passes through here
     * unchecked.
     */
    public void setPreOrderStatus(String preOrderStatus) {
        this.preOrderStatus = preOrderStatus;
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

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getPreOrderDateBgn() {
        return preOrderDateBgn;
    }

    /**
     * The dates are kept as strings, so their format is whatever the caller supplies. Nothing here
     * checks that the start comes before the end set by setPreOrderDateEnd.
     */
    public void setPreOrderDateBgn(String preOrderDateBgn) {
        this.preOrderDateBgn = preOrderDateBgn;
    }

    public String getPreOrderDateEnd() {
        return preOrderDateEnd;
    }

    public void setPreOrderDateEnd(String preOrderDateEnd) {
        this.preOrderDateEnd = preOrderDateEnd;
    }
}
