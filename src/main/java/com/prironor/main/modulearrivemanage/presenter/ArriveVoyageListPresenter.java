/*
 * Drives the arrival voyage list screen: it reads filters and the selected voyage from the view,
 * calls ArriveVoyageService through RetrofitUtil, and pushes results, toasts or dialogs back to
 * the view. Every request is composed with rxSchedulerHelper and handleResponseResult, and its
 * Disposable is handed to addSubscribe so the base presenter holds it. Scanned codes enter through
 * selectVoyageByBarcodeNo, which routes by barcode type to a lookup by transport number, truck
 * unique mark or voyage number, each of which can end in mView.intentScanVoyage. List queries
 * first pass their parameter object through getArriveVoyageListParam.
 */
package com.prironor.main.modulearrivemanage.presenter;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulearrivemanage.api.ArriveVoyageService;
import com.prironor.main.modulearrivemanage.contract.ArriveVoyageListContract;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;
import com.prironor.main.modulearrivemanage.entity.param.ArriveVoyageListParm;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.TruckUniquebean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.VoyageStatus;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArriveVoyageListPresenter extends BaseScanPresenter<ArriveVoyageListContract.View> implements ArriveVoyageListContract.Presenter {

    /**
     * The contract view used by every method and callback here; mContext is taken from it once in
     * the constructor and reused for dialogs, sounds and the department-name lookup.
     */
    private ArriveVoyageListContract.View mView;
    private Context mContext;
    /**
     * Set inside selectTruckByUniqueMark's flatMap when the truck lookup returns and read in that
     * chain's onNext to filter voyages, so the two steps share the truck through this field rather
     * than through the stream.
     */
    private TruckUniquebean mTruckUniquebean;

    /**
     * The view must already supply a Context here, because it is passed to the base constructor
     * before mView is stored.
     */
    public ArriveVoyageListPresenter(ArriveVoyageListContract.View view, ScanManager scanManager, BroadcastReceiver scanBroadcastReceiver) {
        super(view.getContext(), scanManager, scanBroadcastReceiver);
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void getVoyageList() {
        ArriveVoyageListParm parm = mView.getArriveVoyageList();
        Map<String, String> objMap = null;
        try {
            objMap = ConvertMapUtils.objectToMap(getArriveVoyageListParam(parm));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询到达车次参数无效");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable disposable = RetrofitUtil.init().create(ArriveVoyageService.class)
                .getArriveVoyageList(objMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveVoyageBean>> response) {
                        DialogUtil.dismissDialog();
                        mView.showVoyageLoadList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast("未查询到车次信息");
                        mView.showVoyageLoadList(null, 0);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void arriveVoyageConfirm() {
        ArriveVoyageBean voyageBean = mView.getSelectVoyage();
        if (TextUtils.isEmpty(voyageBean.getVoyageId())) {
            ToastUtil.showToast("车次ID为空");
            return;
        }
        // The service takes an array of ids, so the single selected id is wrapped in a one-element
        // array.
        String[] arriveBeans = {
                voyageBean.getVoyageId(),
        };
        Disposable disposable = RetrofitUtil.init().create(ArriveVoyageService.class)
                .arriveVoyageConfirm(arriveBeans)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveVoyageBean>> response) {
                        ToastUtil.showToast("到车确认成功");
                        mView.arriveVoyageSuccess(voyageBean.getVoyageId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The three action methods use this two-argument onError form, while the
                        // list queries call the one-argument form.
                        super.onError(e, true);
                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK",
                                null,
                                new CallbackMsg() {
                                    @Override
                                    public void confirmClick() {DialogUtil.dismissDialog();}

                                    @Override
                                    public void cancelClick() {DialogUtil.dismissDialog(); }
                                });
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void unSealArriveVoyage() {
        ArriveVoyageBean voyageBean = mView.getSelectVoyage();
        if (TextUtils.isEmpty(voyageBean.getVoyageId())) {
            ToastUtil.showToast("车次ID为空");
            return;
        }
        String[] arriveBeans = {
                voyageBean.getVoyageId(),
        };
        Disposable disposable = RetrofitUtil.init().create(ArriveVoyageService.class)
                .unSealArriveVoyage(arriveBeans)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveVoyageBean>> response) {
                        ToastUtil.showToast("到车解封成功");
                        mView.refreshVoyageList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK",
                                null,
                                new CallbackMsg() {
                                    @Override
                                    public void confirmClick() {DialogUtil.dismissDialog();}

                                    @Override
                                    public void cancelClick() {DialogUtil.dismissDialog(); }
                                });
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void dischargeUnComplete() {
        ArriveVoyageBean voyageBean = mView.getSelectVoyage();
        if (TextUtils.isEmpty(voyageBean.getVoyageId())) {
            ToastUtil.showToast("车次ID为空");
            return;
        }
        String voyageId = voyageBean.getVoyageId();
        Disposable disposable = RetrofitUtil.init().create(ArriveVoyageService.class)
                .dischargeUnComplete(voyageId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveVoyageBean>> response) {
                        ToastUtil.showToast("取消卸货成功！");
                        mView.refreshVoyageList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK",
                                null,
                                new CallbackMsg() {
                                    @Override
                                    public void confirmClick() {DialogUtil.dismissDialog();}

                                    @Override
                                    public void cancelClick() {DialogUtil.dismissDialog(); }
                                });
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void getLoadDeptNameByQry(String qry) {
        if (TextUtils.isEmpty(qry)) {
            return;
        }
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        List<String> deptNames = departmentAccess.queryDeptNameByQry(qry);
        if (deptNames != null && deptNames.size() > 0) {
            mView.setViewLoadDeptName(deptNames);
        }
    }

    @Override
    public void selectVoyageByBarcodeNo(final String barcodeNo) {
        int barcodeType = BarcodeType.barcodeType(barcodeNo);
        switch (barcodeType) {
            case 1:
            case 2:
                ToastUtil.showToast("请到[装车扫描]页面扫描配载");
                break;
            case 3:
                selectVoyageByTransportNo(barcodeNo);
                break;
            case 4:
                selectTruckByUniqueMark(barcodeNo);
                break;
            case 7:
                selectVoyageByVoyageNo(barcodeNo);
                break;
        }
    }

    /**
     * Fetches voyage headers by transport number and passes the rows straight to intentScanVoyage.
     * Only onNext is overridden, so failures go to BaseObserver's default handling, and the
     * progress dialog is dismissed here only on success.
     */
    private void selectVoyageByTransportNo(String transportNo) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init().create(ArriveVoyageService.class)
                .selectVoyageHdrByTransportNo(transportNo, "2")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveVoyageBean>> response) {
                        DialogUtil.dismissDialog();
                        mView.intentScanVoyage(response.getRows());
                    }
                }));
    }

    /**
     * 按车次号查询到达车次
     * */
    private void selectVoyageByVoyageNo(String voyageNo) {
        // Builds a fresh parameter object instead of reading the view's filters, and
        // getArriveVoyageListParam is not applied, so only module, voyage number, voyage type and
        // page 1 of size 1 are sent, with no discPlaceId or default status.
        ArriveVoyageListParm parm = new ArriveVoyageListParm();
        parm.setModule(new PermissionAccess(X.app()).getPermissionByCode("Z.01.04").getName());
        parm.setVoyageNo(voyageNo);
        parm.setVoyageType(mView.getVoyageType());
        parm.setPageNum(1);
        parm.setPageSize(1);
        Map<String, String> objMap = null;
        try {
            objMap = ConvertMapUtils.objectToMap(parm);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询到达车次参数无效");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable disposable = RetrofitUtil.init().create(ArriveVoyageService.class)
                .getArriveVoyageList(objMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveVoyageBean>> response) {
                        DialogUtil.dismissDialog();
                        List<ArriveVoyageBean> voyageBeans = response.getRows();
                        if (voyageBeans != null && voyageBeans.size() > 0) {
                            ArriveVoyageBean voyageBean = voyageBeans.get(0);
                            // Only the first row is checked: if its status string equals
                            // VoyageStatus.FINISH, an error sound plays, a dialog is shown and the
                            // method returns without navigating. Any other status, null included,
                            // falls through to intentScanVoyage.
                            if (VoyageStatus.FINISH.toString().equals(voyageBean.getVoyageStatus())) {
                                new Sound(mContext).playSoundErrorDept();
                                DialogUtil.createSecondDialog(mContext, "该车次已卸车完成，请核对车标信息", "确定", "", new DialogCallback() {
                                    @Override
                                    public void confirmClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void cancelClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                                return;
                            }
                            // Passes the whole rows list, not just the first element that was
                            // checked.
                            mView.intentScanVoyage(response.getRows());
                        } else {
                            ToastUtil.showToast("未查询到车次信息");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast("未查询到车次信息");
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Completes and returns the same object it receives, so the caller's parm is changed in place.
     * discPlaceId is always overwritten with the logged-in user's department id, a blank
     * voyageStatus becomes the ON_PASSAGE, ARRIVE and FINISH values joined by commas in that
     * order, loadPlaceId is replaced by the id found for loadPlaceName, and module is set from a
     * permission looked up by its fixed code.
     */
    private ArriveVoyageListParm getArriveVoyageListParam(ArriveVoyageListParm parm) {
        DepartmentAccess departmentAccess = new DepartmentAccess(X.app());
        parm.setDiscPlaceId(SharedPreferencesUser.getInstance().getUser(X.app()).getDeptId());
        if (TextUtils.isEmpty(parm.getVoyageStatus())) {
            parm.setVoyageStatus(VoyageStatus.ON_PASSAGE.toString()
                    + "," + VoyageStatus.ARRIVE.toString()
                    + "," + VoyageStatus.FINISH.toString());
        }
        parm.setLoadPlaceId(departmentAccess.queryByDeptName(parm.getLoadPlaceName()).getDeptId());
        parm.setModule(new PermissionAccess(X.app()).getPermissionByCode("Z.01.04").getName());
        return parm;
    }

    /**
     * 车标号转换到车次号
     * */
    private void selectTruckByUniqueMark(final String uniqueMark) {
        // Resolves a truck unique mark in two steps: the truck lookup runs first, and flatMap then
        // returns the voyage-list observable built from the view's filters, so the list request
        // starts only after the truck lookup emits. A parameter conversion failure is sent to
        // CrashReport.postCatchedException as well as shown as a toast.
        final ArriveVoyageListParm parm = mView.getArriveVoyageList();
        parm.setVoyageType(mView.getVoyageType());
        Map<String, String> objMap = null;
        try {
            objMap = ConvertMapUtils.objectToMap(getArriveVoyageListParam(parm));
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询车次参数异常");
            return;
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        // Built here but not subscribed; it runs only when flatMap returns it as the inner source.
        final Observable getVoyageListObservable = RetrofitUtil.init().create(ArriveVoyageService.class)
                .getArriveVoyageList(objMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult()) ;

        // Like the other chains, both requests here pass through handleResponseResult.
        Disposable disposable = RetrofitUtil.init().create(ArriveVoyageService.class)
                .selectTruckByUniqueMark(uniqueMark)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .flatMap(new Function<BaseResponse<TruckUniquebean>, ObservableSource<BaseResponse<List<ArriveVoyageBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<ArriveVoyageBean>>> apply(BaseResponse<TruckUniquebean> truckUniquebeanBaseResponse) throws Exception {
                        // Stores the truck before the voyage list is fetched, so onNext can read
                        // its truck code.
                        mTruckUniquebean = truckUniquebeanBaseResponse.getRows();
                        return getVoyageListObservable;
                    }
                })
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveVoyageBean>> response) {
                        DialogUtil.dismissDialog();
                        // Keeps only voyages whose truckCode equals the scanned truck's; for
                        // example rows with codes A, B and A yield the two A rows, and a row with
                        // a null code never matches. The filtered list, possibly empty, goes to
                        // intentScanVoyage.
                        List<ArriveVoyageBean> voyageBeans = new ArrayList<>();
                        for (ArriveVoyageBean voyageBean : response.getRows()) {
                            if (mTruckUniquebean.getTruckCode().equals(voyageBean.getTruckCode())) {
                                voyageBeans.add(voyageBean);
                            }
                        }
                        mView.intentScanVoyage(voyageBeans);
                    }
                });
        addSubscribe(disposable);
    }
}
