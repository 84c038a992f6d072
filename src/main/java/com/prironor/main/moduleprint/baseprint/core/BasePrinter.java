/*
 * Drives one print job over a list of PrintWrapper items, in which only the first item's flags
 * decide which devices are opened. print() asks PrintSpoolerUtils whether the order and label
 * addresses match, and picks either one shared spooler or one spooler per address. printOne and
 * printTwo check the printer with BluePrintUtil, open the spooler asynchronously, and on a SUCCESS
 * message submit a pool task that runs a per-item task for every wrapper and then closes the
 * instance. The three inner Callables route to the subclass hooks and catch exceptions per item,
 * so one failure does not stop the rest.
 */
package com.prironor.main.moduleprint.baseprint.core;

import android.os.Handler;
import android.os.Message;

import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.baseprint.entity.bean.PrintWrapper;
import com.prironor.main.moduleprint.baseprint.print.PrintInstance;
import com.prironor.main.moduleprint.baseprint.utills.PrintSpoolerUtils;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.utils.BluePrintUtil;
import com.prironor.main.moduleprint.utils.ThreadPoolManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Chooses the spooler(s) from the configured addresses, opens the connection, then queues one task
 * on the thread pool that prints every wrapper and closes the connection. Subclasses supply the
 * device spooler and the drawing.
 */
public abstract class BasePrinter implements PrintInterface {

    /**
     * Every element is printed, but only element 0 is inspected to decide whether anything is
     * opened at all. An empty list makes get(0) throw an IndexOutOfBoundsException.
     */
    private List<PrintWrapper> mList;
    /**
     * Spooler for the order address. Subclass drawing code reads it: DefaultPrint hands it to
     * DefaultPrintContent for order documents.
     */
    public PrintSpoolerInterface mInterface;
    /**
     * Spooler for the label address. When both addresses match, it is the same object as
     * mInterface.
     */
    public PrintSpoolerInterface mLabelInterface;
    private PrintInstance mPrintInstance;

    public BasePrinter(List<PrintWrapper> list){
        mList = list;
    }

    /**
     * Maps an address name from PrintConfig to a device-specific spooler. DefaultPrint's version
     * can return null when no device name or no matching model is found.
     */
    protected abstract PrintSpoolerInterface getPrintSpoolerInterface(String addressName);

    @Override
    public void print() {
        if (PrintSpoolerUtils.printAddressIsSame()){
            mInterface = getPrintSpoolerInterface(PrintConfig.ADDRESS_ORDER);
            mLabelInterface = mInterface;
            // In single-device mode every item goes through PrintTask and performPrint, which in
            // DefaultPrint draws the order documents and then the labels for that item.
            printOne();
        }else{
            mInterface = getPrintSpoolerInterface(PrintConfig.ADDRESS_ORDER);
            mLabelInterface = getPrintSpoolerInterface(PrintConfig.ADDRESS_LABEL);
            printTwo();
        }
    }

