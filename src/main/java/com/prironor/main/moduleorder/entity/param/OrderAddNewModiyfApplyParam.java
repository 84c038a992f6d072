/*
 * Holds seven string values for an order modify apply and lets them travel between Android
 * components through a Parcel. Callers fill it with the setters; writeToParcel writes the seven
 * fields in one fixed order, and the Parcel constructor reads them back in that same order.
 * CREATOR is the static hook the platform uses to rebuild an instance or an array of instances
 * from a Parcel.
 */
package com.prironor.main.moduleorder.entity.param;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderAddNewModiyfApplyParam implements Parcelable {
    private String orderId;
    private String orderNo;
    private String applyReason;
    private String amountGpf;
    /**
     * Kept as a String, not a boolean, so whatever text the caller sets is passed on unchanged.
     */
    private String isLocked;
    private String orderHdr;
    private String applyImgUrl;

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

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getAmountGpf() {
        return amountGpf;
    }

    public void setAmountGpf(String amountGpf) {
        this.amountGpf = amountGpf;
    }

    public String getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(String isLocked) {
        this.isLocked = isLocked;
    }

    public String getOrderHdr() {
        return orderHdr;
    }

    public void setOrderHdr(String orderHdr) {
        this.orderHdr = orderHdr;
    }

    public String getApplyImgUrl() {
        return applyImgUrl;
    }

    public void setApplyImgUrl(String applyImgUrl) {
        this.applyImgUrl = applyImgUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the contents are plain strings with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor field for field. If one
        // side adds or moves a field, every later value lands in the wrong field when the object
        // is rebuilt.
        dest.writeString(this.orderId);
        dest.writeString(this.orderNo);
        dest.writeString(this.applyReason);
        dest.writeString(this.amountGpf);
        dest.writeString(this.isLocked);
        dest.writeString(this.orderHdr);
        dest.writeString(this.applyImgUrl);
    }

    /**
     * The no-argument constructor leaves every field null until the setters are called.
     */
    public OrderAddNewModiyfApplyParam() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a null string written there comes back as
     * null here.
     */
    protected OrderAddNewModiyfApplyParam(Parcel in) {
        this.orderId = in.readString();
        this.orderNo = in.readString();
        this.applyReason = in.readString();
        this.amountGpf = in.readString();
        this.isLocked = in.readString();
        this.orderHdr = in.readString();
        this.applyImgUrl = in.readString();
    }

    /**
     * Android finds this through a public static final field named CREATOR, so the name and
     * modifiers must stay as they are.
     */
    public static final Parcelable.Creator<OrderAddNewModiyfApplyParam> CREATOR = new Parcelable.Creator<OrderAddNewModiyfApplyParam>() {
        @Override
        public OrderAddNewModiyfApplyParam createFromParcel(Parcel source) {
            return new OrderAddNewModiyfApplyParam(source);
        }

        @Override
        public OrderAddNewModiyfApplyParam[] newArray(int size) {
            // The array comes back filled with nulls; the platform fills in the elements.
            return new OrderAddNewModiyfApplyParam[size];
        }
    };
}
