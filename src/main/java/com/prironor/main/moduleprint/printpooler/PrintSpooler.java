/*
 * Turns one or several order IDs into print jobs and sends them either to a server-side remote
 * print queue or to a local printer through BluePrint. The constructor copies the saved printer
 * settings into static PrintConfig fields and reads the label-count cap. print and printOrders
 * read those static fields later, so the most recently constructed instance decides how later jobs
 * are routed. Both print methods fetch order data from PrintSpoolerService, parse it into an
 * OrderPrintEntity plus a flat string map, fix the label range on each PrintBean, then pass the
 * list to remotePrint or BluePrint.
 */
package com.prironor.main.moduleprint.printpooler;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.FastJsonUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.JsonUtills;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduleprint.entity.bean.OrderPrintEntity;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.bean.Printer;
import com.prironor.main.moduleprint.entity.bean.RemotePrint;
import com.prironor.main.moduleprint.printpooler.core.BluePrint;
import com.prironor.main.moduleprint.utils.PrintConvertUtil;
import com.prironor.main.moduleprint.utils.SharedPreferencesPrinter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 打印处理者
 * 1.远程打印
 * 2.本地打印
 *   单模板打印
 *   多模板打印
 */
public class PrintSpooler {

    /**
     * Upper bound on labels printed per order, loaded in the constructor; as the end-label logic
     * in print and printOrders shows, 0 means no cap.
     */
    private int labelPrintMax = 0;

    public PrintSpooler() {
        //初始化打印设置参数
        Printer printer = SharedPreferencesPrinter.getInstance().getPrint(X.app());
        // All three modes and both addresses are reset first, so these five fields never keep
        // values set by an earlier instance.
        PrintConfig.IS_BLUE_ENABLE = false;
        PrintConfig.IS_WIFI_ENABLE = false;
        PrintConfig.IS_REMOTE_ENABLE = false;
        PrintConfig.ADDRESS_ORDER = "";
        PrintConfig.ADDRESS_LABEL = "";
        if (printer.isBlueEnable()) {
            PrintConfig.IS_BLUE_ENABLE = true;
            PrintConfig.IS_WIFI_ENABLE = false;
            PrintConfig.IS_REMOTE_ENABLE = false;
            PrintConfig.ADDRESS_ORDER = printer.getBlueOrderAddress();
            PrintConfig.ADDRESS_LABEL = printer.getBlueLabelAddress();
        }
        if (printer.isWifiEnabel()) {
            PrintConfig.IS_BLUE_ENABLE = false;
            PrintConfig.IS_WIFI_ENABLE = true;
            PrintConfig.IS_REMOTE_ENABLE = false;
            PrintConfig.ADDRESS_ORDER = printer.getWifiOrderAddress();
            PrintConfig.ADDRESS_LABEL = printer.getWifiLabelAddress();
        }
        // The order of these checks matters, because each later check overwrites the static
        // settings. If several flags are set, remote beats wifi and wifi beats bluetooth. If none
        // is set, all three stay off with empty addresses.
        if (printer.isRemoteEnable()) {
            PrintConfig.IS_BLUE_ENABLE = false;
            PrintConfig.IS_WIFI_ENABLE = false;
            PrintConfig.IS_REMOTE_ENABLE = true;
            // Remote mode reuses the wifi order and label addresses; the bluetooth addresses are
            // not copied.
            PrintConfig.ADDRESS_ORDER = printer.getWifiOrderAddress();
            PrintConfig.ADDRESS_LABEL = printer.getWifiLabelAddress();
        }
        // ORDER_LABEL and ORDER_PAPER are not reset beforehand, so if neither flag is set they
        // keep their previous values. If both are set, the paper check runs last and wins.
        if (printer.isOrderLabel()) {
            PrintConfig.ORDER_LABEL = true;
            PrintConfig.ORDER_PAPER = false;
        }
        if (printer.isOrderPaper()) {
            PrintConfig.ORDER_LABEL = false;
            PrintConfig.ORDER_PAPER = true;
        }
        //初始化打印标签最大打印张数
        labelPrintMax = Integer.parseInt(CommonUtil.judgmentCostValue(new ConfigSystemAccess(X.app())
                .query("labelPrintedNumber").getParamValue()));
    }

