/*
 * A background service that polls the server every five minutes for POS card payments in an
 * abnormal state and asks the bound terminal app for each payment's real transaction result.
 * Successful results are reported back to the server. A Timer thread starts each poll, and every
 * Rx subscription goes into one CompositeDisposable that is cleared in onDestroy, where the timer
 * is also cancelled. Terminal access goes through the AidlService singleton's proxy. Errors from
 * the server calls are dropped without notice.
 */
package com.prironor.main.modulepay.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.nexgo.payment.ITransfarPayment;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.modulepay.api.PayService;
import com.prironor.main.modulepay.entity.Payment;
import com.prironor.main.modulepay.entity.PaymentBean;
import com.prironor.main.modulepay.entity.pos.PosConsumptionReq;
import com.prironor.main.modulepay.entity.pos.PosConsumptionRes;
import com.prironor.main.modulepay.entity.pos.PosResponseBean;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class PosExceptionService extends Service {

    // 定时查询间隔5分钟
    private final static long INTERVALS = 300000;
    /**
     * Once onDestroy cancels it, this Timer cannot take new tasks.
     */
    private Timer mTimer = new Timer();
    /**
     * Created in onCreate, which Android runs before onStartCommand, so the timer task and later
     * update calls can always add to it.
     */
    private CompositeDisposable mDisposable;

    public PosExceptionService newInstance() {
        return  new PosExceptionService();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("---startService","startService");
        mDisposable = new CompositeDisposable();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A delay of 0 makes the first poll run at once, then again every INTERVALS milliseconds
        // (300000 ms, which is 5 minutes).
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.i("pos刷卡异常交易定时查询", "");
                mDisposable.add(
                        RetrofitUtil.init().create(PayService.class)
                                .getPosExceptionPayList(null)
                                .compose(RxObservableUtil.rxSchedulerHelper())
                                .compose(RxObservableUtil.handleResponseResult())
                                .subscribeWith(new BaseObserver<BaseResponse<List<Payment>>>(null) {
                                    @Override
                                    public void onNext(BaseResponse<List<Payment>> data) {
                                        Log.i("pos刷卡异常交易定时查询结果", GsonUtil.GsonString(data));
                                        updatePos(data.getRows());
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {}
                                })
                );
            }
        }, 0, INTERVALS);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // clear disposes any requests still in flight, and cancel stops future timer ticks.
        mDisposable.clear();
        mTimer.cancel();
        super.onDestroy();
    }

    //更新数据
    private void updatePos(List<Payment> paymentList) {
        // Payments are handled one at a time, and each one makes a blocking binder call to the
        // terminal.
        for (Payment p : paymentList) {
            updatePosPayment(p);
        }
    }

    private void updatePosPayment(Payment payment) {
        // The payment's business order number is sent to the terminal as the tradeIdData of the
        // query.
        String value = queryPosConsumeResult(payment.getBusinessOrderNumber());
        ITransfarPayment iWizarPayment = AidlService.getInstance().getiWizarPayment();
        // Terminal service not bound: leave this payment for a later poll.
        if (iWizarPayment == null) {
            return;
        }
        try {
            // This is a synchronous cross-process call. It throws RemoteException if the terminal
            // process has died; that is logged, and the payment is retried on the next poll.
            String responseBody = iWizarPayment.queryTransResult(value);
            if (!StringUtils.isEmpty(responseBody)) {
                PosConsumptionRes posConsumptionRes =
                        JSON.parseObject(responseBody, PosConsumptionRes.class);
                // Only a response with code "00" and the success description is forwarded. Any
                // other result leaves the payment for a later poll.
                if (posConsumptionRes.RespCode.equals("00") &&
                        posConsumptionRes.RespDesc.equals("交易成功")) {
                    PosResponseBean posResponseBean = new PosResponseBean();
                    convertResponse(responseBody, posResponseBean);
                    updatePosTransaction(posResponseBean);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();

        }
    }

    //字段转换
    private void convertResponse(String responseBody, PosResponseBean posResponseBean) {
        PosConsumptionRes posConsumptionRes = GsonUtil.GsonToBean(responseBody, PosConsumptionRes.class);
        posResponseBean.setRespCode(posConsumptionRes.RespCode);
        posResponseBean.setTradeIdData(posConsumptionRes.tradeIdData);
        posResponseBean.setResponseBody(responseBody);
        posResponseBean.setTransDate(posConsumptionRes.TransDate);
        posResponseBean.setTransTime(posConsumptionRes.TransTime);
        posResponseBean.setBatchNum(posConsumptionRes.BatchNum);
        posResponseBean.setCertNum(posConsumptionRes.CertNum);
        posResponseBean.setTerminalID(posConsumptionRes.TerminalID);

    }

    /**
     * Builds the terminal's query request as JSON from a fixed app ID, a fixed app name and the
     * given trade ID.
     */
    public static String queryPosConsumeResult(String tradeIdData) {
        PosConsumptionReq posConsumptionReq = new PosConsumptionReq();
        posConsumptionReq.AppID = "APP_ID_PLACEHOLDER";
        posConsumptionReq.AppName = "com.example.pay";
        posConsumptionReq.tradeIdData = tradeIdData;
        return GsonUtil.GsonString(posConsumptionReq);
    }

    /**
     * If the bean cannot be converted to a form map, this update is dropped. The server's reply is
     * ignored, so a failed update simply repeats on a later poll.
     */
    private void updatePosTransaction(PosResponseBean posResponseBean) {
        Map<String, String> param;
        try {
            param = ConvertMapUtils.objectToMap(posResponseBean);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        mDisposable.add(RetrofitUtil.init().create(PayService.class)
                .updatePosTransaction(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PaymentBean>>(null) {
                    @Override
                    public void onNext(BaseResponse<PaymentBean> data) {
                    }

                    @Override
                    public void onError(Throwable throwable) {}
                })
        );
    }
}
