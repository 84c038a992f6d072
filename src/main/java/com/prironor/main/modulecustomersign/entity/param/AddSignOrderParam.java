/*
 * Carries one order's sign-in data as string fields, filled through setters and read back through
 * getters. It can cross Android component boundaries as a Parcelable. writeToParcel flattens all
 * eighteen fields, the Parcel constructor reads them back in the same order, and CREATOR is the
 * entry point Android uses to rebuild an instance. CustomerSignOrderBarPresenter takes a list of
 * these from its view and checks the first entry's signinPic. It then serializes the list with
 * GsonUtil for the batch sign request and reads each orderId to build the print job.
 */
package com.prironor.main.modulecustomersign.entity.param;

import android.os.Parcel;
import android.os.Parcelable;

public class AddSignOrderParam implements Parcelable {

    private String orderId;
    private String orderNo;
    private String signinType;
    private String errorType;
    /**
     * Quantities, like the amounts below, are held as text. No numeric parsing or range check
     * happens here, so any value, including null, is stored and parceled as given.
     */
    private String totalQty;
    private String signinQty;
    private String prepayAmount;
    private String paidAmount;
    /**
     * CustomerSignOrderBarPresenter.signGroup refuses to submit when this is empty on the first
     * list entry, and its prompt asks for the signer's name.
     */
    private String signinPic;
    private String signinIdcard;
    private String signinProxyPic;
    private String signinProxyIdcard;
    private String signinRemark;
    private String errorQty;


    private String signinImgUrl;
    private String errorImgUrl;

    private String signatureImgUrl;
    //付清到付款
    private String amountCcf;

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

    public String getSignatureImgUrl() {
        return signatureImgUrl;
    }

    public void setSignatureImgUrl(String signatureImgUrl) {
        this.signatureImgUrl = signatureImgUrl;
    }

    public String getAmountCcf() {
        return amountCcf;
    }

    public void setAmountCcf(String amountCcf) {
        this.amountCcf = amountCcf;
    }

    /**
     * The no-arg constructor leaves every field null; callers fill the fields through the setters.
     */
    public AddSignOrderParam() {
    }

    /**
     * Returns 0, declaring no special objects such as file descriptors in the parceled data; only
     * strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field with writeString in a fixed order. A Parcel carries no field names, so the
     * Parcel constructor must read in exactly this order, and a new field must go at the same
     * position in both methods. For example, a new write placed after signinRemark with no
     * matching read would land in errorQty, and each later field would take its predecessor's
     * value.
     */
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
        dest.writeString(this.signatureImgUrl);
        dest.writeString(this.amountCcf);
    }

    /**
     * Rebuilds an instance by reading the strings back in writeToParcel's order; null fields come
     * back as null because writeString and readString carry null.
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
        this.signatureImgUrl = in.readString();
        this.amountCcf = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to unparcel the type; createFromParcel
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<AddSignOrderParam> CREATOR = new Parcelable.Creator<AddSignOrderParam>() {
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
