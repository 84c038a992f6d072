/*
 * Carries fourteen optional search fields for signed transfer waybills. Each is a string with a
 * setter only, so a caller sets just the filters chosen and the rest stay null. The fields cover
 * waybill and transfer numbers, carrier and origin department, the two parties with their phones,
 * status and sign-in method, and two date ranges.
 */
package com.prironor.main.moduletransfersettle.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * 转货签收运单查询条件: what TransferSettleQueryActivity fills in and TransferSettleOrderPresenter
 * posts (with the paging and module of BaseParam). A value left null is not sent.
 */
public class QuerySignOrderParam extends BaseParam {

    private String orderNo;         //运单号
    private String transOrderNo;    //转货单号
    private String carrierId;       //承运商
    private String billDeptId;      //始发部门
    private String shipper;         //发货人
    /**
     * Phone numbers are strings, so leading zeros and plus signs pass through as typed, and no
     * format is checked.
     */
    private String shipperMobile;   //发货人手机
    private String consignee;       //收货人
    private String consigneeMobile; //收货人手机
    private String orderStatus;     //签收状态
    private String signinType;      //签收方式
    private String startTransTime;  //转货日期起（时间戳）
    private String endTransTime;    //转货日期止
    /**
     * The transfer and sign-in ranges are independent: either can be set alone, or only one end of
     * a range. Nothing here checks that a start comes before its end.
     */
    private String startSigninTime; //签收日期起
    private String endSigninTime;   //签收日期止

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTransOrderNo(String transOrderNo) {
        this.transOrderNo = transOrderNo;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setSigninType(String signinType) {
        this.signinType = signinType;
    }

    public void setStartTransTime(String startTransTime) {
        this.startTransTime = startTransTime;
    }

    public void setEndTransTime(String endTransTime) {
        this.endTransTime = endTransTime;
    }

    public void setStartSigninTime(String startSigninTime) {
        this.startSigninTime = startSigninTime;
    }

    public void setEndSigninTime(String endSigninTime) {
        this.endSigninTime = endSigninTime;
    }
}
