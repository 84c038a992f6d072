/*
 * Drives the add and edit screen: each method creates a CustomerMoneyService through RetrofitUtil,
 * runs one request and hands the result to the view. Every subscription goes to addSubscribe from
 * BasePresenter, so it is tracked with the presenter. Saves read the record from the view and
 * flatten it into a string map with ConvertMapUtils. They then open a progress dialog and, on
 * success, dismiss it, toast and close the screen with finishThis. Failures pass through
 * BaseObserver.onError first and are then toasted with the exception message.
 */
package com.prironor.main.modulecustomermoney.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulecustomermoney.api.CustomerMoneyService;
import com.prironor.main.modulecustomermoney.contract.CustomerMoneyEditContract;
import com.prironor.main.modulecustomermoney.entity.bean.CustomerMoney;

import java.util.List;
import java.util.Map;

public class CustomerMoneyEditPresenter extends BasePresenter<CustomerMoneyEditContract.View> implements CustomerMoneyEditContract.Presenter {

    /**
     * Kept in its own field and used by every callback; the constructor never passes the view to
     * BasePresenter.
     */
    private CustomerMoneyEditContract.View mView;
    private Context mContext;

    public CustomerMoneyEditPresenter(CustomerMoneyEditContract.View view) {
        mView = view;
        // The context is taken once from the view and used only to create progress dialogs.
        mContext = mView.getContext();
    }

    @Override
    public void getBankName() {
        // Unlike the other requests, this one composes rxHttp alone, opens no dialog and leaves
        // onError to BaseObserver.
        addSubscribe(
                RetrofitUtil.init().create(CustomerMoneyService.class)
                        .selectDictionaryAllByTypeCode("BankName")
                        .compose(RxObservableUtil.rxHttp())
                        .subscribeWith(new BaseObserver<BaseResponse<List<DictionaryBean>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<DictionaryBean>> response) {
                                // getRows holds the dictionary entries returned for type code
                                // "BankName".
                                mView.showBankName(response.getRows());
                            }
                        }));
    }

    @Override
    public void getCustomerMoneyById(String customerId) {
        // The dialog opens before the request, and onNext closes it before the form is filled.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init().create(CustomerMoneyService.class)
                .getCustomerMoneyById(customerId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<CustomerMoney>>(mView) {
                    @Override
                    public void onNext(BaseResponse<CustomerMoney> response) {
                        DialogUtil.dismissDialog();
                        // Here getRows is a single CustomerMoney, which the view copies into its
                        // fields.
                        mView.initCustomerMoneyInfo(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's shared error handling runs before the message toast.
                        super.onError(e);
                        ToastUtil.showToast(e.getMessage());
                    }
                }));
    }

    @Override
    public void addCustomerMoney() {
        CustomerMoney customerMoney = mView.getCustomerMoney();
        Map<String, String> params;
        try {
            // objectToMap turns the bean into String-to-String form fields; if it throws, the
            // method toasts and returns before any dialog opens or request is sent.
            params = ConvertMapUtils.objectToMap(customerMoney);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数无效");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在新增...");
        addSubscribe(
                RetrofitUtil.init().create(CustomerMoneyService.class)
                        .addCustomerMoney(params)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> response) {
                                DialogUtil.dismissDialog();
                                ToastUtil.showToast("新增成功！");
                                // The screen closes only on success; after an error it stays open
                                // with the entered data.
                                mView.finishThis();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtil.showToast(e.getMessage());
                            }
                        }));
    }

    @Override
    public void editCustomerMoney() {
        // Mirrors addCustomerMoney step by step, differing only in the updateCustomerMemory
        // endpoint and the dialog and toast text.
        CustomerMoney customerMoney = mView.getCustomerMoney();
        Map<String, String> params;
        try {
            params = ConvertMapUtils.objectToMap(customerMoney);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数无效");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在修改...");
        addSubscribe(
                RetrofitUtil.init().create(CustomerMoneyService.class)
                        .editCustomerMoney(params)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> response) {
                                DialogUtil.dismissDialog();
                                ToastUtil.showToast("修改成功！");
                                mView.finishThis();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtil.showToast(e.getMessage());
                            }
                        }));
    }
}
