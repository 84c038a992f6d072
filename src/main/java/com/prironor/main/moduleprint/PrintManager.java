/*
 * Starts printing from the app. The constructor loads the saved printer settings into the static
 * PrintConfig fields, looks up printer names among paired Bluetooth devices and reads the
 * configured label cap. Each public method checks its input and the printer setup, requests the
 * print data from the server through Retrofit, wraps the reply in PrintBean objects whose flags
 * say what to print, and hands them to a new InitPrint. Because PrintConfig is static, creating a
 * PrintManager resets the settings that BasePrint drivers read while printing.
 */
package com.prironor.main.moduleprint;

import android.text.TextUtils;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.bean.Printer;
import com.prironor.main.moduleprint.entity.bean.TransportHdrPrintBean;
import com.prironor.main.moduleprint.entity.bean.VoyageDtlPrintBean;
import com.prironor.main.moduleprint.utils.BluePrintUtil;
import com.prironor.main.moduleprint.utils.SharedPreferencesPrinter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 执行打印
 */

public class PrintManager {

    /**
     * 运单打印机名称
     */
    private String mPrintNameOrder;
    /**
     * 标签打印机名称
     */
    private String mPrintNameLabel;

    /**
     * 标签打印张数上限
     */
    private int labelPrintMax = 0;

    public PrintManager() {
        // Settings come from the Printer record held by SharedPreferencesPrinter.
        Printer printer = SharedPreferencesPrinter.getInstance().getPrint(X.app());
        // The PrintConfig fields the checks read are cleared first, so a printer disabled since
        // the last instance is not still treated as on.
        PrintConfig.IS_BLUE_ENABLE = false;
        PrintConfig.IS_WIFI_ENABLE = false;
        PrintConfig.ADDRESS_ORDER = "";
        PrintConfig.ADDRESS_LABEL = "";
        //是否启用蓝牙打印
        if (printer.isBlueEnable()) {
            PrintConfig.IS_BLUE_ENABLE = true;
            PrintConfig.IS_WIFI_ENABLE = false;
            PrintConfig.ADDRESS_ORDER = printer.getBlueOrderAddress();
            PrintConfig.ADDRESS_LABEL = printer.getBlueLabelAddress();
        }
        //是否启用WIFI打印
        if (printer.isWifiEnabel()) {
            // Tested after Bluetooth, so when both are stored as enabled the Wi-Fi values
            // overwrite the Bluetooth ones.
            PrintConfig.IS_BLUE_ENABLE = false;
            PrintConfig.IS_WIFI_ENABLE = true;
            PrintConfig.ADDRESS_ORDER = printer.getWifiOrderAddress();
            PrintConfig.ADDRESS_LABEL = printer.getWifiLabelAddress();
        }
        //是否打印正副联
        PrintConfig.FORWARD_BACK = printer.isForwardBack();
        //获取已配对设备列表
        Map<String, String> map = BluePrintUtil.getAddressMap();
        // Names come from the paired-device map. An address missing from it yields null; with
        // Bluetooth, two nulls make InitPrint print nothing, while Wi-Fi needs no name.
        mPrintNameOrder = map.get(PrintConfig.ADDRESS_ORDER);
        mPrintNameLabel = map.get(PrintConfig.ADDRESS_LABEL);
        //查询标签打印数量
        String number = new ConfigSystemAccess(X.app()).query("labelPrintedNumber").getParamValue();
        // The raw config text goes through judgmentCostValue before parseInt; the result is the
        // per-waybill label cap, where 0 means no cap in the print methods.
        String costValue = CommonUtil.judgmentCostValue(number);
        labelPrintMax = Integer.parseInt(costValue);
    }

