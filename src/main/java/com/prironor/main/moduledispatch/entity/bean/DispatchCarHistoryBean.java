/*
 * Describes one dispatch trip: truck and driver, the delivering department, status codes with
 * their display values, cargo totals and several money amounts, each with a plain getter and
 * setter. The SerializedName annotation shows that Gson fills it from JSON, where the key "class"
 * maps onto classX. The class is also a Parcelable, so Android can move it between components.
 * writeToParcel and the Parcel constructor must handle the fields in the same order and with
 * matching types; that is the only link between methods. CREATOR connects parcel reading back to
 * that constructor.
 */
package com.prironor.main.moduledispatch.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * All money and measure fields here are doubles, and a missing JSON value leaves them at 0.0
 * rather than null.
 */
public class DispatchCarHistoryBean implements Parcelable {

    private long deliveryTime;
    private String truckType;
    private String deliveryDeptId;
    private String deliveryerName;
    private String deliveryDeptName;
    /**
     * amountCod is a double here but a String in DeliveryDtlListBean, so passing it between the
     * two needs formatting or parsing in the caller.
     */
    private double amountCod;
    private String deliveryId;
    private String updUser;
    private long updTime;
    private String insUser;
    private String driverMobile;
    private String truckCode;
    private String deliveryStatusValue;
    /**
     * totalCbm, totalKgs and totalQty are stored as supplied. They are not summed here from any
     * order list, so they can disagree with the orders they describe.
     */
    private double totalCbm;
    private String deliveryDeptType;
    private double totalKgs;
    private double amountCodFreight;
    private String deliveryNo;
    /**
     * orderCount is a plain int and is not checked against any list length.
     */
    private int orderCount;
    private String deliveryerId;
    private String deliveryDeptTypeValue;
    private String companyId;
    private String deliveryerMobile;
    private String driverId;
    private double totalAmountTf;
    private String tenantId;
    private double totalAmount;
    private double amountDelivery;
    private int totalQty;
    /**
     * The JSON key "class" cannot be a Java field name, because class is a keyword, so Gson is
     * told to map it onto classX.
     */
    @SerializedName("class")
    private String classX;
    private long insTime;
    private String driverName;
    private double amountFreight;
    private String deliveryStatus;
    private double amountShf;
    /**
     * outStatus is written and read in the parcel like any other String, and null passes through
     * as null.
     */
    private String outStatus;
    private String truckTypeValue;

    /**
     * The accessors follow a different order from the parcel layout. Only writeToParcel and the
     * Parcel constructor decide the wire order.
     */
    public long getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public String getTruckType() {
        return truckType;
    }

    public void setTruckType(String truckType) {
        this.truckType = truckType;
    }

    public String getDeliveryDeptId() {
        return deliveryDeptId;
    }

    public void setDeliveryDeptId(String deliveryDeptId) {
        this.deliveryDeptId = deliveryDeptId;
    }

    public String getDeliveryerName() {
        return deliveryerName;
    }

    public void setDeliveryerName(String deliveryerName) {
        this.deliveryerName = deliveryerName;
    }

    public String getDeliveryDeptName() {
        return deliveryDeptName;
    }

    public void setDeliveryDeptName(String deliveryDeptName) {
        this.deliveryDeptName = deliveryDeptName;
    }

