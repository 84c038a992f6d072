/*
 * Sends an audit request for one fees record. When the response arrives it shows the server
 * message and tells the view the audit succeeded. The request runs through the shared Retrofit,
 * scheduler and response-handling chain, and its subscription is passed to addSubscribe.
 */
package com.prironor.main.modulefeespayment.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulefeespayment.api.FeesPaymentService;
import com.prironor.main.modulefeespayment.contract.FeesPaymentAuditContract;

/**
 * 类描述： 日常费用审核
 */
public class FeesPaymentAuditPresenter extends BasePresenter<FeesPaymentAuditContract.View> implements FeesPaymentAuditContract.Presenter {

    private FeesPaymentAuditContract.View mView;
    private Context mContext;

    public FeesPaymentAuditPresenter(FeesPaymentAuditContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void auditFeesPayment(String chargeId) {
        // The chargeId is passed on as given; unlike the account-code lookup in the add presenter,
        // there is no empty check here.
        addSubscribe(RetrofitUtil.init().create(FeesPaymentService.class)
                .auditChargePendingById(chargeId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        // The view answers auditFeesPaymentSuccess by setting RESULT_OK and
                        // finishing, so the calling screen learns of the audit only through that
                        // result.
                        ToastUtil.showToast(objectBaseResponse.getMsg());
                        mView.auditFeesPaymentSuccess();
                    }
                }));
    }
}
