/*
 * Prints an order's documents and package labels on the LPK130 printers held by PrintLPKManage.
 * performPrint sends order-type flags to performPrintOrder and label flags to performPrintLabel,
 * each only when BluePrintUtil.checkPrinter accepts that role's configured address. Each path
 * builds a BluePrintContentLPK on its role's printer and prints the requested inner content
 * classes. It then records the job through addPrintRecord.
 */
package com.prironor.main.moduleprint.lpk130;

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

public class BluePrintLPK130 extends BasePrint {

    public BluePrintLPK130(List<PrintBean> printBeans) {
        super(printBeans);
    }

    @Override
    protected void performPrint(PrintBean printBean) throws Exception {
        if (printBean.isPrintCustomer() || printBean.isPrintSutb() || printBean.isPrintDelivery()
                    || printBean.isPrintDispath()) {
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
        // Nothing is printed or recorded until the order printer's handler has reported a
        // connection.
        if (!PrintLPKManage.isOrderConnect) {
            return;
        }
        // On a dropped link a reconnect is started and the job returns without printing or
        // recording; it is not retried here.
        if (!PrintLPKManage.orderPrint.isDeviceConnected()) {
            PrintLPKManage.connectBtPort();
            ToastUtil.showToast("打印机连接断开，正在重新连接！");
            return;
        }

        BluePrintContentLPK bluePrintContent = new BluePrintContentLPK(PrintLPKManage.orderPrint);
        OrderPrintBean orderPrintBean = printBean.getOrderPrintBean();
        if (printBean.isPrintCustomer()) {
            bluePrintContent.new PrintOrderCustomer().print(orderPrintBean);
        }

        // The customer copy, stub and delivery copies print in this order, and the dispatch flag
        // also triggers the delivery copies.
        if (printBean.isPrintSutb()) {
            bluePrintContent.new PrintOrderStub().print(orderPrintBean);
        }

        if (printBean.isPrintDelivery() || printBean.isPrintDispath()) {
            bluePrintContent.new PrintOrderDelivery().print(printBean.getOrderPrintBean());
        }
        // Order jobs are recorded without label numbers.
        addPrintRecord(printBean, null);
    }

    @Override
    protected void performPrintLabel(PrintBean printBean) throws Exception {
        if (!PrintLPKManage.labelPrint.isDeviceConnected()) {
            PrintLPKManage.connectBtPort();
            ToastUtil.showToast("打印机连接断开，正在重新连接！");
            return;
        }
        OrderPrintBean orderPrintBean = printBean.getOrderPrintBean();
        List<String> labelNos = new ArrayList<>();
        BluePrintContentLPK bluePrintContent = new BluePrintContentLPK(PrintLPKManage.labelPrint);
        // The HD label prints once, before any package label.
        if (printBean.isPrintHdLabel()) {
            bluePrintContent.new PrintHdLabel().print(printBean.getOrderPrintBean());
        }

        // Created once so that the threshold config is read once per job.
        IPrintContent lablePrint = bluePrintContent.new PrintLabel();
        List<String> orderBarNoList = printBean.getOrderBarNoList();
        // With an explicit barcode list, each index from 1 to itemQty is rebuilt as orderNo plus
        // formatOrderBarNoByIndex(i) and printed only if the list contains it, so a value listed
        // twice prints twice. Otherwise the inclusive range startLabel..endLabel prints, and
        // nothing prints when start exceeds end.
        if (orderBarNoList != null &&
                orderBarNoList.size() != 0) {
            for (int i = 1; i <= orderPrintBean.getItemQty(); i++) {
                // The shared bean is changed for each label so that templates read the current
                // index and barcode. Afterwards it holds the last index tried.
                orderPrintBean.setCurQty(i);
                orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                for (String labelNo:orderBarNoList) {
                    if (labelNo.equals(orderPrintBean.getOrderBarNo())){
                        lablePrint.print(orderPrintBean);
                        labelNos.add(orderPrintBean.getOrderBarNo());
                    }
                }
            }
        }else {
            for (int i = printBean.getStartLabel(); i <= printBean.getEndLabel(); i++) {
                orderPrintBean.setCurQty(i);
                orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                lablePrint.print(orderPrintBean);
                labelNos.add(orderPrintBean.getOrderBarNo());
            }
        }
        // Only the numbers that were actually printed are recorded.
        addPrintRecord(printBean, labelNos);
    }
}
