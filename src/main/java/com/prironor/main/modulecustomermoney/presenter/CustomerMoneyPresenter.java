/*
 * Serves the customer money list screen: it loads records using query parameters the view
 * supplies, and deletes or audits single records by id. Each request goes through
 * CustomerMoneyService with scheduler and response-result composition and is registered with
 * addSubscribe. Only the list load opens a progress dialog. Delete and audit carry the caller's
 * adapter position, so on success the view can remove or refresh exactly that row.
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
import com.prironor.main.modulecustomermoney.api.CustomerMoneyService;
import com.prironor.main.modulecustomermoney.contract.CustomerMoneyContract;
import com.prironor.main.modulecustomermoney.entity.bean.CustomerMoney;
import com.prironor.main.modulecustomermoney.entity.param.CustomerQueryParam;

import java.util.List;
import java.util.Map;

public class CustomerMoneyPresenter extends BasePresenter<CustomerMoneyContract.View> implements CustomerMoneyContract.Presenter {
    private CustomerMoneyContract.View mView;
    /**
     * The context is taken once from the view and used only for the list-load progress dialog.
     */
    private Context mContext;

    public CustomerMoneyPresenter(CustomerMoneyContract.View view) {
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void getCustomerMoneyInfo() {
        // The query bean is flattened into form fields; a conversion failure toasts and returns
        // before any dialog opens or request is sent.
        CustomerQueryParam customerQueryParam = mView.getCustomerQueryParam();
        Map<String, String> params;
        try {
            params = ConvertMapUtils.objectToMap(customerQueryParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数无效");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init().create(CustomerMoneyService.class)
                .getCustomerMoneyList(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<CustomerMoney>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<CustomerMoney>> response) {
                        DialogUtil.dismissDialog();
                        // The rows and the total from the same response are handed to the view in
                        // one call.
                        mView.showCustomerMoneyInfos(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast("未查询客户信息");
                        // After the toast the view is still called, with null rows and total 0, so
                        // a failed load reaches it through the same method as a successful one.
                        mView.showCustomerMoneyInfos(null, 0);
                    }
                }));
    }

    @Override
    public void deleteCustomerMoney(String customerId, int position) {
        // The delete endpoint takes an array of ids, so the single id is wrapped in a one-element
        // array.
        String[] customerIds = {customerId};
        addSubscribe(RetrofitUtil.init().create(CustomerMoneyService.class)
                .deleteCustomerMoney(customerIds)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast("删除成功！");
                        // The position is the one captured when the call started, and removeItem
                        // uses it as given.
                        mView.removeItem(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(e.getMessage());
                    }
                }));
    }

    @Override
    public void auditCustomerMoney(String customerId, int position) {
        // Audit opens no progress dialog, and this method never changes the record's auditType
        // itself; on success the view's notifyItem updates that row.
        addSubscribe(RetrofitUtil.init().create(CustomerMoneyService.class)
                .auditByCustomerId(customerId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast("审核成功！");
                        mView.notifyItem(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(e.getMessage());
                    }
                }));
    }
}