    /**
     * 打印单个运单
     */
    public void print(final PrintBean printBean) {
        // A bean without an order id is rejected before any network call.
        if (printBean == null || TextUtils.isEmpty(printBean.getOrderId())) {
            ToastUtil.showToast("打印运单ID不存在");
            return;
        }
        // checkPrint runs before the request, so no server call is made when printing cannot
        // happen.
        if (!checkPrint()) return;
        PrintService printService = RetrofitUtil.init().create(PrintService.class);
        BaseObserver baseObserver = printService.getPrintOrder(printBean.getOrderId())
                .compose(RxObservableUtil.<BaseResponse<OrderPrintBean>>rxSchedulerHelper())
                .compose(RxObservableUtil.<OrderPrintBean>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderPrintBean>>(null) {
                    @Override
                    public void onNext(BaseResponse<OrderPrintBean> baseResponse) {
                        OrderPrintBean orderPrintBean = baseResponse.getRows();
                        //未设置起始位置，默认为1
                        if (printBean.getStartLabel() == 0) {
                            printBean.setStartLabel(1);
                        }
                        //未设置结束位置
                        if (printBean.getEndLabel() == 0) {
                            // Without an explicit end, the end is the item count capped by
                            // labelPrintMax: with 10 items, a cap of 0 or 20 gives 10 and a cap of
                            // 5 gives 5.
                            if (labelPrintMax == 0) {
                                printBean.setEndLabel(orderPrintBean.getItemQty());
                            } else if (labelPrintMax >= orderPrintBean.getItemQty()) {
                                printBean.setEndLabel(orderPrintBean.getItemQty());
                            } else {
                                printBean.setEndLabel(labelPrintMax);
                            }
                        }
                        //结束位置大于标签总数
                        if (printBean.getEndLabel() > orderPrintBean.getItemQty()) {
                            // An explicit end is clamped to the item count but not to
                            // labelPrintMax: asking for labels 1 to 15 on a 12-item waybill prints
                            // 1 to 12, even with a cap of 5.
                            printBean.setEndLabel(orderPrintBean.getItemQty());
                        }
                        //补打
                        if (printBean.isReprint()) {
                            // Marks the fetched waybill data, not the request bean, as a reprint.
                            orderPrintBean.setReprint("补");
                        }
                        // The fetched data is attached to the caller's bean, which is changed in
                        // place together with its label range.
                        printBean.setOrderPrintBean(orderPrintBean);
                        //运单打印
                        List<PrintBean> printBeans = new ArrayList<>();
                        // Wrapped in a one-element list because InitPrint and the drivers take
                        // lists.
                        printBeans.add(printBean);
                        InitPrint initPrint = new InitPrint(printBeans, mPrintNameOrder, mPrintNameLabel);
                        initPrint.print();
                    }
                });
    }

    /**
     * 打印多个运单
     */
    public void printOrders(final PrintBean printBean) {
        //是否启用打印机
        if (!checkPrint()) return;
        PrintService printService = RetrofitUtil.init().create(PrintService.class);
        // One request with the incoming bean's order id returns several waybills; the incoming
        // bean only serves as a template of flags.
        BaseObserver baseObserver = printService.getPrintOrders(printBean.getOrderId())
                .compose(RxObservableUtil.<BaseResponse<List<OrderPrintBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<List<OrderPrintBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<OrderPrintBean>>>(null) {
                    @Override
                    public void onNext(BaseResponse<List<OrderPrintBean>> baseResponse) {
                        List<PrintBean> printBeans = new ArrayList<>();
                        for (OrderPrintBean bean : baseResponse.getRows()) {
                            // Each waybill gets a new bean copying the six copy and label flags
                            // and the reprint choice; the caller's start and end labels are not
                            // used.
                            PrintBean printBean1 = new PrintBean();
                            //客户联
                            printBean1.setPrintCustomer(printBean.isPrintCustomer());
                            //存根联
                            printBean1.setPrintSutb(printBean.isPrintSutb());
                            //派送联
                            printBean1.setPrintDelivery(printBean.isPrintDelivery());
                            //提货联
                            printBean1.setPrintDispath(printBean.isPrintDispath());
                            //标签
                            printBean1.setPrintLabel(printBean.isPrintLabel());
                            //HD标签
                            printBean1.setPrintHdLabel(printBean.isPrintHdLabel());
                            //设置起止标签
                            printBean1.setStartLabel(1);
                            // The range is always 1 to the item count capped by labelPrintMax, as
                            // in print(): 8 items with a cap of 3 gives labels 1 to 3.
                            if (labelPrintMax == 0) {
                                printBean1.setEndLabel(bean.getItemQty());
                            } else if (labelPrintMax >= bean.getItemQty()) {
                                printBean1.setEndLabel(bean.getItemQty());
                            } else {
                                printBean1.setEndLabel(labelPrintMax);
                            }
                            //补打
                            if (printBean.isReprint()) {
                                bean.setReprint("补");
                            }
                            printBean1.setOrderPrintBean(bean);
                            printBeans.add(printBean1);
                        }
                        InitPrint initPrint = new InitPrint(printBeans, mPrintNameOrder, mPrintNameLabel);
                        initPrint.print();
                    }
                });
    }

