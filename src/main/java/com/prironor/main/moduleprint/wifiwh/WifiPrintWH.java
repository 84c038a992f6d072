/*
 * Sends order slips and item labels to a network label printer as TSC commands over a GpDevice
 * Ethernet connection. performPrint dispatches to performPrintOrder and/or performPrintLabel. Each
 * of those opens the port, then builds one command buffer per page: startPrintLabel creates it, a
 * WifiPrintContentWH inner class fills it, and endPrintLabel sends it. The port is closed in a
 * finally block, and a print record is added afterwards. mTsc is shared state, so startPrintLabel
 * must run before any content is written and before endPrintLabel.
 */
package com.prironor.main.moduleprint.wifiwh;

import com.gprinterio.GpCom;
import com.gprinterio.GpDevice;
import com.gprinterio.PrinterRecieveListener;
import com.printer.TscCommand;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduleprint.BasePrint;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.utils.WifiSocketUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class WifiPrintWH extends BasePrint {

    private TscCommand mTsc;
    private GpDevice mGpDevice = new GpDevice();

    public WifiPrintWH(List<PrintBean> printBeans) {
        super(printBeans);
        mGpDevice.registerCallback(new PrinterRecieveListener() {
            @Override
            public GpCom.ERROR_CODE ReceiveData(Vector<Byte> vector) {
                return null;
            }
        });
    }

    @Override
    protected void performPrint(PrintBean pb) throws Exception {
        // Both checks are independent, so a single bean can print its order slips first and then
        // its labels.
        if (pb.isPrintCustomer() || pb.isPrintSutb() || pb.isPrintDelivery() || pb.isPrintDispath()) {
            performPrintOrder(pb);
        }
        if (pb.isPrintLabel()) {
            performPrintLabel(pb);
        }
    }

    @Override
    protected void performPrintOrder(PrintBean pb) throws Exception {
        // Order slips go to the same label-printer address, on raw printing port 9100.
        mGpDevice.openEthernetPort(PrintConfig.ADDRESS_LABEL, 9100);
        try {
        WifiPrintContentWH printContent = new WifiPrintContentWH();
        if (pb.isPrintCustomer()) {
            startPrintLabel();
            printContent.new PrintOrderCustomer().print(pb.getOrderPrintBean());
            endPrintLabel();
        }
        if (pb.isPrintSutb()) {
            startPrintLabel();
            //TODO 完成待处理、退货、回单等单据实现
            endPrintLabel();
        }
        if (pb.isPrintDelivery() || pb.isPrintDispath()) {
            startPrintLabel();
            endPrintLabel();
        }
        } finally {
            mGpDevice.closePort();
        }
        addPrintRecord(pb, null);
    }

    @Override
    protected void performPrintLabel(PrintBean pb) throws Exception {
        List<String> printOrderBarNos = new ArrayList<>();
        mGpDevice.openEthernetPort(PrintConfig.ADDRESS_LABEL, 9100);
        try {
        List<String> orderBarNos = pb.getOrderBarNoList();
        OrderPrintBean orderPrintBean = pb.getOrderPrintBean();
        // With no barcode list, the inclusive range startLabel..endLabel is printed. For example,
        // start 2 and end 4 gives three labels with indexes 2, 3 and 4.
        if (orderBarNos == null || orderBarNos.size() == 0) {
            for (int i = pb.getStartLabel(); i <= pb.getEndLabel(); i++) {
                // The same bean is changed in place on each pass, so after the loop it holds the
                // last index and barcode.
                orderPrintBean.setCurQty(i);
                orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                startPrintLabel();
                WifiPrintContentWH printContent = new WifiPrintContentWH();
                printContent.new PrintLabel(mTsc).print(orderPrintBean);
                endPrintLabel();
                printOrderBarNos.add(orderPrintBean.getOrderBarNo());
            }
        } else {
            // Otherwise indexes 1..itemQty are walked, and only labels whose generated barcode is
            // in the list are printed. A barcode listed twice prints twice, and list entries that
            // match no index are ignored.
            for (int i = 1; i <= orderPrintBean.getItemQty(); i++) {
                orderPrintBean.setCurQty(i);
                orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                for (String orderBarNo : orderBarNos) {
                    if (orderBarNo.equals(orderPrintBean.getOrderBarNo())) {
                        startPrintLabel();
                        WifiPrintContentWH printContent = new WifiPrintContentWH();
                        printContent.new PrintLabel(mTsc).print(orderPrintBean);
                        endPrintLabel();
                        printOrderBarNos.add(orderPrintBean.getOrderBarNo());
                    }
                }
            }
        }
        } finally {
            mGpDevice.closePort();
        }
        // The record gets only the barcodes that were actually sent.
        addPrintRecord(pb, printOrderBarNos);
    }

    private boolean openPrinter(String address) {
        if (WifiSocketUtil.OpenPrinter(address)) return true;
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return openPrinter(address);
    }

    private void startPrintLabel() {
        // A fresh TscCommand is made for each page, so commands from an earlier label are never
        // resent. CLS clears the printer's image buffer before drawing starts.
        mTsc = new TscCommand(80, 60, 0);
        mTsc.addReference(0, 10);
        mTsc.addSpeed(TscCommand.SPEED.SPEED1DIV5);
        mTsc.addDensity(TscCommand.DENSITY.DNESITY8);
        mTsc.addDirection(TscCommand.DIRECTION.FORWARD);
        mTsc.addCls();
    }

    private void endPrintLabel() {
        // Prints one set of one copy and beeps, then sends the whole buffer at once.
        mTsc.addPrint(1, 1);
        mTsc.addSound(2, 100);
        Vector<Byte> datas = mTsc.getCommand();
        mGpDevice.sendDataImmediately(datas);
    }
}
