/*
 * Submits a new renounce application. It reads the order number and reason from the view, rejects
 * either one when empty, sends addOrderRenounce, and closes the screen once the request succeeds.
 */
package com.prironor.tms.main.modulerenounce.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.main.modulerenounce.apis.RenounceService;
import com.prironor.tms.main.modulerenounce.contract.RenounceApplyContract;
import com.prironor.tms.main.modulerenounce.entity.param.RenounceApplyParam;

public class RenounceApplyPresenter extends BasePresenter<RenounceApplyContract.View> implements RenounceApplyContract.Presenter{

    private RenounceApplyContract.View mView;

    public RenounceApplyPresenter(RenounceApplyContract.View view) {
        this.mView = view;
    }

    @Override
    public void renounceApply() {
        // The order number is checked before the reason, so when both are empty only the
        // order-number toast appears. TextUtils.isEmpty lets a string of spaces pass.
        RenounceApplyParam renounceApplyParam = mView.getRenounceApplyParam();
        if (TextUtils.isEmpty(renounceApplyParam.getOrderNo())){
            ToastUtil.showToast("请输入运单号");
            return;
        }
        if (TextUtils.isEmpty(renounceApplyParam.getApplyReason())){
            ToastUtil.showToast("请输入申请原因");
            return;
        }
        // The view itself is cast to Context, so it must be one, such as an Activity, or this
        // throws ClassCastException. The dialog title is empty.
        DialogUtil.createProgressDialog(((Context) mView), "", "正在执行...");
        addSubscribe(RetrofitUtil
                .init()
                .create(RenounceService.class)
                .addOrderRenounce("", renounceApplyParam.getOrderNo(), renounceApplyParam.getApplyReason())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    // onError is not overridden, so the dismiss and finishThis here run only on
                    // success, and the screen stays open after a failure.
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        ToastUtil.showToast("已申请成功");
                        DialogUtil.dismissDialog();
                        mView.finishThis();
                    }
                })
        );
    }
}
