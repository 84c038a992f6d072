/*
 * Holds one line of a departure loading list. It carries the waybill or package ids and numbers,
 * its description, quantities, weight, volume, freight and service level, the barcodes already
 * loaded and a selection flag. Numbers, description, quantities, weight, volume and freight can be
 * set. The ids, service level and loaded barcodes are read-only here, and the selection flag is
 * serialized with the rest.
 */
package com.prironor.main.moduletransport.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 发车任务待装载明细：一票运单（或一个包）的库存与已装载件数
 */
public class TransportLoadingItem implements Serializable {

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
     * 票号或包号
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
     * 暂存件数
     */
    private int localQty;
    /**
     * 已装载件数
     */
    private int selectQty;
    /**
     * Weight and volume are doubles, so sums over many items can pick up rounding error; for
     * example 0.1 + 0.2 gives 0.30000000000000004.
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
     * 已装载的子单号
     */
    private List<String> orderBarNos;
    /**
     * 是否勾选
     */
    private boolean select;

    public String getVoyageId() {
        return voyageId;
    }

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
     * selectQty is stored as given, and nothing here keeps it at or below localQty or itemQty, or
     * at zero or above.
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

    /**
     * Returns the list held in the field, which no code here sets, so it can be null and callers
     * should check before iterating.
     */
    public List<String> getOrderBarNos() {
        return orderBarNos;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * The selection flag is kept apart from selectQty, and setting it changes no count.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
