/*
 * Extends BaseParam with the filters for waybills waiting for delivery: waybill, consignee and
 * mobile, delivery way, out type, delivery and pickup counts, and an arrival time range. Only
 * orderNo, consignee, consigneeMobile and outType can be read back; the rest have setters only.
 */
package com.prironor.main.moduledispatch.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * 待派送运单查询参数
 */
public class WaitOrderQueryParam extends BaseParam {
    private String orderNo;    // 运单号
    private String consignee;    // 收货人
    private String consigneeMobile;    // 收货人电话
    /**
     * deliveryWayList and deliveryWay are set independently; nothing here derives one from the
     * other or checks that they agree.
     */
    private String deliveryWayList;    // 送货方式 (选中的编码)
    private String outType;    // 出库类型
    /**
     * The counts are Strings, so a count of 2 is set as the text "2" and no numeric check is done.
     */
    private String deliveryPsTotal;    // 派送次数
    private String deliveryZsTotal;    // 自提次数
    private String deliveryWay;    // 送货方式
    private String arriveTimeBgn;    // 到货时间起
    private String arriveTimeEnd;    // 到货时间止

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    public void setDeliveryWayList(String deliveryWayList) {
        this.deliveryWayList = deliveryWayList;
    }

    public String getOutType() {
        return outType;
    }

    public void setOutType(String outType) {
        this.outType = outType;
    }

    public void setDeliveryPsTotal(String deliveryPsTotal) {
        this.deliveryPsTotal = deliveryPsTotal;
    }

    public void setDeliveryZsTotal(String deliveryZsTotal) {
        this.deliveryZsTotal = deliveryZsTotal;
    }

    public void setDeliveryWay(String deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public void setArriveTimeBgn(String arriveTimeBgn) {
        this.arriveTimeBgn = arriveTimeBgn;
    }

    public void setArriveTimeEnd(String arriveTimeEnd) {
        this.arriveTimeEnd = arriveTimeEnd;
    }
}