    /**
     * 打印车次信息
     */
    public void printVoyageDtl(final String voyageId) {
        if (TextUtils.isEmpty(voyageId)) {
            ToastUtil.showToast("打印车次ID不存在");
            return;
        }
        if (!checkPrint()) return;
        PrintService printService = RetrofitUtil.init().create(PrintService.class);
        // JSON sort spec asking the server for details ordered by order number ascending.
        String sort = "[{\"prop\":\"orderNo\",\"label\":\"运单号升序\",\"sortType\":\"asc\",\"tmsSort\":1}]";
        BaseObserver baseObserver = printService.selectShortBargeVoyageDtlList(voyageId, sort)
                .compose(RxObservableUtil.<BaseResponse<VoyageDtlPrintBean>>rxSchedulerHelper())
                .compose(RxObservableUtil.<VoyageDtlPrintBean>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<VoyageDtlPrintBean>>(null) {
                    @Override
                    public void onNext(BaseResponse<VoyageDtlPrintBean> baseResponse) {
                        List<PrintBean> printBeans = new ArrayList<>();
                        PrintBean printBean = new PrintBean();
                        // No waybill data is attached, only the voyage data and its flag, so the
                        // whole sheet is one task.
                        printBean.setVoyageDtlPrintBean(baseResponse.getRows());
                        printBean.setPrintVoyageDtl(true);
                        printBeans.add(printBean);
                        InitPrint initPrint = new InitPrint(printBeans, mPrintNameOrder, mPrintNameLabel);
                        initPrint.print();
                    }

                });
    }

    public void printTransportLable(final String transportId) {
        if (TextUtils.isEmpty(transportId)) {
            ToastUtil.showToast("打印任务ID不存在");
            return;
        }
        if (!checkPrint()) return;
        String[] ids = new String[1];
        // The transport service takes an array of ids, so the single id is wrapped in a
        // one-element array.
        ids[0] = transportId;
        PrintService printService = RetrofitUtil.init().create(PrintService.class);
        BaseObserver baseObserver = printService.selectTransportLabel(ids)
                .compose(RxObservableUtil.<BaseResponse<List<TransportHdrPrintBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<List<TransportHdrPrintBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TransportHdrPrintBean>>>(null) {
                    @Override
                    public void onNext(BaseResponse<List<TransportHdrPrintBean>> baseResponse) {
                        List<PrintBean> printBeans = new ArrayList<>();
                        PrintBean printBean = new PrintBean();
                        // The whole returned list goes on one bean, so every transport label is
                        // printed by one task.
                        printBean.setTransportHdrPrintList(baseResponse.getRows());
                        printBean.setPrintTransportLabel(true);
                        printBeans.add(printBean);
                        InitPrint initPrint = new InitPrint(printBeans, mPrintNameOrder, mPrintNameLabel);
                        initPrint.print();
                    }

                });
    }

    /**
     * 打印车次信息
     */
    public void printVoyage(final String voyageId) {
        if (TextUtils.isEmpty(voyageId)) {
            ToastUtil.showToast("打印车次ID不存在");
            return;
        }
        if (!checkPrint()) return;
        PrintService printService = RetrofitUtil.init().create(PrintService.class);
        BaseObserver baseObserver = printService.selectVoyageInfoByVoyageId(voyageId)
                .compose(RxObservableUtil.<BaseResponse<VoyageDtlPrintBean>>rxSchedulerHelper())
                .compose(RxObservableUtil.<VoyageDtlPrintBean>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<VoyageDtlPrintBean>>(null) {
                    @Override
                    public void onNext(BaseResponse<VoyageDtlPrintBean> baseResponse) {
                        List<PrintBean> printBeans = new ArrayList<>();
                        PrintBean printBean = new PrintBean();
                        printBean.setVoyageDtlPrintBean(baseResponse.getRows());
                        // printVoyage sets the voyage flag that BasePrint.printLabel filters for,
                        // so with separate printers this job goes to the label printer;
                        // printVoyageDtl sets a different flag.
                        printBean.setPrintVoyage(true);
                        printBeans.add(printBean);
                        InitPrint initPrint = new InitPrint(printBeans, mPrintNameOrder, mPrintNameLabel);
                        initPrint.print();
                    }

                });
    }

    private boolean checkPrint() {
        // Same enable test the drivers repeat later; passes when either transport is on.
        if (!PrintConfig.IS_BLUE_ENABLE && !PrintConfig.IS_WIFI_ENABLE) {
            ToastUtil.showToast("请启用蓝牙或WIFI打印机");
            return false;
        }
        // At least one address must be set; one role alone is allowed, and the missing side ends
        // up as a null driver in InitPrint.
        if (PrintConfig.ADDRESS_ORDER.isEmpty() && PrintConfig.ADDRESS_LABEL.isEmpty()) {
            ToastUtil.showToast("请设置打印机地址");
            return false;
        }
        return true;
    }
}
