/*
 * Collects a transport cost record from the view, validates it, turns it into a request map and
 * sends it to the server as either a new record or an edit, then closes the screen on success.
 * addTransportCost and editTransportCost run the same pipeline: read the bean, run checkEditParam,
 * convert with ConvertMapUtils.objectToMap, show a progress dialog, then subscribe to the service
 * call through the shared scheduling and response-result transformers. Each subscription is handed
 * to addSubscribe from the base presenter. The view is asked for its context once at construction
 * and for a fresh bean on every call.
 */
package com.prironor.tms.main.moduletruckdriver.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.main.moduletruckdriver.api.TruckAndDriverService;
import com.prironor.tms.main.moduletruckdriver.contract.TransportCostEditContract;
import com.prironor.tms.main.moduletruckdriver.entity.bean.TransportCostBean;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Keeps its own reference to the view, and the anonymous observers reach it through the outer
 * instance.
 */
public class TransportCodeEditPresenter extends BasePresenter<TransportCostEditContract.View> implements TransportCostEditContract.Presenter {
    private TransportCostEditContract.View mView;
    private Context mContext;

    /**
     * The context is read once here and reused for every progress dialog, so the view's getContext
     * must already return a usable context when the presenter is constructed.
     */
    public TransportCodeEditPresenter(TransportCostEditContract.View mView) {
        this.mView = mView;
        this.mContext = mView.getContext();
    }

    @Override
    public void addTransportCost() {
        TransportCostBean transportCostBean = mView.getTransportCostBean();
        // Validation runs before conversion, so an incomplete bean only produces a field-specific
        // toast and starts no dialog or request.
        if (!checkEditParam(transportCostBean)) return;

        Map params;
        try {
            // Any conversion failure is caught broadly and reported with a generic toast; the
            // method returns before the dialog is created, so no dialog is left open on this path.
            params = ConvertMapUtils.objectToMap(transportCostBean);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数无效");
            return;
        }
        // The dialog is created just before the request and is dismissed in onNext once the server
        // confirms.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在新增...");
        // rxSchedulerHelper is applied before handleResponseResult, and the resulting observer is
        // registered through addSubscribe.
        addSubscribe((Disposable) RetrofitUtil.init()
                .create(TruckAndDriverService.class)
                .addTransportCost(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("新增成功！");
                        // The screen is closed only after the dialog is dismissed and the success
                        // toast is shown.
                        TransportCodeEditPresenter.this.mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the base observer's own handling happens
                        // before the error message is shown as a toast.
                        super.onError(e);
                        ToastUtil.showToast(e.getMessage());
                    }
                })
        );
    }

    @Override
    public void editTransportCost() {
        TransportCostBean transportCostBean = mView.getTransportCostBean();
        // Same flow as addTransportCost; only the service method, dialog text and success toast
        // differ, so validation or conversion changes should be made in both.
        if (!checkEditParam(transportCostBean)) return;

        Map params;
        try {
            params = ConvertMapUtils.objectToMap(transportCostBean);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数无效");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在修改...");
        addSubscribe((Disposable) RetrofitUtil.init()
                .create(TruckAndDriverService.class)
                .editTransportCost(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("修改成功！");
                        TransportCodeEditPresenter.this.mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(e.getMessage());
                    }
                })
        );
    }

    /**
     * Checks the required text fields in a fixed order (truck code, departure place, arrival
     * place) and stops at the first empty one, so each attempt shows at most one toast.
     * TextUtils.isEmpty treats null and "" alike, but a string of spaces passes. Example: truck
     * code "A1" with an empty departure place shows the departure-place toast and returns false.
     */
    private boolean checkEditParam(TransportCostBean bean) {
        if (TextUtils.isEmpty(bean.getTruckCode())) {
            ToastUtil.showToast("请输入车牌号！");
            return false;
        }
        if (TextUtils.isEmpty(bean.getBillPlace())) {
            ToastUtil.showToast("请输入起运地！");
            return false;
        }
        if (TextUtils.isEmpty(bean.getDiscPlace())) {
            ToastUtil.showToast("请输入运达地！");
            return false;
        }
        return true;
    }
}
