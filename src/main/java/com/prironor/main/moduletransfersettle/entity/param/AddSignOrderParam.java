/*
 * Carries the fields of one sign-off record for a transferred order as strings, so that it can be
 * handed between Android components as a Parcelable. The presenters in this module turn it into a
 * map for a single sign call; a batch of these records is sent as one JSON string. Every value is
 * plain text, and this class does no parsing or checking. Quantities and amounts therefore reach
 * the server in whatever form the caller set. The parcel layout depends only on the order of
 * writes in writeToParcel and the order of reads in the Parcel constructor, and those two orders
 * must match.
 */
package com.prironor.main.moduletransfersettle.entity.param;

import android.os.Parcel;
import android.os.Parcelable;

public class AddSignOrderParam implements Parcelable {
    private String orderId;     //订单ID
    private String orderNo;  //订单号
    private String signinType;   //签收方式
    private String errorType;     //异常类型
    /**
     * Quantities are kept as text rather than numbers, so blank values, null and non-numeric input
     * all pass through unchanged. Only the receiver decides what they mean.
     */
    private String totalQty;      //合计件数
    private String signinQty;     //签收件数
    /**
     * Both money fields are strings as well, so decimal format and rounding are left to whoever
     * fills them in.
     */
    private String prepayAmount;  //垫付金额
    private String paidAmount;    //到付金额
    private String signinPic;     //签收人
    private String signinIdcard;   //签收人证件号
    private String signinProxyPic; //代收货人
    private String signinProxyIdcard; //代收货人证件号
    private String signinRemark;   //签收备注
    /**
     * It is declared here, but in the parcel it comes after signinRemark. The stream order is
     * fixed by writeToParcel, not by the order of the fields.
     */
    private String errorQty;       // 异常件数
    private String signinImgUrl;   //签收照片
    private String errorImgUrl;    //异常照片

    public String getSigninImgUrl() {
        return signinImgUrl;
    }

    public void setSigninImgUrl(String signinImgUrl) {
        this.signinImgUrl = signinImgUrl;
    }

    public String getErrorImgUrl() {
        return errorImgUrl;
    }

    public void setErrorImgUrl(String errorImgUrl) {
        this.errorImgUrl = errorImgUrl;
    }

    public String getErrorQty() {
        return errorQty;
    }

    public void setErrorQty(String errorQty) {
        this.errorQty = errorQty;
    }

    /**
     * No-argument constructor used when a screen builds a record through the setters. Every field
     * starts as null until it is set.
     */
    public AddSignOrderParam() {
    }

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

    public String getSigninType() {
        return signinType;
    }

    public void setSigninType(String signinType) {
        this.signinType = signinType;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    public String getSigninQty() {
        return signinQty;
    }

    public void setSigninQty(String signinQty) {
        this.signinQty = signinQty;
    }

    public String getPrepayAmount() {
        return prepayAmount;
    }

    public void setPrepayAmount(String prepayAmount) {
        this.prepayAmount = prepayAmount;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getSigninPic() {
        return signinPic;
    }

    public void setSigninPic(String signinPic) {
        this.signinPic = signinPic;
    }

    public String getSigninIdcard() {
        return signinIdcard;
    }

    public void setSigninIdcard(String signinIdcard) {
        this.signinIdcard = signinIdcard;
    }

    public String getSigninProxyPic() {
        return signinProxyPic;
    }

    public void setSigninProxyPic(String signinProxyPic) {
        this.signinProxyPic = signinProxyPic;
    }

    public String getSigninProxyIdcard() {
        return signinProxyIdcard;
    }

    public void setSigninProxyIdcard(String signinProxyIdcard) {
        this.signinProxyIdcard = signinProxyIdcard;
    }

    public String getSigninRemark() {
        return signinRemark;
    }

    public void setSigninRemark(String signinRemark) {
        this.signinRemark = signinRemark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.orderNo);
        dest.writeString(this.signinType);
        dest.writeString(this.errorType);
        dest.writeString(this.totalQty);
        dest.writeString(this.signinQty);
        dest.writeString(this.prepayAmount);
        dest.writeString(this.paidAmount);
        dest.writeString(this.signinPic);
        dest.writeString(this.signinIdcard);
        dest.writeString(this.signinProxyPic);
        dest.writeString(this.signinProxyIdcard);
        dest.writeString(this.signinRemark);
        dest.writeString(this.errorQty);
        dest.writeString(this.signinImgUrl);
        dest.writeString(this.errorImgUrl);
    }

    /**
     * Reads the fields back in exactly the sequence written by writeToParcel. Read 14, for
     * example, must be errorQty because write 14 is errorQty.
     */
    protected AddSignOrderParam(Parcel in) {
        this.orderId = in.readString();
        this.orderNo = in.readString();
        this.signinType = in.readString();
        this.errorType = in.readString();
        this.totalQty = in.readString();
        this.signinQty = in.readString();
        this.prepayAmount = in.readString();
        this.paidAmount = in.readString();
        this.signinPic = in.readString();
        this.signinIdcard = in.readString();
        this.signinProxyPic = in.readString();
        this.signinProxyIdcard = in.readString();
        this.signinRemark = in.readString();
        this.errorQty = in.readString();
        this.signinImgUrl = in.readString();
        this.errorImgUrl = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR field. Android calls createFromParcel to rebuild an
     * instance and newArray to allocate typed arrays.
     */
    public static final Creator<AddSignOrderParam> CREATOR = new Creator<AddSignOrderParam>() {
        @Override
        public AddSignOrderParam createFromParcel(Parcel source) {
            return new AddSignOrderParam(source);
        }

        @Override
        public AddSignOrderParam[] newArray(int size) {
            return new AddSignOrderParam[size];
        }
    };
}
