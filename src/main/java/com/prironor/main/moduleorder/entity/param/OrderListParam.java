/*
 * Builds the waybill list query on top of BaseParam. It has filters for shipper and consignee with
 * their mobiles, the billDeptId, orderInsUser, orderSales and discDeptId filters, an order-date
 * range, and order and reference numbers. Every field is a nullable string with a getter and a
 * setter and no checks, so unset criteria stay null.
 */
package com.prironor.main.moduleorder.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * 运单查询参数
 */
public class OrderListParam extends BaseParam {
    private String shipper;
    private String shipperMobile;
    private String consignee;
    private String consigneeMobile;
    /**
     * billDeptId and discDeptId are two separate department filters, and either may be set on its
     * own.
     */
    private String billDeptId;
    private String orderInsUser;
    private String orderSales;
    private String discDeptId;
    /**
     * orderDateBgn and orderDateEnd bound the order date as strings. The class does not check that
     * the start comes before the end or that either is well formed.
     */
    private String orderDateBgn;
    private String orderDateEnd;
    /**
     * orderNo and orderRefNo are separate criteria, so a caller may set either, both or neither.
     */
    private String orderNo;
    private String orderRefNo;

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

    public String getOrderInsUser() {
        return orderInsUser;
    }

    public void setOrderInsUser(String orderInsUser) {
        this.orderInsUser = orderInsUser;
    }

    public String getOrderSales() {
        return orderSales;
    }

    public void setOrderSales(String orderSales) {
        this.orderSales = orderSales;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getOrderDateBgn() {
        return orderDateBgn;
    }

    public void setOrderDateBgn(String orderDateBgn) {
        this.orderDateBgn = orderDateBgn;
    }

    public String getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderRefNo() {
        return orderRefNo;
    }

    public void setOrderRefNo(String orderRefNo) {
        this.orderRefNo = orderRefNo;
    }
}
