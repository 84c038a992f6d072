/*
 * Bluetooth print driver built on the A300 helper. performPrint sends each PrintBean to order
 * printing, label printing or both, after BluePrintUtil.checkPrinter passes for the matching
 * address. Each path opens a Bluetooth port, prints through BluePrintConentHM content classes, and
 * records the job with addPrintRecord. The port state lives in the static helper, so switching
 * between distinct order and label addresses closes one port and opens the other.
 */
package com.prironor.main.moduleprint.hma300;

import HPRTAndroidSDKA300.BTOperator;
import HPRTAndroidSDKA300.HPRTPrinterHelper;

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

import java.util.ArrayList;
import java.util.List;

/**
 *  汉印Android SDK a300
 **/
public class BluePrintHM extends BasePrint {


    public BluePrintHM(List<PrintBean> printBeanList) {
        super(printBeanList);

        // Constructed only for its effects; the instance is not stored.
        new HPRTPrinterHelper(X.app(), HPRTPrinterHelper.PRINT_NAME_A300);

        BTOperator.isShake = false;
    }

    @Override
    protected void performPrint(PrintBean printBean) throws Exception {
        // For one bean, the order path runs before the label path, and both may run.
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
    protected void performPrintLabel(PrintBean printBean) throws Exception {
        Log.i(TAG, "performPrintLabel thread name:" + Thread.currentThread().getName());
        // Stays 0 when a port is already open, which counts as success below.
        int rel = 0;
        // When the order and label printers differ, a port left open by the other one is closed
        // first; otherwise an open port is used as it is and rel stays 0.
        if (HPRTPrinterHelper.IsOpened() && !PrintConfig.ADDRESS_LABEL.equals(PrintConfig.ADDRESS_ORDER)) {
            HPRTPrinterHelper.PortClose();
        }
        if (!HPRTPrinterHelper.IsOpened()) {
            // One retry on a non-zero result; the second result decides.
            rel = HPRTPrinterHelper.PortOpen("Bluetooth," + PrintConfig.ADDRESS_LABEL);
            if (rel != 0) {
                rel = HPRTPrinterHelper.PortOpen("Bluetooth," + PrintConfig.ADDRESS_LABEL);
            }
        }
        Log.i("打开标签打印机：", rel + "");
        if (rel == 0) {
            BluePrintConentHM bluePrintConent = new BluePrintConentHM();
            // The HD label prints before the regular labels, and PrintHdLabel applies its own flag
            // check as well.
            if (printBean.isPrintHdLabel()) {
                IPrintContent<OrderPrintBean> printHdLabel = bluePrintConent.new PrintHdLabel();
                printHdLabel.print(printBean.getOrderPrintBean());
            }
            IPrintContent<OrderPrintBean> printLabel = bluePrintConent.new PrintLabel();
            List<String> orderBarNoList = printBean.getOrderBarNoList();
            List<String> printedOrderNo = new ArrayList<>();
            OrderPrintBean orderPrintBean = printBean.getOrderPrintBean();
            // With no bar number list, every index from start to end inclusive is printed; start 2
            // and end 4 print three labels. If start exceeds end, nothing prints but a record is
            // still added.
            if (orderBarNoList == null || orderBarNoList.size() == 0) {

                //整单号 循环打印内容,循环打印，调用打印模板
                for (int i = printBean.getStartLabel(); i <= printBean.getEndLabel(); i++) {
                    // The shared bean is changed in place on each pass, so after the loop it holds
                    // the last index's values.
                    orderPrintBean.setCurQty(i);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                    printLabel.print(orderPrintBean);
                    printedOrderNo.add(orderPrintBean.getOrderBarNo());
                }
            } else {

                //调用打印模板
                for (int i = 1; i <= orderPrintBean.getItemQty(); i++) {
                    orderPrintBean.setCurQty(i);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                    for (String barNo : orderBarNoList) {
                        if (barNo.equals(orderPrintBean.getOrderBarNo())) {
                            printLabel.print(orderPrintBean);
                            printedOrderNo.add(orderPrintBean.getOrderBarNo());
                        }
                    }
                }

            }

            // The record holds exactly the bar numbers that were printed.
            addPrintRecord(printBean, printedOrderNo);
        } else {
            // Shown after both open attempts fail; no record is added.
            ToastUtil.showToast("打开打印机失败!" + "\n1.请重启打印机" + "\n2.请解绑后重新配对蓝牙打印，\n3.在应用内[打印机设置]重新设置打印地址后重试!"
            );
        }

    }

    @Override
    protected void performPrintOrder(PrintBean printBean) throws Exception {

        int rel = 0;
        if (HPRTPrinterHelper.IsOpened() && !PrintConfig.ADDRESS_ORDER.equals(PrintConfig.ADDRESS_LABEL)) {
            HPRTPrinterHelper.PortClose();
        }
        if (!HPRTPrinterHelper.IsOpened()) {

            rel = HPRTPrinterHelper.PortOpen("Bluetooth," + PrintConfig.ADDRESS_ORDER);
            if (rel != 0) {
                rel = HPRTPrinterHelper.PortOpen("Bluetooth," + PrintConfig.ADDRESS_ORDER);
            }
        }
        LogUtils.i("打开票据打印机：" + rel);
        if (rel == 0) {
            BluePrintConentHM bluePrintConent = new BluePrintConentHM();

            // Prints run in order: customer, stub, delivery, then the delivery sub copy. Delivery
            // and dispatch share one template.
            if (printBean.isPrintCustomer()) {
                IPrintContent<OrderPrintBean> printOrderCustomer = bluePrintConent.new PrintOrderCustomer();
                printOrderCustomer.print(printBean.getOrderPrintBean());
            }
            if (printBean.isPrintSutb()) {
                IPrintContent<OrderPrintBean> printOrderStub = bluePrintConent.new PrintOrderStub();
                printOrderStub.print(printBean.getOrderPrintBean());
            }
            if (printBean.isPrintDelivery() || printBean.isPrintDispath()) {
                IPrintContent<OrderPrintBean> printOrderDelivery = bluePrintConent.new PrintOrderDelivery();
                printOrderDelivery.print(printBean.getOrderPrintBean());
            }
            if (printBean.isPrintDelivery() || printBean.isPrintDispath()) {
                // The extra copy prints only when BluePrintUtil.isPrintDeliverySub allows it.
                if (BluePrintUtil.isPrintDeliverySub()) {
                    IPrintContent<OrderPrintBean> printOrderDeliverySub = bluePrintConent.new PrintOrderDeliveryStu();
                    printOrderDeliverySub.print(printBean.getOrderPrintBean());
                }
            }
            // Order prints are recorded without bar numbers.
            addPrintRecord(printBean, null);
        } else {
            ToastUtil.showToast("打开打印机失败!" + "\n1.请重启打印机" + "\n2.请解绑后重新配对蓝牙打印，\n3.在应用内[打印机设置]重新设置打印地址后重试!"
            );
        }


    }
}
