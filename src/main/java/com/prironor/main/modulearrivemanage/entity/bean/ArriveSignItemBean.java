/*
 * Holds one goods item of an order on a voyage, with its quantities, weight, volume, price and
 * arrival state, as a mutable bean. Every field is private and reached through a getter and setter
 * that store and return the value unchanged, with no validation and no derived values. A Gson
 * annotation shows the bean is read from and written to JSON, and Serializable lets a whole
 * instance go through Java object serialization. No field depends on another, so callers must keep
 * related pairs, such as a code and its display text, in step themselves.
 */
package com.prironor.main.modulearrivemanage.entity.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A new instance holds 0 in every numeric field, false in select and null in every String;
 * primitives cannot be null, so a quantity that was never set reads the same as a real 0.
 */
public class ArriveSignItemBean implements Serializable {
    /**
     *  总数量
     */
    private int itemQty;
    /**
     * 编号
     */
    private String no;
    /**
     * 货物类型
     */
    private String itemType;

    /**
     * Raw long timestamp kept as received; no unit or time-zone conversion happens here, so
     * formatting is left to whoever reads it, and updTime works the same way.
     */
    private long insTime;
    /**
     * 运单ID
     */
    private String orderId;
    /**
     * 应签收数量
     */
    private int totalQty;

    /**
     * orderStatus and orderStatusValue are two unrelated strings in this class, so setting one
     * never updates the other; the same holds for the detailType, isArrived, itemPkg and forHd
     * pairs.
     */
    private String orderStatus;
    private String detailTypeValue;
    /**
     * A String rather than a boolean, so any check on it is a text comparison, and null is a third
     * possible state.
     */
    private String isArrived;
    private String detailType;
    /**
     * arrivedQty, itemQty, totalQty and loadQty are stored independently and no setter compares
     * them, so for example arrivedQty 5 beside totalQty 3 is kept exactly as given.
     */
    private int arrivedQty;
    private String updUser;

    private long updTime;
    private String itemPkgValue;
    private String orderStatusValue;
    private String itemPkg;
    /**
     * Gson maps the JSON key "class" to this field, because class is a reserved word in Java and
     * cannot name a field.
     */
    @SerializedName("class")
    private String classX;
    private int loadQty;
    private String voyageNo;

    private String consignee;
    private String orderNo;

    /**
     * Plain flag with isSelect and setSelect accessors; it starts false and goes along with the
     * rest of the object under Java serialization.
     */
    private boolean select;
    /**
     * itemKgs, itemCbm and itemPrice are binary doubles, so decimals are approximations: adding
     * 0.1 and 0.2 gives 0.30000000000000004, and rounding for display or totals is left to
     * callers.
     */
    private double itemKgs;

    private String itemDesc;
    /**
     * Held as an opaque String; nothing in this class parses or checks its content.
     */
    private String itemJson;
    private String isArrivedValue;

    private String insUser;
    private double itemCbm;
    private double itemPrice;
    private String voyageId;
    private String billDeptName;

    private String discDeptName;
    private String forHdValue;
    private String discType;
    private String hdArrived;
    private String forHd;
    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public String getDetailTypeValue() {
        return detailTypeValue;
    }

    public void setDetailTypeValue(String detailTypeValue) {
        this.detailTypeValue = detailTypeValue;
    }

    public String getIsArrived() {
        return isArrived;
    }

    public void setIsArrived(String isArrived) {
        this.isArrived = isArrived;
    }

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    public int getArrivedQty() {
        return arrivedQty;
    }

    public void setArrivedQty(int arrivedQty) {
        this.arrivedQty = arrivedQty;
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

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public void setItemPkgValue(String itemPkgValue) {
        this.itemPkgValue = itemPkgValue;
    }

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public void setOrderStatusValue(String orderStatusValue) {
        this.orderStatusValue = orderStatusValue;
    }

    public String getItemPkg() {
        return itemPkg;
    }

    public void setItemPkg(String itemPkg) {
        this.itemPkg = itemPkg;
    }

    /**
     * Named getClassX because a getter named getClass would clash with the final Object.getClass
     * method.
     */
    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public int getLoadQty() {
        return loadQty;
    }

    public void setLoadQty(int loadQty) {
        this.loadQty = loadQty;
    }

    public String getVoyageNo() {
        return voyageNo;
    }

    public void setVoyageNo(String voyageNo) {
        this.voyageNo = voyageNo;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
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

    public String getItemJson() {
        return itemJson;
    }

    public void setItemJson(String itemJson) {
        this.itemJson = itemJson;
    }

    public String getIsArrivedValue() {
        return isArrivedValue;
    }

    public void setIsArrivedValue(String isArrivedValue) {
        this.isArrivedValue = isArrivedValue;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public double getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(double itemCbm) {
        this.itemCbm = itemCbm;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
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

    public String getForHdValue() {
        return forHdValue;
    }

    public String getForHd() {
        return forHd;
    }

    public void setForHd(String forHd) {
        this.forHd = forHd;
    }

    public void setForHdValue(String forHdValue) {
        this.forHdValue = forHdValue;
    }

    public String getDiscType() {
        return discType;
    }

    public void setDiscType(String discType) {
        this.discType = discType;
    }

    public String getHdArrived() {
        return hdArrived;
    }

    /**
     * Like every setter here, it stores the argument as given, null included.
     */
    public void setHdArrived(String hdArrived) {
        this.hdArrived = hdArrived;
    }
}
