/*
 * Drives the order list screen. getOrderList takes the view's query, adds the module name from the
 * cached ORDER_QUERY permission, flattens it to a map, and fetches matching orders under a
 * progress dialog. deleteOrderList checks the order number and the reason, sends a single-order
 * delete, shows the server's message, and asks the view to reload. Both requests are handed to
 * addSubscribe, and errors use BaseObserver's default handling.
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
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.contract.OrderListContract;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.param.OrderListParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class OrderListPresenter extends BasePresenter<OrderListContract.View> implements OrderListContract.Presenter {

    private OrderListContract.View mView;

    public OrderListPresenter(OrderListContract.View view) {
        mView = view;
    }

    @Override
    public void getOrderList() {
        Map<String, String> map;
        try {
            OrderListParam queryInfo = mView.getOrderQueryInfo();
            // The module name is looked up from the local permission cache by the ORDER_QUERY
            // code. Because the lookup is inside the try, any exception it throws ends with the
            // same query-parameter toast as a failed map conversion.
            queryInfo.setModule(new PermissionAccess(X.app())
                    .getPermissionByCode(MenuPressionStatus.ORDER_QUERY.toString())
                    .getName());
            map = ConvertMapUtils.objectToMap(queryInfo);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            return;
        }

        // This dialog is dismissed at the end of onNext on both the null-rows and the data
        // branches.
        DialogUtil.createProgressDialog((Context) mView, "", "数据加载中...");
        Disposable disposable = RetrofitUtil.init().create(OrderService.class)
                .getOrderQueryList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<OrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<OrderBean>> listBaseResponse) {
                        // Null rows show a toast and leave the view's current list untouched. A
                        // non-null empty list is still passed to showOrderList.
                        if (listBaseResponse.getRows() == null) {
                            ToastUtil.showToast("暂无运单数据");
                        } else {
                            mView.showOrderList(listBaseResponse.getRows(), listBaseResponse.getTotal());
                        }

                        DialogUtil.dismissDialog();
                    }

                });

        addSubscribe(disposable);
    }

    @Override
    public void deleteOrderList(String orderNo, String reson) {
        if(TextUtils.isEmpty(orderNo)){
            ToastUtil.showToast("运单ID为空，请重新选择");
            return;
        }
        if(TextUtils.isEmpty(reson)){
            ToastUtil.showToast("删除理由不能为空");
            return;
        }
        // The delete endpoint takes an array of order numbers, so the single number is wrapped in
        // a one-element array.
        String[] orderNoList = { orderNo };


        Disposable disposable = RetrofitUtil.init().create(OrderService.class)
                .getOrderDeleteList(orderNoList, reson)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> listBaseResponse) {
                        // The toast shows the server's own msg text; refreshOrderData then reloads
                        // the list.
                        ToastUtil.showToast(listBaseResponse.getMsg());
                        mView.refreshOrderData();
                    }

                });

        addSubscribe(disposable);
    }
}
