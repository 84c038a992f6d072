/*
 * Drives the cashier screen. It computes the service fee for the chosen pay type and either asks
 * the view to scan an auth code or submits the payment at once. The payment is posted to the
 * server through Retrofit and Rx. When the server answers with the handheld POS payment type, the
 * presenter runs the terminal sequence through the bound payment service: query the terminal info,
 * sign on if needed, then transact, falling back to a result query. It then reports the outcome
 * back to the server. The service handle is set in addPayment for pay type 2 and used by every POS
 * step afterwards, so that assignment must come first. Version-mismatch errors from the server
 * trigger a lookup of the latest version, which is then shown to the user.
 */
package com.prironor.main.modulepay.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.nexgo.payment.ITransfarPayment;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.exception.ExceptionHandle;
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
import com.prironor.main.modulepay.common.BigDecimalUtils;
import com.prironor.main.modulepay.common.PosUtils;
import com.prironor.main.modulepay.contract.CashierContract;
import com.prironor.main.modulepay.entity.MobileVersion;
import com.prironor.main.modulepay.entity.Order;
import com.prironor.main.modulepay.entity.PaymentBean;
import com.prironor.main.modulepay.entity.PaymentParam;
import com.prironor.main.modulepay.entity.pos.PosConsumptionReq;
import com.prironor.main.modulepay.entity.pos.PosConsumptionRes;
import com.prironor.main.modulepay.entity.pos.PosInfoRes;
import com.prironor.main.modulepay.entity.pos.PosOrder;
import com.prironor.main.modulepay.entity.pos.PosRequestData;
import com.prironor.main.modulepay.entity.pos.PosResponseBean;
import com.prironor.main.modulepay.service.AidlService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CashierPresenter extends BasePresenter<CashierContract.View> implements CashierContract.Presenter {

    /**
     * The context is taken from the view at construction and is used for progress dialogs and for
     * reading the POS app version.
     */
    private Context mContext;
    private CashierContract.View mView;
    /**
     * This field is assigned only in addPayment when the pay type is 2. getPosInfo, posSign and
     * consumption all call through it.
     */
    private ITransfarPayment iWizarPayment;

    public CashierPresenter(CashierContract.View view) {
        this.mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void getServiceFee(int payType, double orderAmount) {
        // Pay type 2 is charged 0.6% and types 3 and 4 are charged 0.3%; every other type pays 0.
        // For example, type 2 on 100.00 gives 0.6, shown as 0.60, and type 3 on 123.45 gives
        // 0.37035, rounded to 0.37.
        double serviceFee = 0;
        if (payType == 2) {
            serviceFee = BigDecimalUtils.mul(orderAmount, 0.006);
        } else if (payType == 3 || payType == 4) {
            serviceFee = BigDecimalUtils.mul(orderAmount, 0.003);
        }
        serviceFee = BigDecimalUtils.round(serviceFee, 2);
        mView.setServiceFee(serviceFee);
    }

    /**
     * 选择支付类型
     */
    @Override
    public void selectPaymentType() {
        int payType = mView.getPaymentParam().getPayType();
        // Types 1, 3 and 4 need an auth code scanned first. Every other type is submitted straight
        // away with an empty auth code.
        if (payType == 1 || payType == 3 || payType == 4) {
            mView.scanAuthCode();
        } else {
            addPayment("");
        }
    }

    @Override
    public void addPayment(String authCode) {
        PaymentParam paymentParam = mView.getPaymentParam();
        paymentParam.setAuthCode(authCode);
        // Pay type 2 needs the bound payment service. If it is missing, the method shows a toast
        // and returns before any request is made. Otherwise it records the POS app version code in
        // the request parameters.
        if (paymentParam.getPayType() == 2) {
            iWizarPayment = AidlService.getInstance().getiWizarPayment();
            if (iWizarPayment == null) {
                ToastUtil.showToast("服务未成功启动!");
                return;
            }
            paymentParam.setTransfarVersionCode(PosUtils.getPosVersionCode(mContext));
        }

        Map<String, String> param = null;
        try {
            // The parameter map is built from the PaymentParam object. If conversion fails, the
            // method returns before the view is disabled or a dialog is shown.
            param = ConvertMapUtils.objectToMap(paymentParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("发起支付请求异常!");
            return;
        }
        // The view stays disabled until an onError path, here or in updatePosTransaction,
        // re-enables it. On the non-POS success path, the view moves to the result screen.
        mView.setEnable(false);
        DialogUtil.createProgressDialog(mContext, "温馨提示", "交易进行中...");
        Disposable disposable = RetrofitUtil.init().create(PayService.class)
                .addPayment(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PaymentBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PaymentBean> paymentBeanBaseResponse) {
                        PaymentBean paymentBean = paymentBeanBaseResponse.getRows();
                        // The payment type "15702" selects the handheld POS path. Any exception
                        // thrown while building the terminal request is only printed.
                        if (paymentBean.getPaymentType().equals("15702")) {
                            // 手持POS支付
                            try {
                                updatePosTransaction(
                                        getPosConsumptionReq(paymentBean.getPosRequestData())
                                        , paymentBean.getBusinessOrderNumber());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            mView.intentPaymentResultActivity(paymentBeanBaseResponse.getRows());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This override does not call super; it dismisses the dialog, re-enables
                        // the view and shows the message itself. The two version checks are
                        // independent, so a message containing both phrases triggers two version
                        // lookups.
                        ExceptionHandle.ResponeThrowable error = ExceptionHandle.handleException(e);
                        DialogUtil.dismissDialog();
                        mView.setEnable(true);
                        if (StringUtils.isNotEmpty(error.message)) {
                            ToastUtil.showToast(error.message);
                            if (error.message.contains("当前app不是最新版本!")) {
                                // The model name "N5" selects a different terminal type code for
                                // the app version lookup.
                                if (MobileUtil.getMobileModel().equals("N5")) {
                                    selectAppVersion("37205");
                                } else {
                                    selectAppVersion("37201");
                                }
                            }
                            if (error.message.contains("当前pos刷卡程序不是最新版本!")) {
                                selectAppVersion("37204");
                            }
                        }
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 查询pos信息(签到交易)
     *
     * @param tradeIdData
     * @return
     * @throws Exception
     */
    private PosResponseBean getPosInfo(String tradeIdData) throws Exception {
        // The serialized terminal request is kept as tradeIdData. An empty terminal-info reply
        // ends with code P0. When SignOn is "1", the flow goes straight to consumption; otherwise
        // it signs on first. The callees fill in the same bean.
        PosResponseBean posResponseBean = new PosResponseBean();
        posResponseBean.setTradeIdData(tradeIdData);
        String getPosInfo = GsonUtil.GsonString(PosUtils.getPosInfo());
        String posinfo = iWizarPayment.getPOSInfo(getPosInfo);
        if (TextUtils.isEmpty(posinfo)) {
            posResponseBean.setResponseBody(posinfo);
            posResponseBean.setRespCode("P0"); //无法签到
        } else {
            PosInfoRes posInfoRes = GsonUtil.GsonToBean(posinfo, PosInfoRes.class);
            if (posInfoRes.SignOn.equals("1")) {
                consumption(tradeIdData, posResponseBean);
            } else {
                posSign(tradeIdData, posResponseBean);
            }
        }
        return posResponseBean;
    }

    /**
     * pos签到
     *
     * @param tradeIdData
     * @param posResponseBean
     */
    private void posSign(String tradeIdData, PosResponseBean posResponseBean) throws Exception {
        PosConsumptionReq consumptionReq = PosUtils.getTransfarSignInfo();
        String transfarSignInfo = new Gson().toJson(consumptionReq);
        // An empty login reply gives P1 with an empty body. RespCode "00" proceeds to consumption.
        // Any other code gives P1, with the parsed reply re-serialized as the body.
        String login = iWizarPayment.login(transfarSignInfo);
        if (TextUtils.isEmpty(login)) {
            posResponseBean.setRespCode("P1");
            posResponseBean.setResponseBody(login);
        } else {
            PosInfoRes posInfoRes = GsonUtil.GsonToBean(login, PosInfoRes.class);
            if (posInfoRes.RespCode.equals("00")) {
                consumption(tradeIdData, posResponseBean);
            } else {
                posResponseBean.setRespCode("P1");
                posResponseBean.setResponseBody(new Gson().toJson(posInfoRes));
            }
        }
    }

    /**
     * pos消费
     *
     * @param tradeIdData
     * @return
     * @throws Exception
     */
    private PosResponseBean consumption(String tradeIdData, PosResponseBean posResponseBean) throws Exception {
        // If transact returns nothing, the same request is queried for its result. If that is also
        // empty, the code is set to P4. Otherwise convertResponse overwrites the code, tradeIdData
        // and the terminal fields.
        String transact = iWizarPayment.transact(tradeIdData);
        if (TextUtils.isEmpty(transact)) {
            String queryTransResult = iWizarPayment.queryTransResult(tradeIdData);
            if (TextUtils.isEmpty(queryTransResult)) {
                posResponseBean.setRespCode("P4"); // 消费失败
            } else {
                convertResponse(queryTransResult, posResponseBean);
            }
        } else {
            convertResponse(transact, posResponseBean);
        }
        return posResponseBean;
    }

    /**
     * pos交易结果通知
     *
     * @param posConsumptionReq
     * @param businessOrderNumber
     */
    private void updatePosTransaction(String posConsumptionReq, String businessOrderNumber) {
        // If getPosInfo throws, this empty bean is the one submitted to the server.
        PosResponseBean posResponseBean = new PosResponseBean();
        try {
            posResponseBean = getPosInfo(posConsumptionReq);
        } catch (Exception e) {
            ToastUtil.showToast("pos消费异常");
            e.printStackTrace();
        }
        // Any code other than "00", including an empty one, replaces tradeIdData with the business
        // order number. After a "00", tradeIdData keeps the value that convertResponse copied from
        // the terminal reply.
        if (StringUtils.isEmpty(posResponseBean.getRespCode()) || !posResponseBean.getRespCode().equals("00")) {
            posResponseBean.setTradeIdData(businessOrderNumber);
        }

        Map<String, String> param = null;
        try {
            param = ConvertMapUtils.objectToMap(posResponseBean);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("发起支付请求异常!");
            return;
        }
        // This shows a second progress dialog. Success dismisses it and opens the result screen;
        // failure lets the base observer handle the error, then dismisses the dialog and
        // re-enables the view.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在提交POS消费结果...");
        Disposable disposable = RetrofitUtil.init().create(PayService.class)
                .updatePosTransaction(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PaymentBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PaymentBean> objectBaseResponse) {
                        DialogUtil.dismissDialog();
                        PaymentBean paymentBean = objectBaseResponse.getRows();
                        mView.intentPaymentResultActivity(paymentBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.setEnable(true);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 获取手持设备消费的参数
     *
     * @param consumptionBean
     * @return
     */
    private String getPosConsumptionReq(PosRequestData consumptionBean) {
        // Copies the server-supplied request data into the terminal's request shape. The resulting
        // JSON becomes the tradeIdData passed to transact and queryTransResult.
        PosConsumptionReq consumptionReq = new PosConsumptionReq();
        consumptionReq.AppID = consumptionBean.getAppID();
        consumptionReq.AppName = consumptionBean.getAppName();
        consumptionReq.TrxID = consumptionBean.getTrxID();
        consumptionReq.TrxText = consumptionBean.getTrxText();
        consumptionReq.TransType = consumptionBean.getTransType();
        consumptionReq.TransAmount = consumptionBean.getTransAmount();
        consumptionReq.ReqTransDate = consumptionBean.getReqTransDate();
        consumptionReq.ReqTransTime = consumptionBean.getReqTransTime();
        consumptionReq.OrderList = getOrderList(consumptionBean.getOrderList());
        consumptionReq.TotalAmount = consumptionBean.getTotalAmount();
        consumptionReq.ServiceCharge = consumptionBean.getServiceCharge();
        consumptionReq.tradeIdData = consumptionBean.getTradeIdData();
        consumptionReq.BusinessContent = getBusinessContent(consumptionBean.getBusinessContent());
        consumptionReq.BusinessType = consumptionBean.getBusinessType();
        consumptionReq.PaidAmount = consumptionBean.getPaidAmount();
        return GsonUtil.GsonString(consumptionReq);
    }

    /**
     * 转换Json格式字符串
     *
     * @param orderList
     * @return
     */
    private String getBusinessContent(String orderList) {
        // Null, empty and the literal text "null" all become "". For example, "null" returns "",
        // and any other text is returned unchanged.
        if (TextUtils.isEmpty(orderList)) {
            return "";
        } else if (orderList.equals("null")) {
            return "";
        } else {
            return orderList;
        }
    }

    /**
     * 获取运单列表
     *
     * @param orders
     * @return
     */
    private List<PosOrder> getOrderList(List<Order> orders) {
        // Never returns null; a null or empty input gives an empty list. Only the order number,
        // COD amount and freight amount are copied for each order.
        List<PosOrder> posOrders = new ArrayList<>();
        if (orders != null && orders.size() > 0) {
            for (int i = 0; i < orders.size(); i++) {
                Order order = orders.get(i);
                PosOrder payment = new PosOrder();
                payment.OrderNo = order.getOrderNo();
                payment.AmountCod = order.getAmountCod();
                payment.AmountFreight = order.getAmountFreight();
                posOrders.add(payment);
            }
        }
        return posOrders;
    }

    /**
     * 消费后数据转换
     *
     * @param transact
     */
    private void convertResponse(String transact, PosResponseBean posResponseBean) {
        // The full raw terminal JSON is kept as the response body alongside the parsed fields.
        PosConsumptionRes consumptionRes = GsonUtil.GsonToBean(transact, PosConsumptionRes.class);
        posResponseBean.setRespCode(consumptionRes.RespCode);
        posResponseBean.setTradeIdData(consumptionRes.tradeIdData);
        posResponseBean.setResponseBody(transact);
        posResponseBean.setTransDate(consumptionRes.TransDate);
        posResponseBean.setTransTime(consumptionRes.TransTime);
        posResponseBean.setBatchNum(consumptionRes.BatchNum);
        posResponseBean.setCertNum(consumptionRes.CertNum);
        posResponseBean.setTerminalID(consumptionRes.TerminalID);
    }

    /**
     * 查询最新版本
     *
     * @param mobileStyle 终端类型编码
     */
    @Override
    public void selectAppVersion(String mobileStyle) {
        // The terminal type code selects which version record is fetched. The result goes to the
        // view's update dialog, and errors are left to the base observer.
        Disposable disposable = RetrofitUtil.init().create(PayService.class)
                .selectMobileVersion(mobileStyle)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<MobileVersion>>(mView) {
                    @Override
                    public void onNext(BaseResponse<MobileVersion> mobileVersionBaseResponse) {
                        mView.showUpDateDialog(mobileVersionBaseResponse.getRows());
                    }
                });
        addSubscribe(disposable);
    }


}
