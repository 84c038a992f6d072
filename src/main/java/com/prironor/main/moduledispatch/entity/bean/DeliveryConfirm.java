/*
 * Holds one waybill's signing or refusal result; only orderId and orderNo have getters, and the
 * other fields are set but never read within this class.
 */
package com.prironor.main.moduledispatch.entity.bean;

/**
 * 派送签收 / 拒签的一条运单，作为 confirmSignJson 的一项发出
 */
public class DeliveryConfirm {
    private String orderId;    // 运单ID
    private String orderNo;    // 运单号
    /**
     * Every field is a String, including the amount and the coordinates, so an amount of 35.5 is
     * set as the text "35.5" with no parsing or range check.
     */
    private String signatureImgUrl;    // 签名图片
    private String signinPic;    // 签收人
    private String signinIdcard;    // 签收人身份证
    private String amountCcf;    // 实收金额
    /**
     * The refusal fields sit beside the signing fields on the same object; nothing here stops both
     * groups from being set at once.
     */
    private String returnType;    // 拒收类型
    private String returnReason;    // 拒收原因
    private String confirmXLong;    // 签收经度
    private String confirmYLati;    // 签收纬度
    private String confirmCity;    // 签收城市

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSignatureImgUrl(String signatureImgUrl) {
        this.signatureImgUrl = signatureImgUrl;
    }

    public void setSigninPic(String signinPic) {
        this.signinPic = signinPic;
    }

    public void setSigninIdcard(String signinIdcard) {
        this.signinIdcard = signinIdcard;
    }

    public void setAmountCcf(String amountCcf) {
        this.amountCcf = amountCcf;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public void setConfirmXLong(String confirmXLong) {
        this.confirmXLong = confirmXLong;
    }

    public void setConfirmYLati(String confirmYLati) {
        this.confirmYLati = confirmYLati;
    }

    public void setConfirmCity(String confirmCity) {
        this.confirmCity = confirmCity;
    }
}
