/*
 * Holds one row of a voyage's loading list: the waybill identity and its no key, three piece
 * counts (order total, held at this department, loaded on this voyage), the itemKgs, itemCbm and
 * freight figures, service, unloading and department attributes, and a tick flag for the list.
 * Every member is a plain field with a getter, and all but orderId also have a setter.
 */
package com.prironor.main.modulevoyageload.entity.bean;

import java.io.Serializable;

/**
 * 车次待配载明细：一票运单（或一个包）在本部门的库存与本车次的装载件数
 */
public class VoyageLoadingItemBean implements Serializable {

    /**
     * 车次ID
     */
    private String voyageId;
    /**
     * 运单ID
     */
    private String orderId;
    /**
     * 运单号
     */
    private String orderNo;
    /**
     * 票号或包号，扫描和列表都按它识别这一票
     */
    private String no;
    /**
     * 货物描述
     */
    private String itemDesc;
    /**
     * 订单总件数
     */
    private int itemQty;
    /**
     * 本部门暂存件数
     */
    private int localQty;
    /**
     * 本车次已装载件数
     */
    private int selectQty;
    /**
     * Doubles default to 0.0, so a row never filled reads as zero rather than missing.
     */
    private double itemKgs;
    private double itemCbm;
    /**
     * 总运费
     */
    private double amountFreight;
    /**
     * 服务等级代码
     */
    private String serviceLevel;
    /**
     * 卸货类型
     */
    private String discType;
    /**
     * 是否上门接货
     */
    private String forHdValue;
    /**
     * 发货部门
     */
    private String billDeptName;
    /**
     * 到货部门
     */
    private String discDeptName;
    /**
     * "1"：上门接货的货已装车
     */
    private String hdLoad;
    /**
     * 是否勾选
     */
    private boolean select;

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    /**
     * With no setter, orderId is filled only by reflection or deserialization; a row built through
     * setters leaves it null.
     */
    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    /**
     * Ints default to 0, so an unset count reads as 0 pieces.
     */
    public int getLocalQty() {
        return localQty;
    }

    public void setLocalQty(int localQty) {
        this.localQty = localQty;
    }

    public int getSelectQty() {
        return selectQty;
    }

    /**
     * Stored as given: nothing here keeps selectQty within localQty or itemQty, so any such limit
     * rests with the caller.
     */
    public void setSelectQty(int selectQty) {
        this.selectQty = selectQty;
    }

    public double getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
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

    public String getServiceLevel() {
        return serviceLevel;
    }

    public void setServiceLevel(String serviceLevel) {
        this.serviceLevel = serviceLevel;
    }

    public String getDiscType() {
        return discType;
    }

    public void setDiscType(String discType) {
        this.discType = discType;
    }

    public String getForHdValue() {
        return forHdValue;
    }

    public void setForHdValue(String forHdValue) {
        this.forHdValue = forHdValue;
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

    public String getHdLoad() {
        return hdLoad;
    }

    /**
     * Kept as a String, so a check against "1" is a string comparison, and null (never set)
     * differs from any flag value.
     */
    public void setHdLoad(String hdLoad) {
        this.hdLoad = hdLoad;
    }

    /**
     * A new row starts unticked because boolean fields default to false.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
