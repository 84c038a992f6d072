/*
 * Shows the payment lines of one order and recovers POS payments that the server still marks as in
 * progress. selectProcessPayment fetches those payments. updatePos then asks the POS payment
 * service over AIDL for each one's result and posts every successful result to the server. Only
 * after all of those posts finish does it reload the details with selectPaymentDetailsByTrxId. The
 * pendingUpdates counter, shared by updatePos, updatePosTransaction and onPosUpdateDone, decides
 * when that reload happens.
 */
package com.prironor.main.modulepay.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.nexgo.payment.ITransfarPayment;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulepay.api.PayService;
import com.prironor.main.modulepay.contract.PaymentDetailsContract;
import com.prironor.main.modulepay.entity.Payment;
import com.prironor.main.modulepay.entity.PaymentBean;
import com.prironor.main.modulepay.entity.pos.PosConsumptionReq;
import com.prironor.main.modulepay.entity.pos.PosConsumptionRes;
import com.prironor.main.modulepay.entity.pos.PosResponseBean;
import com.prironor.main.modulepay.service.AidlService;

import java.util.List;
import java.util.Map;

/**
 * 支付详情实现类
 *
 */
public class PaymentDetailsPresenter extends BasePresenter<PaymentDetailsContract.View> implements PaymentDetailsContract.Presenter {
    private PaymentDetailsContract.View mView;
    private Context mContext;
    /**
     * Counts the unfinished work in one recovery pass: one guard held by updatePos plus one for
     * each server update still in flight. The reload fires when the count drops to zero.
     */
    private int pendingUpdates;

    public PaymentDetailsPresenter(PaymentDetailsContract.View mView) {
        this.mView = mView;
        this.mContext = mView.getContext();
    }

    /**
     * 查询支付详情
     */
    @Override
    public void selectPaymentDetailsByTrxId() {
        // The identifier comes from the view's intent. If it is empty, the method stops here with
        // a toast and makes no request.
        String orderNumber = mView.getIntentDate();
        if (StringUtils.isEmpty(orderNumber)) {
            ToastUtil.showToast("获取订单号失败!");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "交易明细查询中...");
        addSubscribe(RetrofitUtil.init().create(PayService.class).selectPaymentDetailsByTrxId(orderNumber)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<List<Payment>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<Payment>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<Payment>> response) {
                        DialogUtil.dismissDialog();
                        mView.cancelLoading();
                        mView.setAdapter(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.cancelLoading();
                    }
                }));
    }

    /**
     * 查询Pos交易状态为交易中的数据
     */
    @Override
    public void selectProcessPayment() {
        // Uses the same intent value as selectPaymentDetailsByTrxId, here as the transaction
        // number for the in-progress query.
        String transactionNumber = mView.getIntentDate();
        if (StringUtils.isEmpty(transactionNumber)) {
            ToastUtil.showToast("获取订单号失败!");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "异常交易检测中...");
        addSubscribe(RetrofitUtil.init().create(PayService.class).selectProcessPayment(transactionNumber)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<List<Payment>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<Payment>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<Payment>> response) {
                        DialogUtil.dismissDialog();
                        // The dialog closes before the POS checks start; the later details reload
                        // comes through onPosUpdateDone.
                        updatePos(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                }));
    }

    /**
     * 更新交易数据
     *
     * @param posArrayList
     */
    private void updatePos(List<Payment> posArrayList) {
        // Takes a guard count first, so updates that finish during the loop cannot bring the
        // counter to zero and reload early. Take two payments of which one succeeded: the guard
        // makes 1, the post makes 2, releasing the guard makes 1, and the server reply makes 0 and
        // triggers the reload. If none succeed, releasing the guard alone reaches 0 and reloads at
        // once.
        pendingUpdates++;
        for (Payment payment : posArrayList) {
            updatePosPayment(payment);
        }
        // The reload waits for the update requests started above to finish.
        onPosUpdateDone();
    }

    private void onPosUpdateDone() {
        // Decrements and then compares, so only the call that brings the counter to exactly zero
        // triggers the reload.
        if (--pendingUpdates == 0) {
            selectPaymentDetailsByTrxId();
        }
    }

    /**
     * 根据tradeIdData获取交易信息
     */
    private void updatePosPayment(Payment payment) {
        // The business order number becomes the tradeIdData of the JSON query sent to the POS
        // service.
        String tradeIDData = queryPosConsumeResult(payment.getBusinessOrderNumber());
        // AIDL
        ITransfarPayment iWizarPayment = AidlService.getInstance().getiWizarPayment();
        // Without a bound AIDL payment service, this payment is skipped. Nothing is counted, so
        // the reload is not held up.
        if (iWizarPayment == null) {
            return;
        }
        try {
            String result = iWizarPayment.queryTransResult(tradeIDData);
            if (!StringUtils.isEmpty(result)) {
                PosConsumptionRes response = JSON.parseObject(result, PosConsumptionRes.class);
                // A result counts as successful only when the response code is 00 and the
                // description is exactly 交易成功. Any other result, or a blank one, sends no update.
                if (response != null && "00".equals(response.RespCode) && "交易成功".equals(response.RespDesc)) {
                    PosResponseBean posResponseBean = new PosResponseBean();
                    // convertResponse parses the same string again with Gson, copies the fields it
                    // needs into the bean, and keeps the raw JSON as the response body.
                    convertResponse(result, posResponseBean);
                    updatePosTransaction(posResponseBean);
                }
            }
        } catch (RemoteException e) {
            // A failed remote call skips this payment without touching the counter.
            e.printStackTrace();
        }
    }

    /**
     * 更新交易信息
     */
    private void updatePosTransaction(PosResponseBean response) {
        Map<String, String> map;
        try {
            map = ConvertMapUtils.objectToMap(response);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("发起支付请求异常!");
            return;
        }
        // The count is taken only after the map conversion succeeds, so an early return on a
        // conversion error leaves no count behind to block the reload.
        pendingUpdates++;
        addSubscribe(RetrofitUtil.init().create(PayService.class).updatePosTransaction(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<PaymentBean>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PaymentBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PaymentBean> response) {
                        onPosUpdateDone();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure also counts down, so one failed update still lets the reload
                        // happen once the others finish.
                        onPosUpdateDone();
                    }
                }));
    }

    /**
     * 数据转换
     *
     * @param res
     */
    private void convertResponse(String res, PosResponseBean posResponseBean) {
        PosConsumptionRes result = GsonUtil.GsonToBean(res, PosConsumptionRes.class);
        posResponseBean.setRespCode(result.RespCode);
        posResponseBean.setTradeIdData(result.tradeIdData);
        posResponseBean.setResponseBody(res);
        posResponseBean.setTransDate(result.TransDate);
        posResponseBean.setTransTime(result.TransTime);
        posResponseBean.setBatchNum(result.BatchNum);
        posResponseBean.setCertNum(result.CertNum);
        posResponseBean.setTerminalID(result.TerminalID);
    }

    /**
     * 生成POS交易结果查询请求
     *
     * @param outTradeNo
     * @return
     */
    public static String queryPosConsumeResult(String outTradeNo) {
        // AppID and AppName are fixed and only tradeIdData changes per payment; the request is
        // returned as a Gson JSON string.
        PosConsumptionReq posConsumeResult = new PosConsumptionReq();
        posConsumeResult.AppID = "prironor";
        posConsumeResult.AppName = "com.prironor";
        posConsumeResult.tradeIdData = outTradeNo;
        return GsonUtil.GsonString(posConsumeResult);
    }
}
