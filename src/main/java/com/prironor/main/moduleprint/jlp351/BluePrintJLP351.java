/*
 * Prints waybill copies and parcel labels on two Bluetooth printers, one address for waybills and
 * one for labels. performPrint checks which copies a PrintBean asks for and confirms the matching
 * printer through BluePrintUtil. It then calls performPrintOrder or performPrintLabel, each of
 * which opens its own JQPrinter, prints through BluePrintContentJLP inner classes, closes in
 * finally, then calls addPrintRecord.
 */
package com.prironor.main.moduleprint.jlp351;

import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduleprint.BasePrint;
import com.prironor.main.moduleprint.IPrintContent;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.jlp351.printer.JQPrinter;
import com.prironor.main.moduleprint.utils.BluePrintUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 济强 JLP351/JLP352 蓝牙打印：按打印模板(BluePrintContentJLP)打印运单与标签
 */
public class BluePrintJLP351 extends BasePrint {

    public BluePrintJLP351(List<PrintBean> printBeans) {
        super(printBeans);
    }

    @Override
    protected void performPrint(PrintBean printBean) throws Exception {
        // Waybill and label work are independent: a PrintBean asking for both uses both printers,
        // and a failed check for one printer still lets the other print.
        if (printBean.isPrintCustomer() || printBean.isPrintSutb()
                || printBean.isPrintDelivery() || printBean.isPrintDispath()) {
            if (BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_ORDER)) {
                performPrintOrder(printBean);
            }
        }
        if (printBean.isPrintLabel() || printBean.isPrintHdLabel()) {
            if (BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_LABEL)) {
                performPrintLabel(printBean);
            }
        }
    }

    @Override
    protected void performPrintOrder(PrintBean printBean) throws Exception {
        JQPrinter printer = new JQPrinter();
        // If opening fails the method returns after the toast, so nothing prints and no print
        // record is added.
        if (!printer.open(PrintConfig.ADDRESS_ORDER, JQPrinter.PRINTER_TYPE.JLP351)) {
            ToastUtil.showToast("打开运单打印机失败");
            return;
        }
        try {
            BluePrintContentJLP printContent = new BluePrintContentJLP(printer);
            if (printBean.isPrintCustomer()) {
                printContent.new PrintOrderCustomer().print(printBean.getOrderPrintBean());
            }
            if (printBean.isPrintSutb()) {
                printContent.new PrintOrderStub().print(printBean.getOrderPrintBean());
            }
            // 派送联连同派送存根一起打印
            if (printBean.isPrintDelivery() || printBean.isPrintDispath()) {
                printContent.new PrintOrderDelivery().print(printBean.getOrderPrintBean());
            }
        } finally {
            // Closing in finally releases the connection even when a template throws; the
            // exception then propagates and addPrintRecord is skipped.
            printer.close();
        }
        addPrintRecord(printBean, null);
    }

    @Override
    protected void performPrintLabel(PrintBean printBean) throws Exception {
        JQPrinter printer = new JQPrinter();
        if (!printer.open(PrintConfig.ADDRESS_LABEL, JQPrinter.PRINTER_TYPE.JLP351)) {
            ToastUtil.showToast("打开标签打印机失败");
            return;
        }
        List<String> printedBarNoList = new ArrayList<>();
        try {
            BluePrintContentJLP printContent = new BluePrintContentJLP(printer);
            if (printBean.isPrintHdLabel()) {
                // Printed once before the per-index labels and not added to printedBarNoList.
                printContent.new PrintHdLabel().print(printBean.getOrderPrintBean());
            }
            IPrintContent<OrderPrintBean> printLabel = printContent.new PrintLabel();
            List<String> orderBarNoList = printBean.getOrderBarNoList();
            OrderPrintBean orderPrintBean = printBean.getOrderPrintBean();
            // A non-empty bar-number list reprints only those labels and ignores startLabel and
            // endLabel; a null or empty list falls back to the range.
            if (orderBarNoList != null && orderBarNoList.size() != 0) {
                //只打印指定的标签
                for (int i = 1; i <= orderPrintBean.getItemQty(); i++) {
                    orderPrintBean.setCurQty(i);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                    // Each requested number is compared with the bar code built for index i, so a
                    // number listed twice prints and records that label twice. A number not built
                    // from an index between 1 and itemQty never matches. Example: orderNo N with
                    // itemQty 2 is checked against N plus the suffixes for 1 and 2.
                    for (String orderBarNo : orderBarNoList) {
                        if (orderBarNo.equals(orderPrintBean.getOrderBarNo())) {
                            printLabel.print(orderPrintBean);
                            printedBarNoList.add(orderPrintBean.getOrderBarNo());
                        }
                    }
                }
            } else {
                //按起止标签打印
                for (int i = printBean.getStartLabel(); i <= printBean.getEndLabel(); i++) {
                    // The range is inclusive and not clamped to itemQty; if startLabel exceeds
                    // endLabel nothing prints, yet an empty record is still added.
                    orderPrintBean.setCurQty(i);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                    printLabel.print(orderPrintBean);
                    printedBarNoList.add(orderPrintBean.getOrderBarNo());
                }
            }
        } finally {
            printer.close();
        }
        // Receives exactly the bar codes that reached print, in print order; the waybill path
        // passes null instead.
        addPrintRecord(printBean, printedBarNoList);
    }
}
