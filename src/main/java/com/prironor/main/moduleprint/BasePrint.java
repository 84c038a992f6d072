/*
 * Splits a list of print jobs into background tasks for a printer driver. print, printLabel and
 * printOrder each check that Bluetooth or Wi-Fi printing is enabled in PrintConfig, pick the beans
 * they handle and submit one Callable per bean to the ThreadPoolManager pool. Each task calls the
 * matching abstract perform method that a concrete driver implements, and turns any exception into
 * a crash report and a toast. Drivers can call addPrintRecord after printing to send the printed
 * parts of a waybill to the server.
 */
package com.prironor.main.moduleprint;

import android.util.Log;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.param.BatchAddPrintRecordParam;
import com.prironor.main.moduleprint.presenter.PrintTemplatePresenter;
import com.prironor.main.moduleprint.utils.BluePrintUtil;
import com.prironor.main.moduleprint.utils.ThreadPoolManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 打印
 */
public abstract class BasePrint implements IPrint {

    /**
     * Built from BasePrint itself rather than getClass(), so every driver logs under the same tag.
     */
    protected final String TAG = BasePrint.class.getName();

    /**
     * Beans to print, stored as the caller passed them; all three entry points iterate this list
     * at call time.
     */
    private List<PrintBean> mList;

    public BasePrint(List<PrintBean> printBeans) {
        mList = printBeans;
    }

    @Override
    public void print() {
        Log.i(TAG, "print thread name:" + Thread.currentThread().getName());
        // The same enable check opens all three entry points; with neither transport on, nothing
        // is submitted and only a toast is shown.
        if (!PrintConfig.IS_BLUE_ENABLE && !PrintConfig.IS_WIFI_ENABLE) {
            ToastUtil.showToast("请启用蓝牙或WIFI打印机");
        } else {
            // No filtering here: every bean becomes a PrintTask, so performPrint must handle every
            // part a bean asks for. The Future returned by submit is dropped, so results and
            // errors only surface inside the task.
            for (PrintBean printBean : mList) {
                ThreadPoolManager.getInstance().submit(new PrintTask(printBean));
            }
        }
    }


