/*
 * Backs the freight-change apply screen. It loads a waybill's order header or an existing
 * application for the view, and sends add, edit, reject and audit requests. Each call builds an
 * OrderService proxy through RetrofitUtil, registers the subscription with addSubscribe, and
 * reports results back through the View given to the constructor. The add, edit and audit calls
 * first pull a form object from the view and require one text field to be non-empty. They then
 * flatten that object into a string map before sending, and a failed flattening shows a toast and
 * sends nothing.
 */
package com.prironor.main.moduleorder.ui.orderfreight;

import android.text.TextUtils;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.bean.OrderFreightBean;
import com.prironor.main.moduleorder.entity.param.OrderFreightApplyParam;
import com.prironor.main.moduleorder.entity.param.OrderFreightAuditParam;

import java.util.Map;

public class OrderFreightApplyPresenter extends BasePresenter<OrderFreightApplyContract.View> implements OrderFreightApplyContract.Presenter {

    private OrderFreightApplyContract.View mView;

    /**
     * Keeps its own reference to the view, and every callback below reports to this instance, so
     * it must be the same screen that supplies the form parameters.
     */
    public OrderFreightApplyPresenter(OrderFreightApplyContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void selectOrderInfo(String orderNo) {
        // TextUtils.isEmpty is true for both null and an empty string, so either value shows the
        // prompt and no request is made.
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtil.showToast("请输入运单号！");
            return;
        }
        addSubscribe(RetrofitUtil.init().create(OrderService.class)
                .selectOrderHdr4FreightApply(orderNo)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<OrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<OrderBean> result) {
                        // A response without rows leaves the screen unchanged instead of passing
                        // null to showOrderInfo.
                        if (result.getRows() != null) {
                            mView.showOrderInfo(result.getRows());
                        }
                    }
                }));
    }

    @Override
    public void selectOrderFreightApplyByApplyId(String applyId) {
        // The applyId is sent as given, with no empty check, unlike the order number above.
        addSubscribe(RetrofitUtil.init().create(OrderService.class)
                .selectOrderFreightApplyByApplyId(applyId)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<OrderFreightBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<OrderFreightBean> result) {
                        if (result.getRows() != null) {
                            mView.showOrderFreightInfo(result.getRows());
                        }
                    }
                }));
    }

    @Override
    public void addOrderFreightApply() {
        // The form is read from the view at the moment of the call, so whatever the user has
        // entered so far is what gets validated and sent.
        OrderFreightApplyParam param = mView.getOrderFreightApplyParam();
        if (TextUtils.isEmpty(param.getApplyReason())) {
            ToastUtil.showToast("请输入申请原因！");
            return;
        }
        // If ConvertMapUtils throws, the stack trace is printed, a toast is shown and the method
        // returns before any request.
        Map<String, String> params;
        try {
            params = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return;
        }
        addSubscribe(RetrofitUtil.init().create(OrderService.class)
                .addOrderFreightApply(params)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> result) {
                        // The response body is not inspected here; reaching onNext is treated as a
                        // successful add.
                        mView.commitSuccess("申请成功！");
                    }
                }));
    }

    @Override
    public void editOrderFreightApply() {
        // Uses the same validation and conversion steps as addOrderFreightApply; only the endpoint
        // and the success message differ.
        OrderFreightApplyParam param = mView.getOrderFreightApplyParam();
        if (TextUtils.isEmpty(param.getApplyReason())) {
            ToastUtil.showToast("请输入申请原因！");
            return;
        }
        Map<String, String> params;
        try {
            params = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return;
        }
        addSubscribe(RetrofitUtil.init().create(OrderService.class)
                .editOrderFreightApply(params)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> result) {
                        mView.commitSuccess("修改成功！");
                    }
                }));
    }

    @Override
    public void rejectOrderFreightApply(String applyId) {
        // Unlike the other calls, this chain composes rxSchedulerHelper and handleResponseResult
        // separately instead of rxHttp, and it sends the id with no client-side check.
        addSubscribe(RetrofitUtil.init().create(OrderService.class)
                .rejectOrderFreightApply(applyId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> result) {
                        mView.commitSuccess("驳回成功！");
                    }
                }));
    }

    @Override
    public void auditOrderFreightApply() {
        OrderFreightAuditParam param = mView.getOrderFreightAuditParam();
        // Audit reads a different form object from the view and requires its audit remark instead
        // of the apply reason.
        if (TextUtils.isEmpty(param.getAuditRemark())) {
            ToastUtil.showToast("请输入审核备注！");
            return;
        }
        Map<String, String> params;
        try {
            params = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return;
        }
        addSubscribe(RetrofitUtil.init().create(OrderService.class)
                .auditOrderFreightApply(params)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> result) {
                        mView.commitSuccess("审核成功！");
                    }
                }));
    }

}
