/*
 * Drives one print job on two Bluetooth printers through the static zpSDK connection, sending
 * order copies to the order printer address and labels to the label printer address. performPrint
 * checks the request flags and each printer, then runs the order phase before the label phase.
 * Each phase opens the connection, draws through inner classes of one BluePrintContentXT413
 * instance, and closes the connection in a finally block. The label phase reads a label limit from
 * system config, writes each piece's index and bar number into the shared OrderPrintBean, and
 * records the bar numbers it printed.
 */
package com.prironor.main.moduleprint.xt413;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduleprint.BasePrint;
import com.prironor.main.moduleprint.IPrintContent;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.utils.BluePrintUtil;

import java.util.ArrayList;
import java.util.List;

import zpSDK.zpSDK.zpSDK;

/**
 * @description: 蓝牙打印
 **/
public class BluePrintXT413 extends BasePrint {

    public BluePrintXT413(List<PrintBean> printBeans) {
        super(printBeans);
    }

    @Override
    protected void performPrint(PrintBean printBean) throws Exception {
        // The label phase below is checked on its own, so labels still print when no order copy is
        // requested or the order printer check fails; an exception thrown by the order phase does
        // skip it.
        boolean printOrder = (printBean.isPrintCustomer() || printBean.isPrintSutb()
                || printBean.isPrintDelivery() || printBean.isPrintDispath())
                && BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_ORDER);
        if (printOrder) {
           performPrintOrder(printBean);
        }
        boolean printLabel = (printBean.isPrintLabel() || printBean.isPrintHdLabel() || printBean.isPrintVoyage()
                || printBean.isPrintTransportLabel()) && BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_LABEL);
        if (printLabel) {
            performPrintLabel(printBean);
        }
    }

    @Override
    protected void performPrintOrder(PrintBean printBean) throws Exception {
        // 打开蓝牙打印机
        boolean isOpen = openPrinter(PrintConfig.ADDRESS_ORDER);
        // openPrinter has already shown a toast and closed the connection, so returning here
        // prints nothing and adds no record.
        if (!isOpen) {
            return;
        }
        try {
        BluePrintContentXT413 printContent = new BluePrintContentXT413();
        if (printBean.isPrintCustomer()) {
            BluePrintContentXT413.PrintOrderCustomer printOrderCustomer = printContent.new PrintOrderCustomer();
            printOrderCustomer.print(printBean.getOrderPrintBean());
        }
        if (printBean.isPrintSutb()) {
            BluePrintContentXT413.PrintOrderSub printOrderSub = printContent.new PrintOrderSub();
            printOrderSub.print(printBean.getOrderPrintBean());
        }
        if (printBean.isPrintDelivery() || printBean.isPrintDispath()) {
            BluePrintContentXT413.PrintOrderDelivery printOrderDelivery = printContent.new PrintOrderDelivery();
            printOrderDelivery.print(printBean.getOrderPrintBean());
        }
        // Delivery and dispatch share one delivery copy; an extra delivery stub follows it only
        // when BluePrintUtil.isPrintDeliverySub is true.
        if ((printBean.isPrintDelivery() || printBean.isPrintDispath()) && BluePrintUtil.isPrintDeliverySub()) {
            BluePrintContentXT413.PrintOrderDeliveryStu printDeliveryS = printContent.new PrintOrderDeliveryStu();
            printDeliveryS.print(printBean.getOrderPrintBean());
        }
        printBean.isPrintVoyageDtl();
        } finally {
            // Closing in finally releases the static connection whether every copy succeeds or one
            // throws.
            zpSDK.zp_close();
        }
        // This is reached only if every requested copy printed without throwing; an exception
        // above skips the record.
        addPrintRecord(printBean, null);
    }

    @Override
    protected void performPrintLabel(PrintBean printBean) throws Exception {
        ConfigSystemAccess configAccess = new ConfigSystemAccess(X.app());
        String labelMaxStr = CommonUtil.judgmentCostValue(configAccess.query("labelPrintedNumber")
                .getParamValue());
        // A non-numeric config value makes parseInt throw here, before the printer is opened, so
        // no label prints.
        int labelPrintMax = Integer.parseInt(labelMaxStr);
        LogUtils.i("labelPrintMax:" + labelPrintMax);
        // 打开蓝牙打印机
        boolean isOpen = openPrinter(PrintConfig.ADDRESS_LABEL);
        if (!isOpen) {
            return;
        }
        try {
        BluePrintContentXT413 printContent = new BluePrintContentXT413();
        if (printBean.isPrintHdLabel()) {
           BluePrintContentXT413.PrintHdLabel printHdLabel = printContent.new PrintHdLabel();
           printHdLabel.print(printBean.getOrderPrintBean());
        }
        if (printBean.isPrintLabel()) {
            BluePrintContentXT413.PrintLabel printLabel = printContent.new PrintLabel(labelPrintMax);
            List<String> orderBarNos = printBean.getOrderBarNoList();
            // 返回打印后的标签号
            List<String> returnBarNos = new ArrayList<>();
            OrderPrintBean printBeanOrder = printBean.getOrderPrintBean();
            // A non-empty bar number list selects only those labels; otherwise the start-to-end
            // range is printed.
            if (orderBarNos != null && orderBarNos.size() != 0) {
                // Each piece index from 1 to itemQty is turned into its bar number and compared
                // with every requested one. With itemQty 3 and a list holding only the number for
                // index 2, one label prints; numbers outside that range print nothing, and a
                // number listed twice prints twice.
                for (int i = 1; i <= printBeanOrder.getItemQty(); i++) {
                    // The same OrderPrintBean is reused for every label, so after the loop it
                    // keeps the last index and bar number.
                    printBeanOrder.setCurQty(i);
                    printBeanOrder.setOrderBarNo(printBeanOrder.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                    for (String orderBarNo: orderBarNos) {
                        LogUtils.i("orderPrintBean.getOrderBarNo():" + printBeanOrder.getOrderBarNo());
                        if (orderBarNo.equals(printBeanOrder.getOrderBarNo())) {
                            printLabel.print(printBeanOrder);
                            returnBarNos.add(printBeanOrder.getOrderBarNo());
                        }
                    }
                }
            } else {
                // The range is inclusive: start 2 and end 4 print three labels, while a start
                // greater than end prints none and records an empty list.
                for (int i=printBean.getStartLabel(); i<=printBean.getEndLabel(); i++) {
                    printBeanOrder.setCurQty(i);
                    printBeanOrder.setOrderBarNo(printBeanOrder.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                    printLabel.print(printBeanOrder);
                    returnBarNos.add(printBeanOrder.getOrderBarNo());
                }
            }
            // The record is added before the connection closes and covers only plain labels; this
            // method adds no record for HD, voyage or transport labels.
            addPrintRecord(printBean, returnBarNos);
        }
        if (printBean.isPrintVoyage()) {
            BluePrintContentXT413.PrintVoyage printVoyage = printContent.new PrintVoyage();
            printVoyage.print(printBean.getVoyageDtlPrintBean());
        }
        if (printBean.isPrintTransportLabel()) {
            IPrintContent printTransportLabel = printContent.new PrintTransportLabel();
            List printTransportLabels = printBean.getTransportHdrPrintList();
            for (int i=0; i<printTransportLabels.size(); i++) {
                printTransportLabel.print(printTransportLabels.get(i));
            }
        }
        } finally {
            zpSDK.zp_close();
        }
    }

    private boolean openPrinter(String address) {
        // 打开蓝牙打印机，最多尝试三次
        boolean isOpen = zpSDK.OpenPrinter(address);
        // After the third failed attempt the connection is closed and a toast is shown before
        // returning false; any success returns true at once.
        if (!isOpen) {
            isOpen = zpSDK.OpenPrinter(address);
            if (!isOpen) {
                isOpen = zpSDK.OpenPrinter(address);
                if (!isOpen) {
                    ToastUtil.showToast("打开打印失败！");
                    zpSDK.zp_close();
                    return false;
                }
            }
        }
        return true;
    }

}
