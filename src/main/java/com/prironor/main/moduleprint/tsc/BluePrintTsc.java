/*
 * Runs one TSC Bluetooth print job for a PrintBean. The bean's flags decide whether order
 * documents, labels or both are wanted. For each kind it checks the printer, opens a port to that
 * kind's address, and prints through a BluePrintContentTsc on that connection. It then closes the
 * port and adds a print record.
 */
package com.prironor.main.moduleprint.tsc;

import com.example.tscdll.TSCActivity;
import com.prironor.main.core.util.log.LogUtils;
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

/**
 * TSC蓝牙打印机的具体实现
 *
 */
public class BluePrintTsc extends BasePrint {


    public BluePrintTsc(List<PrintBean> printList) {
        super(printList);
    }

    /**
     * 打印
     */
    @Override
    protected void performPrint(PrintBean printBean) throws Exception {

        // 1.判断是否打印单据
        if ((printBean.isPrintCustomer() || printBean.isPrintSutb()
                || printBean.isPrintDelivery() || printBean.isPrintDispath())
                && BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_ORDER)) {
            // 单据打印
            performPrintOrder(printBean);
        }

        // 2.判断是否打印标签
        if (printBean.isPrintLabel() && BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_LABEL)) {
            // Each flag is tested before the printer check, so checkPrinter and its toasts run
            // only when that output is wanted. Orders are handled before labels.
            performPrintLabel(printBean);
        }
    }

    /**
     * Only an openport result of "1" counts as success. Customer, stub and delivery parts print in
     * that order. The delivery and dispatch flags share the delivery template, so it prints once
     * even when both are set.
     */
    @Override
    protected void performPrintOrder(PrintBean printBean) throws Exception {
        TSCActivity tscActivity = new TSCActivity();
        String result = tscActivity.openport(PrintConfig.ADDRESS_ORDER);
        LogUtils.i("打开打印机" + result);
        BluePrintContentTsc tscPrintContent = new BluePrintContentTsc(tscActivity);
        if ("1".equals(result)) {
            try {
            if (printBean.isPrintCustomer()) {
                tscPrintContent.new PrintOrderCustomer().print(printBean.getOrderPrintBean());
            }
            if (printBean.isPrintSutb()) {
                tscPrintContent.new PrintOrderStub().print(printBean.getOrderPrintBean());
            }
            if (printBean.isPrintDelivery() || printBean.isPrintDispath()) {
                tscPrintContent.new PrintOrderDelivery().print(printBean.getOrderPrintBean());
            }
            // The port is closed in any case. The record is added only if every print returns
            // normally; an exception propagates without adding a record.
            } finally {
                tscActivity.closeport();
            }
            addPrintRecord(printBean, null);
        } else {
            ToastUtil.showToast("打开票据打印机失败!\n1.请重启打印机\n2.请解绑后重新配对蓝牙打印，\n3.在应用内[打印机设置]重新设置打印地址后重试!");
        }

    }

    /**
     * One OrderPrintBean is reused for every label. Its quantity and bar number are overwritten
     * before each print, and after the loop it holds the last values.
     */
    @Override
    protected void performPrintLabel(PrintBean printBean) throws Exception {
        TSCActivity tscActivity = new TSCActivity();
        String result = tscActivity.openport(PrintConfig.ADDRESS_LABEL);
        LogUtils.i("打开标签打印机" + result);
        if ("1".equals(result)) {
            BluePrintContentTsc tscPrintContent = new BluePrintContentTsc(tscActivity);
            IPrintContent<OrderPrintBean> printLabel = tscPrintContent.new PrintLabel();
            List<String> orderBarNoList = printBean.getOrderBarNoList();
            List<String> printBarNoList = new ArrayList<>();
            OrderPrintBean orderPrintBean = printBean.getOrderPrintBean();
            try {
            // With no bar number list, every index from startLabel to endLabel prints. A start of
            // 2 and an end of 4 print three labels built from the order number and indexes 2, 3
            // and 4. A start above the end prints nothing and records an empty list.
            if (orderBarNoList == null || orderBarNoList.size() == 0) {
                //循环打印标签
                StringBuilder orderNindex;
                for (int i = printBean.getStartLabel(); i <= printBean.getEndLabel(); i++) {
                    orderPrintBean.setCurQty(i);
                    orderNindex = new StringBuilder().append(orderPrintBean.getOrderNo()).append(BarcodeType.formatOrderBarNoByIndex(i));
                    orderPrintBean.setOrderBarNo(orderNindex.toString());
                    printLabel.print(orderPrintBean);
                    printBarNoList.add(orderPrintBean.getOrderBarNo());
                }
            } else {
                // With a list, indexes 1 to itemQty are rebuilt, and a label prints for each list
                // entry equal to that bar number. An entry that matches no index is skipped, and a
                // repeated entry prints that label again.
                for (int i = 1; i <= orderPrintBean.getItemQty(); i++) {
                    orderPrintBean.setCurQty(i);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                    for (String printBarNo : orderBarNoList) {
                        if (printBarNo.equals(orderPrintBean.getOrderBarNo())) {
                            printLabel.print(orderPrintBean);
                            printBarNoList.add(orderPrintBean.getOrderBarNo());
                        }
                    }
                }
            }

            } finally {
                tscActivity.closeport();
            }

            // The record holds exactly the bar numbers printed.
            addPrintRecord(printBean, printBarNoList);
        } else {
            ToastUtil.showToast("打开标签打印机失败!\n1.请重启打印机\n2.请解绑后重新配对蓝牙打印，\n3.在应用内[打印机设置]重新设置打印地址后重试!");
        }
    }
}
