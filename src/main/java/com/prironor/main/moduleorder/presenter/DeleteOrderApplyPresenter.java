/*
 * Presenter for submitting a new order delete apply from a screen that can also scan. The
 * constructor passes the view's context, the scan manager and the broadcast receiver to
 * BaseScanPresenter. selectOrderHdrByOrderNo loads an order's details for display.
 * applyOrderDeleteApply takes the view's param object, turns it into a string map and posts it
 * while a progress dialog is shown. On success the dialog is dismissed, a toast appears and the
 * view is closed. On error the base error handling runs first, then a message dialog shows the
 * exception text.
 */
package com.prironor.main.moduleorder.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.contract.OrderDeleteApplyContract;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;
import com.prironor.main.moduleorder.entity.param.OrderDeleteApplyParam;

import java.util.Map;

/** ===============================
 * 删单申请。
 * ===============================
 */
public class DeleteOrderApplyPresenter extends BaseScanPresenter<OrderDeleteApplyContract.View>
        implements OrderDeleteApplyContract.Presenter {

    private OrderDeleteApplyContract.View mView;
    private Context mContext;

    public DeleteOrderApplyPresenter(OrderDeleteApplyContract.View view, ScanManager scanManager,
                                     BroadcastReceiver receiver) {
        // The super call has to be the first statement, so the context is read from the view
        // inline rather than from the field set below.
        super(view.getContext(), scanManager, receiver);

        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void selectOrderHdrByOrderNo(String orderNo) {
        addSubscribe(RetrofitUtil.init()
                .create(OrderService.class)
                .getOrderDetails(orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderDetailsBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<OrderDetailsBean> value) {
                        // Passes the response's rows to the view; any error goes to BaseObserver's
                        // default handling.
                        mView.showOrderInfo(value.getRows());
                    }
                }));
    }

    @Override
    public void applyOrderDeleteApply() {
        OrderDeleteApplyParam paramsBean = mView.getOrderDeleteApplyParam();

        Map<String, String> paramsMap = null;
        try {
            paramsMap = ConvertMapUtils.objectToMap(paramsBean);
        } catch (Exception e) {
            e.printStackTrace();
            // Returning before the progress dialog is created means a conversion failure leaves no
            // dialog open, but the user also gets no message.
            return;
        }

        // The title means "notice" and the message "applying...". The dialog stays up until onNext
        // dismisses it.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在申请...");
        addSubscribe(RetrofitUtil.init()
                .create(OrderService.class)
                .addOrderDeleteApply(paramsMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> value) {
                        DialogUtil.dismissDialog();
                        // The toast text means "apply succeeded".
                        ToastUtil.showToast("申请成功");
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base error handling with the extra flag set to true, then shows
                        // a message dialog with the throwable's message and an "OK" button; if the
                        // throwable has no message, null is passed.
                        super.onError(e, true);
                        DialogUtil.createMessageDialog(mContext,
                                e.getMessage(), "OK" , null, null);
                    }
                }));
    }
}
