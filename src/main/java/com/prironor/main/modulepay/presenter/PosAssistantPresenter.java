/*
 * Drives a POS payment terminal through the ITransfarPayment remote interface from AidlService. It
 * reprints the last receipt, settles the batch, queries the card balance, and reconciles payments
 * that the server still lists as in process. getLastPrint, getPosSettle and getQueryBalance return
 * at once unless the device model is N5, and each remote call is skipped while the interface is
 * null. Settlement is ordered after reconciliation: getPosSettle sets mSettleAfterCheck and starts
 * selectProcessPayment, and each payment the terminal confirms raises mPendingReports while its
 * result is reported to the server. settleIfReady sends settleTrade only after the check has ended
 * and that count is back to zero.
 */
package com.prironor.main.modulepay.presenter;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.nexgo.payment.ITransfarPayment;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulepay.api.PayService;
import com.prironor.main.modulepay.common.DateUtils;
import com.prironor.main.modulepay.common.PosUtils;
import com.prironor.main.modulepay.contract.PosAssistantContract;
import com.prironor.main.modulepay.entity.Payment;
import com.prironor.main.modulepay.entity.PaymentBean;
import com.prironor.main.modulepay.entity.pos.PosConsumptionReq;
import com.prironor.main.modulepay.entity.pos.PosConsumptionRes;
import com.prironor.main.modulepay.entity.pos.PosInfoRes;
import com.prironor.main.modulepay.entity.pos.PosResponseBean;
import com.prironor.main.modulepay.service.AidlService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PosAssistantPresenter extends BasePresenter<PosAssistantContract.View> implements PosAssistantContract.Presenter {
    private PosAssistantContract.View mView;
    private Context mContext;
    /**
     * Set only by getPosSettle and cleared by settleIfReady just before settling, so a check
     * started any other way never settles the terminal.
     */
    private boolean mSettleAfterCheck;
    /**
     * The number of updatePosTransaction reports still in flight. It is raised before each request
     * and lowered in both of that request's callbacks.
     */
    private int mPendingReports;

    public PosAssistantPresenter(PosAssistantContract.View mView) {
        this.mView = mView;
        mContext = mView.getContext();
    }

    @Override
    public void getLastPrint() {
        if (!MobileUtil.getMobileModel().equals("N5")) {
            return;
        }
        try {
            Gson gson = new Gson();
            String s = gson.toJson(getPrintLast());
            ITransfarPayment iWizarPayment = AidlService.getInstance().getiWizarPayment();
            if (iWizarPayment != null) {
                iWizarPayment.printLast(s);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getPosSettle() {
        if (!MobileUtil.getMobileModel().equals("N5")) {
            return;
        }
        // This starts the asynchronous in-process check. settleTrade is sent once the check and
        // its reports have finished.
        mSettleAfterCheck = true;
        selectProcessPayment();
    }

    /**
     * Called after the check ends and after every report ends, and it settles only when the flag
     * is set and no reports remain. For example, a check that finds two confirmed payments leaves
     * the count at 2, so the check's own call returns. The first report brings the count to 1 and
     * returns, and the second brings it to 0 and sends settleTrade.
     */
    private void settleIfReady() {
        if (!mSettleAfterCheck || mPendingReports > 0) {
            return;
        }
        // The flag is cleared before the remote call, so later report callbacks cannot send
        // settleTrade a second time.
        mSettleAfterCheck = false;
        try {
            Gson gson = new Gson();
            String s = gson.toJson(getPosSettleParam());
            ITransfarPayment iWizarPayment = AidlService.getInstance().getiWizarPayment();
            if (iWizarPayment != null) {
                iWizarPayment.settleTrade(s);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getQueryBalance() {
        if (!MobileUtil.getMobileModel().equals("N5")) {
            return;
        }
        try {
            ITransfarPayment iWizarPayment = AidlService.getInstance().getiWizarPayment();
            if (iWizarPayment == null) {
                return;
            }
            // The terminal is first asked for its info, built by PosUtils.getPosInfo, to learn
            // whether it is signed on.
            String s = iWizarPayment.getPOSInfo(GsonUtil.GsonString(PosUtils.getPosInfo()));
            // An empty terminal info reply, or one without SignOn, ends the call with no balance query.
            if (TextUtils.isEmpty(s)) {
                return;
            }
            PosInfoRes posInfoRes = GsonUtil.GsonToBean(s, PosInfoRes.class);
            if (posInfoRes == null || posInfoRes.SignOn == null) {
                return;
            }
            String queryBalance = PosUtils.getQueryBalance();
            // A SignOn of "1" goes straight to the balance query. Any other value logs in first
            // with the sign-on request from PosUtils, and the balance is queried only if the login
            // reply's RespCode is "00".
            if (posInfoRes.SignOn.equals("1")) {
                iWizarPayment.queryBalance(queryBalance);
            } else {
                PosConsumptionReq posSignReq = PosUtils.getTransfarSignInfo();
                Gson gson = new Gson();
                String json = gson.toJson(posSignReq);
                String login = iWizarPayment.login(json);
                if (TextUtils.isEmpty(login)) {
                    return;
                }
                PosInfoRes response = GsonUtil.GsonToBean(login, PosInfoRes.class);
                if (response.RespCode.equals("00")) {
                    iWizarPayment.queryBalance(queryBalance);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void selectProcessPayment() {
        // Runs for getPosSettle but can also be called on its own. Only getPosSettle sets the flag
        // that lets this check lead to settlement.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "异常交易检测中...");
        addSubscribe(RetrofitUtil.init().create(PayService.class)
                .selectProcessPaymentByDeptId("")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<Payment>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<Payment>> listBaseResponse) {
                        DialogUtil.dismissDialog();
                        // updatePos makes its terminal queries synchronously here, so every
                        // confirmed payment has already raised mPendingReports before
                        // settleIfReady checks it.
                        updatePos(listBaseResponse.getRows());
                        settleIfReady();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        // A failed check still lets a requested settlement go ahead, because no
                        // reports were started.
                        settleIfReady();
                    }
                })
        );
    }

    /**
     * Each listed payment is checked against the terminal in turn. An empty list starts no
     * reports.
     */
    private void updatePos(List<Payment> rows) {
        for (int i = 0; i < rows.size(); i++) {
            updatePosPayment(rows.get(i));
        }
    }

    private void updatePosPayment(Payment payment) {
        String requestBody = queryPosConsumeResult(payment.getBusinessOrderNumber());
        ITransfarPayment iWizarPayment = AidlService.getInstance().getiWizarPayment();
        if (iWizarPayment == null) {
            return;
        }
        try {
            String transResult = iWizarPayment.queryTransResult(requestBody);
            if (!StringUtils.isEmpty(transResult)) {
                com.prironor.main.modulepay.entity.pos.PosConsumptionRes posConsumptionRes = JSON.parseObject(transResult, com.prironor.main.modulepay.entity.pos.PosConsumptionRes.class);
                // Only a reply with RespCode "00" and RespDesc "交易成功" (transaction successful) is
                // reported back. Any other reply, or an empty one, leaves the payment as it is.
                if (posConsumptionRes.RespCode.equals("00") && posConsumptionRes.RespDesc.equals("交易成功")) {
                    PosResponseBean posResponseBean = new PosResponseBean();
                    convertResponse(transResult, posResponseBean);
                    updatePosTransaction(posResponseBean);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void updatePosTransaction(PosResponseBean responseBean) {
        Map<String, String> map;
        try {

            map = ConvertMapUtils.objectToMap(responseBean);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("发起支付请求异常!");
            // Returning before the increment keeps mPendingReports unchanged, so a failed
            // conversion does not hold back settlement.
            return;
        }

        mPendingReports++;
        addSubscribe(RetrofitUtil.init().create(PayService.class)
                .updatePosTransaction(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PaymentBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PaymentBean> paymentOrderBeanBaseResponse) {
                        // Success and failure both count the report as finished and then try
                        // settlement again.
                        mPendingReports--;
                        settleIfReady();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mPendingReports--;
                        settleIfReady();
                    }
                })
        );
    }

    /**
     * Parses the reply again. It copies the code, trade id, date, time, batch number, cert number
     * and terminal id into the bean and keeps the raw reply as the response body.
     */
    private void convertResponse(String transResult, PosResponseBean posResponseBean) {
        PosConsumptionRes posConsumeRes = GsonUtil.GsonToBean(transResult, PosConsumptionRes.class);
        posResponseBean.setRespCode(posConsumeRes.RespCode);
        posResponseBean.setTradeIdData(posConsumeRes.tradeIdData);
        posResponseBean.setResponseBody(transResult);
        posResponseBean.setTransDate(posConsumeRes.TransDate);
        posResponseBean.setTransTime(posConsumeRes.TransTime);
        posResponseBean.setBatchNum(posConsumeRes.BatchNum);
        posResponseBean.setCertNum(posConsumeRes.CertNum);
        posResponseBean.setTerminalID(posConsumeRes.TerminalID);
    }

    /**
     * Builds the JSON body for queryTransResult from the app id and package name plus the trade id
     * to look up. Being static, it needs no presenter instance.
     */
    public static String queryPosConsumeResult(String trxId) {
        PosConsumptionReq posConsumeResPos = new PosConsumptionReq();
        posConsumeResPos.AppID = "YOUR_APP_ID";
        posConsumeResPos.AppName = "com.prironor";
        posConsumeResPos.tradeIdData = trxId;
        return GsonUtil.GsonString(posConsumeResPos);
    }

    /**
     * The reprint request carries the app identity, today's date and the current time, plus fixed
     * operator code, operator password and transaction type values.
     */
    private PosConsumptionReq getPrintLast() {
        PosConsumptionReq posConsumeReq = new PosConsumptionReq();
        posConsumeReq.AppID = "YOUR_APP_ID";
        posConsumeReq.AppName = "com.prironor";
        posConsumeReq.ReqTransDate = DateUtils.getCurrentDate();
        posConsumeReq.ReqTransTime = getCurrentTime();
        posConsumeReq.OptCode = "01";
        posConsumeReq.OptPass = "0000";
        posConsumeReq.TransType = "1";
        return posConsumeReq;
    }

    /**
     * Fills the same fields with the same values as getPrintLast, with a fresh timestamp on each
     * call.
     */
    private PosConsumptionReq getPosSettleParam() {
        PosConsumptionReq posConsumeReq = new PosConsumptionReq();
        posConsumeReq.AppID = "YOUR_APP_ID";
        posConsumeReq.AppName = "com.prironor";
        posConsumeReq.ReqTransDate = DateUtils.getCurrentDate();
        posConsumeReq.ReqTransTime = getCurrentTime();
        posConsumeReq.OptCode = "01";
        posConsumeReq.OptPass = "0000";
        posConsumeReq.TransType = "1";
        return posConsumeReq;
    }

    /**
     * Formats the current local time as hours, minutes and seconds, for example 14:05:09, using a
     * new formatter on each call.
     */
    private static String getCurrentTime() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return formatter.format(currentTime);
    }
}
