/*
 * Loads and deletes customers for the list screen. selectCustomerList pulls the current query
 * parameters from the view, flattens them into form fields and posts them. It hands the rows and
 * total back to the view on success and ends the refresh on error. deleteCustomer wraps a single
 * id into the array the delete endpoint takes and reports the outcome by toast or dialog.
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
import com.prironor.tms.modulecustomer.contract.CustomerListContract;
import com.prironor.tms.modulecustomer.entity.bean.CustomerBean;
import com.prironor.tms.modulecustomer.entity.param.SelectCustomerParam;

import java.util.List;
import java.util.Map;

public class CustomerListPresenter extends BasePresenter<CustomerListContract.View> implements CustomerListContract.Presenter {

    private CustomerListContract.View mView;
    private Context mContext;

    public CustomerListPresenter(CustomerListContract.View mView) {
        this.mView = mView;
        this.mContext = this.mView.getContext();
    }

    @Override
    public void selectCustomerList() {
        SelectCustomerParam requestParams = mView.selectCustomerParam();
        Map<String, String> params = null;
        try {
            // If flattening fails, the exception is only printed and the request is still
            // subscribed below.
            params = ConvertMapUtils.objectToMap(requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        addSubscribe(RetrofitUtil.init().create(CustomerService.class)
                .selectCustomerByTerm(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<CustomerBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<CustomerBean>> response) {
                        // The rows and the total both come from the same response wrapper and are
                        // passed to the view in one call.
                        mView.showListView(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, then the view is told to stop its refresh
                        // indicator so a failed load does not leave it refreshing.
                        super.onError(e);
                        mView.endRefreshing();
                    }

                }));
    }

    /**
     * 删除客户
     */
    @Override
    public void deleteCustomer(String customerId) {
        if (TextUtils.isEmpty(customerId)) {
            ToastUtil.showToast("customerId 为空!");
            return;
        }
        // The endpoint takes an array of ids, so the single id is wrapped in a one-element array.
        String[] customerIds = {customerId};
        addSubscribe(RetrofitUtil.init().create(CustomerService.class)
                .deleteCustomer(customerIds)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {

                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        // On success only the server message is toasted; nothing here reloads the
                        // list.
                        ToastUtil.showToast(objectBaseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calls BaseObserver's two-argument onError overload with true, then shows
                        // the exception message in a dialog with an OK button.
                        super.onError(e, true);
                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK", null, null);
                    }
                }));
    }

}
