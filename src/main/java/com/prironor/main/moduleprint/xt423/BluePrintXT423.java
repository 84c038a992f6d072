/*
 * Drives one print job on two Bluetooth printers, each through its own zpBluetoothPrinter object
 * created per phase. performPrint runs the order phase, pauses 500 ms, then runs the label phase.
 * Each phase connects to its printer address, hands the connection to a new BluePrintContentXT423
 * whose inner classes draw each copy from templates, disconnects in a finally block, and then adds
 * a print record. Only plain and HD labels are handled on the label printer, and label numbering
 * writes the index and bar number into the shared OrderPrintBean.
 */
package com.prironor.main.moduleprint.xt423;

import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduleprint.BasePrint;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.utils.BluePrintUtil;

import java.util.ArrayList;
import java.util.List;

public class BluePrintXT423 extends BasePrint {



    public BluePrintXT423(List<PrintBean> printBeanList) {
        super(printBeanList);
    }

    @Override
    protected void performPrint(PrintBean printBean) throws Exception {
        // The label phase is checked on its own, so labels can print without order copies; an
        // exception from the order phase skips it.
        boolean printOrder = (printBean.isPrintCustomer() || printBean.isPrintSutb()
                || printBean.isPrintDelivery() || printBean.isPrintDispath())
                && BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_ORDER);
        if (printOrder) {
            performPrintOrder(printBean);
        }
        // The 500 ms pause happens on every call, even when no order copy was printed.
        Thread.sleep(500);
        boolean printLabel = (printBean.isPrintLabel() || printBean.isPrintHdLabel())
                && BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_LABEL);
        if (printLabel) {
            performPrintLabel(printBean);
        }
    }

    @Override
    protected void performPrintOrder(PrintBean printBean) throws Exception {
        // A fresh printer object is made for this phase and passed to the content class, which
        // draws on it.
        zpBluetoothPrinter zpSDK = new zpBluetoothPrinter(X.app());

        // 打开蓝牙打印机
        boolean isOpen = zpSDK.connect(PrintConfig.ADDRESS_ORDER);
        // A failed connect only shows a toast, so nothing prints and no record is added.
        if (!isOpen) {
            ToastUtil.showToast("打开运单打印机失败");
            return;
        }
        try {
            BluePrintContentXT423 printContent = new BluePrintContentXT423(zpSDK);
            if (printBean.isPrintCustomer()) {
                BluePrintContentXT423.PrintOrderCustomer printOrderCustomer = printContent.new PrintOrderCustomer();
                printOrderCustomer.print(printBean.getOrderPrintBean());
            }
            if (printBean.isPrintSutb()) {
                BluePrintContentXT423.PrintOrderStub printOrderStub = printContent.new PrintOrderStub();
                printOrderStub.print(printBean.getOrderPrintBean());
            }
            if (printBean.isPrintDelivery() || printBean.isPrintDispath()) {
                BluePrintContentXT423.PrintOrderDelivery printOrderDelivery = printContent.new PrintOrderDelivery();
                printOrderDelivery.print(printBean.getOrderPrintBean());
            }
            // An extra delivery stub follows the delivery copy only when
            // BluePrintUtil.isPrintDeliverySub is true.
            if ((printBean.isPrintDelivery() || printBean.isPrintDispath()) && BluePrintUtil.isPrintDeliverySub()) {
                BluePrintContentXT423.PrintOrderDeliveryStub printDeliveryS = printContent.new PrintOrderDeliveryStub();
                printDeliveryS.print(printBean.getOrderPrintBean());
            }
        } finally {
            // The record is added only after the disconnect; an exception from any copy skips the record.
            zpSDK.disconnect();
        }
        addPrintRecord(printBean, null);
    }

    @Override
    protected void performPrintLabel(PrintBean printBean) throws Exception {
        // Nothing prints unless plain or HD labels are requested.
        if (!printBean.isPrintLabel() && !printBean.isPrintHdLabel()) {
            return;
        }
        // 返回打印后的标签号
        List<String> returnBarNos = new ArrayList<>();
        zpBluetoothPrinter zpSDK = new zpBluetoothPrinter(X.app());
        // 打开蓝牙打印机
        boolean isOpen = zpSDK.connect(PrintConfig.ADDRESS_LABEL);
        if (!isOpen) {
            ToastUtil.showToast("打开标签打印机失败");
            return;
        }
        try {
            BluePrintContentXT423 printContent = new BluePrintContentXT423(zpSDK);

            if (printBean.isPrintHdLabel()) {
                BluePrintContentXT423.PrintHdLabel printHdLabel = printContent.new PrintHdLabel();
                printHdLabel.print(printBean.getOrderPrintBean());
            }
            if (printBean.isPrintLabel()) {
                // This constructor reads the label limit from system config; a parse failure
                // throws inside the try, so the printer is still disconnected.
                BluePrintContentXT423.PrintLabel printLabel = printContent.new PrintLabel();
                List<String> orderBarNos = printBean.getOrderBarNoList();
                OrderPrintBean printBeanOrder = printBean.getOrderPrintBean();
                if (orderBarNos != null && orderBarNos.size() != 0) {
                    // Listed bar numbers are matched against each piece index from 1 to itemQty,
                    // so a listed number outside that range prints nothing and one listed twice
                    // prints twice.
                    for (int i = 1; i <= printBeanOrder.getItemQty(); i++) {
                        printBeanOrder.setCurQty(i);
                        printBeanOrder.setOrderBarNo(printBeanOrder.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                        for (String orderBarNo: orderBarNos) {
                            if (orderBarNo.equals(printBeanOrder.getOrderBarNo())) {
                                printLabel.print(printBeanOrder);
                                returnBarNos.add(printBeanOrder.getOrderBarNo());
                            }
                        }
                    }
                } else {
                    // The inclusive range prints pieces start through end, each reusing the same
                    // OrderPrintBean with its index and bar number overwritten.
                    for (int i=printBean.getStartLabel(); i<=printBean.getEndLabel(); i++) {
                        printBeanOrder.setCurQty(i);
                        printBeanOrder.setOrderBarNo(printBeanOrder.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                        printLabel.print(printBeanOrder);
                        returnBarNos.add(printBeanOrder.getOrderBarNo());
                    }
                }
            }
        } finally {
            zpSDK.disconnect();
        }
        addPrintRecord(printBean, returnBarNos);
    }

}
