/*
 * Carries one sign-in order row: quantities, amounts, parties, status codes with companion Value
 * strings, timestamps and a selection flag, each behind a getter and setter that do no checks or
 * conversion. To cross component boundaries as a Parcel, writeToParcel emits all fields in one
 * fixed sequence. The protected Parcel constructor, reached through CREATOR, reads them back in
 * exactly that sequence, so the two must change together.
 */
package com.prironor.main.moduletransfersettle.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Sign-in order row that can move between components in two ways, and both carry every field.
 * Java serialization writes every non-transient field, and writeToParcel writes each of them too.
 */
public class TransferSignOrderBean implements Parcelable, Serializable {

    /**
     * Defaults to false. It travels in the Parcel as one byte and is serialized as a boolean, so a
     * value set before the object is handed on is still set on the receiving side.
     */
    private boolean select;
    /**
     * Each double amount is stored exactly as set, and none is derived from another here; for
     * example, changing amountFreight leaves totalAmountTf, paidAmount and unpaidAmount untouched.
     */
    private double amountTransfer;
    private String shipper;
    /**
     * itemQty, totalQty, signinQty and errorQty are separate ints with no cross-checks, so any
     * relation between them is left to the callers that set them.
     */
    private int itemQty;
    /**
     * signinType has a companion signinTypeValue, and the two are set and parcelled independently.
     * The same holds for itemPkg, orderStatus, transferStatus, amountTransferPt, amountCodService
     * and order_status with their Value partners.
     */
    private String signinType;
    private String signinTypeValue;
    /**
     * orderId, signinId and orderNo are held separately. No equals or hashCode is defined, so two
     * beans with the same orderId count as different keys in sets and maps.
     */
    private String orderId;
    private String signinId;
    private int totalQty;
    private String orderStatus;
    private String discDeptId;
    private double amountCod;
    private String orderStatusValue;
    private String consigneeMobile;
    private double unpaidAmount;
    private int signinQty;
    private String signinIdcard;
    private double prepayAmount;
    private String orderNo;
    private String consignee;
    private double itemKgs;
    private int errorQty;
    private String itemDesc;
    private double amountYj;
    private double amountFreight;
    private double amountShf;
    private double amountCodFreight;
    /**
     * Time fields are longs written with writeLong and read with readLong, so the full 64-bit
     * value survives the Parcel trip; a time that is never set stays 0.
     */
    private long signinTime;
    private String itemPkg;
    private String itemPkgValue;
    private String tenantId;
    private double itemCbm;
    private double amountJhf;
    private double totalAmountTf;
    private long orderDate;
    private double paidAmount;
    private double amountHdf;
    private String transferStatus;
    private String transferStatusValue;
    private long transTime;
    private double transferCodStuff;
    /**
     * carrierName and carrierId (declared below) are stored separately, with no check that the
     * name belongs to the id.
     */
    private String carrierName;
    private long arriveTime;
    private String amountTransferPt;
    private String amountTransferPtValue;
    private String transOrderNo;
    private String amountCodService;
    private String amountCodServiceValue;
    private String carrierId;
    /**
     * order_status and orderStatus are two distinct fields with separate accessors and separate
     * Parcel slots, so setting one has no effect on the other.
     */
    private String order_status;
    private String order_statusValue;
    /**
     * Last field in both the write and read sequences. Adding a field means appending a matching
     * write and read at the same position in writeToParcel and the Parcel constructor.
     */
    private String shipperMobile;

    public String getTransferStatusValue() {
        return transferStatusValue;
    }

    public void setTransferStatusValue(String transferStatusValue) {
        this.transferStatusValue = transferStatusValue;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
    }

    public long getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(long arriveTime) {
        this.arriveTime = arriveTime;
    }

    /**
     * The accessor keeps the field's underscore, so getOrder_status is separate from
     * getOrderStatus further down.
     */
    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public double getTransferCodStuff() {
        return transferCodStuff;
    }

    public void setTransferCodStuff(double transferCodStuff) {
        this.transferCodStuff = transferCodStuff;
    }

    public String getAmountTransferPt() {
        return amountTransferPt;
    }

    public void setAmountTransferPt(String amountTransferPt) {
        this.amountTransferPt = amountTransferPt;
    }

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public void setItemPkgValue(String itemPkgValue) {
        this.itemPkgValue = itemPkgValue;
    }

    public String getTransOrderNo() {
        return transOrderNo;
    }

    public void setTransOrderNo(String transOrderNo) {
        this.transOrderNo = transOrderNo;
    }

    public String getItemPkg() {
        return itemPkg;
    }

    public void setItemPkg(String itemPkg) {
        this.itemPkg = itemPkg;
    }

    public String getOrder_statusValue() {
        return order_statusValue;
    }

    public void setOrder_statusValue(String order_statusValue) {
        this.order_statusValue = order_statusValue;
    }

    public String getAmountCodService() {
        return amountCodService;
    }

    public void setAmountCodService(String amountCodService) {
        this.amountCodService = amountCodService;
    }

    public String getAmountCodServiceValue() {
        return amountCodServiceValue;
    }

