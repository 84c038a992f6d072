/*
 * Presenter for the list of order delete applies and for cancelling one of them.
 * selectDeleteOrderList takes the query object from the view and sets its module from a permission
 * looked up by a fixed code. It then turns the object into a string map, shows a progress dialog
 * and requests the list, passing the returned rows and total to the view. cancelOrderDeleteApply
 * wraps one apply id in a single-element list, serialises it to JSON and sends it with the module.
 * On success it removes the list row at the given position.
 */
package com.prironor.main.moduleorder.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.contract.OrderDeleteContract;
import com.prironor.main.moduleorder.entity.bean.DeleteOrderBean;
import com.prironor.main.moduleorder.entity.param.OrderDeleteCancelApplyParam;
import com.prironor.main.moduleorder.entity.param.SelectDeleteOrderListParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeleteOrderPresenter extends BasePresenter<OrderDeleteContract.View>
        implements OrderDeleteContract.Presenter{

    private OrderDeleteContract.View mView;
    private Context mContext;

    public DeleteOrderPresenter(OrderDeleteContract.View mView) {
        this.mView = mView;
        mContext = this.mView.getContext();
    }

    @Override
    public void selectDeleteOrderList() {
        Map<String, String> paramsMap = null;
        // The permission lookup sits inside the try block. If getPermissionByCode returns null,
        // the NullPointerException from getName is caught here like a conversion failure: the user
        // gets the "query parameter error" toast and no request is sent.
        try {
            SelectDeleteOrderListParam selectDeleteOrderListParam = mView.getSelectDeleteOrderListParam();
            selectDeleteOrderListParam.setModule(new PermissionAccess(X.app())
                    .getPermissionByCode("Z.01.01.17").getName());
            paramsMap = ConvertMapUtils.objectToMap(selectDeleteOrderListParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            return;
        }

        // The dialog is created only after the parameters are built, so the early return above
        // never leaves a loading dialog open.
        DialogUtil.createProgressDialog(mView.getContext(), "", "数据加载中...");
        addSubscribe(RetrofitUtil.init()
                .create(OrderService.class)
                .selectDeleteOrderList(paramsMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DeleteOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DeleteOrderBean>> value) {
                        // The dialog is dismissed only on success; on failure, closing it is left
                        // to BaseObserver's handling.
                        DialogUtil.dismissDialog();
                        // Passes both the rows and the total count from the same response, so the
                        // view receives the page and the overall count together.
                        mView.showListView(value.getRows(), value.getTotal());
                    }
                }));
    }

    @Override
    public void cancelOrderDeleteApply(String applyId, String module, final int position) {
        // A null or empty applyId ends the call silently, with no request and no message.
        if(TextUtils.isEmpty(applyId)){
            return;
        }

        OrderDeleteCancelApplyParam paramsBean = new OrderDeleteCancelApplyParam();
        paramsBean.setApplyId(applyId);

        // The request takes a list even though only one apply is cancelled here; applyId "A1"
        // becomes a JSON array of one object holding "A1".
        List<OrderDeleteCancelApplyParam> paramsListBean = new ArrayList<>();
        paramsListBean.add(paramsBean);

        String paramsStr = GsonUtil.GsonString(paramsListBean);

        addSubscribe(RetrofitUtil.init()
                .create(OrderService.class)
                .cancelOrderDeleteApplyNew(paramsStr, module)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> value) {
                        // Removes the row by the index captured when the cancel was issued, not by
                        // matching applyId.
                        mView.removeItem(position);
                    }
                }));
    }
}
