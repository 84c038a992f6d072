/*
 * Runs a truck-loading screen: it finds a voyage from a scanned barcode or a destination, lists
 * the waybills and packages waiting to be loaded, loads or unloads them on that voyage, and
 * confirms departure. Each action reads its inputs from the view, checks them, sends a request
 * through VoyageLoadService, and passes results or errors back to the view through BaseObserver
 * subscriptions registered with addSubscribe. The mShowError flag blocks further loading while an
 * error dialog is open. mLastOrderBarNo rejects a second load of the same scanned barcode until
 * the first request finishes. A load that fails with code 6000 asks the user to choose between a
 * retry and the route-interception call.
 */
package com.prironor.main.modulevoyageload.presenter;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.prironor.libdialog.DialogCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.exception.ApiException;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.TTSUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.bean.TruckUniquebean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.VoyageStatus;
import com.prironor.main.moduleprint.PrintManager;
import com.prironor.main.modulevoyageload.api.VoyageLoadService;
import com.prironor.main.modulevoyageload.contract.VoyageLoadingContract;
import com.prironor.main.modulevoyageload.entity.bean.LoadOrderBarNoBean;
import com.prironor.main.modulevoyageload.entity.bean.LoadResultBean;
import com.prironor.main.modulevoyageload.entity.bean.TruckCostBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadingItemBean;
import com.prironor.main.modulevoyageload.entity.param.ConfirmVoyageParam;
import com.prironor.main.modulevoyageload.entity.param.OrderAndPackageForLoadParam;
import com.prironor.main.modulevoyageload.entity.param.SelectVoyageByConditions;
import com.prironor.main.modulevoyageload.entity.param.VoyageLoadingParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VoyageLoadingPresenter extends BaseScanPresenter<VoyageLoadingContract.View>
        implements VoyageLoadingContract.Presenter {

    /**
     * Holds the same view passed to the superclass, kept here in its contract type so the
     * presenter can call screen-specific methods such as getVoyageLoadingParam and
     * showVoyageLoadingItemList.
     */
    private VoyageLoadingContract.View mView;
    /**
     * Barcode of the single-barcode load request now in flight; the empty string means none.
     * loadOrderToVoyage compares against it to block repeats, and both the success and error paths
     * reset it so the same barcode can be scanned again.
     */
    private String mLastOrderBarNo = "";
    /**
     * Taken from the view once in the constructor and used for toasts, dialogs and the cache
     * access helpers.
     */
    private Context mContext;
    //用于接收扫码数据返回的车辆信息
    private List<VoyageLoadBean> mVoyageLoadBeans;
    /**
     * Written inside the flatMap of selectTruckByUniqueMark before the voyage list is fetched,
     * then read in that chain's onNext to filter voyages by truck code, so it only holds a useful
     * value after that lookup succeeds.
     */
    private TruckUniquebean mTruckUniquebean;
    /**
     * True while a loading error or reminder dialog is open. loadOrderToVoyage refuses to run
     * while it is set, and every such dialog clears it from both its confirm and cancel buttons,
     * so the user must dismiss the dialog before loading again.
     */
    private boolean mShowError = false;


    /**
     * The view supplies the context for the base scan presenter, while the scan manager and
     * receiver are handed straight to the superclass. The list starts empty so
     * selectTruckByUniqueMark can clear and refill it.
     */
    public VoyageLoadingPresenter(VoyageLoadingContract.View view, ScanManager manager,
                                  BroadcastReceiver scanReceiver) {
        super(view.getContext(), manager, scanReceiver);
        mView = view;
        mContext = mView.getContext();
        mVoyageLoadBeans = new ArrayList<>();
    }

    @Override
    public void getVoyageLoadList(String destName) {
        Map<String, String> param;
        try {
            // Reflection-based conversion to a string map can throw; in that case only a toast is
            // shown and no dialog or request is started.
            param = ConvertMapUtils.objectToMap(getSelectVoyageByConditions(destName));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询车次参数异常");
            return;
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在加载库存...");
        Disposable disposable = RetrofitUtil.init().create(VoyageLoadService.class)
                .getVoyageLoadList(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadBean>> baseResponse) {
                        // The progress dialog is closed only in onNext; this observer adds no
                        // error override, so failures are left entirely to BaseObserver.
                        DialogUtil.dismissDialog();
                        mView.setViewVoyage(baseResponse.getRows());
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 获取待配载运单信息
     */
    @Override
    public void getOrderAndPackageForLoad() {
        // The view supplies the query, which must carry a voyage id; otherwise checkGetOrderParam
        // shows a toast and nothing is requested.
        OrderAndPackageForLoadParam param = mView.getOrderAndPackageForLoadParam();
        if (!checkGetOrderParam(param)) {
            return;
        }
        Map<String, String> params;
        try {
            params = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            // Conversion failures are reported to the crash reporter as well as shown to the user,
            // because they point to a problem building the parameter object rather than to bad
            // input.
            CrashReport.postCatchedException(e);
            Toast.makeText(mContext, "查询待配载运单参数异常", Toast.LENGTH_SHORT).show();
            return;
        }

        DialogUtil.createProgressDialog(mContext, "", "正在加载...");
        Disposable disposable = RetrofitUtil.init().create(VoyageLoadService.class)
                .getOrderAndPackageForLoad(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadingItemBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadingItemBean>> baseResponse) {
                        DialogUtil.dismissDialog();
                        List<VoyageLoadingItemBean> items = baseResponse.getRows();

                        // The three lists are sized to the full result so none of them needs to
                        // grow while the rows are split.
                        List<VoyageLoadingItemBean> itemsZero = new ArrayList<>(items.size());
                        List<VoyageLoadingItemBean> itemsPack = new ArrayList<>(items.size());
                        List<VoyageLoadingItemBean> itemsFull = new ArrayList<>(items.size());

                        // Rows are grouped by selected and local quantity. Rows with a selected
                        // quantity above zero and a local quantity above zero come first, then
                        // rows with a selected quantity of zero, then the rest. For example, A
                        // (select 0, local 5), B (select 2, local 3) and C (select 4, local 0) are
                        // shown as B, A, C. A negative selected quantity also falls into the last
                        // group, and order within each group stays as the server sent it.
                        for(VoyageLoadingItemBean o : items){
                            if(o.getSelectQty() == 0){
                                itemsZero.add(o);
                            }else if(o.getSelectQty() > 0 && o.getLocalQty() > 0){
                                itemsPack.add(o);
                            }else{
                                itemsFull.add(o);
                            }
                        }

                        // 按配载数量分组排序
                        itemsPack.addAll(itemsZero);
                        itemsPack.addAll(itemsFull);

                        // The total comes from the server response, not from the size of the
                        // reordered list.
                        mView.showVoyageLoadingItemList(itemsPack, baseResponse.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The base error handling runs first, then the view is told to stop its
                        // refresh indicator so a failed reload does not leave it spinning.
                        mView.endRefreshing();
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 运单配载
     */
    @Override
    public void loadOrderToVoyage() {
        // 如果异常提醒未处理 则不允许执行配载
        if (mShowError) {
            // Loading is refused with speech, a toast and an error sound while a previous error
            // dialog is still unanswered, so a scan cannot slip past an unread warning.
            TTSUtil.speak(mContext, "您有异常提醒未处理,请处理提醒内容!");
            ToastUtil.showToast("您有异常提醒未处理,请处理提醒内容!");
            mView.playErrorSound("");
            return;
        }

        VoyageLoadingParam param = mView.getVoyageLoadingParam();
        // The full pending list is captured now because the success handler later updates this
        // same list in place for single-item loads.
        List<VoyageLoadingItemBean> items = mView.getLoadingItemList();     // 待配载列表中运单列表
        List<VoyageLoadingItemBean> selectedItems = mView.getSelectLoadingItemList();   // 待配载列表中运单选中的运单列表

        // Only logs the numbers of the selected rows; it does not change what is sent.
        for(VoyageLoadingItemBean o : selectedItems){
            LogUtils.i("---no:" + o.getNo());
        }

        // Loading needs a voyage id and at least one source: a scanned barcode, selected rows, or
        // a batch barcode array.
        if (!checkLoadOrderParam(param, selectedItems)) {
            return;
        }
        // Fills the order, package and barcode arrays on the same parameter object the view
        // returned and hands that object back, so loadingParam and param refer to one instance.
        VoyageLoadingParam loadingParam = getVoyageLoadingParam(param, selectedItems);
        // The repeat guard applies only to a single scanned barcode. Batch barcodes and list
        // selections are not checked against mLastOrderBarNo.
        if (!TextUtils.isEmpty(loadingParam.getOrderBarNo())) {
            if (mLastOrderBarNo.equals(loadingParam.getOrderBarNo())) {
                Toast.makeText(mContext, "正在执行...请勿重复操作!", Toast.LENGTH_SHORT).show();
                return;
            }
            mLastOrderBarNo = loadingParam.getOrderBarNo();
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在装车...");
        // This first attempt passes true as the final argument; the retry in
        // loadOrderToVoyageAfterAlert sends the same fields with false.
        Observable<BaseResponse<LoadResultBean>> observable =
                RetrofitUtil.init()
                        .create(VoyageLoadService.class)
                        .loadOrderToVoyage(loadingParam.getVoyageId(),
                                loadingParam.getLoadType(), loadingParam.getOrderBarNos(),
                                loadingParam.getPackageNos(),
                                loadingParam.getIsScan(),
                                loadingParam.getOrderNos(),
                                true);
        Disposable disposable = observable
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<LoadResultBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<LoadResultBean> resultBaseResponse) {
                        DialogUtil.dismissDialog();
                        mView.playSuccess();
                        Toast.makeText(mContext, "装车成功", Toast.LENGTH_SHORT).show();
                        // Clearing the stored barcode and the input field lets the next scan,
                        // including the same barcode, start a new load.
                        mLastOrderBarNo = "";
                        mView.clearOrderBarNoEt();
                        LoadResultBean loadResultBean = resultBaseResponse.getRows();
                        // 批量配载时重新加载列表，否则将配载结果更新到列表
                        if (TextUtils.isEmpty(loadingParam.getOrderBarNo()) && selectedItems.size() != 1 && (loadingParam.getOrderBarNos() == null || loadingParam.getOrderBarNos().length<=0)) {
                            getOrderAndPackageForLoad();
                        } else {
                            List<VoyageLoadingItemBean> loadingItemBeanList = updateLoadItemList(items, loadResultBean);
                            mView.showVoyageLoadingItemList(loadingItemBeanList, 0);
                        }

                        String msg = resultBaseResponse.getMsg();
                        // A successful response whose message contains 扫描回单标签 still counts as
                        // loaded, but it plays the scan_hd sound and opens a dialog that sets
                        // mShowError, so no further loading runs until the user dismisses it.
                        if (!TextUtils.isEmpty(msg) && msg.contains("扫描回单标签")) {
                            mView.playErrorSound("scan_hd");
                            mShowError = true;
                            DialogUtil.createSecondDialog(mContext, msg, "OK", null, new DialogCallback() {
                                @Override
                                public void confirmClick(Dialog dialog) {
                                    mShowError = false;
                                    dialog.dismiss();
                                }

                                @Override
                                public void cancelClick(Dialog dialog) {
                                    mShowError = false;
                                    dialog.dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Base error handling runs with its second argument true before this
                        // method's own handling. The stored barcode is reset before anything else
                        // so the user can rescan after any failure.
                        super.onError(throwable, true);
                        DialogUtil.dismissDialog();
                        mLastOrderBarNo = "";
                        // An ApiException with code 6000 is handled entirely by a yes/no dialog,
                        // and none of the sound and message logic below runs.
                        if (disposeLoadException(throwable, loadingParam)) return;
                        String errorCode = "error_scan";
                        // With no throwable or no message there is nothing to classify, so only
                        // the default error_scan sound plays.
                        if (null == throwable || TextUtils.isEmpty(throwable.getMessage())) {
                            mView.playErrorSound(errorCode);
                            return;
                        }
                        // A message containing both 已经 and 配载 is shown only as a toast with the
                        // return_load sound. It opens no dialog and leaves mShowError unchanged,
                        // so loading can go on at once.
                        if (throwable.getMessage().contains("已经") && throwable.getMessage().contains("配载")) {
                            ToastUtil.showToast(throwable.getMessage());
                            errorCode = "return_load";
                        } else {
                            mShowError = true;
                            // Every other message opens a dialog and blocks loading through
                            // mShowError until the dialog is closed.
                            DialogUtil.createSecondDialog(mContext, throwable.getMessage(), "OK", null, new DialogCallback() {
                                @Override
                                public void confirmClick(Dialog dialog) {
                                    mShowError = false;
                                    dialog.dismiss();
                                }

                                @Override
                                public void cancelClick(Dialog dialog) {
                                    mShowError = false;
                                    dialog.dismiss();
                                }
                            });
                            // Because Java's && binds tighter than ||, this chain picks
                            // return_load for any message containing 配载. Otherwise it picks
                            // order_cargo when the message contains both 不能将到达地为 and 的运单装到, or
                            // contains 串货. Anything else keeps error_scan.
                            if (throwable.getMessage().contains("已经配载，不能再次配载") || throwable.getMessage().contains("配载")) {
                                errorCode = "return_load";
                            } else if (throwable.getMessage().contains("不能将到达地为") && throwable.getMessage().contains("的运单装到")
                                    || throwable.getMessage().contains("串货")) {
                                errorCode = "order_cargo";
                            }
                        }
                        mView.playErrorSound(errorCode);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Returns true only when the failure is an ApiException with code 6000, after showing a yes/no
     * dialog; any other throwable, including null, returns false so the caller runs its usual
     * handling. Yes retries the load through loadOrderToVoyageAfterAlert. No calls
     * interceptOrderRoute with isLoad false. Both buttons clear mShowError first.
     */
    private boolean disposeLoadException(Throwable throwable, VoyageLoadingParam loadingParam) {
        if (null == throwable) return false;
        if (!(throwable instanceof ApiException) || !"6000".equals(((ApiException) throwable).getCode())) {
            return false;
        }
        mView.playErrorSound("error_scan");
        // The message passes through judgmentTxtValue before it is shown, so the dialog gets that
        // helper's version of the text rather than the raw exception message.
        String content = CommonUtil.judgmentTxtValue(throwable.getMessage());
        mShowError = true;
        DialogUtil.createSecondDialog(mView.getContext(), content, "是", "否", new DialogCallback() {
            @Override
            public void confirmClick(Dialog dialog) {
                // 是
                mShowError = false;
                dialog.dismiss();
                loadOrderToVoyageAfterAlert(loadingParam);
            }

            @Override
            public void cancelClick(Dialog dialog) {
                // 否
                mShowError = false;
                dialog.dismiss();
                interceptOrderRoute(loadingParam, false);
            }
        });
        return true;
    }

    /**
     * Repeats the load after the user answers yes to a code 6000 alert, using the parameter object
     * already built by the first attempt, so the order, package and barcode arrays are the same.
     * Its success path ends by calling interceptOrderRoute with isLoad true.
     */
    private void loadOrderToVoyageAfterAlert(VoyageLoadingParam loadingParam) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在装车...");
        Observable<BaseResponse<LoadResultBean>> observable =
                RetrofitUtil.init()
                        .create(VoyageLoadService.class)
                        .loadOrderToVoyage(loadingParam.getVoyageId(),
                                loadingParam.getLoadType(),
                                loadingParam.getOrderBarNos(),
                                loadingParam.getPackageNos(),
                                loadingParam.getIsScan(),
                                loadingParam.getOrderNos(),
                                false
                        );
        Disposable disposable = observable
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<LoadResultBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<LoadResultBean> resultBaseResponse) {
                        DialogUtil.dismissDialog();
                        mView.playSuccess();
                        Toast.makeText(mContext, "装车成功", Toast.LENGTH_SHORT).show();
                        mLastOrderBarNo = "";
                        mView.clearOrderBarNoEt();
                        LoadResultBean loadResultBean = resultBaseResponse.getRows();
                        // 批量配载时重新加载列表，否则将配载结果更新到列表
                        if (TextUtils.isEmpty(loadingParam.getOrderBarNo()) && (loadingParam.getOrderBarNos() == null || loadingParam.getOrderBarNos().length<=0)) {
                            getOrderAndPackageForLoad();
                        } else {
                            // The pending list is read again from the view here, not taken from
                            // the first attempt, because the view may have changed while the
                            // dialog was open.
                            List<VoyageLoadingItemBean> loadingItemBeanList = updateLoadItemList(mView.getLoadingItemList(), loadResultBean);
                            mView.showVoyageLoadingItemList(loadingItemBeanList, 0);
                        }

                        String msg = resultBaseResponse.getMsg();
                        if (!TextUtils.isEmpty(msg) && msg.contains("扫描回单标签")) {
                            mView.playErrorSound("scan_hd");
                            mShowError = true;
                            DialogUtil.createSecondDialog(mContext, msg, "OK", null, new DialogCallback() {
                                @Override
                                public void confirmClick(Dialog dialog) {
                                    mShowError = false;
                                    dialog.dismiss();
                                }

                                @Override
                                public void cancelClick(Dialog dialog) {
                                    mShowError = false;
                                    dialog.dismiss();
                                }
                            });
                        }
                        // Runs after the optional reminder dialog has been opened, whatever the
                        // message, telling the route service that the load went through.
                        interceptOrderRoute(loadingParam, true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable, true);
                        DialogUtil.dismissDialog();
                        String errorCode = "error_scan";
                        if (null == throwable || TextUtils.isEmpty(throwable.getMessage())) {
                            mView.playErrorSound(errorCode);
                            return;
                        }
                        if (throwable.getMessage().contains("已经") && throwable.getMessage().contains("配载")) {
                            // The same three-way message classification as in loadOrderToVoyage,
                            // except that a code 6000 failure here gets no second alert. This
                            // method only ever runs once per yes answer.
                            ToastUtil.showToast(throwable.getMessage());
                            errorCode = "return_load";
                        } else {
                            mShowError = true;
                            DialogUtil.createSecondDialog(mContext, throwable.getMessage(), "OK", null, new DialogCallback() {
                                @Override
                                public void confirmClick(Dialog dialog) {
                                    mShowError = false;
                                    dialog.dismiss();
                                }

                                @Override
                                public void cancelClick(Dialog dialog) {
                                    mShowError = false;
                                    dialog.dismiss();
                                }
                            });
                            if (throwable.getMessage().contains("已经配载，不能再次配载") || throwable.getMessage().contains("配载")) {
                                errorCode = "return_load";
                            } else if (throwable.getMessage().contains("不能将到达地为") && throwable.getMessage().contains("的运单装到")
                                    || throwable.getMessage().contains("串货")) {
                                errorCode = "order_cargo";
                            }
                        }
                        // Unlike the first attempt, this path resets the stored barcode after
                        // classification and not before.
                        mLastOrderBarNo = "";
                        mView.playErrorSound(errorCode);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 接口拦截运单流转动作
     */
    private void interceptOrderRoute(VoyageLoadingParam param, boolean isLoad) {
        // Sends only the batch barcode array plus the load type and scan flag, with isLoad telling
        // whether the user went ahead with the load. The response body is ignored; only
        // BaseObserver reacts to failures.
        Disposable disposable = RetrofitUtil.init()
                .create(VoyageLoadService.class)
                .interceptOrderRoute(param.getOrderBarNos(), isLoad, param.getLoadType(), param.getIsScan())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> voyageLoadingItemBeanBaseResponse) {
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 运单卸载
     */
    @Override
    public void unloadOrderFromVoyage(VoyageLoadingItemBean itemBean) {
        // The voyage id comes from the screen's parameter and the number from the tapped row;
        // either one empty stops the unload with a toast.
        VoyageLoadingParam param = mView.getVoyageLoadingParam();
        if (TextUtils.isEmpty(param.getVoyageId())) {
            Toast.makeText(mContext, "车次ID为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(itemBean.getNo())) {
            Toast.makeText(mContext, "单号为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // The barcode lookup uses the row's own order number and voyage id, not the screen's
        // voyage id checked above.
        Disposable disposable = RetrofitUtil.init()
                .create(VoyageLoadService.class)
                .getLoadOrderBarNo(itemBean.getOrderNo(), itemBean.getVoyageId())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<LoadOrderBarNoBean>>>(mView) {

                    @Override
                    public void onNext(BaseResponse<List<LoadOrderBarNoBean>> allBarCodeRes) {
                        List<LoadOrderBarNoBean> allBarCodeList = allBarCodeRes.getRows();

                        // The unload request is only built once the row's barcodes are known. It
                        // runs as a nested subscription, so a failed lookup means no unload is
                        // attempted.
                        VoyageLoadingParam unloadParam = getUnloadParam(param, itemBean, allBarCodeList);
                        Disposable disposable1 = RetrofitUtil.init()
                                .create(VoyageLoadService.class)
                                .unloadOrderFromVoyage(unloadParam.getVoyageId(), unloadParam.getPackageNos(),
                                        unloadParam.getOrderBarNos())
                                .compose(RxObservableUtil.rxSchedulerHelper())
                                .compose(RxObservableUtil.handleResponseResult())
                                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadingItemBean>>>(mView) {
                                    @Override
                                    public void onNext(BaseResponse<List<VoyageLoadingItemBean>> listBaseResponse) {
                                        Toast.makeText(mContext, "卸载成功", Toast.LENGTH_SHORT).show();
                                        //移除被卸载的运单
                                        mView.remove(itemBean);
                                    }
                                });
                        addSubscribe(disposable1);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 扫码卸载
     */
    @Override
    public void unloadOrderByScan() {
        // Unloads whatever single barcode the view holds on the selected voyage, then reloads the
        // pending list instead of removing a row locally.
        VoyageLoadingParam param = mView.getVoyageLoadingParam();
        if (TextUtils.isEmpty(param.getVoyageId())) {
            Toast.makeText(mContext, "车次ID为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(param.getOrderBarNo())) {
            Toast.makeText(mContext, "单号为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String voyageId = param.getVoyageId();
        String[] orderBarNos = {param.getOrderBarNo()};
        Disposable disposable = RetrofitUtil.init()
                .create(VoyageLoadService.class)
                .unloadOrderFromVoyage(voyageId, null, orderBarNos)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadingItemBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadingItemBean>> listBaseResponse) {
                        Toast.makeText(mContext, "卸载成功", Toast.LENGTH_SHORT).show();
                        getOrderAndPackageForLoad();
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 车辆发车
     */
    @Override
    public void confirmVoyage() {
        // Departure uses the voyage, truck, first driver, mobile and total amount already held by
        // the view, with no form input.
        final VoyageLoadBean voyageLoadBean = mView.getVoyageLoadBean();
        ConfirmVoyageParam param = new ConfirmVoyageParam();
        param.setVoyageId(voyageLoadBean.getVoyageId());
        param.setTruckCode(voyageLoadBean.getTruckCode());
        param.setDriverId1(voyageLoadBean.getDriverId1());
        param.setDriverMobile1(voyageLoadBean.getDriverMobile1());
        // The total amount is turned into a String by concatenation so that it can travel in the
        // string map built below.
        param.setTotalAmount(voyageLoadBean.getTotalAmount() + "");

        Map<String, String> map;
        boolean isFull = true;
        List<VoyageLoadingItemBean> loadingItemBeanList = mView.getLoadingItemList();

        // 判断是启用分票模块，分票中，不允许发车
        int isEnable = new ConfigSystemAccess(X.app()).queryParamValue("splitOrder");
        if(isEnable == 0) {
            // When that check is on, departure is refused if any row has a positive selected
            // quantity and a non-zero local quantity. For example, rows (select 2, local 0) and
            // (select 0, local 5) pass, but (select 2, local 3) blocks.
            for (VoyageLoadingItemBean item : loadingItemBeanList) {
                if (item.getSelectQty() > 0 && item.getLocalQty() != 0) {
                    isFull = false;
                    break;
                }
            }
            if (!isFull) {
                Toast.makeText(mContext, "存在未装完的运单，不允许发车!请配载运单或删除车次", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // isFull is reused here: it stays true, and departure is refused, only when no row has a
        // positive selected quantity. An empty pending list therefore also counts as an empty
        // truck.
        for (VoyageLoadingItemBean loadingItemBean : loadingItemBeanList) {
            if (loadingItemBean.getSelectQty() > 0) {
                isFull = false;
                break;
            }
        }
        if (isFull) {
            Toast.makeText(mContext, "未配载运单，不允许发空车!可删除本车次。", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            map = ConvertMapUtils.objectToMap(param);
            // Logs the request map before sending, at error level under the tag TAG.
            Log.e("TAG", map.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "发车确认参数异常", Toast.LENGTH_SHORT).show();
            CrashReport.postCatchedException(e);
            return;
        }

        Disposable disposable = RetrofitUtil.init()
                .create(VoyageLoadService.class)
                .confrimVoyage(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> responseBaseResponse) {
                        Toast.makeText(mContext, "发车成功", Toast.LENGTH_SHORT).show();
                        PermissionAccess permissionAccess = new PermissionAccess(mContext);
                        // The voyage is printed after a successful departure only for users
                        // holding that permission code; the screen closes in either case.
                        if (permissionAccess.hasPermissionByCode("Z.01.02.12")) {
                            PrintManager manager = new PrintManager();
                            manager.printVoyage(voyageLoadBean.getVoyageId());
                        }
                        mView.finishThis();
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 根据条码查询车辆信息
     */
    @Override
    public void selectVoyageByBarcodeNo(String barCode) {
        // The barcode type chooses the lookup: type 3 queries by transport number, type 4 by the
        // truck's unique mark and type 7 by voyage number. Any other type, including one this
        // helper cannot classify, only shows a toast with the code.
        int barcodeType = BarcodeType.barcodeType(barCode);
        switch (barcodeType) {
            case 3:
                selectVoyageByTransportNo(barCode);
                break;
            case 4:
                selectTruckByUniqueMark(barCode);
                break;
            case 7:
                selectVoyageByVoyageNo(barCode);
                break;
            default:
                ToastUtil.showToast("未知条码类型!" + barCode);

        }

    }

    /**
     * 根据运输单号查询车辆信息
     */
    private void selectVoyageByTransportNo(String transportNo) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        // The transport number goes to the service with a fixed second argument of "1", and every
        // returned row is passed to the view without status checks.
        Disposable disposable = RetrofitUtil.init().create(VoyageLoadService.class)
                .selectVoyageHdrByTransportNo(transportNo, "1")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadBean>> baseResponse) {
                        DialogUtil.dismissDialog();
                        mView.setViewVoyage(baseResponse.getRows());

                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 根据唯一值查询车辆信息
     */
    private void selectTruckByUniqueMark(String uniqueMark) {
        Map<String, String> param;
        try {
            // The destination is empty here, so the list covers every planned or stowage voyage
            // loading at the user's department, up to the 100-row page, and is filtered by truck
            // afterwards.
            param = ConvertMapUtils.objectToMap(getSelectVoyageByConditions(""));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询车次参数异常");
            return;
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");

        // This request is only built here; it is subscribed to when flatMap returns it, so it runs
        // after the truck lookup succeeds and never runs if that lookup fails.
        final Observable<BaseResponse<List<VoyageLoadBean>>> rxLoadList = RetrofitUtil.init().create(VoyageLoadService.class)
                .getVoyageLoadList(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult());

        //根据车辆唯一表示查询 车牌信息
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .selectTruckByUniqueMark(uniqueMark)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .flatMap(tuckUniquebeanBaseResponse -> {
                    // Stores the looked-up truck so onNext can compare plate codes once the voyage
                    // list arrives.
                    mTruckUniquebean = tuckUniquebeanBaseResponse.getRows();
                    return rxLoadList;
                })
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadBean>> baseResponse) {
                        DialogUtil.dismissDialog();
                        // The shared list is cleared before refilling, so the view receives only
                        // this scan's matches. An empty list is still sent when no voyage matches.
                        mVoyageLoadBeans.clear();
                        List<VoyageLoadBean> voyageLoadBeans = baseResponse.getRows();
                        for (VoyageLoadBean loadBean : voyageLoadBeans) {
                            //如果车牌一致  则添加到集合中 （库存内可能出现多个同车牌）
                            if (mTruckUniquebean.getTruckCode().equals(loadBean.getTruckCode())) {
                                mVoyageLoadBeans.add(loadBean);
                            }
                        }
                        mView.setViewVoyage(mVoyageLoadBeans);
                    }
                }));

    }

    /**
     * 根据车辆唯一码查询车辆，填入创建车次弹窗
     */
    @Override
    public void selectTruckByTruckUniqueMark(String uniqueMark) {
        // Only fills the truck and driver fields for creating a voyage and opens no progress
        // dialog; the returned truck goes straight to the view.
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class).selectTruckByTruckUniqueMark(uniqueMark)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TruckBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<TruckBean> response) {
                        mView.setViewTruckAndDriver(response.getRows());
                    }
                }));
    }

    /**
     * 根据车辆编号查询车辆
     */
    private void selectVoyageByVoyageNo(String voyageNo) {
        Map<String, String> param;
        // Page size 1 and page 1 fetch only the first voyage matching the scanned number.
        SelectVoyageByConditions selectVoyageByConditions = new SelectVoyageByConditions();
        selectVoyageByConditions.setVoyageNo(voyageNo);
        selectVoyageByConditions.setPageNum(1);
        selectVoyageByConditions.setPageSize(1);
        try {
            // Reading the module name from the permission cache sits inside the try, so any
            // failure there is reported and stops the search just like a failed map conversion.
            selectVoyageByConditions.setModule(new PermissionAccess(X.app()).getPermissionByCode("Z.01.02").getName());
            param = ConvertMapUtils.objectToMap(selectVoyageByConditions);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询车次参数异常");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable disposable = RetrofitUtil.init().create(VoyageLoadService.class)
                .getVoyageLoadList(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadBean>> baseResponse) {
                        DialogUtil.dismissDialog();
                        List<VoyageLoadBean> voyageLoad = baseResponse.getRows();
                        // A null or empty result closes the progress dialog and otherwise does
                        // nothing, with no message to the user.
                        if (voyageLoad == null || voyageLoad.size() <= 0) {
                            return;
                        }
                        VoyageLoadBean voyageLoadBean = voyageLoad.get(0);
                        // A voyage is accepted when its status is PLANN or STOWAGE, or when it is
                        // ON_PASSAGE and its locked status is "0". For example, ON_PASSAGE with
                        // locked status "1" is rejected with an error sound and an
                        // already-departed dialog.
                        boolean isVoyageStowage = voyageLoadBean.getVoyageStatus().
                                equals(VoyageStatus.PLANN.toString()) ||
                                voyageLoadBean.getVoyageStatus().equals(VoyageStatus.STOWAGE.toString());
                        boolean isVoyagePassage = VoyageStatus.ON_PASSAGE.toString()
                                .equals(voyageLoadBean.getVoyageStatus()) && "0".equals(voyageLoadBean.getLockedStatus());
                        if (!isVoyageStowage && !isVoyagePassage) {
                            mView.playErrorSound("error");
                            DialogUtil.createSecondDialog(mContext, "该车次已发车，不允许继续装车", "确定", "", new DialogCallback() {
                                @Override
                                public void confirmClick(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void cancelClick(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            mView.setViewVoyage(baseResponse.getRows());
                        }
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 获取查询车次接口参数
     */
    private SelectVoyageByConditions getSelectVoyageByConditions(String destName) {
        // Builds the shared voyage query for a destination name. It uses the logged-in user's
        // department as the loading place and fixes the page to the first 100 rows.
        SelectVoyageByConditions param = new SelectVoyageByConditions();
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(X.app());
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        param.setDiscPlaceName(destName);
        // The destination id comes from the local department cache, looked up by the same name
        // that is also sent as the destination name.
        param.setDiscPlaceId(departmentAccess.queryByDeptName(destName).getDeptId());
        param.setLoadPlaceId(userBean.getDeptId());
        // Both statuses are sent as one comma-joined string, for example the PLANN value, a comma,
        // then the STOWAGE value.
        param.setVoyageStatus(VoyageStatus.PLANN.toString() + "," +
                VoyageStatus.STOWAGE.toString());
        param.setPageSize(100);
        param.setPageNum(1);
        param.setModule(new PermissionAccess(X.app()).getPermissionByCode("Z.01.02").getName());
        return param;
    }

    /**
     * 配载参数检测
     */
    private boolean checkLoadOrderParam(VoyageLoadingParam param, List<VoyageLoadingItemBean> itemBeanList) {
        // A voyage id is always required. After that, any one of a single barcode, a non-empty
        // selected-row list or a non-empty batch barcode array is enough.
        if (TextUtils.isEmpty(param.getVoyageId())) {
            Toast.makeText(mContext, "车次编号为空，请选择车次!", Toast.LENGTH_SHORT).show();
            return false;
        }
        // A null batch array and a zero-length one are treated alike here.
        if (TextUtils.isEmpty(param.getOrderBarNo()) && itemBeanList.size() == 0 &&
                (param.getOrderBarNos() == null || param.getOrderBarNos().length == 0)) {
            Toast.makeText(mContext, "标签号为空，请重试", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * 卸载时需选择的条码
     */
    private VoyageLoadingParam getUnloadParam(VoyageLoadingParam param, VoyageLoadingItemBean itemBean,
                                              List<LoadOrderBarNoBean> allBarCodeList) {
        String[] orderBarNos;
        String[] packageNos;
        // Type 1 numbers are whole waybills, and every other number is treated as a single
        // package.
        if (BarcodeType.barcodeType(itemBean.getNo()) == 1) {  // 单票
            // For a waybill the package array is sized one past the row's item quantity, but only
            // its first slot is set, to the empty string; for example, an item quantity of 3 gives
            // a length of 4 with slots 1 to 3 left null.
            packageNos = new String[itemBean.getItemQty() + 1];
            int k = 0;
            List<String> strings = new ArrayList<>();
            for (LoadOrderBarNoBean info : allBarCodeList) {
                // Only barcodes already loaded, with isLoaded equal to 1, and belonging to the
                // row's own voyage are collected for unloading; the counter k ends equal to the
                // list's size.
                if (info.getIsLoaded() == 1 && itemBean.getVoyageId().equals(info.getVoyageId())) {
                    strings.add(info.getOrderBarNo());
                    k = k + 1;
                }
            }
            orderBarNos = new String[k];
            for (int j = 0; j < strings.size(); j++) {
                orderBarNos[j] = strings.get(j);
                LogUtils.i("---卸载:" + orderBarNos[j]);
            }
            packageNos[0] = "";
        } else {  // 单件
            // A single package is unloaded by its own code, with the barcode array holding one
            // empty string.
            orderBarNos = new String[]{""};
            packageNos = new String[]{itemBean.getNo()};
        }
        // Writes both arrays onto the parameter object from the view and returns that same object.
        param.setOrderBarNos(orderBarNos);
        param.setPackageNos(packageNos);
        return param;
    }

    /**
     * 配载时需要的条码
     */
    private VoyageLoadingParam getVoyageLoadingParam(VoyageLoadingParam param, List<VoyageLoadingItemBean> itemBeanList) {
        // Three mutually exclusive sources are checked in order: a single scanned barcode, then a
        // batch barcode array, then the selected rows. Every array sent holds at least one
        // element, using an empty string when a slot has nothing to carry.
        if (!TextUtils.isEmpty(param.getOrderBarNo())) {
            String[] orderBarNos = new String[1];
            String[] packageNos = new String[1];
            // A scanned type 1 barcode fills the barcode slot, and any other code fills the
            // package slot. The unused slot and the order-number array each get one empty string.
            if (BarcodeType.barcodeType(param.getOrderBarNo()) == 1) {   //根据前缀判断是单票还是单件
                orderBarNos[0] = param.getOrderBarNo();
                packageNos[0] = "";
            } else {
                orderBarNos[0] = "";
                packageNos[0] = param.getOrderBarNo();
            }
            String[] orderNos = new String[1];
            orderNos[0] = "";
            param.setOrderBarNos(orderBarNos);
            param.setPackageNos(packageNos);
            param.setOrderNos(orderNos);
            return param;
        } else if(param.getOrderBarNos() != null && param.getOrderBarNos().length>0) {
            // 批量件装车
            String[] orderBarNos = param.getOrderBarNos();
            // A batch load keeps the given barcode array as it is and sends single empty-string
            // package and order-number arrays.
            String[] packageNos = new String[1];
            packageNos[0] = "";
            String[] orderNos = new String[1];
            orderNos[0] = "";
            param.setOrderBarNos(orderBarNos);
            param.setPackageNos(packageNos);
            param.setOrderNos(orderNos);
            return param;
        }else {
            List<String> strings1 = new ArrayList<>();  // 单票的单号
            List<String> strings2 = new ArrayList<>();  // 单件的件码
            // Selected rows are split by type: type 1 numbers become order numbers, and all others
            // become package codes. For example, one waybill row and two package rows give one
            // order number and two package codes, with the barcode array holding one empty string.
            for (VoyageLoadingItemBean item : itemBeanList) {
                if (BarcodeType.barcodeType(item.getNo()) == 1) {   // 单票
                    strings1.add(item.getNo());
                } else {
                    strings2.add(item.getNo());
                }
            }

            // 编辑orderNos
            String[] orderNos;
            // An empty group is sent as a one-element array holding the empty string rather than
            // as a zero-length array.
            if(strings1.size() == 0){
                orderNos = new String[1];
                orderNos[0] = "";
            }else{
                orderNos = new String[strings1.size()];
                for (int i = 0; i < strings1.size(); i++) {
                    orderNos[i] = strings1.get(i);
                }
            }

            // 编辑packageNos
            String[] packageNos;
            if(strings2.size() == 0){
                packageNos = new String[1];
                packageNos[0] = "";
            }else{
                packageNos = new String[strings2.size()];
                for (int i = 0; i < strings2.size(); i++) {
                    packageNos[i] = strings2.get(i);
                }
            }

            // 编辑bean中属性
            String[] orderBarNos = new String[1];
            // List-based loads never send barcodes, so the barcode array is always a single empty
            // string here.
            orderBarNos[0] = "";
            param.setOrderBarNos(orderBarNos);
            param.setOrderNos(orderNos);
            param.setPackageNos(packageNos);

            return param;
        }
    }

    /**
     * 获取待配载运单参数检测
     */
    private boolean checkGetOrderParam(OrderAndPackageForLoadParam params) {
        if (TextUtils.isEmpty(params.getVoyageId())) {
            Toast.makeText(mContext, "车次ID为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 配载后更新列表
     */
    private List<VoyageLoadingItemBean> updateLoadItemList(List<VoyageLoadingItemBean> oldLoadingItemList,
                                                           LoadResultBean resultBean) {
        // Returns the given list untouched when the result is null or carries no waybill rows.
        if (resultBean == null || resultBean.getOrderHdrInfoList().size() == 0) {
            return oldLoadingItemList;
        }
        // Each returned waybill becomes a new row whose display number is its order number, and
        // whose selected quantity is the server's loaded quantity. Text fields pass through
        // judgmentTxtValue before they are stored.
        for (int i = 0; i < resultBean.getOrderHdrInfoList().size(); i++) {
            LoadResultBean.OrderHdrInfoListBean orderHdrInfoListBean = resultBean.getOrderHdrInfoList().get(i);
            VoyageLoadingItemBean voyageLoadingItemBean = new VoyageLoadingItemBean();
            voyageLoadingItemBean.setOrderNo(orderHdrInfoListBean.getOrder_no());
            voyageLoadingItemBean.setNo(orderHdrInfoListBean.getOrder_no());
            voyageLoadingItemBean.setItemDesc(orderHdrInfoListBean.getItem_desc());
            voyageLoadingItemBean.setItemQty(orderHdrInfoListBean.getItem_qty());
            voyageLoadingItemBean.setLocalQty(orderHdrInfoListBean.getLocalQty());
            voyageLoadingItemBean.setSelectQty(orderHdrInfoListBean.getLoadedQty());
            voyageLoadingItemBean.setBillDeptName(orderHdrInfoListBean.getBillDeptName());
            voyageLoadingItemBean.setDiscDeptName(orderHdrInfoListBean.getDiscDeptName());
            voyageLoadingItemBean.setItemKgs(orderHdrInfoListBean.getItemKgs());
            voyageLoadingItemBean.setItemCbm(orderHdrInfoListBean.getItemCbm());
            voyageLoadingItemBean.setAmountFreight(orderHdrInfoListBean.getAmountFreight());
            voyageLoadingItemBean.setServiceLevel(CommonUtil.judgmentTxtValue(orderHdrInfoListBean.getServiceLevel()));
            voyageLoadingItemBean.setForHdValue(CommonUtil.judgmentTxtValue(orderHdrInfoListBean.getForHdValue()));
            voyageLoadingItemBean.setDiscType(CommonUtil.judgmentTxtValue(orderHdrInfoListBean.getDiscType()));
            voyageLoadingItemBean.setHdLoad(CommonUtil.judgmentTxtValue(orderHdrInfoListBean.getHdLoad()));

            // The given list is changed in place and the same list is returned. A row whose
            // trimmed number matches is removed and the new row is put at the front; an unmatched
            // row is also put at the front. For example, old list a, b, c with results b then d
            // gives d, b, a, c. Only when the old list starts empty are rows appended in server
            // order.
            if (oldLoadingItemList.size() > 0) {
                int existPos = -1;
                for (int j = 0; j < oldLoadingItemList.size(); j++) {
                    String no1 = oldLoadingItemList.get(j).getNo().trim();
                    String no2 = voyageLoadingItemBean.getNo().trim();
                    if (no1.equals(no2)) {
                        existPos = j;
                        break;
                    }
                }
                if (existPos >= 0) {
                    oldLoadingItemList.remove(existPos);
                    oldLoadingItemList.add(0, voyageLoadingItemBean);
                } else {
                    oldLoadingItemList.add(0, voyageLoadingItemBean);
                }
            } else {
                oldLoadingItemList.add(voyageLoadingItemBean);
            }
        }
        return oldLoadingItemList;
    }

    /**
     * 查询车次信息
     */
    @Override
    public void selectVoyageHdrByVoyageId(String voyageId) {
        // Fetches the voyage's calculated details and hands them to the view's add-voyage dialog.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询车次信息...");
        Disposable disposable = RetrofitUtil.init()
                .create(VoyageLoadService.class)
                .selectVoyageInfoByvoyageCalculation(voyageId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<VoyageLoadBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<VoyageLoadBean> voyageLoadBeanBaseResponse) {
                        DialogUtil.dismissDialog();
                        mView.dialogVoyageAdd(voyageLoadBeanBaseResponse.getRows());
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 修改锁定状态
     */
    @Override
    public void editVoyageLockStatus(String voyageId) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "锁定中...");
        // Sends a fixed lock value of "1" for the voyage, then closes the screen once the server
        // confirms.
        Disposable disposable = RetrofitUtil.init().create(VoyageLoadService.class)
                .editVoyageLockStatus(voyageId, "1")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> booleanBaseResponse) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("已锁定");
                        mView.finishThis();
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 回显成本
     */
    @Override
    public void selectTruckCostDefineByParam(String customerCode,
                                             String truckType,
                                             String truckCode) {
        // Without a truck code no cost lookup is made, and the view's standard amount is left as
        // it is.
        if (TextUtils.isEmpty(truckCode)) {
            return;
        }
        Disposable disposable = RetrofitUtil.init()
                .create(VoyageLoadService.class)
                .selectTruckCostDefineByParam(customerCode, truckType, truckCode)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TruckCostBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<TruckCostBean> truckCostBeanBaseResponse) {
                        mView.setAmountStandard(truckCostBeanBaseResponse.getRows());
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 按弹窗填写的信息确认发车
     */
    @Override
    public void confirmVoyageByDialog() {
        // The departure form's values are checked in order: plate, driver name, driver mobile,
        // then voyage id. The first missing one stops the process with its own toast.
        ConfirmVoyageParam confirmVoyageParam = mView.getVoyageConfirm();
        if (!checkVoyageAdd(confirmVoyageParam)) {
            return;
        }

        List<VoyageLoadingItemBean> loadingItemBeanList = mView.getLoadingItemList();
        boolean isAll = true;
        // 判断是启用分票模块，分票中，不允许发车
        int isEnable = new ConfigSystemAccess(X.app()).queryParamValue("splitOrder");
        // The same split-order and empty-truck checks as confirmVoyage are applied, to the same
        // pending list in the view.
        if(isEnable == 0) {
            for (VoyageLoadingItemBean item : loadingItemBeanList) {
                if (item.getSelectQty() > 0 && item.getLocalQty() != 0) {
                    isAll = false;
                    break;
                }
            }
            if (!isAll) {
                Toast.makeText(mContext, "存在未装完的运单，不允许发车!请配载运单或删除车次", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // isAll is reused the same way as isFull in confirmVoyage. It stays true, and departure is
        // refused, only when no row has a positive selected quantity.
        for (VoyageLoadingItemBean loadingItemBean : loadingItemBeanList) {
            if (loadingItemBean.getSelectQty() > 0) {
                isAll = false;
                break;
            }
        }
        if (isAll) {
            Toast.makeText(mContext, "未配载运单，不允许发空车!可删除本车次。", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map;
        try {
            map = ConvertMapUtils.objectToMap(confirmVoyageParam);
            Log.e("TAG", map.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "发车确认参数异常", Toast.LENGTH_SHORT).show();
            CrashReport.postCatchedException(e);
            return;
        }
        // Logs the request map a second time, this time as JSON through GsonUtil.
        Log.e("map::", GsonUtil.GsonString(map));
        Disposable disposable = RetrofitUtil.init()
                .create(VoyageLoadService.class)
                .confrimVoyage(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> responseBaseResponse) {
                        Toast.makeText(mContext, "发车成功", Toast.LENGTH_SHORT).show();
                        PermissionAccess permissionAccess = new PermissionAccess(mContext);
                        if (permissionAccess.hasPermissionByCode("Z.01.02.12")) {
                            PrintManager manager = new PrintManager();
                            // The printout uses the voyage id from the form's parameter, not from
                            // the view's voyage bean.
                            manager.printVoyage(confirmVoyageParam.getVoyageId());
                        }
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // After the base handling, disposeException decides whether the failure
                        // offers the follow-up action.
                        super.onError(throwable, true);
                        disposeException(throwable);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Handles departure failures. An ApiException whose message splits on # into at least two
     * parts, with code 5040, opens a confirm dialog that shows the first part. Confirming sends
     * the second part to autoInsertAccountTransfer and toasts any message it returns. Non-API
     * errors and messages without # are shown as a toast. Split messages with any other code show
     * nothing.
     */
    private void disposeException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        if (throwable instanceof ApiException) {
            String errCode = ((ApiException) throwable).getCode();
            String message = throwable.getMessage() == null ? "" : throwable.getMessage();
            // A null message becomes the empty string first so split is safe. Java's split drops
            // trailing empty parts, so "text#" gives one part and is only toasted, while
            // "text#key" gives the two parts "text" and "key".
            String[] split = message.split("#");
            if (split.length < 2) {
                ToastUtil.showToast(throwable.getMessage());
            } else {
                // Parts after the second one are never used.
                if ("5040".equals(errCode)) {
                    DialogUtil.createSecondDialog(mView.getContext(), split[0], "确定", "取消", new DialogCallback() {
                        @Override
                        public void confirmClick(Dialog dialog) {
                            dialog.dismiss();
                            addSubscribe(RetrofitUtil.init().create(CommonService.class)
                                    .autoInsertAccountTransfer(split[1])
                                    .compose(RxObservableUtil.rxSchedulerHelper())
                                    .compose(RxObservableUtil.handleResponseResult())
                                    .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {

                                        @Override
                                        public void onNext(BaseResponse<Object> objectBaseResponse) {
                                            if (!TextUtils.isEmpty(objectBaseResponse.getMsg())) {
                                                ToastUtil.showToast(objectBaseResponse.getMsg());
                                            }
                                        }

                                    }));
                        }

                        @Override
                        public void cancelClick(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        } else {
            ToastUtil.showToast(throwable.getMessage());
        }
    }

    /**
     * Returns false at the first missing field, after showing that field's message; the voyage id
     * is checked last.
     */
    private boolean checkVoyageAdd(ConfirmVoyageParam param) {
        if (TextUtils.isEmpty(param.getTruckCode())) {
            ToastUtil.showToast("请输入车牌号！");
            return false;
        }
        if (TextUtils.isEmpty(param.getDriverName1())) {
            ToastUtil.showToast("请输入驾驶员！");
            return false;
        }
        if (TextUtils.isEmpty(param.getDriverMobile1())) {
            ToastUtil.showToast("请输入驾驶员手机号！");
            return false;
        }
        if (TextUtils.isEmpty(param.getVoyageId())) {
            ToastUtil.showToast("车次id不存在！");
            return false;
        }
        return true;
    }

    @Override
    public void selectTruckListByVoyage(String customerCode, String truckCode) {
        // Loads the trucks available to the voyage for the given customer and plate code and
        // passes them to the view.
        Disposable disposable = RetrofitUtil.init().create(VoyageLoadService.class)
                .selectTruckListByVoyage(customerCode, truckCode)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TruckBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TruckBean>> listBaseResponse) {
                        mView.setTruckBean(listBaseResponse.getRows());
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 查询司机编码 /姓名
     */
    @Override
    public void selectDriversByConditions() {
        // Fetches drivers with the fixed arguments "1" and "1000" and passes them to the view for
        // the driver picker.
        Disposable disposable = RetrofitUtil.init().create(VoyageLoadService.class)
                .selectDriversByConditions("1", "1000")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DriverBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DriverBean>> listBaseResponse) {
                        mView.setTruckDriver(listBaseResponse.getRows());
                    }
                });
        addSubscribe(disposable);
    }

}
