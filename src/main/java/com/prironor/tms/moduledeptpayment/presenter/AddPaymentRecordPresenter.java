/*
 * Validates one payment record entered on the view and sends it to the server as a one-element
 * JSON list, keyed by the record's payment id. addDeptPaymentRecord reads the form through the
 * view and stops with a toast at the first missing field that checkParam finds. Otherwise it sends
 * the request through the shared scheduling and response-handling transformers and registers the
 * subscription with addSubscribe from the base presenter. On success it shows the server's message
 * and closes the view; on failure it shows the error text in a message dialog.
 */
package com.prironor.tms.moduledeptpayment.presenter;

import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.moduledeptpayment.apis.DeptPaymentService;
import com.prironor.tms.moduledeptpayment.contract.AddPaymentRecordContract;
import com.prironor.tms.moduledeptpayment.entity.bean.PaymentDeptRecordBean;

import java.util.ArrayList;
import java.util.List;

public class AddPaymentRecordPresenter extends BasePresenter<AddPaymentRecordContract.View> implements AddPaymentRecordContract.Presenter{
    /**
     * View passed in at construction; it supplies the form data and the context for the error
     * dialog, and it closes the screen.
     */
    private AddPaymentRecordContract.View mView;

    public AddPaymentRecordPresenter(AddPaymentRecordContract.View view) {
        mView = view;
    }

    @Override
    public void addDeptPaymentRecord() {
        PaymentDeptRecordBean paymentDeptRecordParam = mView.addPaymentDeptRecordParam();
        if (!checkParam(paymentDeptRecordParam)) {
            return;
        }
        // The endpoint takes a JSON array, so even a single record is wrapped in a list; one bean
        // is sent as an array of length one.
        List<PaymentDeptRecordBean> recordBeans = new ArrayList<>();
        recordBeans.add(paymentDeptRecordParam);
        addSubscribe(RetrofitUtil.init().create(DeptPaymentService.class)
                .addPaymentDeptRecordList(paymentDeptRecordParam.getPaymentId(),
                    GsonUtil.GsonString(recordBeans))
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        ToastUtil.showToast(objectBaseResponse.getMsg());
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        DialogUtil.createMessageDialog(mView.getContext(), e.getMessage(), "OK", null, null);
                    }
                }));
    }

    /**
     * Checks channel, then amount, then time, and returns false at the first empty one, so only
     * one toast shows per attempt; TextUtils.isEmpty treats null and "" alike as missing, and
     * recordBean itself must not be null.
     */
    private boolean checkParam(PaymentDeptRecordBean recordBean) {
        if (TextUtils.isEmpty(recordBean.getPaidChannel())) {
            ToastUtil.showToast("请选择缴款渠道!");
            return false;
        }
        if (TextUtils.isEmpty(recordBean.getPaidAmount())) {
            ToastUtil.showToast("请输入缴款金额!");
            return false;
        }
        if (TextUtils.isEmpty(recordBean.getPaidTime())) {
            ToastUtil.showToast("请选择缴款日期!");
            return false;
        }
        return true;
    }
}
