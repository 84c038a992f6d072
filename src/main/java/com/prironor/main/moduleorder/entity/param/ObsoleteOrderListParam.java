/*
 * Builds the filter for the voided-waybill list on top of BaseParam, whose fields are inherited.
 * Each criterion is an independent nullable string with a getter and a setter, so a field left
 * unset simply stays null.
 */
package com.prironor.main.moduleorder.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * 作废运单查询参数
 */
public class ObsoleteOrderListParam extends BaseParam {
    private String orderNo;
    /**
     * deleteTimeBen and deleteTimeEnd bound the deletion time as strings. The class checks neither
     * their order nor their format, so callers must pass values the server accepts.
     */
    private String deleteTimeBen;
    private String deleteTimeEnd;
    private String shipper;
    /**
     * Mobile numbers are kept as strings, so leading zeros and symbols survive.
     */
    private String shipperMobile;
    private String consignee;
    private String consigneeMobile;
    /**
     * createDeptId and discDeptId are separate department ids, and either can be set without the
     * other.
     */
    private String createDeptId;
    private String discDeptId;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDeleteTimeBen() {
        return deleteTimeBen;
    }

    public void setDeleteTimeBen(String deleteTimeBen) {
        this.deleteTimeBen = deleteTimeBen;
    }

    public String getDeleteTimeEnd() {
        return deleteTimeEnd;
    }

    public void setDeleteTimeEnd(String deleteTimeEnd) {
        this.deleteTimeEnd = deleteTimeEnd;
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

    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }
}
