/*
 * Saved printer setup: Bluetooth and WiFi addresses for the order and label printers, each
 * transport's enable flag, and options for remote printing, order label, order paper and
 * forward/back. PrintSpoolerUtils.initPrintSetting reads the enable flags, the addresses and
 * forwardBack from it. Of the remaining options, it copies only forwardBack into PrintConfig;
 * isRemoteEnable, isOrderLabel and isOrderPaper are not read there. The two enable flags are
 * independent here. When both are true, the spooler picks WiFi.
 */
package com.prironor.main.moduleprint.entity.bean;

public class Printer {
    /**
     * Used as PrintConfig.ADDRESS_ORDER and ADDRESS_LABEL only when Bluetooth is the chosen
     * transport.
     */
    private String blueOrderAddress;//蓝牙订单打印机地址
    private String blueLabelAddress;//蓝牙标签打印机地址
    private boolean isBlueEnable;//是否启用蓝牙

    /**
     * Used only when WiFi is enabled. In that case they replace the Bluetooth addresses even if
     * Bluetooth is also enabled.
     */
    private String wifiOrderAddress;//WIFI订单打印机地址
    private String wifiLabelAddress;//WIFI标签打印机地址
    private boolean isWifiEnabel;//是否启用WIFI

    private boolean isRemoteEnable;//远程打印开关

    private boolean isOrderLabel;//订单是否打印标签
    private boolean isOrderPaper;//订单是否打印单据
    /**
     * Copied directly into PrintConfig.FORWARD_BACK, whichever transport is chosen.
     */
    private boolean forwardBack;//打印正反面模式

    public boolean isForwardBack() {
        return forwardBack;
    }

    public void setForwardBack(boolean forwardBack) {
        this.forwardBack = forwardBack;
    }

    public String getBlueOrderAddress() {
        return blueOrderAddress;
    }

    public void setBlueOrderAddress(String blueOrderAddress) {
        this.blueOrderAddress = blueOrderAddress;
    }

    public String getBlueLabelAddress() {
        return blueLabelAddress;
    }

    public void setBlueLabelAddress(String blueLabelAddress) {
        this.blueLabelAddress = blueLabelAddress;
    }

    public boolean isBlueEnable() {
        return isBlueEnable;
    }

    /**
     * The setter drops the "is" prefix while the field keeps it, so the accessor names differ from
     * the field names.
     */
    public void setBlueEnable(boolean blueEnable) {
        isBlueEnable = blueEnable;
    }

    public String getWifiOrderAddress() {
        return wifiOrderAddress;
    }

    public void setWifiOrderAddress(String wifiOrderAddress) {
        this.wifiOrderAddress = wifiOrderAddress;
    }

    public String getWifiLabelAddress() {
        return wifiLabelAddress;
    }

    public void setWifiLabelAddress(String wifiLabelAddress) {
        this.wifiLabelAddress = wifiLabelAddress;
    }

    public boolean isWifiEnabel() {
        return isWifiEnabel;
    }

    public boolean isRemoteEnable() {
        return isRemoteEnable;
    }

    public void setRemoteEnable(boolean remoteEnable) {
        isRemoteEnable = remoteEnable;
    }

    public void setWifiEnabel(boolean wifiEnabel) {
        isWifiEnabel = wifiEnabel;
    }

    public boolean isOrderPaper() {
        return isOrderPaper;
    }

    public void setOrderPaper(boolean orderPaper) {
        isOrderPaper = orderPaper;
    }

    public boolean isOrderLabel() {
        return isOrderLabel;
    }

    public void setOrderLabel(boolean orderLabel) {
        isOrderLabel = orderLabel;
    }
}
