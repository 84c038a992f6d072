/*
 * Backs a voyage loading list screen by building query conditions, sending them through a Retrofit
 * service and handing the results back to the view. Each query gets its module name from
 * permission code "Z.01.02", its load place from the stored user's department and, when a
 * destination name is given, a destination department id looked up by that name. Every request
 * goes through the same RxJava scheduler and response-handling transformers and is registered with
 * addSubscribe. A progress dialog is shown before most requests and dismissed in onNext, and rows
 * go to showVoyageLoadList or intentScanVoyage. A scanned barcode is routed by its type code to a
 * lookup by transport number, voyage number or truck unique mark; deleting reloads the list, while
 * unlocking or cancelling a departure re-queries that one voyage.
 */
package com.prironor.main.modulevoyageload.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.TruckUniquebean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulevoyageload.api.VoyageLoadService;
import com.prironor.main.modulevoyageload.contract.VoyageLoadListContract;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.param.SelectVoyageByConditions;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VoyageLoadListPresenter extends BaseScanPresenter<VoyageLoadListContract.View> implements VoyageLoadListContract.Presenter {

    /**
     * The view is kept separately from the one handed to the base class so the callbacks below can
     * call contract methods such as showVoyageLoadList and intentScanVoyage on it.
     */
    private VoyageLoadListContract.View mView;
    private Context mContext;
    /**
     * Set inside the flatMap of selectTruckByUniqueMark and read in the onNext of that same chain,
     * so it holds the truck from the most recent unique-mark scan.
     */
    private TruckUniquebean mTruckUniquebean;
    /**
     * Created once and reused; each unique-mark scan clears it and refills it, and the same list
     * instance is passed to intentScanVoyage each time.
     */
    private List<VoyageLoadBean> mVoyageLoadBeans;

    public VoyageLoadListPresenter(VoyageLoadListContract.View view, ScanManager scanManager, BroadcastReceiver br) {
        super(view.getContext(), scanManager, br);
        mView = view;
        mContext = mView.getContext();
        mVoyageLoadBeans = new ArrayList<>();
    }

    /**
     * 获取装车列表信息
     */
    @Override
    public void getVoyageLoadList() {
        // The conditions object comes from the view and is changed in place by setModule and
        // getSelectVoyageByConditions, so the view's own object also receives the module, load
        // place and destination ids.
        SelectVoyageByConditions selectVoyageByConditions = mView.getSelectVoyageByConditions();
        Map<String, String> sendMap;
        try {
            String module = new PermissionAccess(X.app())
                    .getPermissionByCode("Z.01.02")
                    .getName();
            selectVoyageByConditions.setModule(module);
            // Any exception while reading the permission, the user or the department, or while
            // converting to a map, is caught below, so a bad parameter ends the call with a toast
            // and no request is sent.
            sendMap = ConvertMapUtils.objectToMap(getSelectVoyageByConditions(selectVoyageByConditions));
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询车次参数异常");
            return;
        }
        // The dialog is created only after the parameters are built, so the early return above
        // never leaves a dialog open.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init()
                .create(VoyageLoadService.class)
                .getVoyageLoadList(sendMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadBean>> response) {
                        DialogUtil.dismissDialog();
                        mView.showVoyageLoadList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        // endRefreshing is called only on error here; the success path relies on
                        // showVoyageLoadList to update the view.
                        mView.endRefreshing();
                    }
                }));
    }

    /**
     * 删除装车信息
     */
    @Override
    public void deleteVoyageLoad() {
        // The selected row comes from the view; only an empty voyage id is checked before the
        // request is sent.
        VoyageLoadBean voyageLoadBean = mView.getSelectVoyageLoad();
        //参数校验
        if (TextUtils.isEmpty(voyageLoadBean.getVoyageId())) {
            ToastUtil.showToast("车次ID为空，请重试");
            return;
        }
        // The delete endpoint takes an array, so the single selected id is wrapped as a
        // one-element array.
        String[] voyageIds = {voyageLoadBean.getVoyageId()};
        addSubscribe(RetrofitUtil.init()
                .create(VoyageLoadService.class)
                .deleteVoyageById(voyageIds)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<String[]>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String[]> response) {
                        ToastUtil.showToast("删除成功");
                        // Reloading reuses the view's current conditions, and getVoyageLoadList
                        // opens its own progress dialog.
                        getVoyageLoadList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are passed to the base observer with the extra flag set and then
                        // shown again in a message dialog whose two buttons both only dismiss it.
                        super.onError(e, true);
                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK",
                                null, new CallbackMsg() {
                                    @Override
                                    public void confirmClick() {
                                        DialogUtil.dismissDialog();
                                    }

                                    @Override
                                    public void cancelClick() {
                                        DialogUtil.dismissDialog();
                                    }
                                });
                    }
                }));
    }

    /**
     * 按条码类型查询车次
     */
    @Override
    public void selectVoyageByBarcodeNo(String barcode) {
        // Type codes 1 and 2 only show a toast, 3, 4 and 7 each start a lookup, and any other code
        // is ignored with no feedback.
        switch (BarcodeType.barcodeType(barcode)) {
            case 1:
            case 2:
                ToastUtil.showToast("请到[装车扫描]页面扫描配载");
                break;

            case 3:
                selectVoyageByTransportNo(barcode);
                break;

            case 7:
                selectVoyageByVoyageNo(barcode);
                break;

            case 4:
                //车辆唯一码
                selectTruckByUniqueMark(barcode);
                break;
            default:
                break;
        }
    }

    /**
     * 编辑车次锁定状态
     */
    @Override
    public void editVoyageLockStatus(String voyageId, String voyageNo) {
        // The voyage id is sent with the fixed status "0"; after success the voyage is re-queried
        // by its number rather than reloading the whole list.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "解锁中...");
        addSubscribe(RetrofitUtil.init()
                .create(VoyageLoadService.class)
                .editVoyageLockStatus(voyageId, "0")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        // The follow-up query opens no dialog of its own, and its onNext calls
                        // dismissDialog again.
                        selectVoyageInfoByVoyageNo(voyageNo);
                    }
                }));
    }

    /**
     * 取消发车
     */
    @Override
    public void cancelDepartVoyage(String voyageId, String voyageNo) {
        // Follows the same pattern as editVoyageLockStatus: send by id, then on success re-query
        // the voyage by its number and open it through intentScanVoyage.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "取消发车中...");
        addSubscribe(RetrofitUtil.init()
                .create(VoyageLoadService.class)
                .cancelDepartVoyage(voyageId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        selectVoyageInfoByVoyageNo(voyageNo);
                    }
                }));
    }

    /**
     * 通过车次编号查询车次信息
     */
    private void selectVoyageInfoByVoyageNo(String voyageNo) {
        // A new conditions object holding only the voyage number is used instead of the view's
        // filters, but the load place and destination are still filled in by
        // getSelectVoyageByConditions.
        SelectVoyageByConditions selectVoyageByConditions = new SelectVoyageByConditions();
        selectVoyageByConditions.setVoyageNo(voyageNo);

        Map<String, String> sendMap;
        try {
            String module = new PermissionAccess(X.app())
                    .getPermissionByCode("Z.01.02")
                    .getName();
            selectVoyageByConditions.setModule(module);
            sendMap = ConvertMapUtils.objectToMap(getSelectVoyageByConditions(selectVoyageByConditions));
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询车次参数异常");
            return;
        }
        addSubscribe(RetrofitUtil.init()
                .create(VoyageLoadService.class)
                .getVoyageLoadList(sendMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadBean>> response) {
                        DialogUtil.dismissDialog();
                        // All returned rows go to intentScanVoyage; no page size is set here, so
                        // the server's default paging applies.
                        mView.intentScanVoyage(response.getRows());
                    }
                }));
    }

    /**
     * 通过运输单号查询车次
     */
    private void selectVoyageByTransportNo(String barcodeNo) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init()
                .create(VoyageLoadService.class)
                .selectVoyageHdrByTransportNo(barcodeNo, "1")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadBean>> response) {
                        DialogUtil.dismissDialog();
                        mView.intentScanVoyage(response.getRows());
                    }
                }));
    }

    /**
     * 根据唯一码扫描车辆信息
     */
    private void selectTruckByUniqueMark(String barcodeNo) {
        // The voyage list is queried with the view's current conditions, so only voyages those
        // filters return can match the scanned truck.
        SelectVoyageByConditions selectVoyageByConditions = mView.getSelectVoyageByConditions();

        Map<String, String> sendMap;
        try {
            String module = new PermissionAccess(X.app())
                    .getPermissionByCode("Z.01.02")
                    .getName();
            selectVoyageByConditions.setModule(module);
            sendMap = ConvertMapUtils.objectToMap(getSelectVoyageByConditions(selectVoyageByConditions));
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询车次参数异常");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        // The list request is only assembled here; it is not subscribed until the flatMap below
        // returns it, so it runs after the truck lookup has succeeded.
        Observable<BaseResponse<List<VoyageLoadBean>>> flatMapObservable = RetrofitUtil.init()
                .create(VoyageLoadService.class)
                .getVoyageLoadList(sendMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult());
        // Both requests pass through handleResponseResult, so a failed answer reaches onError.
        addSubscribe(RetrofitUtil.init()
                .create(VoyageLoadService.class)
                .selectTruckByUniqueMark(barcodeNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .flatMap(response -> {
                    // The truck from the first response is kept in the field so onNext can compare
                    // truck codes once the list arrives.
                    mTruckUniquebean = response.getRows();
                    return flatMapObservable;

                }).subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadBean>> response) {
                        DialogUtil.dismissDialog();
                        mVoyageLoadBeans.clear();
                        // Keeps only rows whose truck code equals the scanned truck's; for
                        // example, with truck code "A1" and rows coded "A1", "B2" and "A1", two
                        // rows are passed on.
                        for (VoyageLoadBean voyageByConditionEntity : response.getRows()) {
                            if (mTruckUniquebean.getTruckCode().equals(voyageByConditionEntity.getTruckCode())) {
                                mVoyageLoadBeans.add(voyageByConditionEntity);
                            }
                        }
                        // An empty list is still passed to the view when no row matches.
                        mView.intentScanVoyage(mVoyageLoadBeans);
                    }
                }));
    }

    /**
     * 通过车次编号查询车次
     */
    private void selectVoyageByVoyageNo(String barcodeNo) {
        // Page number and page size are both set to 1, so at most one voyage is requested for the
        // scanned number.
        SelectVoyageByConditions selectVoyageByConditions = new SelectVoyageByConditions();
        selectVoyageByConditions.setVoyageNo(barcodeNo);
        selectVoyageByConditions.setPageNum(1);
        selectVoyageByConditions.setPageSize(1);

        Map<String, String> sendMap;
        try {
            String module = new PermissionAccess(X.app())
                    .getPermissionByCode("Z.01.02")
                    .getName();
            selectVoyageByConditions.setModule(module);
            // Unlike the other queries, this map is built without getSelectVoyageByConditions, so
            // no load place or destination id is added.
            sendMap = ConvertMapUtils.objectToMap(selectVoyageByConditions);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询车次参数异常");
            return;
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init()
                .create(VoyageLoadService.class)
                .getVoyageLoadList(sendMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadBean>> response) {
                        DialogUtil.dismissDialog();
                        mView.intentScanVoyage(response.getRows());
                    }
                }));
    }

    /**
     * Changes the given object in place and returns that same object, so callers can pass the
     * result straight to ConvertMapUtils.objectToMap.
     */
    private SelectVoyageByConditions getSelectVoyageByConditions(SelectVoyageByConditions
                                                                         selectVoyageByConditions) {
        // The user is read from shared preferences each call; its department id always becomes the
        // load place and replaces any earlier value.
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(X.app());
        DepartmentAccess departmentAccess = new DepartmentAccess(X.app());
        selectVoyageByConditions.setLoadPlaceId(userBean.getDeptId());
        // The destination id is looked up only when a destination name is present; otherwise the
        // object keeps whatever destination id it already had.
        if (!TextUtils.isEmpty(selectVoyageByConditions.getDiscPlaceName())) {
            selectVoyageByConditions.setDiscPlaceId(departmentAccess
                    .queryByDeptName(selectVoyageByConditions.getDiscPlaceName())
                    .getDeptId());
        }
        return selectVoyageByConditions;
    }
}