    /**
     * 打印方式一：票据与标签使用同一台打印机
     */
    private void printOne() {
        PrintWrapper wrapper = mList.get(0);
        // Any one of these seven flags on the first item opens the order-address printer. If none
        // is set, print() returns without doing anything.
        if(wrapper.isPrintCustomer() || wrapper.isPrintSutb() || wrapper.isPrintDelivery()
                ||wrapper.isPrintDispath() || wrapper.isPrintLabel() || wrapper.isPrintVoyage() || wrapper.isPrintTransportLabel()){
            // When checkPrinter reports false, the job ends here silently from this method's side.
            if(!BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_ORDER))
                return;
            // A Handler built without a Looper binds to the calling thread's looper, so print()
            // must run on a thread that has one. Message SUCCESS means the printer opened; FAIL
            // means failure, with a String reason in msg.obj.
            mInterface.openPrintInstance(PrintConfig.ADDRESS_ORDER, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case PrintSpoolerUtils.SUCCESS:
                            // The loop and the close run one after the other inside a single pool
                            // task. Because each PrintTask catches its own exceptions,
                            // closePrintInstance is reached after every item has been tried.
                            ThreadPoolManager.getInstance().submit(new Callable<PrintWrapper>() {
                                @Override
                                public PrintWrapper call() {
                                    for (PrintWrapper wrapper1 : mList) {
                                        new PrintTask(wrapper1).call();
                                    }
                                    mInterface.closePrintInstance(PrintConfig.ADDRESS_ORDER);
                                    return null;
                                }
                            });
                            break;
                        case PrintSpoolerUtils.FAIL:
                            // msg.obj is cast to String, so a FAIL message must carry a String (or
                            // null) reason.
                            ToastUtil.showToast("打印失败" + (String) msg.obj);
                            break;
                    }
                }
            });
        }
    }

    /**
     * 打印方式二：票据与标签分别使用各自的打印机
     */
    private void printTwo() {
        // The order and label passes are independent: each opens its own spooler and submits its
        // own pool task, so the two can run at the same time.
        PrintWrapper wrapper = mList.get(0);
        // Only the four order-document flags count here; the label flags are handled in the second
        // block.
        if(wrapper.isPrintCustomer() || wrapper.isPrintSutb() || wrapper.isPrintDelivery() ||wrapper.isPrintDispath()){
            if(!BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_ORDER)){
                // Returning here also skips the label block below, so a failed order-printer check
                // means no labels are printed either.
                return;
            }
            mInterface.openPrintInstance(PrintConfig.ADDRESS_ORDER, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case PrintSpoolerUtils.SUCCESS:
                            ThreadPoolManager.getInstance().submit(new Callable<PrintWrapper>() {
                                @Override
                                public PrintWrapper call() {
                                    for (PrintWrapper wrapper1 : mList) {
                                        new PrintOrderTask(wrapper1).call();
                                    }
                                    mInterface.closePrintInstance(PrintConfig.ADDRESS_ORDER);
                                    return null;
                                }
                            });
                            break;
                        case PrintSpoolerUtils.FAIL:
                            ToastUtil.showToast("打印失败" + (String) msg.obj);
                            break;
                    }
                }
            });
        }
        // Label, voyage or transport-label flags on the first item open the label-address printer
        // separately.
        if(wrapper.isPrintLabel()||wrapper.isPrintVoyage() ||wrapper.isPrintTransportLabel()) {
            if(!BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_LABEL)){
                return;
            }
            mLabelInterface.openPrintInstance(PrintConfig.ADDRESS_LABEL, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case PrintSpoolerUtils.SUCCESS:
                            ThreadPoolManager.getInstance().submit(new Callable<PrintWrapper>() {
                                @Override
                                public PrintWrapper call() {
                                    for (PrintWrapper wrapper1 : mList) {
                                        // Each item is drawn only through performPrintLabel, on
                                        // mLabelInterface.
                                        new PrintLabelTask(wrapper1).call();
                                    }
                                    mLabelInterface.closePrintInstance(PrintConfig.ADDRESS_LABEL);
                                    return null;
                                }
                            });
                            break;
                        case PrintSpoolerUtils.FAIL:
                            ToastUtil.showToast("打印失败" + (String) msg.obj);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Hook run for each item when both kinds share one printer. Any exception it throws is caught
     * by PrintTask.
     */
    protected abstract void performPrint(PrintWrapper wrapper) throws Exception;
    /**
     * Hook run for each item on the order printer in two-device mode.
     */
    protected abstract void performPrintOrder(PrintWrapper wrapper) throws Exception;
    /**
     * Hook run for each item on the label printer, both in two-device mode and, through
     * DefaultPrint.performPrint, in shared mode.
     */
    protected abstract void performPrintLabel(PrintWrapper wrapper) throws Exception;

    /**
     * Its call() is invoked directly inside the submitted loop rather than being submitted on its
     * own, so the items print one after another.
     */
    private class PrintTask implements Callable<PrintWrapper>{
        private PrintWrapper printWrapper;

        PrintTask(PrintWrapper printWrapper){
            this.printWrapper = printWrapper;
        }

        @Override
        public PrintWrapper call() {
            try {
                performPrint(printWrapper);
            } catch (Exception e) {
                // A failure is logged, reported to crash reporting as a caught exception, and
                // shown as a toast, and then the loop goes on to the next item.
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                ToastUtil.showToast("打印失败"+e.getMessage());
            }
            // The wrapper is returned whether or not printing succeeded, and the loops ignore the
            // result.
            return printWrapper;
        }
    }

    private class PrintOrderTask implements Callable<PrintWrapper>{
        private PrintWrapper printWrapper;

        PrintOrderTask(PrintWrapper printWrapper){
            this.printWrapper = printWrapper;
        }
        @Override
        public PrintWrapper call() {
            try {
                performPrintOrder(printWrapper);
            } catch (Exception e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                ToastUtil.showToast("打印失败"+e.getMessage());
            }
            return printWrapper;
        }
    }

    private class PrintLabelTask implements Callable<PrintWrapper>{
        private PrintWrapper printWrapper;

        PrintLabelTask(PrintWrapper printWrapper){
            this.printWrapper = printWrapper;
        }

        @Override
        public PrintWrapper call() {
            try {
                performPrintLabel(printWrapper);
            } catch (Exception e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                ToastUtil.showToast("打印失败"+e.getMessage());
            }
            return printWrapper;
        }
    }
}
