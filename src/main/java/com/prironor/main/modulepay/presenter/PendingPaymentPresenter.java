/*
 * Loads the pending payment orders into the view, cancels an order by its code, and asks the
 * server for a payment's fee before handing the result to the view's cashier step. Each method
 * opens a progress dialog, sends one PayService request through the shared scheduler and
 * response-result transformers, and registers the subscription with addSubscribe. Both the success
 * and error paths dismiss the dialog. A successful cancel calls selectPendingPaymentOrder again,
 * so the list reloads without the cancelled order.
 */
package com.prironor.main.modulepay.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulepay.api.PayService;
import com.prironor.main.modulepay.contract.PendingPaymentContract;
import com.prironor.main.modulepay.entity.PaymentOrderBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PendingPaymentPresenter extends BasePresenter<PendingPaymentContract.View> implements PendingPaymentContract.Presenter {

    /**
     * The view that every callback reports to. The constructor reads its context straight away, so
     * it must be non-null when the presenter is built.
     */
    private PendingPaymentContract.View mView;
    private Context mContext;

    public PendingPaymentPresenter(PendingPaymentContract.View mView) {
        this.mView = mView;
        mContext = mView.getContext();
    }

    @Override
    public void selectPendingPaymentOrder() {
        // The dialog is closed in both callbacks below, whichever way the request ends.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "加载中...");
        addSubscribe(RetrofitUtil.init().create(PayService.class).selectPendingPaymentOrder("")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<PaymentOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<PaymentOrderBean>> listBaseResponse) {
                        DialogUtil.dismissDialog();
                        // The order list arrives in the response's rows and is handed over before
                        // the view's loading state is cleared.
                        mView.setAdapter(listBaseResponse.getRows());
                        mView.cancelLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's own error handling runs first, and then the dialog
                        // and loading state are cleared as on success.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.cancelLoading();
                    }
                })
        );
    }

    @Override
    public void cancelPaymentOrder(String code) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "订单取消中...");
        addSubscribe(RetrofitUtil.init().create(PayService.class).cancelPaymentOrder(code)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<String>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<String>> listBaseResponse) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("订单取消成功!");
                        // Reloads the list so the cancelled order disappears. The reload opens its
                        // own dialog and its callbacks clear the loading state, which is why this
                        // branch does not call cancelLoading.
                        selectPendingPaymentOrder();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.cancelLoading();
                    }
                })
        );
    }

    @Override
    public void queryFee(String dispatchId, int type, double amount) {
        // Every value is sent as a string. For example, type 2 and amount 150.5 become "2" and
        // "150.5", and a whole amount of 100 becomes "100.0" through String.valueOf(double).
        Map<String, String> map = new HashMap<>();
        map.put("trxId", dispatchId);
        map.put("payType", String.valueOf(type));
        map.put("transactionAmount", String.valueOf(amount));

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在跳转收银台...");
        addSubscribe(RetrofitUtil.init().create(PayService.class).queryPaymentFee(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PaymentOrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PaymentOrderBean> listBaseResponse) {
                        DialogUtil.dismissDialog();
                        // The fee result in rows opens the cashier. Only the error branch calls
                        // cancelLoading.
                        mView.intentCashier(listBaseResponse.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.cancelLoading();
                    }
                }));
    }
}