    public void setAmountCodServiceValue(String amountCodServiceValue) {
        this.amountCodServiceValue = amountCodServiceValue;
    }

    public long getTransTime() {
        return transTime;
    }

    public void setTransTime(long transTime) {
        this.transTime = transTime;
    }

    public String getAmountTransferPtValue() {
        return amountTransferPtValue;
    }

    public void setAmountTransferPtValue(String amountTransferPtValue) {
        this.amountTransferPtValue = amountTransferPtValue;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Changes only this instance; a copy already rebuilt from a Parcel keeps its own select value.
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

    /**
     * Needed explicitly because the class also declares a Parcel constructor. Without it, no
     * no-arg constructor would exist and new TransferSignOrderBean() would not compile.
     */
    public TransferSignOrderBean() {
    }

    /**
     * Writes the fields in a fixed order that differs from the declaration order; for example,
     * unpaidAmount is declared right after consigneeMobile but written after amountYj. Only
     * agreement with the Parcel constructor matters, because a Parcel carries no field names and
     * values are read back purely by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // select is encoded as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.amountTransfer);
        // writeString accepts null, and the matching readString returns null, so an unset String
        // field arrives as null, not as an empty string.
        dest.writeString(this.shipper);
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
        // unpaidAmount takes this slot, between amountYj and signinIdcard, and the reader takes it
        // from the same slot.
        dest.writeDouble(this.unpaidAmount);
        dest.writeString(this.signinIdcard);
        dest.writeDouble(this.amountShf);
        dest.writeLong(this.signinTime);
        dest.writeString(this.tenantId);
        // Ints, doubles and longs differ in width. Swapping, say, a writeInt and a writeDouble
        // here without the same swap in the reader shifts every later read onto the wrong bytes.
        dest.writeInt(this.errorQty);
        dest.writeDouble(this.itemCbm);
        dest.writeDouble(this.amountFreight);
        dest.writeDouble(this.amountJhf);
        dest.writeDouble(this.totalAmountTf);
        dest.writeLong(this.orderDate);
        dest.writeDouble(this.paidAmount);
        dest.writeDouble(this.amountHdf);
        dest.writeDouble(this.amountCodFreight);
        dest.writeString(this.itemPkg);
        dest.writeString(this.itemPkgValue);
        dest.writeString(this.transferStatus);
        dest.writeString(this.transferStatusValue);
        dest.writeLong(this.transTime);
        dest.writeDouble(this.transferCodStuff);
        dest.writeString(this.carrierName);
        dest.writeLong(this.arriveTime);
        dest.writeString(this.amountTransferPt);
        dest.writeString(this.amountTransferPtValue);
        dest.writeString(this.transOrderNo);
        dest.writeString(this.amountCodService);
        dest.writeString(this.amountCodServiceValue);
        dest.writeString(this.carrierId);
        // order_status and order_statusValue are written after carrierId and are separate from
        // orderStatus and orderStatusValue, which are written earlier.
        dest.writeString(this.order_status);
        dest.writeString(this.order_statusValue);
        dest.writeString(this.shipperMobile);
    }

    /**
     * Must mirror writeToParcel step for step. The constructor is protected, so outside code
     * obtains instances through CREATOR.
     */
    protected TransferSignOrderBean(Parcel in) {
        // Reads the select byte back: 0 gives false, and any other value, normally the 1 written
        // above, gives true.
        this.select = in.readByte() != 0;
        this.amountTransfer = in.readDouble();
        this.shipper = in.readString();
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
        // unpaidAmount is read here, after amountYj, matching its slot in writeToParcel rather
        // than its declaration position.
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
        this.itemPkg = in.readString();
        this.itemPkgValue = in.readString();
        this.transferStatus = in.readString();
        this.transferStatusValue = in.readString();
        this.transTime = in.readLong();
        this.transferCodStuff = in.readDouble();
        this.carrierName = in.readString();
        this.arriveTime = in.readLong();
        this.amountTransferPt = in.readString();
        this.amountTransferPtValue = in.readString();
        this.transOrderNo = in.readString();
        this.amountCodService = in.readString();
        this.amountCodServiceValue = in.readString();
        this.carrierId = in.readString();
        this.order_status = in.readString();
        this.order_statusValue = in.readString();
        // Final read, matching the final writeString; the reader consumes exactly as many values
        // as the writer emits, 52 in all.
        this.shipperMobile = in.readString();
    }

    /**
     * Android looks up this public static final field named CREATOR to rebuild instances from a
     * Parcel, so renaming it or making it non-static breaks unparcelling. Because it is static, it
     * is not part of the Java serialized form.
     */
    public static final Parcelable.Creator<TransferSignOrderBean> CREATOR = new Parcelable.Creator<TransferSignOrderBean>() {
        @Override
        public TransferSignOrderBean createFromParcel(Parcel source) {
            return new TransferSignOrderBean(source);
        }

        @Override
        public TransferSignOrderBean[] newArray(int size) {
            return new TransferSignOrderBean[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR flag is not
     * set.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
