/*
 * Submits a new fees record and looks up the account hierarchy for a chosen level-4 account code.
 * addFeesPayment takes a FeesPaymentAddParam from the view, flattens it to a Map with
 * ConvertMapUtils and posts it through FeesPaymentService.addChargePending. On a response it shows
 * the server message and asks the view to close. selectParentAccountBookAllByAccountCode sends a
 * code to the service and hands the returned AccountCodeSelect back through setAccountCodeSelect.
 * Both requests use the same Retrofit, scheduler and response-handling chain, and each
 * subscription is passed to addSubscribe.
 */
package com.prironor.main.modulefeespayment.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulefeespayment.api.FeesPaymentService;
import com.prironor.main.modulefeespayment.contract.FeesPaymentAddContract;
import com.prironor.main.modulefeespayment.entity.bean.AccountCodeSelect;
import com.prironor.main.modulefeespayment.entity.param.FeesPaymentAddParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 类描述： 添加日常费用信息
 */
public class FeesPaymentAddPresenter extends BasePresenter<FeesPaymentAddContract.View> implements FeesPaymentAddContract.Presenter {

    private FeesPaymentAddContract.View mView;
    private Context mContext;

    public FeesPaymentAddPresenter(FeesPaymentAddContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void addFeesPayment() {
        // A fresh snapshot of the form is built on every call, so the request carries whatever the
        // widgets hold at the moment save is pressed.
        FeesPaymentAddParam feesPaymentAddParam = mView.getFeesPaymentAddParam();
        Map param;
        try {
            param = ConvertMapUtils.objectToMap(feesPaymentAddParam);
        } catch (Exception e) {
            // If the conversion throws, the error is printed, reported to Bugly as a caught
            // exception and shown as a toast, and no request is sent.
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询参数转换异常");
            return;
        }
        // rxSchedulerHelper sets the threads and handleResponseResult runs before the observer, so
        // onNext only sees what that step lets through.
        addSubscribe((Disposable) RetrofitUtil.init().create(FeesPaymentService.class)
                .addChargePending(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        // The server's message is shown first; finishThis then closes the form,
                        // which is the only follow-up after a successful save.
                        ToastUtil.showToast(objectBaseResponse.getMsg());
                        mView.finishThis();
                    }
                }));
    }


    @Override
    public void selectParentAccountBookAllByAccountCode(String accountCode) {
        // A null or empty code skips the lookup, so any hierarchy the view already holds stays in
        // place.
        if (TextUtils.isEmpty(accountCode)) {
            return;
        }
        // The code is sent together with the fixed tag "chargePending". The reply's rows are a
        // single AccountCodeSelect, not a list.
        addSubscribe(RetrofitUtil.init().create(FeesPaymentService.class)
                .selectParentAccountBookAllByAccountCode(accountCode, "chargePending")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<AccountCodeSelect>>(mView) {
                    @Override
                    public void onNext(BaseResponse<AccountCodeSelect> response) {
                        // The view keeps this hierarchy for the next getFeesPaymentAddParam call
                        // and shows its four level names.
                        mView.setAccountCodeSelect(response.getRows());
                    }
                }));
    }
}