    /**
     * 单个打印
     */
    public void print(final PrintBean printBean) {
        // A missing bean or an empty order ID stops here with a toast, and no request is sent.
        if (printBean == null || TextUtils.isEmpty(printBean.getOrderId())) {
            ToastUtil.showToast("打印运单ID不存在");
            return;
        }
        // Remote printing skips checkPrint because it needs no local bluetooth or wifi device;
        // local printing without an enabled device or address returns after checkPrint shows its
        // toast.
        if (!PrintConfig.IS_REMOTE_ENABLE && !checkPrint()) {
            return;
        }
        PrintSpoolerService printSpoolerService = RetrofitUtil.init().create(PrintSpoolerService.class);
        // The reprint flag is sent as the printType form field: "1" for a reprint, otherwise an
        // empty string.
        String isReprint = printBean.isReprint() ? "1" : "";
        printSpoolerService.getPrintOrder(printBean.getOrderId(), isReprint)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<JsonObject>>(null) {

                    @Override
                    public void onNext(BaseResponse<JsonObject> value) {
                        // The Gson JsonObject is re-serialized through fastjson, and the same
                        // string feeds both the typed entity and the flat key/value map, so the
                        // two describe the same order.
                        String str = JSON.parseObject(value.getRows().toString()).toString();
                        OrderPrintEntity orderPrintEntity = FastJsonUtils.parseToObject(str, OrderPrintEntity.class);
                        Map<String, String> paramMap = JsonUtills.reflect(str);

                        {
                            // A start of 0 is treated as unset and becomes 1; a nonzero start is
                            // kept as given and is not checked against the item count.
                            if (printBean.getStartLabel()==0){
                                printBean.setStartLabel(1);  //从第一张开始打印
                            }

                            // An unset end becomes the item count, capped by labelPrintMax when
                            // that is nonzero. For example, with labelPrintMax 5, 8 items give end
                            // 5 and 3 items give end 3, while labelPrintMax 0 with 8 items gives
                            // end 8.
                            if (printBean.getEndLabel()==0){
                                if (labelPrintMax==0){
                                    printBean.setEndLabel(orderPrintEntity.getItemQty());  //标签结束条数
                                }else {
                                    // 当运输开单数大于设置参数labelPrintedNumber，则按labelPrintedNumber的数值打印；否则按实际票数打印
                                    if (labelPrintMax>=orderPrintEntity.getItemQty()){
                                        printBean.setEndLabel(orderPrintEntity.getItemQty());  //标签结束条数
                                    }else {
                                        printBean.setEndLabel(labelPrintMax);  //标签结束条数
                                    }
                                }
                            }
                        }


                        // This clamp also applies to caller-supplied ends: an end of 10 on an
                        // order of 8 items becomes 8. labelPrintMax is not applied to a
                        // caller-supplied end.
                        if(printBean.getEndLabel()>orderPrintEntity.getItemQty()){
                            printBean.setEndLabel(orderPrintEntity.getItemQty());
                        }
                        if (printBean.isReprint()) {
                            orderPrintEntity.setReprint("补");
                        }
                        printBean.setOrderPrintEntity(orderPrintEntity);
                        PrintConvertUtil.printBeanToMap(paramMap, orderPrintEntity);
                        printBean.setPrintMap(paramMap);

                        List<PrintBean> printBeans = new ArrayList<>();
                        printBeans.add(printBean);

                        // IS_REMOTE_ENABLE is read when the response arrives, not when print was
                        // called, so a PrintSpooler constructed in between can change the route.
                        if (PrintConfig.IS_REMOTE_ENABLE) {
                            remotePrint(printBeans);
                        } else {
                            new BluePrint(printBeans).startPrint();
                        }
                    }

                });
    }

    /**
     * 多单打印
     */
    public void printOrders(final PrintBean printBean) {

        if (!PrintConfig.IS_REMOTE_ENABLE && !checkPrint()) {
            return;
        }
        PrintSpoolerService printSpoolerService = RetrofitUtil.init().create(PrintSpoolerService.class);
        String isReprint = printBean.isReprint() ? "1" : "";
        // The caller's order ID string is posted as the orderIds field, and the response rows are
        // handled as one JSON object per order.
        printSpoolerService.getPrintOrders(printBean.getOrderId(), isReprint)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<JsonObject>>>(null) {

                    @Override
                    public void onNext(BaseResponse<List<JsonObject>> value) {
                        List<PrintBean> printBeans = new ArrayList<>();
                        List<JsonObject> orderList = value.getRows();
                        for (JsonObject orderJson : orderList) {
                            // Each order gets a fresh PrintBean that copies only the six
                            // print-type flags from the caller's bean. Its reprint flag, label
                            // range and barcode list are not copied, so remotePrint builds label
                            // barcodes from the range set below.
                            PrintBean printBeanClone = new PrintBean();
                            String str = JSON.parseObject(orderJson.toString()).toString();
                            Map<String, String> map = JsonUtills.reflect(str);
                            OrderPrintEntity orderPrintEntity = FastJsonUtils.parseToObject(str, OrderPrintEntity.class);
                            printBeanClone.setPrintCustomer(printBean.isPrintCustomer());
                            printBeanClone.setPrintSutb(printBean.isPrintSutb());
                            printBeanClone.setPrintDelivery(printBean.isPrintDelivery());
                            printBeanClone.setPrintDispath(printBean.isPrintDispath());
                            printBeanClone.setPrintLabel(printBean.isPrintLabel());
                            printBeanClone.setPrintHdLabel(printBean.isPrintHdLabel());
                            // Every order runs from label 1 to its item count, capped by
                            // labelPrintMax when nonzero, which is the rule print uses for an
                            // unset end; the caller's start and end are ignored.
                            printBeanClone.setStartLabel(1);

                            {
                                if (labelPrintMax==0){
                                    printBeanClone.setEndLabel(orderPrintEntity.getItemQty());  //标签结束条数
                                }else {
                                    // 当运输开单数大于设置参数labelPrintedNumber，则按labelPrintedNumber的数值打印；否则按实际票数打印
                                    if (labelPrintMax>=orderPrintEntity.getItemQty()){
                                        printBeanClone.setEndLabel(orderPrintEntity.getItemQty());  //标签结束条数
                                    }else {
                                        printBeanClone.setEndLabel(labelPrintMax);  //标签结束条数
                                    }
                                }
                            }

                            // The caller's reprint flag is applied to each entity, even though the
                            // clone itself does not carry that flag.
                            if (printBean.isReprint()) {
                                orderPrintEntity.setReprint("补");
                            }
                            printBeanClone.setOrderPrintEntity(orderPrintEntity);
                            PrintConvertUtil.printBeanToMap(map, orderPrintEntity);
                            printBeanClone.setPrintMap(map);

                            printBeans.add(printBeanClone);
                        }
                        if (PrintConfig.IS_REMOTE_ENABLE) {
                            remotePrint(printBeans);
                        } else {
                            new BluePrint(printBeans).startPrint();
                        }
                    }

                });
    }

    /**
     * 远程打印
     */
    private void remotePrint(final List<PrintBean> printBeanList) {
        // Each bean yields up to three records, one each for the PrintCustomer, PrintSutb and
        // PrintLabel flags, and each record has its own fixed printType. The PrintDelivery,
        // PrintDispath and PrintHdLabel flags produce no record here.
        List<RemotePrint> remotePrints = new ArrayList<>();
        for (PrintBean printBean : printBeanList) {
            if (printBean.isPrintCustomer()) {
                RemotePrint remotePrint = new RemotePrint();
                remotePrint.setPrintRefId(printBean.getOrderPrintEntity().getOrderId());
                remotePrint.setPrintRefNo(printBean.getOrderPrintEntity().getOrderNo());
                // Customer and Sutb records carry the order number itself as the barcode field.
                remotePrint.setPrintBarNo(printBean.getOrderPrintEntity().getOrderNo());
                remotePrint.setPrintType("11003");
                remotePrints.add(remotePrint);
            }
            if (printBean.isPrintSutb()) {
                RemotePrint remotePrint = new RemotePrint();
                remotePrint.setPrintRefId(printBean.getOrderPrintEntity().getOrderId());
                remotePrint.setPrintRefNo(printBean.getOrderPrintEntity().getOrderNo());
                remotePrint.setPrintBarNo(printBean.getOrderPrintEntity().getOrderNo());
                remotePrint.setPrintType("11004");
                remotePrints.add(remotePrint);
            }
            if (printBean.isPrintLabel()) {
                RemotePrint remotePrint = new RemotePrint();
                remotePrint.setPrintRefId(printBean.getOrderPrintEntity().getOrderId());
                remotePrint.setPrintRefNo(printBean.getOrderPrintEntity().getOrderNo());
                // Label records carry the joined list of per-label barcodes from getOrderBarNoList
                // instead of a single order number.
                String orderBarcodeList = getOrderBarNoList(printBean);
                remotePrint.setPrintBarNo(orderBarcodeList);
                remotePrint.setPrintType("11002");
                remotePrints.add(remotePrint);
            }


        }
        PrintSpoolerService printSpoolerService = RetrofitUtil.init().create(PrintSpoolerService.class);
        // All records go in one request, serialized by GsonUtil into a single string; if no flags
        // were set, the empty list is still posted.
        printSpoolerService.addOrderEditApply(GsonUtil.GsonString(remotePrints))
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(null) {

                    @Override
                    public void onNext(BaseResponse<Object> value) {
                        ToastUtil.showToast("远程打印成功！");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so BaseObserver's own error handling still
                        // happens before the failure toast.
                        super.onError(e);
                        ToastUtil.showToast("远程打印失败！");
                    }
                });
    }

    /**
     * Returns the bean's own barcode list if it has one. Otherwise it builds the order number plus
     * a formatted index for each label from start to end inclusive. For example, start 1 and end 3
     * give three barcodes, and an end below the start gives none. The result is joined by
     * CommonUtil.list2String.
     */
    private String getOrderBarNoList(PrintBean printBean) {
        OrderPrintEntity orderPrintEntity = printBean.getOrderPrintEntity();
        List<String> orderBarNoList= printBean.getOrderBarNoList();
        if(orderBarNoList == null || orderBarNoList.size() == 0){
            orderBarNoList = new ArrayList<>();
            for (int i = printBean.getStartLabel(); i <= printBean.getEndLabel(); ++i) {
                orderBarNoList.add(orderPrintEntity.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
            }
        }
        return CommonUtil.list2String(orderBarNoList);
    }

    private boolean checkPrint() {
        // Local printing needs bluetooth or wifi enabled, and the constructor sets both flags from
        // the saved printer.
        if (!PrintConfig.IS_BLUE_ENABLE && !PrintConfig.IS_WIFI_ENABLE) {
            ToastUtil.showToast("请启用蓝牙或WIFI打印机");
            return false;
        }
        // One address is enough: with wifi on, an order address set and the label address empty,
        // the check still passes.
        if (TextUtils.isEmpty(PrintConfig.ADDRESS_ORDER) && TextUtils.isEmpty(PrintConfig.ADDRESS_LABEL)) {
            ToastUtil.showToast("请设置打印机地址");
            return false;
        }
        return true;
    }

}
