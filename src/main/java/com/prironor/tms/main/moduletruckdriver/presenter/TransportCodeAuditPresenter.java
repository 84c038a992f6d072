/*
 * Sends a transport cost audit for one audit id and reports the result through the view. The
 * Retrofit call passes through the shared scheduler and response-result transformers. On success a
 * toast is shown and the view is asked to finish; on failure the base observer handles the error
 * before its message is toasted. No progress dialog is shown for this request.
 */
package com.prironor.tms.main.moduletruckdriver.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.main.moduletruckdriver.api.TruckAndDriverService;
import com.prironor.tms.main.moduletruckdriver.contract.TransportCostAuditContract;

public class TransportCodeAuditPresenter extends BasePresenter<TransportCostAuditContract.View> implements TransportCostAuditContract.Presenter {

    private TransportCostAuditContract.View mView;
    private Context mContext;

    public TransportCodeAuditPresenter(TransportCostAuditContract.View view) {
        this.mView = view;
        this.mContext = view.getContext();
    }

    @Override
    public void auditTransportCost(String auditId) {
        // The subscription goes to the base presenter's addSubscribe. No state is kept here
        // between calls, so each call sends a new audit request.
        addSubscribe(RetrofitUtil.init()
                .create(TruckAndDriverService.class)
                .auditTransportCost(auditId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        ToastUtil.showToast("审核成功！");
                        TransportCodeAuditPresenter.this.mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(e.getMessage());
                    }
                })
        );
    }
}
