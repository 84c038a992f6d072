/*
 * Presenter for the screen that audits an order delete apply. It loads an order's details by order
 * number and sends the audit decision in one of two ways: from three explicit arguments, or from a
 * param object taken from the view and turned into a string map. Each request runs the same chain:
 * an OrderService call, the scheduler transformer, the response-result handler, then a
 * BaseObserver bound to the view, registered through addSubscribe. After either audit call
 * succeeds, the user sees a success toast and the view is closed.
 */
package com.prironor.main.moduleorder.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.contract.OrderDeleteApplyAuditContract;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;
import com.prironor.main.moduleorder.entity.param.OrderDeleteApplyAuditParam;

import java.util.Map;

public class DeleteOrderApplyAuditPresenter extends BasePresenter<OrderDeleteApplyAuditContract.View>
        implements OrderDeleteApplyAuditContract.Presenter{

    /**
     * The presenter keeps its own view reference, and the callbacks below use this field.
     */
    private OrderDeleteApplyAuditContract.View mView;
    private Context mContext;

    public DeleteOrderApplyAuditPresenter(OrderDeleteApplyAuditContract.View mView) {
        this.mView = mView;
        // The context is read from the view once, at construction time.
        mContext = this.mView.getContext();
    }

    @Override
    public void selectOrderHdrByOrderNo(String orderNo) {
        addSubscribe(RetrofitUtil.init()
                .create(OrderService.class)
                .getOrderDetails(orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderDetailsBean>>(mView) {
                    // Only success is handled here; errors are left to BaseObserver, which was
                    // given the view.
                    @Override
                    public void onNext(BaseResponse<OrderDetailsBean> value) {
                        // Passes the response's rows straight to the view as the order details.
                        mView.showOrderInfo(value.getRows());
                    }
                }));
    }

    @Override
    public void auditOrderDeleteApply(String applyId, String auditStatus, String auditRemark) {
        addSubscribe(RetrofitUtil.init()
                .create(OrderService.class)
                .auditOrderDeleteApply("orderDeleteApply", applyId, auditStatus, auditRemark)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> value) {
                        // The toast text means "operation succeeded".
                        ToastUtil.showToast("操作成功！");
                        mView.finishThis();
                    }
                }));
    }

    @Override
    public void auditOrderDeleteApply(){

        OrderDeleteApplyAuditParam paramsBean = mView.getOrderDeleteApplyAuditParam();

        Map<String, String> paramsMap = null;
        // If the conversion throws, only the stack trace is printed and the method returns. No
        // request is sent and the user sees no message.
        try {
            paramsMap = ConvertMapUtils.objectToMap(paramsBean);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Posts the whole converted map, so every field the converter produces becomes a request
        // parameter.
        addSubscribe(RetrofitUtil.init()
                .create(OrderService.class)
                .auditOrderDeleteApply(paramsMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> value) {
                        ToastUtil.showToast("操作成功！");
                        mView.finishThis();
                    }
                }));
    }
}
