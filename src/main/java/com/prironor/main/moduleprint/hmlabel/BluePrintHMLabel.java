/*
 * Drives a Bluetooth label printer for each PrintBean that BasePrint hands over. performPrint
 * splits the requested outputs into an order group and a label group, checks each group's
 * configured printer address, and calls performPrintOrder before performPrintLabel. Both methods
 * share the static port of the printer helper: they close it when the two configured addresses
 * differ, open their own address with one retry, and then run the content classes of
 * BluePrintConentHMLabel against the order bean. Each successful run ends by recording the print
 * through addPrintRecord.
 */
package com.prironor.main.moduleprint.hmlabel;

import android.util.Log;

import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduleprint.BasePrint;
import com.prironor.main.moduleprint.IPrintContent;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.utils.BluePrintUtil;

import hm.lable.hprtsdk.BTOperator;
import hm.lable.hprtsdk.HPRTPrinterHelper;

import java.util.ArrayList;
import java.util.List;

public class BluePrintHMLabel extends BasePrint {

    /**
     * Creates the printer helper with the app context and the PRINT_NAME_A300 constant, and turns
     * off BTOperator.isShake before any port is opened.
     */
    public BluePrintHMLabel(List<PrintBean> printBeanList) {
        super(printBeanList);
        new HPRTPrinterHelper(X.app(), HPRTPrinterHelper.PRINT_NAME_A300);
        BTOperator.isShake = false;
    }

    @Override
    protected void performPrint(PrintBean printBean) throws Exception {
        // Runs the order group when any of its four flags is set and the order printer check
        // passes. The label group below is checked independently, so one bean can use both
        // printers in turn.
        if (printBean.isPrintCustomer() || printBean.isPrintSutb() || printBean.isPrintDelivery() || printBean.isPrintDispath()) {
            if (BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_ORDER)) {     // 检查打印机参数
                performPrintOrder(printBean);
            }
        }
        if (printBean.isPrintLabel() || printBean.isPrintHdLabel()) {
            if (BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_LABEL)) {     // 检查打印机参数
                performPrintLabel(printBean);
            }
        }
    }

    @Override
    protected void performPrintLabel(PrintBean printBean) throws Exception {
        Log.i(TAG, "performPrintLabel thread name:" + Thread.currentThread().getName());
        int isOpen = 0;
        // When the order and label printers differ, a port left open by the other one is closed
        // first. A port is opened only when none is open, with one retry; otherwise isOpen stays 0
        // and printing goes to that open port.
        if (HPRTPrinterHelper.IsOpened() && !PrintConfig.ADDRESS_LABEL.equals(PrintConfig.ADDRESS_ORDER)){
            HPRTPrinterHelper.PortClose();
        }
        if (!HPRTPrinterHelper.IsOpened()){
            isOpen = HPRTPrinterHelper.PortOpen("Bluetooth" + "," + PrintConfig.ADDRESS_LABEL);
            if (isOpen != 0) {
                isOpen = HPRTPrinterHelper.PortOpen("Bluetooth" + "," + PrintConfig.ADDRESS_LABEL);
            }
        }
        Log.i("打开标签打印机：", ""+isOpen);
        if (isOpen == 0) {
            BluePrintConentHMLabel bluePrintConentHmLabel = new BluePrintConentHMLabel();
            // 打印HD标签，只打一次
            if (printBean.isPrintHdLabel()) {
                bluePrintConentHmLabel.new PrintHdLabel().print(printBean.getOrderPrintBean());
            }
            // One PrintLabel is built for the whole loop, so the configured limit is read once per
            // call.
            IPrintContent iPrintContent = bluePrintConentHmLabel.new PrintLabel();
            List<String> orderBarNoList = printBean.getOrderBarNoList();
            List<String> printOrderBarNoList = new ArrayList<>();

            // The same order bean is reused for every label: curQty and orderBarNo are overwritten
            // before each print, so each print sees the current copy number.
            OrderPrintBean orderPrintBean = printBean.getOrderPrintBean();
            // With a bar-number list, copies 1 to itemQty are generated, and only those whose
            // built number appears in the list print. A number listed twice prints twice, and list
            // entries outside that range never print.
            if (orderBarNoList != null && orderBarNoList.size() != 0) {
                for (int curQty = 1; curQty <= orderPrintBean.getItemQty(); curQty++) {
                    orderPrintBean.setCurQty(curQty);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(curQty));
                    for (String s : orderBarNoList) {
                        if (s.equals(orderPrintBean.getOrderBarNo())) {
                            iPrintContent.print(orderPrintBean);
                            printOrderBarNoList.add(orderPrintBean.getOrderBarNo());
                        }
                    }
                }
            } else {
                // Without a list, the inclusive range from startLabel to endLabel prints, so 2 to
                // 4 gives three labels; a start above the end prints none.
                for (int curQty = printBean.getStartLabel(); curQty <= printBean.getEndLabel(); curQty++) {
                    orderPrintBean.setCurQty(curQty);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(curQty));
                    iPrintContent.print(orderPrintBean);
                    printOrderBarNoList.add(orderPrintBean.getOrderBarNo());
                }
            }
            // 增加打印录入
            addPrintRecord(printBean, printOrderBarNoList);
        } else {
            // Reached only when the port had to be opened and both attempts returned a non-zero
            // result.
            ToastUtil.showToast("打开打印机失败!\n1.请重启打印机\n2.请解绑后重新配对蓝牙打印，\n3.在应用内[打印机设置]重新设置打印地址后重试!");
        }
    }

    @Override
    protected void performPrintOrder(PrintBean printBean) throws Exception {
        int isOpen = 0;
        // Same port handling as the label path, but using the order address.
        if (HPRTPrinterHelper.IsOpened() && !PrintConfig.ADDRESS_ORDER.equals(PrintConfig.ADDRESS_LABEL)){
            HPRTPrinterHelper.PortClose();
        }
        if (!HPRTPrinterHelper.IsOpened()){
            isOpen = HPRTPrinterHelper.PortOpen("Bluetooth" + "," + PrintConfig.ADDRESS_ORDER);
            if (isOpen != 0) {
                isOpen = HPRTPrinterHelper.PortOpen("Bluetooth" + "," + PrintConfig.ADDRESS_ORDER);
            }
        }
        LogUtils.i("打开票据打印机：" + isOpen);
        if (isOpen == 0) {
            BluePrintConentHMLabel bluePrintConentHmLabel = new BluePrintConentHMLabel();
            if (printBean.isPrintCustomer()) {
                bluePrintConentHmLabel.new PrintOrderCustomer().print(printBean.getOrderPrintBean());
            }
            if (printBean.isPrintSutb()) {
                bluePrintConentHmLabel.new PrintOrderStub().print(printBean.getOrderPrintBean());
            }
            // The delivery and dispatch flags share one template. The delivery stub is added only
            // when BluePrintUtil.isPrintDeliverySub() also holds.
            if (printBean.isPrintDelivery() || printBean.isPrintDispath()) {
                bluePrintConentHmLabel.new PrintOrderDelivery().print(printBean.getOrderPrintBean());
            }
            if ((printBean.isPrintDelivery() || printBean.isPrintDispath()) && BluePrintUtil.isPrintDeliverySub()) {
                bluePrintConentHmLabel.new PrintOrderDeliveryStu().print(printBean.getOrderPrintBean());
            }
            // 保存打印纪录
            addPrintRecord(printBean, null);
        } else {
            ToastUtil.showToast("打开打印机失败!\n1.请重启打印机\n2.请解绑后重新配对蓝牙打印，\n3.在应用内[打印机设置]重新设置打印地址后重试!");
        }
    }
}
