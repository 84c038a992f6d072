/*
 * Validates a PaymentAddParam, flattens it to a string map and sends it to the add or the edit
 * endpoint of PaymentService. Both paths share the same check and the same Rx pipeline, and both
 * call the view's afterAddPaymentInfo on success. Each request is registered with addSubscribe.
 */
package com.example.moudleaddpayment.paymentadd.paymentinfo;

import com.example.moudleaddpayment.api.PaymentService;
import com.example.moudleaddpayment.entity.param.PaymentAddParam;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.RxPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.log.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 打/回款单信息录入
 */
public class PaymentInfoPresenter extends RxPresenter<PaymentInfoContract.View> implements
        PaymentInfoContract.Presenter {
    public PaymentInfoPresenter(PaymentInfoContract.View mView) {
        // Sets the inherited mView that both observers and their success callbacks use.
        this.mView = mView;
    }

    @Override
    public void addPaymentInfo(PaymentAddParam paymentAddParam) {
        // A failed check has already shown a toast, so the method sends no request.
        if(!checkPaymentInfoParam(paymentAddParam)){
            return;
        }
        Map<String, String> map = new HashMap<>();
        // If conversion throws, the stack trace is printed and the request still goes out with the
        // empty map.
        try {
            map = ConvertMapUtils.objectToMap(paymentAddParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        addSubscribe(RetrofitUtil.init().create(PaymentService.class)
                .addCodPaymentHdr(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        // The view is notified only in onNext; the BaseObserver built with mView
                        // receives all other outcomes.
                        mView.afterAddPaymentInfo();
                    }
                }));
    }
    /**
     * 输入参数校验
     * @param paymentAddParam 打回款信息
     * @return true：通过
     */
    private boolean checkPaymentInfoParam(PaymentAddParam paymentAddParam) {
        // Checks run in a fixed order and stop at the first failure, so an empty bank account with
        // an empty bank name shows only the bank account toast. Payment number, customer number
        // and ID card are not checked. Order ids come from the order page's parameter, not from
        // this form.
        if(StringUtils.isEmpty(paymentAddParam.getBankAccount())){
            ToastUtil.showToast("银行卡号不能为空！");
            return false;
        }
        if(StringUtils.isEmpty(paymentAddParam.getBankName())){
            ToastUtil.showToast("银行名称不能为空！");
            return false;
        }
        if(StringUtils.isEmpty(paymentAddParam.getContractName())){
            ToastUtil.showToast("收款人不能为空！");
            return false;
        }
        if(StringUtils.isEmpty(paymentAddParam.getContractMobile())){
            ToastUtil.showToast("收款人手机不能为空！");
            return false;
        }
        if(StringUtils.isEmpty(paymentAddParam.getOrderIds())){
            ToastUtil.showToast("运单信息不能为空！");
            return false;
        }
        return true;
    }

    @Override
    public void editCodPaymentHdr(PaymentAddParam paymentAddParam) {
        if(!checkPaymentInfoParam(paymentAddParam)){
            return;
        }
        Map<String, String> map = new HashMap<>();
        try {
            map = ConvertMapUtils.objectToMap(paymentAddParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        addSubscribe(RetrofitUtil.init().create(PaymentService.class)
                .editCodPaymentHdr(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        // A successful edit triggers the same view callback as a successful add,
                        // so the page finishes either way.
                        mView.afterAddPaymentInfo();
                    }
                }));
    }
}
