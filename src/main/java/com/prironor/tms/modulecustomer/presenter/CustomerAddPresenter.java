/*
 * Drives the add/edit customer screen. It loads one customer for display; for add, update and
 * audit it reads the customer from the view, validates it, flattens it into a form-field map and
 * posts it. Each request gets a fresh CustomerService proxy, goes through the shared Rx scheduling
 * and response helpers, and is registered through addSubscribe. On an emitted response the server
 * message is toasted and the screen is closed. Update and audit also require a customer id, and
 * audit overwrites the audit status before sending.
 */
package com.prironor.tms.modulecustomer.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.modulecustomer.apis.CustomerService;
import com.prironor.tms.modulecustomer.contract.CustomerAddContract;
import com.prironor.tms.modulecustomer.entity.bean.CustomerBean;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

public class CustomerAddPresenter extends BasePresenter<CustomerAddContract.View> implements CustomerAddContract.Presenter {

    /**
     * Set once at construction and used by every request. mContext is taken from the view at that
     * moment for the validation dialogs, so the view must already have a context when the
     * presenter is built.
     */
    private CustomerAddContract.View mView;
    private Context mContext;

    public CustomerAddPresenter(CustomerAddContract.View mView) {
        this.mView = mView;
        this.mContext = this.mView.getContext();
    }


    @Override
    public void selectCustomer(String customerId) {
        // onNext hands the response's rows payload, typed here as a single CustomerBean, to the
        // view; error handling is left to BaseObserver.
        addSubscribe(RetrofitUtil.init().create(CustomerService.class)
                .selectCustomer(customerId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<CustomerBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<CustomerBean> response) {
                        mView.setViewCustomer(response.getRows());
                    }
                }));
    }


    @Override
    public void addCustomer() {
        CustomerBean customerBean = mView.getCustomer();
        // Validation runs before mapping, so a missing required field shows a dialog and no
        // request is sent.
        if (!checkAddParam(customerBean)) return;
        Map<String, String> params;
        // If the bean cannot be flattened to a map, the error is toasted and reported to the crash
        // reporter, and the method returns without sending anything.
        try {
            params = ConvertMapUtils.objectToMap(customerBean);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数格式化异常!");
            CrashReport.postCatchedException(e);
            return;
        }

        addSubscribe(RetrofitUtil.init().create(CustomerService.class)
                .addCustomer(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        // finishThis is called only from onNext, so the screen closes only after a
                        // response is emitted and not on an error.
                        mView.finishThis();
                    }
                }));
    }

    @Override
    public void updateCustomer() {
        CustomerBean customerBean = mView.getCustomer();
        // The id check comes before field validation, so an empty id shows a toast, not a dialog,
        // and the required-field checks never run.
        if (TextUtils.isEmpty(customerBean.getCustomerId())) {
            ToastUtil.showToast("customerId 为空!");
            return;
        }
        if (!checkAddParam(customerBean)) return;
        Map<String, String> params;
        try {
            params = ConvertMapUtils.objectToMap(customerBean);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数格式化异常!");
            CrashReport.postCatchedException(e);
            return;
        }

        addSubscribe(RetrofitUtil.init().create(CustomerService.class)
                .editCustomer(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        mView.finishThis();
                    }
                }));
    }

    @Override
    public void auditCustomer() {
        CustomerBean customerBean = mView.getCustomer();
        if (TextUtils.isEmpty(customerBean.getCustomerId())) {
            ToastUtil.showToast("customerId 为空!");
            return;
        }
        if (!checkAddParam(customerBean)) return;
        // Set on the bean returned by the view before mapping, so the posted fields always carry
        // this literal code whatever the form held.
        customerBean.setAuditStatus("19602");
        Map<String, String> params;
        try {
            params = ConvertMapUtils.objectToMap(customerBean);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数格式化异常!");
            CrashReport.postCatchedException(e);
            return;
        }

        addSubscribe(RetrofitUtil.init().create(CustomerService.class)
                .auditCustomer(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        mView.finishThis();
                    }
                }));
    }

    /**
     * 检查客户输入项
     */
    private boolean checkAddParam(CustomerBean customer) {
        if (TextUtils.isEmpty(customer.getCustomerNo())) {
            DialogUtil.createMessageDialog(mContext, "请输入客户编号", "OK", null, null);
            return false;
        }

        if (TextUtils.isEmpty(customer.getCustomerName())) {
            DialogUtil.createMessageDialog(mContext, "请输入客户姓名", "OK", null, null);
            return false;
        }

        if (TextUtils.isEmpty(customer.getCustomerType())) {
            DialogUtil.createMessageDialog(mContext, "请选择客户类型", "OK", null, null);
            return false;
        }

        if (TextUtils.isEmpty(customer.getCustomerMobile())) {
            DialogUtil.createMessageDialog(mContext, "请输入客户手机", "OK", null, null);
            return false;
        }

        return true;
    }
}