    @Override
    public void printLabel() {
        Log.i(TAG, "print thread name:" + Thread.currentThread().getName());
        if (!PrintConfig.IS_BLUE_ENABLE && !PrintConfig.IS_WIFI_ENABLE) {
            ToastUtil.showToast("请启用蓝牙或WIFI打印机");
        } else {
            // Checks the label printer address through BluePrintUtil before queuing anything; when
            // the check fails the whole batch is skipped without a toast from this method.
            if (!BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_LABEL)) return;
            for (PrintBean printBean : mList) {
                // Only beans asking for a label, HD label, voyage sheet or transport label are
                // queued; a bean with just order copies is skipped.
                if (printBean.isPrintLabel() || printBean.isPrintHdLabel()
                        || printBean.isPrintVoyage() || printBean.isPrintTransportLabel()) {
                    ThreadPoolManager.getInstance().submit(new PrintLabelTask(printBean));
                }
            }
        }
    }

    @Override
    public void printOrder() {
        Log.i(TAG, "print thread name:" + Thread.currentThread().getName());
        if (!PrintConfig.IS_BLUE_ENABLE && !PrintConfig.IS_WIFI_ENABLE) {
            ToastUtil.showToast("请启用蓝牙或WIFI打印机");
        } else {
            // Same gate as printLabel, but against the order printer address.
            if (!BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_ORDER)) return;
            for (PrintBean printBean : mList) {
                // Queues beans that request any of the customer, stub, delivery or dispatch
                // copies; label-only beans are skipped.
                if (printBean.isPrintCustomer() || printBean.isPrintSutb() ||
                        printBean.isPrintDelivery() || printBean.isPrintDispath()) {
                    ThreadPoolManager.getInstance().submit(new PrintOrderTask(printBean));
                }
            }
        }

    }

    /**
     * 打印完成后保存打印状态到服务器
     */
    protected void addPrintRecord(PrintBean printBean, List<String> list) {
        // Builds one record per bean. A null list means order copies were printed, so each
        // requested copy field is set to the value print; a non-null list carries printed label
        // tag ids instead and skips the copy flags.
        BatchAddPrintRecordParam batchAddPrintRecordParam = new BatchAddPrintRecordParam();
        if (list == null) {
            if (printBean.isPrintCustomer()) {
                batchAddPrintRecordParam.setCustomerUnion("print");
            }
            if (printBean.isPrintSutb()) {
                batchAddPrintRecordParam.setStubCouplet("print");
            }
            // Delivery and dispatch copies share one field, so either flag sets it.
            if (printBean.isPrintDelivery() || printBean.isPrintDispath()) {
                batchAddPrintRecordParam.setTakeUnion("print");
            }
        }
        // Tag ids are sent only when the bean also asks for labels; with a list but no label flag,
        // the record carries just the waybill reference.
        if (printBean.isPrintLabel() && list != null) {
            batchAddPrintRecordParam.setTagIds(CommonUtil.list2String(list));
        }
        printBean.isReprint();
        //运单ID或运单号
        batchAddPrintRecordParam.setPrintRefId(printBean.getOrderPrintBean().getOrderId());
        batchAddPrintRecordParam.setPrintRefNo(printBean.getOrderPrintBean().getOrderNo());
        // A new presenter sends the record on each call; this method returns nothing and does not
        // inspect the outcome.
        PrintTemplatePresenter presenter = new PrintTemplatePresenter();
        presenter.batchAddPrintRecord(batchAddPrintRecordParam);
    }

    /**
     * 执行打印操作
     *
     * @param printBean
     */
    protected abstract void performPrint(PrintBean printBean) throws Exception;

    /**
     * 执行标签打印操作
     *
     * @param printBean
     */
    protected abstract void performPrintLabel(PrintBean printBean) throws Exception;

    /**
     * 执行运单打印操作
     *
     * @param printBean
     */
    protected abstract void performPrintOrder(PrintBean printBean) throws Exception;

    /**
     * 打印订单线程
     */
    private class PrintOrderTask implements Callable<PrintBean> {
        private PrintBean printBean;

        PrintOrderTask(PrintBean printBean) {
            this.printBean = printBean;
        }

        @Override
        public PrintBean call() {
            // Any exception from the driver is caught so one failed bean does not stop the others
            // queued in the pool; it is printed, sent to the Bugly crash reporter and shown as a
            // toast with its message.
            try {
                performPrintOrder(printBean);
            } catch (Exception e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                ToastUtil.showToast("打印失败" + e.getMessage());
            }
            // Returns the same bean whether printing succeeded or failed, so the result cannot
            // tell the two apart.
            return printBean;
        }
    }


    /**
     * 打印标签线程
     */
    private class PrintLabelTask implements Callable<PrintBean> {
        private PrintBean printBean;

        PrintLabelTask(PrintBean printBean) {
            this.printBean = printBean;
        }

        @Override
        public PrintBean call() {
            try {
                // Same error handling as PrintOrderTask, for the label path.
                performPrintLabel(printBean);
            } catch (Exception e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                ToastUtil.showToast("打印失败" + e.getMessage());
            }
            return printBean;
        }
    }

    /**
     * 打印线程
     */
    private class PrintTask implements Callable<PrintBean> {
        private PrintBean printBean;

        PrintTask(PrintBean printBean) {
            this.printBean = printBean;
        }

        @Override
        public PrintBean call() {
            try {
                // Same error handling as the other tasks, for the whole-document path used when
                // one printer handles everything.
                performPrint(printBean);
            } catch (Exception e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                ToastUtil.showToast("打印失败" + e.getMessage());
            }
            return printBean;
        }
    }
}
