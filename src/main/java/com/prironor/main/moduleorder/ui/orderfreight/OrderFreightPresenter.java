/*
 * Runs the list query and the revoke request for the freight-change list view. The query object
 * comes from the view on each call and is flattened to a string map. The response rows and total
 * go back through showDateList. Revoke reports the same applyId back so the view can update that
 * row.
 */
package com.prironor.main.moduleorder.ui.orderfreight;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.entity.bean.OrderFreightBean;
import com.prironor.main.moduleorder.entity.param.OrderFreightListParam;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;

public class OrderFreightPresenter extends BasePresenter<OrderFreightListContract.View> implements OrderFreightListContract.Presenter {

    private OrderFreightListContract.View mView;

    public OrderFreightPresenter(OrderFreightListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void selectOrderFreightApplyList() {
        OrderFreightListParam param = mView.getOrderFreightListParam();
        Map<String, String> params;
        // A conversion failure is printed, posted through CrashReport.postCatchedException and
        // shown as a toast, and neither a request nor the progress dialog is started.
        try {
            params = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询批次参数异常");
            return;
        }
        // The progress dialog is opened here and dismissed in onNext, just before the rows are
        // handed to the view.
        DialogUtil.createProgressDialog(mView.getContext(), "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init().create(OrderService.class)
                .selectOrderFreightApplyList(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<OrderFreightBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<OrderFreightBean>> result) {
                        DialogUtil.dismissDialog();
                        mView.showDateList(result.getRows(), result.getTotal());
                    }
                }));
    }

    @Override
    public void revokeOrderFreightApply(String applyId) {
        addSubscribe(RetrofitUtil.init().create(OrderService.class)
                .revokeOrderFreightApply(applyId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> result) {
                        // The captured applyId is returned rather than anything from the response,
                        // whose body is not read.
                        mView.revokeSuccess(applyId);
                    }
                }));
    }
}
