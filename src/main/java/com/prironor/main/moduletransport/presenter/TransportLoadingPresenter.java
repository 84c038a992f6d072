/*
 * Drives the screen that loads orders and packages onto a transport run: it fetches the rows
 * awaiting loading, sends a scanned barcode or the selected rows to the server to load them onto
 * the voyage, unloads a single row, and confirms departure. Each request reads its parameters from
 * the view, runs through addSubscribe with the shared scheduler and response-result transformers,
 * and reports back through the view. Loading relies on two fields: mLastOrderBarNo blocks
 * resending the same barcode while a load is in flight, and mShowError blocks new loads while an
 * error dialog is open. After a successful load, the list is either fetched again or patched
 * locally from the load result.
 */
package com.prironor.main.moduletransport.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.TTSUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduletransport.api.TransportService;
import com.prironor.main.moduletransport.contract.TransportLoadingContract;
import com.prironor.main.moduletransport.entity.bean.TransportHdr;
import com.prironor.main.moduletransport.entity.bean.TransportLoadOrderBarNoBean;
import com.prironor.main.moduletransport.entity.bean.TransportLoadResultBean;
import com.prironor.main.moduletransport.entity.bean.TransportLoadingItem;
import com.prironor.main.moduletransport.entity.param.TransportLoadingParam;
import com.prironor.main.moduletransport.entity.param.TransportQueryOrderLoadListParam;
import com.prironor.main.moduletransport.entity.param.TrransportConfirmParam;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TransportLoadingPresenter
        extends BaseScanPresenter<TransportLoadingContract.View>
        implements TransportLoadingContract.Presenter {
    private TransportLoadingContract.View mView;
    private Context mContext;

    /**
     * Barcode of the load request in progress, or empty when none is pending. It is cleared on
     * success and when the error dialog opens, so the same barcode can then be sent again.
     */
    private String mLastOrderBarNo = "";
    /**
     * True while the dialog from a failed load is open. loadOrderToVoyage refuses to run and
     * speaks a reminder until either dialog button sets this back to false.
     */
    private boolean mShowError = false;

    public TransportLoadingPresenter(TransportLoadingContract.View view,
                                     ScanManager scanManager,
                                     BroadcastReceiver broadcastReceiver) {
        super(view.getContext(), scanManager, broadcastReceiver);
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void getOrderAndPackageForLoad() {
        // The query needs a transport id; without one checkGetOrderParam shows a toast and no
        // request is made.
        TransportQueryOrderLoadListParam queryOrderLoadListParam = mView.getOrderAndPackageForLoadParam();
        if (!checkGetOrderParam(queryOrderLoadListParam)) {
            return;
        }
        Map<String, String> paramMap;
        try {
            // If the conversion throws, the exception goes to crash reporting and a toast is
            // shown, and no progress dialog or request follows.
            paramMap = ConvertMapUtils.objectToMap(queryOrderLoadListParam);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            Toast.makeText(mContext, "查询待配载运单参数异常", Toast.LENGTH_SHORT).show();
            return;
        }
        DialogUtil.createProgressDialog(mContext,"","正在加载...");
        addSubscribe(RetrofitUtil.init().create(TransportService.class)
                .getTransportOrderForLoad(paramMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TransportLoadingItem>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TransportLoadingItem>> voyageLoadingItemBeanBaseResponse) {
                        DialogUtil.dismissDialog();
                        List<TransportLoadingItem> list = voyageLoadingItemBeanBaseResponse.getRows();
                        //排序：已配载且有本地数量的在前，配载数量为0的其次，其余在后
                        List<TransportLoadingItem> localLoad = new ArrayList<>(list.size());
                        List<TransportLoadingItem> cloudLoad = new ArrayList<>(list.size());
                        List<TransportLoadingItem> temp = new ArrayList<>(list.size());
                        // Splits the rows into three buckets. For example, A (selectQty 0), B
                        // (selectQty 2, localQty 1) and C (selectQty 3, localQty 0) end up ordered
                        // B, A, C: rows with selectQty > 0 and localQty > 0 come first, then rows
                        // with selectQty 0, then all others.
                        for (TransportLoadingItem item : list) {
                            if (item.getSelectQty() == 0) {
                                localLoad.add(item);
                            } else if (item.getSelectQty() > 0 && item.getLocalQty() > 0) {
                                cloudLoad.add(item);
                            } else {
                                temp.add(item);
                            }
                        }
                        cloudLoad.addAll(localLoad);
                        cloudLoad.addAll(temp);
                        // The total comes from the response, not from the size of the reordered
                        // list.
                        mView.showVoyageLoadingItemList(cloudLoad, voyageLoadingItemBeanBaseResponse.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.endRefreshing();
                    }
                }));
    }

    /**
     * Merges a load result into the list the view holds, changing that list and returning it. For
     * each order header, the method builds a new item and puts it at index 0, replacing any row
     * whose trimmed No matches. Because each insert goes to the front, headers end up in reverse
     * order. For example, list [X, Y] with result [Y, Z] becomes [Y, X] after Y and then [Z, Y,
     * X]. A null or empty result returns the list unchanged.
     */
    private List<TransportLoadingItem> updateLoadItemList(List<TransportLoadingItem> itemList, TransportLoadResultBean loadResult) {
        if (loadResult == null || loadResult.getOrderHdrInfoList().size() == 0) {
            return itemList;
        }
        for (int i = 0; i < loadResult.getOrderHdrInfoList().size(); i++) {
            TransportLoadResultBean.OrderHdrInfoListBean data = loadResult.getOrderHdrInfoList().get(i);
            //用装车结果补充基础信息
            TransportLoadingItem item = new TransportLoadingItem();
            item.setOrderNo(data.getOrder_no());
            item.setNo(data.getOrder_no());
            item.setItemDesc(data.getItem_desc());
            item.setItemQty(data.getItem_qty());
            item.setLocalQty(data.getLocalQty());
            item.setSelectQty(data.getLoadedQty());
            // Weight and volume are taken from the result totals, so every merged item carries the
            // same totals rather than its own order's figures.
            item.setItemKgs(loadResult.getTotalKgs());
            item.setItemCbm(loadResult.getTotalCbm());
            item.setAmountFreight(data.getAmountFreight());
            // -1 means no existing row has the same number.
            int posCode = -1;
            if (itemList.size() > 0) {
                for (int j = 0; j < itemList.size(); j++) {
                    if (itemList.get(j).getNo().trim().equals(item.getNo().trim())) {
                        posCode = j;
                        break;
                    }
                }
                if (posCode >= 0) {

                    itemList.remove(posCode);
                    itemList.add(0, item);
                } else {
                    itemList.add(0, item);
                }
            } else {
                // Only the first header into an empty list takes this branch; once the list is
                // non-empty, later headers are inserted at index 0.
                itemList.add(item);
            }

        }
        return itemList;
    }

    @Override
    public void loadOrderToVoyage() {
        // An unhandled error dialog blocks any further load and triggers a spoken prompt instead.
        if (mShowError) {
            TTSUtil.speak(mContext, "您有异常提醒未处理,请处理提醒内容!");
            return;
        }
        TransportLoadingParam loadingParam = mView.getVoyageLoadingParam();
        List<TransportLoadingItem> itemList = mView.getLoadingItemList();
        List<TransportLoadingItem> selectLoadingItemList = mView.getSelectLoadingItemList();
        for (TransportLoadingItem temp : selectLoadingItemList) {
            LogUtils.i("---no:" + temp.getNo());
        }
        // The load is rejected only when there is neither a scanned barcode nor any selected row.
        if (!checkLoadOrderParam(loadingParam, selectLoadingItemList)) {
            return;
        }
        // getVoyageLoadingParam fills the arrays on the param object taken from the view and
        // returns that same object.
        TransportLoadingParam param = getVoyageLoadingParam(loadingParam, selectLoadingItemList);

        // The duplicate check covers scanned barcodes only. A load of selected rows with an empty
        // barcode is never blocked here.
        if (!TextUtils.isEmpty(param.getOrderBarNo())) {
            if (mLastOrderBarNo.equals(param.getOrderBarNo())) {
                Toast.makeText(mContext, "正在执行...请勿重复操作!", Toast.LENGTH_SHORT).show();
                return;
            }
            mLastOrderBarNo = param.getOrderBarNo();
        }
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在装车...");
        addSubscribe(RetrofitUtil.init().create(TransportService.class)
                .loadOrderToVoyage(param.getVoyageId(),
                        param.getLoadType(),
                        param.getOrderBarNos(),
                        param.getPackageNos(),
                        param.getIsScan(),
                        param.getOrderNos())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TransportLoadResultBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<TransportLoadResultBean> loadResultBeanBaseResponse) {
                        DialogUtil.dismissDialog();
                        mView.playSuccess();
                        Toast.makeText(mContext, "装车成功", Toast.LENGTH_SHORT).show();
                        mLastOrderBarNo = "";
                        mView.clearOrderBarNoEt();

                        // When rows were selected, the whole list is fetched again so the order
                        // and counts come from the server. A barcode-only load instead patches the
                        // view's list from the result, with a total of 0.
                        if (selectLoadingItemList != null && selectLoadingItemList.size() > 0) {
                            getOrderAndPackageForLoad();
                        } else {
                            TransportLoadResultBean loadResultBean = loadResultBeanBaseResponse.getRows();
                            List<TransportLoadingItem> resultList = updateLoadItemList(itemList, loadResultBean);
                            mView.showVoyageLoadingItemList(resultList, 0);
                        }

                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex, true);
                        DialogUtil.dismissDialog();
                        String errorSign = "";
                        String errorMsg = ex.getMessage() == null ? "" : ex.getMessage();
                        // A message containing 已经 only produces a toast and leaves mShowError
                        // unset. Any other message opens a blocking dialog, clears the pending
                        // barcode and may choose an error sign.
                        if (errorMsg.contains("已经")) {
                            ToastUtil.showToast(ex.getMessage());
                        } else {
                            mShowError = true;
                            // Both buttons dismiss the dialog and clear mShowError, which is the
                            // only way loads are enabled again after this branch.
                            DialogUtil.createMessageDialog(mContext, ex.getMessage(), "OK", null, new CallbackMsg() {
                                @Override
                                public void confirmClick() {
                                    DialogUtil.dismissDialog();
                                    mShowError = false;
                                }

                                @Override
                                public void cancelClick() {
                                    DialogUtil.dismissDialog();
                                    mShowError = false;
                                }
                            });
                            mLastOrderBarNo = "";
                            if (errorMsg.contains("已经配载，不能再次配载")) {
                                errorSign = "is_loaded";
                            } else if (errorMsg.contains("不能将到达地为") &&
                                    errorMsg.contains("的运单装到发往")) {
                                errorSign = "error_dept";
                            }
                        }
                        // Runs for every failure. errorSign stays empty for the toast-only path
                        // and for messages that match neither pattern.
                        mView.playErrorSound(errorSign);
                    }
                }));
    }

    @Override
    public void selectVoyageByTransportNo(String orderBarNo) {

    }

    @Override
    public void unloadOrderFromVoyage(TransportLoadingItem itemBean) {

        TransportLoadingParam param = mView.getVoyageLoadingParam();
        // A row without a number is rejected before any request.
        if (TextUtils.isEmpty(itemBean.getNo())) {
            Toast.makeText(mContext, "单号为空", Toast.LENGTH_SHORT).show();
            return;
        }

            addSubscribe(RetrofitUtil.init().create(TransportService.class)
                    .getLoadOrderBarNo(itemBean.getOrderNo(), itemBean.getVoyageId())
                    .compose(RxObservableUtil.rxSchedulerHelper())
                    .compose(RxObservableUtil.handleResponseResult())
                    .subscribeWith(new BaseObserver<BaseResponse<List<TransportLoadOrderBarNoBean>>>(mView) {
                        @Override
                        public void onNext(BaseResponse<List<TransportLoadOrderBarNoBean>> listBaseResponse) {
                            List<TransportLoadOrderBarNoBean> listOrderBarNo = listBaseResponse.getRows();
                            TransportLoadingParam params = getUnloadParam(param, itemBean, listOrderBarNo);
                            addSubscribe(RetrofitUtil.init().create(TransportService.class)
                                    .unloadOrderFromVoyage(itemBean.getVoyageId(),
                                            params.getPackageNos(), params.getOrderBarNos())
                                    .compose(RxObservableUtil.rxSchedulerHelper())
                                    .compose(RxObservableUtil.handleResponseResult())
                                    .subscribeWith(new BaseObserver<BaseResponse<List<TransportLoadingItem>>>(mView) {
                                        @Override
                                        public void onNext(BaseResponse<List<TransportLoadingItem>> listBaseResponse) {
                                            Toast.makeText(mContext, "卸载成功", Toast.LENGTH_SHORT).show();
                                            mView.remove(itemBean);
                                        }
                                    }));
                        }
                    }));
    }


    @Override
    public void confirmTransport() {
        TransportHdr transportHdr = mView.getTransportHdr();

        TrransportConfirmParam confirmParam = new TrransportConfirmParam();
        confirmParam.setTransportId(transportHdr.getTransportId());
        confirmParam.setTransportNo(transportHdr.getTransportNo());
        confirmParam.setTruckCode(transportHdr.getTruckCode());
        confirmParam.setDriverId1(transportHdr.getDriverId());
        confirmParam.setDriverMobile1(transportHdr.getDriverMobile());
        // Concatenating with an empty string turns the total amount into its string form for the
        // map.
        confirmParam.setTotalAmount(transportHdr.getTotalAmount() + "");

        List<TransportLoadingItem> itemList = mView.getLoadingItemList();
        //判断是否存在未装完的运单，有则弹出提示
        ConfigSystemAccess systemAccess = new ConfigSystemAccess(X.app());
        // The first check applies only when the stored splitOrder parameter equals 0. Then any row
        // with selectQty > 0 and localQty other than 0 blocks departure.
        boolean isSplitOrder = systemAccess.queryParamValue("splitOrder") == 0;
        boolean canConfirmTrans = true;
        if (isSplitOrder) {
            for (TransportLoadingItem temp : itemList) {
                if (temp.getSelectQty() > 0 && temp.getLocalQty() != 0) {
                    canConfirmTrans = false;
                    break;
                }
            }
            if (!canConfirmTrans) {
                Toast.makeText(mContext, "存在未装完的运单，不允许发车!请配载运单或删除车次", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The flag is reused with a new meaning: it stays true only when no row has selectQty > 0,
        // which means the truck would leave empty. For example, a list whose rows all have
        // selectQty 0 gets the empty-truck toast.
        canConfirmTrans = true;
        for (TransportLoadingItem temp : itemList) {
            if (temp.getSelectQty() > 0) {
                canConfirmTrans = false;
                break;
            }
        }
        if (canConfirmTrans) {
            Toast.makeText(mContext, "未配载运单，不允许发空车!可删除本车次。", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> paramMap;
        try {
            // The resulting map is logged, and a conversion failure goes to crash reporting with
            // no request sent.
            paramMap = ConvertMapUtils.objectToMap(confirmParam);
            Log.e("TAG", paramMap.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "发车确认参数异常", Toast.LENGTH_SHORT).show();
            CrashReport.postCatchedException(e);
            return;
        }
        addSubscribe(RetrofitUtil.init().create(TransportService.class)
                .confirmTransport(paramMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<String>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<String>> baseResponse) {
                        Toast.makeText(mContext, "发车成功", Toast.LENGTH_SHORT).show();
                        mView.finishThis();
                    }
                }));
    }

    /**
     * Returns false only when the scanned barcode is empty and the selection is empty. Either one
     * alone is enough to proceed.
     */
    private boolean checkLoadOrderParam(TransportLoadingParam loadingParam, List<TransportLoadingItem> itemList) {
        if (TextUtils.isEmpty(loadingParam.getOrderBarNo()) && itemList.size() == 0) {
            Toast.makeText(mContext, "标签号为空，请重试", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Builds the unload arrays on the given param and returns it. When the row number has barcode
     * type 1, orderBarNos holds every fetched barcode with isLoaded 1 and the row's voyage id, and
     * packageNos is sized itemQty + 1 with only its first slot set to an empty string. Otherwise
     * the row number is sent as the single package number, with a single empty order barcode.
     */
    private TransportLoadingParam getUnloadParam(TransportLoadingParam param,
                                                 TransportLoadingItem itemBean,
                                                 List<TransportLoadOrderBarNoBean> listOrderBarNo) {
        String[] packageNos;
        String[] orderBarNos = null;
        if (BarcodeType.barcodeType(itemBean.getNo()) == 1) {
            packageNos = new String[itemBean.getItemQty() + 1];

            List<String> tempList = new ArrayList<>();
            for (TransportLoadOrderBarNoBean orderBarNo : listOrderBarNo) {
                if (orderBarNo.getIsLoaded() == 1 && itemBean.getVoyageId().equals(orderBarNo.getVoyageId())) {
                    tempList.add(orderBarNo.getOrderBarNo());
                }
            }
            orderBarNos = new String[tempList.size()];
            for (int j = 0; j < tempList.size(); j++) {
                orderBarNos[j] = tempList.get(j);
                LogUtils.i("---卸载:" + orderBarNos[j]);
            }
            packageNos[0] = "";
        } else {
            orderBarNos = new String[]{""};
            packageNos = new String[]{itemBean.getNo()};
        }
        param.setOrderBarNos(orderBarNos);
        param.setPackageNos(packageNos);
        return param;
    }

    /**
     * Fills the three arrays on loadingParam, and each array always gets at least one element,
     * padded with "" when it has nothing. A scanned barcode of type 1 goes into orderBarNos and
     * any other barcode goes into packageNos. Without a barcode, selected rows are split by type.
     * For example, "A" of type 1 and "B" of another type give orderNos [A], packageNos [B] and
     * orderBarNos [""].
     */
    private TransportLoadingParam getVoyageLoadingParam(TransportLoadingParam loadingParam, List<TransportLoadingItem> itemList) {
        if (!TextUtils.isEmpty(loadingParam.getOrderBarNo())) {
            String[] orderBarNos;
            String[] packageNos;
            String[] orderNos;
            if (BarcodeType.barcodeType(loadingParam.getOrderBarNo()) == 1) {
                orderBarNos = new String[1];
                packageNos = new String[1];
                orderBarNos[0] = loadingParam.getOrderBarNo();
                packageNos[0] = "";
            } else {
                orderBarNos = new String[1];
                packageNos = new String[1];
                orderBarNos[0] = "";
                packageNos[0] = loadingParam.getOrderBarNo();
            }
            orderNos = new String[1];
            orderNos[0] = "";
            loadingParam.setOrderBarNos(orderBarNos);
            loadingParam.setPackageNos(packageNos);
            loadingParam.setOrderNos(orderNos);
            return loadingParam;
        } else {
            List<String> orderNos = new ArrayList<>();
            List<String> packageNos = new ArrayList<>();
            for (TransportLoadingItem item : itemList) {
                if (BarcodeType.barcodeType(item.getNo()) == 1) {
                    orderNos.add(item.getNo());
                } else {
                    packageNos.add(item.getNo());
                }
            }
            String[] orderBarNos = new String[1];
            String[] OrderNo;
            String[] PackageNo;

            // The server call always receives a non-empty array, so an empty group is sent as one
            // empty string.
            if (orderNos.size() == 0) {
                OrderNo = new String[1];
                OrderNo[0] = "";
            } else {
                OrderNo = new String[orderNos.size()];
                for (int i = 0; i < orderNos.size(); i++) {
                    OrderNo[i] = orderNos.get(i);
                }
            }
            if (packageNos.size() == 0) {
                PackageNo = new String[1];
                PackageNo[0] = "";
            } else {
                PackageNo = new String[packageNos.size()];
                for (int j = 0; j < packageNos.size(); j++) {
                    PackageNo[j] = packageNos.get(j);
                }
            }
            orderBarNos[0] = "";
            loadingParam.setOrderBarNos(orderBarNos);
            loadingParam.setOrderNos(OrderNo);
            loadingParam.setPackageNos(PackageNo);
            return loadingParam;
        }
    }

    /**
     * Only the transport id is checked. An empty or null id shows a toast and stops the query.
     */
    private boolean checkGetOrderParam(TransportQueryOrderLoadListParam queryOrderLoadListParam) {
        if (TextUtils.isEmpty(queryOrderLoadListParam.getTransportId())) {
            Toast.makeText(mContext, "任务ID为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void selectTruckByUniqueMark(String uniqueMark) {

    }
}