    public double getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(double amountCod) {
        this.amountCod = amountCod;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getDeliveryStatusValue() {
        return deliveryStatusValue;
    }

    public void setDeliveryStatusValue(String deliveryStatusValue) {
        this.deliveryStatusValue = deliveryStatusValue;
    }

    public String getDeliveryDeptType() {
        return deliveryDeptType;
    }

    public void setDeliveryDeptType(String deliveryDeptType) {
        this.deliveryDeptType = deliveryDeptType;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getDeliveryerId() {
        return deliveryerId;
    }

    public void setDeliveryerId(String deliveryerId) {
        this.deliveryerId = deliveryerId;
    }

    public String getDeliveryDeptTypeValue() {
        return deliveryDeptTypeValue;
    }

    public void setDeliveryDeptTypeValue(String deliveryDeptTypeValue) {
        this.deliveryDeptTypeValue = deliveryDeptTypeValue;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTruckTypeValue() {
        return truckTypeValue;
    }

    public void setTruckTypeValue(String truckTypeValue) {
        this.truckTypeValue = truckTypeValue;
    }

    public String getDeliveryerMobile() {
        return deliveryerMobile;
    }

    public void setDeliveryerMobile(String deliveryerMobile) {
        this.deliveryerMobile = deliveryerMobile;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getOutStatus() {
        return outStatus;
    }

    public void setOutStatus(String outStatus) {
        this.outStatus = outStatus;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public double getTotalCbm() {
        return totalCbm;
    }

    public void setTotalCbm(double totalCbm) {
        this.totalCbm = totalCbm;
    }

    public double getTotalKgs() {
        return totalKgs;
    }

    public void setTotalKgs(double totalKgs) {
        this.totalKgs = totalKgs;
    }

    public double getAmountCodFreight() {
        return amountCodFreight;
    }

    public void setAmountCodFreight(double amountCodFreight) {
        this.amountCodFreight = amountCodFreight;
    }

    public double getAmountDelivery() {
        return amountDelivery;
    }

    public void setAmountDelivery(double amountDelivery) {
        this.amountDelivery = amountDelivery;
    }

    public double getAmountShf() {
        return amountShf;
    }

    public void setAmountShf(double amountShf) {
        this.amountShf = amountShf;
    }

    public double getTotalAmountTf() {
        return totalAmountTf;
    }

    public void setTotalAmountTf(double totalAmountTf) {
        this.totalAmountTf = totalAmountTf;
    }

    /**
     * getAmountFreight and setAmountFreight are separated by the totalAmount accessors; the split
     * changes nothing in behavior.
     */
    public double getAmountFreight() {
        return amountFreight;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }

    /**
     * Returns the same shared CREATOR instance as the field below, not a new one.
     */
    public static Creator<DispatchCarHistoryBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Android looks up a public static final field named CREATOR to rebuild Parcelable objects.
     * Renaming it or making it non-static breaks unparceling of this class.
     */
    public static final Creator<DispatchCarHistoryBean> CREATOR = new Creator<DispatchCarHistoryBean>() {
        // Delegates to the Parcel constructor, which must read fields in the order writeToParcel
        // wrote them.
        @Override
        public DispatchCarHistoryBean createFromParcel(Parcel source) {
            return new DispatchCarHistoryBean(source);
        }

        // Returns an array of the requested size with every slot null; Parcel fills the slots when
        // it reads typed arrays.
        @Override
        public DispatchCarHistoryBean[] newArray(int size) {
            return new DispatchCarHistoryBean[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor; every value is a primitive or a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the parcel layout. For example, if a writeString were inserted
     * before writeDouble(amountCod), the reader would take amountCod from that string's bytes and
     * every later field would shift. All 37 fields are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Longs, ints and doubles are written as fixed-size values. writeString accepts null, and
        // readString later returns null for it, so null fields survive the round trip.
        dest.writeLong(this.deliveryTime);
        dest.writeLong(this.insTime);
        dest.writeInt(this.totalQty);
        dest.writeString(this.truckType);
        dest.writeString(this.deliveryDeptId);
        dest.writeString(this.deliveryerName);
        dest.writeString(this.deliveryDeptName);
        dest.writeDouble(this.amountCod);
        dest.writeString(this.deliveryId);
        dest.writeString(this.updUser);
        dest.writeLong(this.updTime);
        dest.writeString(this.driverMobile);
        dest.writeString(this.truckCode);
        dest.writeString(this.deliveryStatusValue);
        dest.writeDouble(this.totalCbm);
        dest.writeString(this.deliveryDeptType);
        dest.writeDouble(this.totalKgs);
        dest.writeDouble(this.amountCodFreight);
        dest.writeString(this.deliveryNo);
        dest.writeInt(this.orderCount);
        dest.writeString(this.deliveryerId);
        dest.writeString(this.companyId);
        dest.writeString(this.deliveryerMobile);
        dest.writeString(this.driverId);
        // totalAmountTf and totalAmount are written before tenantId, although tenantId is declared
        // between them. The reader uses this write order, not the declaration order.
        dest.writeDouble(this.totalAmountTf);
        dest.writeDouble(this.totalAmount);
        dest.writeString(this.tenantId);
        dest.writeString(this.insUser);
        dest.writeString(this.driverName);
        dest.writeDouble(this.amountFreight);
        dest.writeString(this.outStatus);
        dest.writeString(this.deliveryStatus);
        dest.writeString(this.classX);
        // deliveryDeptTypeValue is declared near the middle but written near the end, after
        // classX. The reader takes it from the same late position.
        dest.writeString(this.deliveryDeptTypeValue);
        dest.writeString(this.truckTypeValue);
        dest.writeDouble(this.amountDelivery);
        dest.writeDouble(this.amountShf);
    }

    /**
     * The no-argument constructor leaves every field at its default, null or 0, and gives
     * deserializers such as Gson a way to create an instance before filling its fields.
     */
    public DispatchCarHistoryBean() {
    }

    /**
     * Each read must match the write at the same position in both order and type. For example, the
     * third write is writeInt(totalQty), so the third read is readInt into totalQty. Reading
     * readLong there instead would consume eight bytes where four were written and misalign every
     * later field. Being protected, this constructor is reached through CREATOR, not by ordinary
     * callers outside the package.
     */
    protected DispatchCarHistoryBean(Parcel in) {
        this.deliveryTime = in.readLong();
        this.insTime = in.readLong();
        this.totalQty = in.readInt();
        this.truckType = in.readString();
        this.deliveryDeptId = in.readString();
        this.deliveryerName = in.readString();
        this.deliveryDeptName = in.readString();
        this.amountCod = in.readDouble();
        this.deliveryId = in.readString();
        this.updUser = in.readString();
        this.updTime = in.readLong();
        this.driverMobile = in.readString();
        this.truckCode = in.readString();
        this.deliveryStatusValue = in.readString();
        this.totalCbm = in.readDouble();
        this.deliveryDeptType = in.readString();
        this.totalKgs = in.readDouble();
        this.amountCodFreight = in.readDouble();
        this.deliveryNo = in.readString();
        this.orderCount = in.readInt();
        this.deliveryerId = in.readString();
        this.companyId = in.readString();
        this.deliveryerMobile = in.readString();
        this.driverId = in.readString();
        this.totalAmountTf = in.readDouble();
        // This read mirrors the write order: totalAmountTf, then totalAmount, then tenantId.
        this.totalAmount = in.readDouble();
        this.tenantId = in.readString();
        this.insUser = in.readString();
        this.driverName = in.readString();
        this.amountFreight = in.readDouble();
        this.outStatus = in.readString();
        this.deliveryStatus = in.readString();
        this.classX = in.readString();
        this.deliveryDeptTypeValue = in.readString();
        this.truckTypeValue = in.readString();
        this.amountDelivery = in.readDouble();
        // The last read, amountShf, pairs with the last write. A new field must be appended in the
        // same place in both methods.
        this.amountShf = in.readDouble();
    }
}
