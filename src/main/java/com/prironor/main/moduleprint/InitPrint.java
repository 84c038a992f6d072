/*
 * Picks the printer drivers for one print run and starts it. The constructor matches the paired
 * Bluetooth names of the order and label printers against fixed substrings to build a driver for
 * each role, or uses the Wi-Fi driver for both when Wi-Fi is on. print() then sends everything to
 * the order driver when both roles share one address, or splits order copies and labels between
 * the two drivers. PrintManager builds a new instance for every request and calls print once.
 */
package com.prironor.main.moduleprint;

import android.text.TextUtils;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.hd100.BluePrintHD100;
import com.prironor.main.moduleprint.hma300.BluePrintHM;
import com.prironor.main.moduleprint.hmlabel.BluePrintHMLabel;
import com.prironor.main.moduleprint.jlp351.BluePrintJLP351;
import com.prironor.main.moduleprint.lpk130.BluePrintLPK130;
import com.prironor.main.moduleprint.tsc.BluePrintTsc;
import com.prironor.main.moduleprint.wifiwh.WifiPrintWH;
import com.prironor.main.moduleprint.xt413.BluePrintXT413;
import com.prironor.main.moduleprint.xt423.BluePrintXT423;

import java.util.List;

/**
 * 初始化打印
 */

class InitPrint {

    /**
     * 执行打印
     */
    private IPrint mOrderPrint;
    /**
     * 执行打印标签
     */
    private IPrint mLabelPrint;


    /**
     * With Bluetooth, if both names are empty, both printers stay null and print() does nothing.
     * A Wi-Fi printer has no name: it is reached by its address.
     */
    InitPrint(List<PrintBean> printBeans, String mPrintNameOrder, String mPrintNameLabel) {
        // Rejects only when both names are missing; one known printer is enough to print its own
        // role.
        if (PrintConfig.IS_BLUE_ENABLE && TextUtils.isEmpty(mPrintNameOrder) && TextUtils.isEmpty(mPrintNameLabel)) {
            ToastUtil.showToast("未获取到打印机名称，请重新打印!");
            return;
        }
        //运单打印机
        if (PrintConfig.IS_BLUE_ENABLE) {
            if (!TextUtils.isEmpty(mPrintNameOrder)) {
                // The first matching substring wins, so the order of tests matters: a name
                // containing both HDT and HD100 gets the XT423 driver, never HD100.
                if (mPrintNameOrder.contains("XT413")) {
                    mOrderPrint = new BluePrintXT413(printBeans);
                } else if (mPrintNameOrder.contains("XT423") || mPrintNameOrder.contains("CS3") || mPrintNameOrder.contains("HDT")) {
                    mOrderPrint = new BluePrintXT423(printBeans);
                } else if (mPrintNameOrder.contains("HM")) {
                    // Order printing uses BluePrintHM for HM names, while the label side below
                    // uses BluePrintHMLabel.
                    mOrderPrint = new BluePrintHM(printBeans);
                } else if (mPrintNameOrder.contains("BT-SPP") || mPrintNameOrder.contains("BTSPP") || mPrintNameOrder.contains("RF")) {
                    mOrderPrint = new BluePrintTsc(printBeans);
                } else if (mPrintNameOrder.contains("HD100") || mPrintNameOrder.contains("XD100")) {
                    mOrderPrint = new BluePrintHD100(printBeans);
                } else if (mPrintNameOrder.contains("JLP352") || mPrintNameOrder.contains("JCP351")) {
                    mOrderPrint = new BluePrintJLP351(printBeans);
                } else if (mPrintNameOrder.contains("LPK")) {
                    mOrderPrint = new BluePrintLPK130(printBeans);
                } else {
                    // An unknown name is shown as a toast and leaves mOrderPrint null, so order
                    // copies are not printed.
                    ToastUtil.showToast(mPrintNameOrder);
                }
            }
        } else if (PrintConfig.IS_WIFI_ENABLE) {
            // Wi-Fi ignores the name.
            mOrderPrint = new WifiPrintWH(printBeans);
        } else {
            mOrderPrint = null;
            ToastUtil.showToast("请选择蓝牙或者WIFI打印机");
        }

        //标签打印机
        if (PrintConfig.IS_BLUE_ENABLE) {
            if (!TextUtils.isEmpty(mPrintNameLabel)) {
                // Same substring table as the order printer, applied to the label printer name;
                // each branch builds its own instance even when both names map to the same driver.
                if (mPrintNameLabel.contains("XT413")) {
                    mLabelPrint = new BluePrintXT413(printBeans);
                } else if (mPrintNameLabel.contains("XT423") || mPrintNameLabel.contains("CS3") || mPrintNameLabel.contains("HDT")) {
                    mLabelPrint = new BluePrintXT423(printBeans);
                } else if (mPrintNameLabel.contains("HM")) {
                    mLabelPrint = new BluePrintHMLabel(printBeans);
                } else if (mPrintNameLabel.contains("BT-SPP") || mPrintNameLabel.contains("BTSPP") || mPrintNameLabel.contains("RF")) {
                    mLabelPrint = new BluePrintTsc(printBeans);
                } else if (mPrintNameLabel.contains("HD100") || mPrintNameLabel.contains("XD100")) {
                    mLabelPrint = new BluePrintHD100(printBeans);
                } else if (mPrintNameLabel.contains("JLP352") || mPrintNameLabel.contains("JCP351")) {
                    mLabelPrint = new BluePrintJLP351(printBeans);
                } else if (mPrintNameLabel.contains("LPK")) {
                    mLabelPrint = new BluePrintLPK130(printBeans);
                } else {
                    // As on the order side, an unmatched label name only produces a toast and no
                    // label printing.
                    ToastUtil.showToast(mPrintNameLabel);
                }
            }
        } else if (PrintConfig.IS_WIFI_ENABLE) {
            // A separate WifiPrintWH instance over the same bean list as the order side.
            mLabelPrint = new WifiPrintWH(printBeans);
        } else {
            mLabelPrint = null;
            ToastUtil.showToast("请选择蓝牙或者WIFI打印机");
        }

    }

    /**
     * 打印
     */
    void print() {
        // judgmentTxtValue normalises the order address before comparing. If it matches the label
        // address, one device takes the whole run through print(), which queues every bean without
        // filtering, and mLabelPrint is left unused; for example, Bluetooth with both roles set to
        // the same address gives a single print() call.
        if (mOrderPrint != null && CommonUtil.judgmentTxtValue(PrintConfig.ADDRESS_ORDER).equals(PrintConfig.ADDRESS_LABEL)) {
            mOrderPrint.print();
        } else {
            // With different addresses, each driver filters the shared beans by its own flags, so
            // a bean asking for both copies and labels reaches both printers.
            if (mOrderPrint != null)
                mOrderPrint.printOrder();
            if (mLabelPrint != null)
                mLabelPrint.printLabel();
        }
    }
}
