/*
 * Runs the waybill tab's two network lookups through PaymentService, each sent with the
 * "codPayment" value, and hands the unwrapped rows back to the view. Scanning comes from
 * BaseScanPresenter, which receives the fragment's ScanManager and broadcast receiver. Each
 * request passes through the shared scheduler and response-handling transformers and is registered
 * with addSubscribe.
 */
package com.example.moudleaddpayment.paymentadd.orderinfo;

import android.content.BroadcastReceiver;

import com.example.moudleaddpayment.api.PaymentService;
import com.example.moudleaddpayment.entity.AmountCodAudit;
import com.example.moudleaddpayment.entity.CodPaymentHdrMgr;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.scan.ScanManager;

/**
 * 查询运单，并继承BaseScanPresenter处理扫描
 */
public class PaymentAddOrderPresenter extends BaseScanPresenter<PaymentAddOrderContract.View> implements
        PaymentAddOrderContract.Presenter {

    /**
     * Kept as its own field because both callbacks below reach the view through it.
     */
    private PaymentAddOrderContract.View mView;

    public PaymentAddOrderPresenter(PaymentAddOrderContract.View view, ScanManager scanManager, BroadcastReceiver scanFinishReceiver) {
        // The receiver passed here is the fragment's mScanFinishReceiver, so scan broadcasts come
        // back to the fragment, which then calls searchOrderInfo.
        super(view.getContext(), scanManager, scanFinishReceiver);
        mView = view;
    }

    @Override
    public void searchOrderInfo(String orderNo) {
        // The response rows hold a single AmountCodAudit; the view, not this presenter, decides
        // whether it is a duplicate.
        addSubscribe(
                RetrofitUtil.init().create(PaymentService.class).selectAmountCodAuditByOrderNo(orderNo, "codPayment")
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<AmountCodAudit>>(mView) {
                            @Override
                            public void onNext(BaseResponse<AmountCodAudit> response) {
                                PaymentAddOrderPresenter.this.mView.addOrderInfoToList(response.getRows());

                            }
                        }));
    }

    @Override
    public void selectCodPaymentHdr(String paymentId) {
        // Loads a saved slip by payment id; its rows hold the whole CodPaymentHdrMgr with its
        // detail list.
        addSubscribe(
                RetrofitUtil.init().create(PaymentService.class).selectCodPaymentHdr(paymentId, "codPayment")
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<CodPaymentHdrMgr>>(mView) {
                            @Override
                            public void onNext(BaseResponse<CodPaymentHdrMgr> response) {
                                // The view replaces its list, ids and totals from this one object.
                                PaymentAddOrderPresenter.this.mView.setCodPaymentHdr(response.getRows());
                            }
                        }));
    }
}
