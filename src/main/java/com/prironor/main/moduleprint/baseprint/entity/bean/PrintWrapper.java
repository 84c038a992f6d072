/*
 * Mutable holder that carries one print job's data from PrintSpooler to DefaultPrint: a label
 * range, boolean options, and order, voyage and transport data. PrintSpooler.print fills only the
 * label range, the order bean and the order map, so every other field keeps its default of 0,
 * false or null unless some caller sets it. Setters store the passed list, map and bean references
 * without copying, so later changes made by the caller show through the getters.
 */
package com.prironor.main.moduleprint.baseprint.entity.bean;

import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.TransportHdrPrintBean;
import com.prironor.main.moduleprint.entity.bean.VoyageDtlPrintBean;

import java.util.List;
import java.util.Map;

public class PrintWrapper {
    // 打印开始、结束标签
    private int startLabel;
    /**
     * PrintSpooler.print sets this from the request or, when the request gives 0, from the order's
     * item quantity; startLabel defaults to 1 in the same way.
     */
    private int endLabel;
    /**
     * PrintSpooler.print never sets this flag; it marks a reprint in orderPrintBean and in the
     * map's "reprint" key instead.
     */
    private boolean reprint;//是否补打
    /**
     * These boolean options start false, and PrintSpooler sets none of them.
     */
    private boolean printCustomer;
    private boolean printSutb;
    private boolean printDelivery;
    private boolean printDispath;
    private boolean printLabel;//是否打印标签
    private boolean printVoyageDtl;
    private boolean printVoyage;
    private boolean printTransportLabel;
    private List<String> orderBarNoList;//运单条形码
    private VoyageDtlPrintBean voyageDtlPrintBean;
    /**
     * Its item quantity supplies endLabel when the request leaves the end label at 0.
     */
    private OrderPrintBean orderPrintBean; //运单打印数据
    private List<TransportHdrPrintBean> transportHdrPrintList;
    /**
     * Holds the same order JSON as orderPrintBean, parsed into string key/value pairs; after a
     * reprint request it also holds the "reprint" key.
     */
    private Map<String, String> orderPrintInfoMap;//运单打印数据

    public int getStartLabel() {
        return startLabel;
    }

    /**
     * No check is made here, so a negative start, or a start after the end, is stored as given.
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

    public boolean isPrintSutb() {
        return printSutb;
    }

    public void setPrintSutb(boolean printSutb) {
        this.printSutb = printSutb;
    }

    public boolean isPrintDelivery() {
        return printDelivery;
    }

    public void setPrintDelivery(boolean printDelivery) {
        this.printDelivery = printDelivery;
    }

    public boolean isPrintDispath() {
        return printDispath;
    }

    public void setPrintDispath(boolean printDispath) {
        this.printDispath = printDispath;
    }

    public boolean isPrintLabel() {
        return printLabel;
    }

    public void setPrintLabel(boolean printLabel) {
        this.printLabel = printLabel;
    }

    public boolean isPrintVoyageDtl() {
        return printVoyageDtl;
    }

    public void setPrintVoyageDtl(boolean printVoyageDtl) {
        this.printVoyageDtl = printVoyageDtl;
    }

    public boolean isPrintVoyage() {
        return printVoyage;
    }

    public void setPrintVoyage(boolean printVoyage) {
        this.printVoyage = printVoyage;
    }

    public boolean isPrintTransportLabel() {
        return printTransportLabel;
    }

    public void setPrintTransportLabel(boolean printTransportLabel) {
        this.printTransportLabel = printTransportLabel;
    }

    public List<String> getOrderBarNoList() {
        return orderBarNoList;
    }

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

    public List<TransportHdrPrintBean> getTransportHdrPrintList() {
        return transportHdrPrintList;
    }

    public void setTransportHdrPrintList(List<TransportHdrPrintBean> transportHdrPrintList) {
        this.transportHdrPrintList = transportHdrPrintList;
    }

    public Map<String, String> getOrderPrintInfoMap() {
        return orderPrintInfoMap;
    }

    public void setOrderPrintInfoMap(Map<String, String> orderPrintInfoMap) {
        this.orderPrintInfoMap = orderPrintInfoMap;
    }
}
