/*
 * Holds one sign order, with the fields the sign endpoints return and the list adapter shows, plus
 * a mutable select flag for the row checkbox. Instances can move between components as a
 * Parcelable, through CREATOR, writeToParcel and the Parcel constructor, which must agree field
 * for field. They can also move by Java serialization, which needs no extra code here. The getters
 * and setters are plain field access with no checks, so any value, including null, is stored
 * exactly as given.
 */
package com.prironor.main.modulecustomersign.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 签收单
 */
public class SignOrderBean implements Parcelable, Serializable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel. It delegates
     * to the protected constructor and to plain array allocation.
     */
    public static final Parcelable.Creator<SignOrderBean> CREATOR = new Parcelable.Creator<SignOrderBean>() {
        @Override
        public SignOrderBean createFromParcel(Parcel source) {
            // Builds a new instance from the parcel's current read position, so the result is a
            // copy rather than the sender's object.
            return new SignOrderBean(source);
        }

        @Override
        public SignOrderBean[] newArray(int size) {
            // Only allocates the array; every slot starts as null.
            return new SignOrderBean[size];
        }
    };

    /*签收类型*/
    private String signinType;
    /*签收单id*/
    private String signinId;
    /*运单id*/
    private String orderId;
    /*运单号*/
    private String orderNo;
    /*租户号*/
    private String tenantId;
    /**
     * Stored as a long and parceled with writeLong and readLong. The pair must keep that type,
     * because a readInt here would consume the wrong number of bytes and misplace every field
     * after it.
     */
    private long orderDate;
    /**
     * hdType, hdTypeValue and freeStatus are written to the Parcel after amountCcf. A copy built by
     * CREATOR keeps them, so the adapter's hd sign type text stays filled for such a copy.
     */
    private String hdType;
    private String discDeptId;
    private String signinTypeValue;
    /**
     * This is display text for the status. The adapter shows it, while the raw orderStatus code
     * decides which buttons appear.
     */
    private String orderStatusValue;
    /**
     * Compared by equals against the toString of OrderStatus constants. ARRIVE enables print and
     * sign in the adapter, and CUSTOMER_SIGN enables reprint and cancel-sign. Any other value, or
     * null, shows none of those four buttons.
     */
    private String orderStatus;
    private String shipper;
    /*货物数量*/
    private int itemQty;
    /*预付款*/
    private double prepayAmount;
    private String consigneeMobile;
    private String consignee;
    private double amountTransfer;
    private double amountCod;
    private double amountCodFreight;

    /**
     * The adapter joins billDeptName and discDeptName with an arrow to form the row's route text.
     */
    private String billDeptName;
    private String signinRemark;

    private String discDeptName;
    private String signinImgUrl;
    private String shipperMobile;
    private int totalQty;
    private double amountYj;
    private String signatureImgUrl;
    /**
     * The adapter prints this with a Kg suffix. Because it is a double, a whole value still shows
     * a decimal point, so 10 gives "10.0Kg".
     */
    private double itemKgs;
    private double unpaidAmount;
    private double amountHdf;
    private double amountShf;
    private double amountCcf;
    private String errorImgUrl;
    private long signinTime;
    private int errorQty;
    private double amountFreight;
    private double amountJhf;
    private String itemDesc;
    private double paidAmount;
    private String signinIdcard;
    private String errorType;
    /**
     * Printed with an M³ suffix, so 1.25 gives "1.25M³".
     */
    private double itemCbm;
    /**
     * Doubles print in Java's shortest form, so 1234.5 shows as "1234.5" but ten million shows as
     * "1.0E7". The adapter displays this text as is.
     */
    private double totalAmountTf;
    private int signinQty;
    private String freeStatus;
    /**
     * Display text for the adapter's hd sign type view, paired with the code stored in hdType.
     */
    private String hdTypeValue;
    /**
     * This is UI selection state rather than order data. It is still parceled, first and as a
     * single byte, and it is not transient, so both a parceled copy and a serialized copy keep the
     * checked state.
     */
    private boolean select;

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getSigninRemark() {
        return signinRemark;
    }

    public void setSigninRemark(String signinRemark) {
        this.signinRemark = signinRemark;
    }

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

    public String getHdType() {
        return hdType;
    }

    public void setHdType(String hdType) {
        this.hdType = hdType;
    }

    public String getHdTypeValue() {
        return hdTypeValue;
    }

    public void setHdTypeValue(String hdTypeValue) {
        this.hdTypeValue = hdTypeValue;
    }

    /**
     * Leaves every field at its Java default: null for strings, 0 for numbers and false for
     * select. Until setters run, the adapter would therefore print "0" for itemQty and "0.0" for
     * each amount.
     */
    public SignOrderBean() {
    }

    public String getFreeStatus() {
        return freeStatus;
    }

    public void setFreeStatus(String freeStatus) {
        this.freeStatus = freeStatus;
    }

    /**
     * The adapter reads this on every bind to set the row checkbox.
     */
    public boolean isSelect() {
        return select;
    }

    /**
     * Changing this value alone does not redraw a row. The new state appears the next time the
     * adapter binds that row.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public double getAmountTransfer() {
        return amountTransfer;
    }

    public void setAmountTransfer(double amountTransfer) {
        this.amountTransfer = amountTransfer;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public String getSigninType() {
        return signinType;
    }

    public void setSigninType(String signinType) {
        this.signinType = signinType;
    }

    public String getSigninTypeValue() {
        return signinTypeValue;
    }

    public void setSigninTypeValue(String signinTypeValue) {
        this.signinTypeValue = signinTypeValue;
    }

    /**
     * getOrderId and getSigninId give the two ids that cancelSign in CustomerSignService takes as
     * separate form fields.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSigninId() {
        return signinId;
    }

    public void setSigninId(String signinId) {
        this.signinId = signinId;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public double getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(double amountCod) {
        this.amountCod = amountCod;
    }

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public void setOrderStatusValue(String orderStatusValue) {
        this.orderStatusValue = orderStatusValue;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public int getSigninQty() {
        return signinQty;
    }

    public void setSigninQty(int signinQty) {
        this.signinQty = signinQty;
    }

    public double getPrepayAmount() {
        return prepayAmount;
    }

    public void setPrepayAmount(double prepayAmount) {
        this.prepayAmount = prepayAmount;
    }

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

    public double getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public double getAmountYj() {
        return amountYj;
    }

    public void setAmountYj(double amountYj) {
        this.amountYj = amountYj;
    }

    public double getUnpaidAmount() {
        return unpaidAmount;
    }

    public void setUnpaidAmount(double unpaidAmount) {
        this.unpaidAmount = unpaidAmount;
    }

    public String getSigninIdcard() {
        return signinIdcard;
    }

    public void setSigninIdcard(String signinIdcard) {
        this.signinIdcard = signinIdcard;
    }

    public double getAmountShf() {
        return amountShf;
    }

    public void setAmountShf(double amountShf) {
        this.amountShf = amountShf;
    }

    public long getSigninTime() {
        return signinTime;
    }

    public void setSigninTime(long signinTime) {
        this.signinTime = signinTime;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public int getErrorQty() {
        return errorQty;
    }

    public void setErrorQty(int errorQty) {
        this.errorQty = errorQty;
    }

    public double getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(double itemCbm) {
        this.itemCbm = itemCbm;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }

    public double getAmountJhf() {
        return amountJhf;
    }

    public void setAmountJhf(double amountJhf) {
        this.amountJhf = amountJhf;
    }

    public double getTotalAmountTf() {
        return totalAmountTf;
    }

    public void setTotalAmountTf(double totalAmountTf) {
        this.totalAmountTf = totalAmountTf;
    }

    public long getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public double getAmountHdf() {
        return amountHdf;
    }

    public void setAmountHdf(double amountHdf) {
        this.amountHdf = amountHdf;
    }

    public double getAmountCodFreight() {
        return amountCodFreight;
    }

    public void setAmountCodFreight(double amountCodFreight) {
        this.amountCodFreight = amountCodFreight;
    }

    public String getSignatureImgUrl() {
        return signatureImgUrl;
    }

    public void setSignatureImgUrl(String signatureImgUrl) {
        this.signatureImgUrl = signatureImgUrl;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
    }

    public double getAmountCcf() {
        return amountCcf;
    }

    public void setAmountCcf(double amountCcf) {
        this.amountCcf = amountCcf;
    }

    /**
     * Returning 0 means the parcel holds no file descriptors, and none of the fields is one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not consulted, so every call writes the same sequence. Each write must
     * pair with the matching read: writeString with readString, writeInt with readInt, writeDouble
     * with readDouble, and writeLong with readLong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order and types must match the Parcel constructor field for field. A Parcel
        // carries no field names, so a swapped or missing line shifts every later read. All 47
        // fields are written. The boolean select is stored as one byte, 1 or 0.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.amountTransfer);
        dest.writeString(this.billDeptName);
        dest.writeString(this.discDeptName);
        dest.writeString(this.shipper);
        dest.writeString(this.shipperMobile);
        // itemQty is an int and uses writeInt. Changing its Java type means changing both this
        // call and the readInt in the constructor.
        dest.writeInt(this.itemQty);
        dest.writeString(this.signinType);
        dest.writeString(this.signinTypeValue);
        dest.writeString(this.orderId);
        dest.writeString(this.signinId);
        dest.writeInt(this.totalQty);
        dest.writeString(this.orderStatus);
        dest.writeString(this.discDeptId);
        dest.writeDouble(this.amountCod);
        dest.writeString(this.orderStatusValue);
        dest.writeString(this.consigneeMobile);
        dest.writeInt(this.signinQty);
        dest.writeDouble(this.prepayAmount);
        dest.writeString(this.orderNo);
        dest.writeString(this.consignee);
        dest.writeDouble(this.itemKgs);
        dest.writeString(this.itemDesc);
        dest.writeDouble(this.amountYj);
        dest.writeDouble(this.unpaidAmount);
        dest.writeString(this.signinIdcard);
        dest.writeDouble(this.amountShf);
        // signinTime and orderDate use writeLong. Writing either as an int here would put the
        // constructor's readLong out of step.
        dest.writeLong(this.signinTime);
        dest.writeString(this.tenantId);
        dest.writeInt(this.errorQty);
        dest.writeDouble(this.itemCbm);
        dest.writeDouble(this.amountFreight);
        dest.writeDouble(this.amountJhf);
        dest.writeDouble(this.totalAmountTf);
        dest.writeLong(this.orderDate);
        dest.writeDouble(this.paidAmount);
        dest.writeDouble(this.amountHdf);
        dest.writeDouble(this.amountCodFreight);
        dest.writeString(this.signinRemark);
        dest.writeString(this.signinImgUrl);
        dest.writeString(this.errorImgUrl);
        dest.writeString(this.errorType);
        dest.writeString(this.signatureImgUrl);
        dest.writeDouble(this.amountCcf);
        dest.writeString(this.hdType);
        dest.writeString(this.hdTypeValue);
        // freeStatus is the last entry. A new field appended after it here and after its read in
        // the constructor keeps both lists aligned.
        dest.writeString(this.freeStatus);
    }

    /**
     * CREATOR calls this to rebuild a bean. It reads in exactly the writeToParcel order, so the
     * first read is the select byte and the second is the amountTransfer double.
     */
    protected SignOrderBean(Parcel in) {
        // Any nonzero byte counts as true. writeToParcel only writes 1 or 0, so select comes back
        // with the same value.
        this.select = in.readByte() != 0;
        this.amountTransfer = in.readDouble();
        // readString returns null wherever writeString was given null, so null strings come
        // through the copy unchanged.
        this.billDeptName = in.readString();
        this.discDeptName = in.readString();
        this.shipper = in.readString();
        this.shipperMobile = in.readString();
        this.itemQty = in.readInt();
        this.signinType = in.readString();
        this.signinTypeValue = in.readString();
        this.orderId = in.readString();
        this.signinId = in.readString();
        this.totalQty = in.readInt();
        this.orderStatus = in.readString();
        this.discDeptId = in.readString();
        this.amountCod = in.readDouble();
        this.orderStatusValue = in.readString();
        this.consigneeMobile = in.readString();
        this.signinQty = in.readInt();
        this.prepayAmount = in.readDouble();
        this.orderNo = in.readString();
        this.consignee = in.readString();
        this.itemKgs = in.readDouble();
        this.itemDesc = in.readString();
        this.amountYj = in.readDouble();
        this.unpaidAmount = in.readDouble();
        this.signinIdcard = in.readString();
        this.amountShf = in.readDouble();
        this.signinTime = in.readLong();
        this.tenantId = in.readString();
        this.errorQty = in.readInt();
        this.itemCbm = in.readDouble();
        this.amountFreight = in.readDouble();
        this.amountJhf = in.readDouble();
        this.totalAmountTf = in.readDouble();
        this.orderDate = in.readLong();
        this.paidAmount = in.readDouble();
        this.amountHdf = in.readDouble();
        this.amountCodFreight = in.readDouble();
        this.signinRemark = in.readString();
        this.signinImgUrl = in.readString();
        this.errorImgUrl = in.readString();
        this.errorType = in.readString();
        this.signatureImgUrl = in.readString();
        this.amountCcf = in.readDouble();
        this.hdType = in.readString();
        this.hdTypeValue = in.readString();
        // This is the final read. After it, the parcel's position is where any data written after
        // this bean begins.
        this.freeStatus = in.readString();
    }
}
