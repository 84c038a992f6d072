/*
 * Sends an order's print jobs to HPRT Bluetooth printers, with one address for order documents and
 * one for labels. performPrint checks the flags and each printer address through
 * BluePrintUtil.checkPrinter, then calls performPrintOrder or performPrintLabel. Each of those
 * opens the port, builds content objects from a new BluePrintConentHD100 and finishes with
 * addPrintRecord. The HPRTPrinterHelper port is shared static state, so each method closes a port
 * left open for a different address before opening its own.
 */
package com.prironor.main.moduleprint.hd100;

import HPRTAndroidSDKTSPL.HPRTPrinterHelper;

import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduleprint.BasePrint;
import com.prironor.main.moduleprint.IPrintContent;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.utils.BluePrintUtil;

import java.util.ArrayList;
import java.util.List;

public class BluePrintHD100 extends BasePrint {

    public BluePrintHD100(List<PrintBean> printBeanList) {
        super(printBeanList);
    }

    @Override
    protected void performPrint(PrintBean printBean) throws Exception {
        // Both kinds of job are handled independently: a bean with both sets of flags prints on
        // the order printer first, then the label printer, and a failed check on one does not skip
        // the other.
        if (printBean.isPrintCustomer() ||
                printBean.isPrintSutb() ||
                printBean.isPrintDelivery() ||
                printBean.isPrintDispath()) {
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
        // Stays 0 when a port is already open, so an existing connection to the same address
        // counts as success without reopening.
        int result = 0;
        // The connection is shared. When the order and label printers differ, a port left open by
        // the other one is closed first; otherwise an open port is used as is.
        if (HPRTPrinterHelper.IsOpened() && !PrintConfig.ADDRESS_ORDER.equals(PrintConfig.ADDRESS_LABEL)) HPRTPrinterHelper.PortClose();
        if (!HPRTPrinterHelper.IsOpened()) {
            // Opening is tried at most twice; only a nonzero result from the second attempt counts
            // as failure.
            result = HPRTPrinterHelper.PortOpen("Bluetooth," + PrintConfig.ADDRESS_ORDER);
            if (result != 0) result = HPRTPrinterHelper.PortOpen("Bluetooth," + PrintConfig.ADDRESS_ORDER);
        }

        // On failure the user only sees a toast, and no print record is added.
        if (result != 0) {
            ToastUtil.showToast("打开打印机失败!\n" +
                    "1.请重启打印机\n" +
                    "2.请解绑后重新配对蓝牙打印，\n" +
                    "3.在应用内[打印机设置]重新设置打印地址后重试!");
            return;
        }

        // Selected documents print in this order; the delivery stub needs isPrintDelivery or
        // isPrintDispath plus BluePrintUtil.isPrintDeliverySub.
        BluePrintConentHD100 bluePrintConentHD100 = new BluePrintConentHD100();
        if (printBean.isPrintCustomer()) (bluePrintConentHD100.new PrintOrderCustomer()).print(printBean.getOrderPrintBean());
        if (printBean.isPrintSutb())     (bluePrintConentHD100.new PrintOrderStub()).print(printBean.getOrderPrintBean());
        if (printBean.isPrintDelivery() || printBean.isPrintDispath()) (bluePrintConentHD100.new PrintOrderDelivery()).print(printBean.getOrderPrintBean());
        if ((printBean.isPrintDelivery() || printBean.isPrintDispath()) && BluePrintUtil.isPrintDeliverySub()) (bluePrintConentHD100.new PrintOrderDeliveryStu()).print(printBean.getOrderPrintBean());

        // Order documents are recorded with null in place of a list of label bar numbers.
        addPrintRecord(printBean, null);
    }

    @Override
    protected void performPrintLabel(PrintBean printBean) throws Exception {
        // Returns unless isPrintLabel or isPrintHdLabel is set.
        if (!printBean.isPrintLabel() && !printBean.isPrintHdLabel()) return;

        int result = 0;
        if (HPRTPrinterHelper.IsOpened() && !PrintConfig.ADDRESS_LABEL.equals(PrintConfig.ADDRESS_ORDER)) HPRTPrinterHelper.PortClose();
        if (!HPRTPrinterHelper.IsOpened()) {
            result = HPRTPrinterHelper.PortOpen("Bluetooth," + PrintConfig.ADDRESS_LABEL);
            if (result != 0) result = HPRTPrinterHelper.PortOpen("Bluetooth," + PrintConfig.ADDRESS_LABEL);
        }

        if (result != 0) {
            ToastUtil.showToast("打开打印机失败!\n" +
                    "1.请重启打印机\n" +
                    "2.请解绑后重新配对蓝牙打印，\n" +
                    "3.在应用内[打印机设置]重新设置打印地址后重试!");
            return;
        }

        BluePrintConentHD100 bluePrintConentHD100 = new BluePrintConentHD100();
        if (printBean.isPrintHdLabel()) (bluePrintConentHD100.new PrintHdLabel()).print(printBean.getOrderPrintBean());
        // A request for HD labels alone returns here after printing them, so it adds no print
        // record.
        if (!printBean.isPrintLabel()) return;
        IPrintContent<OrderPrintBean> printLabel = bluePrintConentHD100.new PrintLabel();
        List<String> printList = printBean.getOrderBarNoList();
        List<String> completeList = new ArrayList<>();
        // The same bean is reused for every label: curQty and orderBarNo are overwritten on each
        // pass and keep the last values afterwards.
        OrderPrintBean orderPrintBean = printBean.getOrderPrintBean();
        //只打印指定的部分单号  逐一打印
        if (printList != null&& printList.size()!=0) {
            // Walks indexes 1 to itemQty and prints only the bar numbers found in printList; a
            // number listed twice prints and is recorded twice, and listed numbers outside that
            // range are skipped.
            for (int i = 1; i <= orderPrintBean.getItemQty(); i++) {
                orderPrintBean.setCurQty(i);
                orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                for (String s : printList) {
                    if (s.equals(orderPrintBean.getOrderBarNo())){
                        printLabel.print(orderPrintBean);
                        completeList.add(orderPrintBean.getOrderBarNo());
                    }
                }
            }
        } else {
            //全部打印，根据开始及结束标签打印
            for (int i = printBean.getStartLabel(); i <= printBean.getEndLabel(); i++) {
                // Both ends are inclusive: start 2, end 4 prints indexes 2, 3 and 4, while a start
                // greater than the end prints nothing and records an empty list.
                orderPrintBean.setCurQty(i);
                orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                printLabel.print(orderPrintBean);
                completeList.add(orderPrintBean.getOrderBarNo());
            }
        }
        // completeList holds the printed bar numbers in print order.
        addPrintRecord(printBean, completeList);
    }
}
