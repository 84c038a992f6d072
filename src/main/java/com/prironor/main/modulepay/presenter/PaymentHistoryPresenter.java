/*
 * Loads the payment history for an order. The view's PaymentAssistantParam is turned into a string
 * map and sent to PayService.selectHistoryPayment, and the returned PaymentOrderBean rows fill the
 * view's adapter. The progress dialog and the view's loading state are both closed on success and
 * on failure.
 */
package com.prironor.main.modulepay.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulepay.api.PayService;
import com.prironor.main.modulepay.contract.PaymentHistoryContract;
import com.prironor.main.modulepay.entity.PaymentAssistantParam;
import com.prironor.main.modulepay.entity.PaymentOrderBean;

import java.util.List;
import java.util.Map;

public class PaymentHistoryPresenter extends BasePresenter<PaymentHistoryContract.View> implements PaymentHistoryContract.Presenter {
    private PaymentHistoryContract.View mView;
    private Context mContext;

    public PaymentHistoryPresenter(PaymentHistoryContract.View mView) {
        this.mView = mView;
        this.mContext = mView.getContext();
    }

    /**
     * 查询单号对应的支付历史信息
     */
    @Override
    public void selectHistoryPayment() {
        PaymentAssistantParam paymentAssistantParam = mView.getPaymentAssistantParam();
        Map<String, String> map;
        try {
            // If the conversion throws, the query ends with a toast before any dialog opens or
            // request is sent.
            map = ConvertMapUtils.objectToMap(paymentAssistantParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询数据请求异常!");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "获取订单数据中");
        addSubscribe(RetrofitUtil.init().create(PayService.class).selectHistoryPayment(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<List<PaymentOrderBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<PaymentOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<PaymentOrderBean>> response) {
                        DialogUtil.dismissDialog();
                        mView.cancelLoading();
                        // Rows are passed straight to the view with no null or empty check here.
                        mView.setAdapter(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's error handling runs first; the loading state and the
                        // dialog are cleared after it.
                        super.onError(e);
                        mView.cancelLoading();
                        DialogUtil.dismissDialog();
                    }
                }));
    }
}
