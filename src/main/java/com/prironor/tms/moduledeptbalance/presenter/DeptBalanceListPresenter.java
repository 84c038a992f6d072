/*
 * Drives three server calls for the department balance screen: loading the list, refreshing one
 * department's balance, and adding a payment. Each call builds its parameters, sets their module
 * to the name of permission Z.05.08 and flattens them to a string map. It then shows a progress
 * dialog and sends the request through the shared scheduler and response-handling transformers. On
 * success the progress dialog is dismissed and the result goes to the view, and each subscription
 * is registered through addSubscribe.
 */
package com.prironor.tms.moduledeptbalance.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.moduledeptbalance.apis.DeptBalanceService;
import com.prironor.tms.moduledeptbalance.contract.DeptBalanceListContract;
import com.prironor.tms.moduledeptbalance.entity.bean.DeptBalanceBean;
import com.prironor.tms.moduledeptbalance.entity.param.DeptBalanceAddParam;
import com.prironor.tms.moduledeptbalance.entity.param.DeptBalanceQueryParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class DeptBalanceListPresenter extends BasePresenter<DeptBalanceListContract.View> implements DeptBalanceListContract.Presenter {

    /**
     * mContext is taken from this view once, at construction, and is used to show the progress and
     * message dialogs.
     */
    private DeptBalanceListContract.View mView;
    private Context mContext;

    public DeptBalanceListPresenter(DeptBalanceListContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void getDeptBalanceList() {
        // Query fields come from the view's current state, so the list follows whatever the screen
        // holds at call time.
        DeptBalanceQueryParam queryParam = mView.getQueryParam();
        Map<String, String> paramsMap;
        // Any exception here, including a NullPointerException if the Z.05.08 lookup yields null,
        // is logged, posted to Bugly and toasted. It returns before the progress dialog is
        // created, so no dialog is left open.
        try {
            PermissionAccess access = new PermissionAccess(X.app());
            queryParam.setModule(access.getPermissionByCode("Z.05.08").getName());
            paramsMap = ConvertMapUtils.objectToMap(queryParam);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询批次参数异常");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");

        Disposable disposable = RetrofitUtil.init().create(DeptBalanceService.class)
                .getDeptBalanceList(paramsMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DeptBalanceBean>>>(mView) {

                    @Override
                    public void onNext(BaseResponse<List<DeptBalanceBean>> deptBalanceList) {
                        DialogUtil.dismissDialog();
                        // Rows and total go to the view as received; no filtering or counting
                        // happens here.
                        mView.showDeptBalanceList(deptBalanceList.getRows(), deptBalanceList.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error handling is passed on with the flag set to true, and then the
                        // view's refresh state is ended; this error path is the only place here
                        // that calls endRefreshing.
                        super.onError(e, true);
                        mView.endRefreshing();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void upDeptBalance(String deptId) {
        DeptBalanceQueryParam queryParam = new DeptBalanceQueryParam();
        if (!TextUtils.isEmpty(deptId)) {
            queryParam.setDeptId(deptId);
        }

        Map<String, String> paramsMap;
        try {
            PermissionAccess access = new PermissionAccess(X.app());
            queryParam.setModule(access.getPermissionByCode("Z.05.08").getName());
            paramsMap = ConvertMapUtils.objectToMap(queryParam);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询批次参数异常");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在更新...");

        Disposable disposable = RetrofitUtil.init().create(DeptBalanceService.class)
                .updateFinanceRisk(paramsMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {

                    @Override
                    public void onNext(BaseResponse<Object> obj) {
                        DialogUtil.dismissDialog();
                        mView.upDeptBalanceSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        // After the base error handling, the error message is also shown in a
                        // dialog with a single OK button and no action attached.
                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK", null, null);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void addDeptBalance(DeptBalanceAddParam deptBalanceAddParam) {

        Map<String, String> paramsMap;
        try {
            PermissionAccess access = new PermissionAccess(X.app());
            deptBalanceAddParam.setModule(access.getPermissionByCode("Z.05.08").getName());
            paramsMap = ConvertMapUtils.objectToMap(deptBalanceAddParam);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询批次参数异常");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在添加...");

        Disposable disposable = RetrofitUtil.init().create(DeptBalanceService.class)
                .addDeptBalance(paramsMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {

                    @Override
                    public void onNext(BaseResponse<Object> obj) {
                        DialogUtil.dismissDialog();
                        // Success reuses the same view callback as upDeptBalance, so the view
                        // reacts to an added payment the same way it does to a refreshed balance.
                        mView.upDeptBalanceSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK", null, null);
                    }
                });
        addSubscribe(disposable);
    }
}
