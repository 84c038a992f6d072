/*
 * Sends a list of print jobs to Bluetooth or Wi-Fi printers, picking a printer driver from each
 * configured printer name and leaving the page content to subclasses. startPrint is the entry
 * point. It either drives one printer for every job through print(), or separate order and label
 * printers through printOrder() and printLabel(). Each of those walks the list, filters beans by
 * their print flags, and runs each job on the calling thread or on the shared thread pool,
 * depending on the printer name. A job opens the printer, calls the matching abstract perform
 * method, and closes the printer in a finally block; addPrintRecord reports what was printed.
 */
package com.prironor.main.moduleprint.printpooler.core;

import android.text.TextUtils;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.param.BatchAddPrintRecordParam;
import com.prironor.main.moduleprint.presenter.PrintTemplatePresenter;
import com.prironor.main.moduleprint.printpooler.printer.HD100Printer;
import com.prironor.main.moduleprint.printpooler.printer.HMLabelPrinter;
import com.prironor.main.moduleprint.printpooler.printer.HMPrinter;
import com.prironor.main.moduleprint.printpooler.printer.JLP351Printer;
import com.prironor.main.moduleprint.printpooler.printer.LPK130Printer;
import com.prironor.main.moduleprint.printpooler.printer.TSCPrinter;
import com.prironor.main.moduleprint.printpooler.printer.XT413Printer;
import com.prironor.main.moduleprint.printpooler.printer.XT423Printer;
import com.prironor.main.moduleprint.utils.BluePrintUtil;
import com.prironor.main.moduleprint.utils.ThreadPoolManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public abstract class BasePrint implements IPrint{

    protected final String TAG = BasePrint.class.getName();
    /**
     * Single printer used by print() for every kind of job. startPrint sets it before print()
     * runs, and every job print() runs, on the calling thread or in the pool, shares this one
     * instance.
     */
    private IPrinter mPrinter;
    /**
     * Printer for order jobs in the separate-printer path, used by printPrintOrderTask.
     */
    private IPrinter mOrderPrinter;
    /**
     * Printer for label jobs in the separate-printer path, built with isLabel true so HM, BMAU and
     * LPK names get their label variants.
     */
    private IPrinter mLabelPrinter;
    private List<PrintBean> mList;
    private String mPrintNameOrder;
    private String mPrintNameLabel;

    /**
     * Both printer names are read from BluePrintUtil's address map once, here. Either may be null
     * or empty, which startPrint checks before using them.
     */
    public BasePrint(List<PrintBean> list) {
        this.mList = list;

        Map<String, String> addressMap = BluePrintUtil.getAddressMap();
        mPrintNameOrder = addressMap.get(PrintConfig.ADDRESS_ORDER);
        mPrintNameLabel = addressMap.get(PrintConfig.ADDRESS_LABEL);
    }

    @Override
    public void startPrint() {
        // Nothing prints unless Bluetooth or Wi-Fi printing is switched on in PrintConfig;
        // otherwise the user is told to enable one.
        if (PrintConfig.IS_BLUE_ENABLE || PrintConfig.IS_WIFI_ENABLE){
            // Only both names missing stops here. With one name missing, the separate-printer path
            // skips that kind of job.
            if (TextUtils.isEmpty(mPrintNameOrder) && TextUtils.isEmpty(mPrintNameLabel)){
                ToastUtil.showToast("未获取到打印机名称，请重新打印!");
                return;
            }

            // Chooses between one shared printer and two separate ones by comparing the
            // judgmentTxtValue result for the order address key with the label address key.
            if (CommonUtil.judgmentTxtValue(PrintConfig.ADDRESS_ORDER).equals(PrintConfig.ADDRESS_LABEL)){
                // The single-printer path builds its driver from the order printer name as a
                // non-label printer. An empty order name gives null here, so nothing prints.
                mPrinter = initPrinter(mPrintNameOrder,false);
                if (mPrinter == null){
                    return;
                }
                print();

            }else{
                // Order jobs run first. If the order printer cannot be built the method returns,
                // so label jobs are skipped as well.
                if (!TextUtils.isEmpty(mPrintNameOrder)){
                    mOrderPrinter = initPrinter(mPrintNameOrder,false);
                    if (mOrderPrinter == null){
                        return;
                    }
                    printOrder();
                }

                if (!TextUtils.isEmpty(mPrintNameLabel)){
                    mLabelPrinter = initPrinter(mPrintNameLabel,true);
                    if (mLabelPrinter == null){
                        return;
                    }
                    printLabel();
                }
            }
        }else{
            ToastUtil.showToast("请启用蓝牙或WIFI打印机");
        }
    }

    /**
     * Runs every bean that has at least one order or label flag on mPrinter, checked against the
     * order address. mPrintNameOrder is non-empty here, because startPrint only calls print()
     * after initPrinter built a driver from it.
     */
    public void print() {
        if (BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_ORDER)) {
            for (PrintBean printBean : mList) {
               if (printBean.isPrintCustomer()||
                       printBean.isPrintSutb()||
                       printBean.isPrintDelivery()||
                       printBean.isPrintDispath()||
                       printBean.isPrintLabel()||
                       printBean.isPrintHdLabel()||
                       printBean.isPrintHdReturnLabel()||
                       printBean.isPrintVoyage()
                       || printBean.isPrintTransportLabel()){
                   // Names containing BT-SPP, BTSPP or RF print synchronously, one bean after
                   // another.
                   if (mPrintNameOrder.contains("BT-SPP") || mPrintNameOrder.contains("BTSPP") || mPrintNameOrder.contains("RF")){
                       //不开启线程
                       printPrintTask(printBean);
                       continue;
                   }else{
                       // Pooled jobs run concurrently and all reuse mPrinter. The returned Future
                       // is discarded, so each job reports its own errors through the catch in
                       // printPrintTask.
                       ThreadPoolManager.getInstance().submit(new PrintTask(printBean));
                   }

               }
            }
        }
    }

    /**
     * Runs one bean on mPrinter: initPrinter, then open on the order address; if open returns
     * false the bean is skipped with no message. closePrinter in finally runs even when
     * performPrint throws. Any exception is logged, reported to Bugly and shown as a toast rather
     * than propagated, so the loop in print() moves on to the next bean.
     */
    private void printPrintTask(PrintBean printBean){
        try{
            mPrinter.initPrinter();
            if (mPrinter.openPrinter(PrintConfig.ADDRESS_ORDER)) {
                try {
                    performPrint(printBean, new BluePrintContent(mPrinter));
                } finally {
                    mPrinter.closePrinter(PrintConfig.ADDRESS_ORDER);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("打印失败"+e.getMessage());
        }
    }

    /**
     * Label counterpart of printOrder: it checks only label-type flags and the label address. The
     * choice between synchronous and pooled jobs depends on the label printer name.
     */
    public void printLabel() {
        if (BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_LABEL)) {
            for (PrintBean printBean : mList) {
                if (printBean.isPrintLabel() || printBean.isPrintHdLabel()||printBean.isPrintHdReturnLabel() || printBean.isPrintVoyage()
                        || printBean.isPrintTransportLabel()) {
                    if (mPrintNameLabel.contains("BT-SPP") || mPrintNameLabel.contains("BTSPP") || mPrintNameLabel.contains("RF")){
                        printPrintLabelTask(printBean);
                        continue;
                    }else{
                        ThreadPoolManager.getInstance().submit(new PrintLabelTask(printBean));
                    }
                }
            }
        }
    }

    /**
     * Same open, perform, close sequence as printPrintTask, but on mLabelPrinter with the label
     * address and performPrintLabel.
     */
    private void printPrintLabelTask(PrintBean printBean){
        try{
            mLabelPrinter.initPrinter();
            if (mLabelPrinter.openPrinter(PrintConfig.ADDRESS_LABEL)) {
                try {
                    performPrintLabel(printBean, new BluePrintContent(mLabelPrinter));
                } finally {
                    mLabelPrinter.closePrinter(PrintConfig.ADDRESS_LABEL);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("打印失败"+e.getMessage());
        }
    }

    /**
     * Only the four order flags qualify here; a bean with only label flags is left to printLabel.
     */
    public void printOrder() {
        if (BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_ORDER)) {
            for (PrintBean printBean : mList) {
                if (printBean.isPrintCustomer()||
                        printBean.isPrintSutb()||
                        printBean.isPrintDelivery()||
                        printBean.isPrintDispath()) {
                    if (mPrintNameOrder.contains("BT-SPP") || mPrintNameOrder.contains("BTSPP") || mPrintNameOrder.contains("RF")){
                        printPrintOrderTask(printBean);
                        continue;
                    }else{
                        ThreadPoolManager.getInstance().submit(new PrintOrderTask(printBean));
                    }
                }
            }
        }
    }

    /**
     * Same sequence as printPrintTask on mOrderPrinter with the order address, calling
     * performPrintOrder.
     */
    private void printPrintOrderTask(PrintBean printBean){
        try{
            mOrderPrinter.initPrinter();
            if (mOrderPrinter.openPrinter(PrintConfig.ADDRESS_ORDER)) {
                try {
                    performPrintOrder(printBean, new BluePrintContent(mOrderPrinter));
                } finally {
                    mOrderPrinter.closePrinter(PrintConfig.ADDRESS_ORDER);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("打印失败"+e.getMessage());
        }
    }

    /**
     * Maps a printer name to a driver by substring, testing in the order written, so the first
     * match wins. For example, a name containing both XT423 and RF gets an XT423Printer, yet
     * print() still runs its jobs on the calling thread because the name contains RF. Returns
     * null, after a toast, for an empty or unmatched name; isLabel changes the result only for HM,
     * BMAU and LPK names.
     */
    private IPrinter initPrinter(String printName, boolean isLabel) {
        IPrinter printer = null;
        if (!TextUtils.isEmpty(printName)){
            if (printName.contains("XT413")) {
                printer = new XT413Printer();
            } else if (printName.contains("XT423")||printName.contains("CS3")||printName.contains("HDT")||printName.contains("UT888")) {
                printer = new XT423Printer();
            } else if (printName.contains("HM")||printName.contains("BMAU")) {
                if(isLabel){
                    printer = new HMLabelPrinter();
                }else{
                    printer = new HMPrinter();
                }
            }  else if(printName.contains("HD100")||printName.contains("XD100")){
                printer = new HD100Printer();
            } else if(printName.contains("BT-SPP")||printName.contains("BTSPP")||printName.contains("RF")){
                printer =  new TSCPrinter();
            } else if(printName.contains("JLP352")||printName.contains("JCP351")){
                printer = new JLP351Printer();
            } else if(printName.contains("LPK")){
                // LPK130Printer receives the opposite of isLabel.
                printer = new LPK130Printer(!isLabel);
            }else{
                // An unmatched name is shown to the user as-is, followed by the select-printer
                // prompt below.
                ToastUtil.showToast(printName);
            }
        }

        if(printer==null)
            ToastUtil.showToast("请选择"+(isLabel?"标签":"运单")+"蓝牙或者WIFI打印机");
        return printer;
    }

    /**
     * 执行打印流程
     *
     */
    protected abstract void performPrint(PrintBean printBean, BluePrintContent content) throws Exception;
    protected abstract void performPrintOrder(PrintBean printBean, BluePrintContent content) throws Exception;
    protected abstract void performPrintLabel(PrintBean printBean, BluePrintContent content) throws Exception;

    /**
     * 打印记录
     *
     * @param tagIdList 标签ID
     */

    protected void addPrintRecord(PrintBean printBean, List<String> tagIdList){
        // Builds one batch record per call. After order printing it is called with null tag ids,
        // which marks the customer, stub and take copies that were printed. After label printing
        // it is called with the printed barcodes, which are stored as tag ids only when the label
        // flag is set.
        BatchAddPrintRecordParam param = new BatchAddPrintRecordParam();
        if(tagIdList==null) {
            if (printBean.isPrintCustomer()) {
                param.setCustomerUnion("print");
            }
            if (printBean.isPrintSutb()) {
                param.setStubCouplet("print");
            }
            if (printBean.isPrintDelivery() || printBean.isPrintDispath()) {
                param.setTakeUnion("print");
            }
        }
        if (printBean.isPrintLabel()&&tagIdList!=null) {
            param.setTagIds(CommonUtil.list2String(tagIdList));
        }
        if(printBean.isReprint()){

        }

        // The reference id and number come from the order entity, which must be non-null here.
        // Each record is sent through a new PrintTemplatePresenter.
        param.setPrintRefId(printBean.getOrderPrintEntity().getOrderId());
        param.setPrintRefNo(printBean.getOrderPrintEntity().getOrderNo());
        PrintTemplatePresenter presenter = new PrintTemplatePresenter();
        presenter.batchAddPrintRecord(param);
    }



    /**
     * Pooled wrapper for printPrintTask. Returning the bean gives the Callable a value, though the
     * submit sites in this class ignore it.
     */
    private class PrintTask implements Callable<PrintBean> {
        private PrintBean printBean;
        PrintTask(PrintBean printBean) {
            this.printBean = printBean;
        }

        @Override
        public PrintBean call() {
            printPrintTask(printBean);
            return printBean;
        }
    }

    /**
     * Pooled wrapper for printPrintOrderTask.
     */
    private class PrintOrderTask implements Callable<PrintBean> {
        private PrintBean printBean;

        PrintOrderTask(PrintBean printBean) {
            this.printBean = printBean;
        }

        @Override
        public PrintBean call() {
            printPrintOrderTask(printBean);
            return printBean;
        }
    }

    /**
     * Pooled wrapper for printPrintLabelTask.
     */
    private class PrintLabelTask implements Callable<PrintBean> {
        private PrintBean printBean;

        PrintLabelTask(PrintBean printBean) {
            this.printBean = printBean;
        }

        @Override
        public PrintBean call() {
            printPrintLabelTask(printBean);
            return printBean;
        }
    }
}
