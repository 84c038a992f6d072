/*
 * Carries one print request: boolean switches choosing which documents to print, the order's id
 * and number, optional payload beans, a label range and a reprint flag. It has no logic. Each
 * accessor returns or stores its field exactly as given, so lists, the map and nested beans are
 * shared by reference with the caller. Every switch defaults to false, so a freshly built request
 * prints nothing until the relevant flags are set.
 */
package com.prironor.main.moduleprint.entity.bean;

import java.util.List;
import java.util.Map;

public class PrintBean {
    private String orderId;
    /**
     * Document switches. They are independent of each other, and several can be true in one
     * request.
     */
    private boolean printCustomer;
    private boolean printSutb ;
    private boolean printDelivery;
    private boolean printLabel;
    private boolean printHdLabel;
    private boolean printHdReturnLabel;
    private boolean printVoyage;
    private boolean printVoyageDtl;
    /**
     * Stored as given with no copy. It is null until set, so readers must allow for null.
     */
    private List<String> orderBarNoList;//打印条码单号
    /**
     * Payload beans: orderPrintBean, voyageDtlPrintBean and orderPrintEntity are each null until
     * set, and none is checked against the switches.
     */
    private OrderPrintBean orderPrintBean;//单据打印Bean
    private VoyageDtlPrintBean voyageDtlPrintBean;//配载单打印Bean
    private String orderNo;
    /**
     * First label of the range to print. It defaults to 0 and is not validated here.
     */
    private int startLabel;
    /**
     * Last label of the range. Nothing here enforces startLabel <= endLabel or a non-negative
     * value, so callers must keep the range consistent.
     */
    private int endLabel;
    private boolean reprint;//是否是补打
    private OrderPrintEntity orderPrintEntity;
    /**
     * Null until set. TransportHdrPrintBean declares no fields, so entries carry no data of their
     * own.
     */
    private List<TransportHdrPrintBean> transportHdrPrintList;//转运班次单
    private boolean printTransportLabel;//打印转运标签
    /**
     * Stored by reference. Changes the caller makes to the map after setPrintMap are visible
     * through getPrintMap.
     */
    private Map<String,String> printMap;//初始化打印集合
    private boolean printDispath;//分拣单

    public boolean isPrintSutb() {
        return printSutb;
    }

    public void setPrintSutb(boolean printSutb) {
        this.printSutb = printSutb;
    }

    public boolean isPrintDispath() {
        return printDispath;
    }

    public void setPrintDispath(boolean printDispath) {
        this.printDispath = printDispath;
    }

    public Map<String, String> getPrintMap() {
        return printMap;
    }

    public void setPrintMap(Map<String, String> printMap) {
        this.printMap = printMap;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStartLabel() {
        return startLabel;
    }

    /**
     * Accepts any int, including values greater than endLabel.
     */
    public void setStartLabel(int startLabel) {
        this.startLabel = startLabel;
    }

    public int getEndLabel() {
        return endLabel;
    }

    public void setEndLabel(int endLabel) {
        this.endLabel = endLabel;
    }

    public boolean isReprint() {
        return reprint;
    }

    public void setReprint(boolean reprint) {
        this.reprint = reprint;
    }

    public boolean isPrintCustomer() {
        return printCustomer;
    }

    public void setPrintCustomer(boolean printCustomer) {
        this.printCustomer = printCustomer;
    }

    public boolean isPrintDelivery() {
        return printDelivery;
    }

    public void setPrintDelivery(boolean printDelivery) {
        this.printDelivery = printDelivery;
    }

    public boolean isPrintLabel() {
        return printLabel;
    }

    public void setPrintLabel(boolean printLabel) {
        this.printLabel = printLabel;
    }

    public boolean isPrintHdLabel() {
        return printHdLabel;
    }

    public void setPrintHdLabel(boolean printHdLabel) {
        this.printHdLabel = printHdLabel;
    }

    public boolean isPrintHdReturnLabel() {
        return printHdReturnLabel;
    }

    public void setPrintHdReturnLabel(boolean printHdReturnLabel) {
        this.printHdReturnLabel = printHdReturnLabel;
    }

    public boolean isPrintVoyage() {
        return printVoyage;
    }

    public void setPrintVoyage(boolean printVoyage) {
        this.printVoyage = printVoyage;
    }

    public boolean isPrintVoyageDtl() {
        return printVoyageDtl;
    }

    public void setPrintVoyageDtl(boolean printVoyageDtl) {
        this.printVoyageDtl = printVoyageDtl;
    }

    public List<String> getOrderBarNoList() {
        return orderBarNoList;
    }

    /**
     * Keeps the caller's list instance rather than copying it.
     */
    public void setOrderBarNoList(List<String> orderBarNoList) {
        this.orderBarNoList = orderBarNoList;
    }

    public VoyageDtlPrintBean getVoyageDtlPrintBean() {
        return voyageDtlPrintBean;
    }

    public void setVoyageDtlPrintBean(VoyageDtlPrintBean voyageDtlPrintBean) {
        this.voyageDtlPrintBean = voyageDtlPrintBean;
    }

    public OrderPrintBean getOrderPrintBean() {
        return orderPrintBean;
    }

    public void setOrderPrintBean(OrderPrintBean orderPrintBean) {
        this.orderPrintBean = orderPrintBean;
    }

    public OrderPrintEntity getOrderPrintEntity() {
        return orderPrintEntity;
    }

    public void setOrderPrintEntity(OrderPrintEntity orderPrintEntity) {
        this.orderPrintEntity = orderPrintEntity;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<TransportHdrPrintBean> getTransportHdrPrintList() {
        return transportHdrPrintList;
    }

    /**
     * Replaces the whole list reference; it does not merge with the previous list.
     */
    public void setTransportHdrPrintList(List<TransportHdrPrintBean> transportHdrPrintList) {
        this.transportHdrPrintList = transportHdrPrintList;
    }

    public boolean isPrintTransportLabel() {
        return printTransportLabel;
    }

    public void setPrintTransportLabel(boolean printTransportLabel) {
        this.printTransportLabel = printTransportLabel;
    }
}
