/*
 * Fetches the route event list of one child order by its number. An empty number shows a toast and
 * returns before any request is made. On success the rows list goes to showOrderDtlRouteList;
 * errors use BaseObserver's default handling.
 */
package com.prironor.main.moduleorder.presenter;

import android.text.TextUtils;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.contract.OrderDtlRouteContract;
import com.prironor.main.moduleorder.entity.bean.OrderMainRouteBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrderDtlRoutePresenter extends BasePresenter<OrderDtlRouteContract.View> implements OrderDtlRouteContract.Presenter {


    private OrderDtlRouteContract.View mView;

    public OrderDtlRoutePresenter(OrderDtlRouteContract.View view) {
        mView = view;
    }

    @Override
    public void getOrderDtlRoute(String childOrderNo) {
        // The check is TextUtils.isEmpty, so both null and "" stop here.
        if (TextUtils.isEmpty(childOrderNo)) {
            ToastUtil.showToast("子单号为空!");
            return;
        }
        Disposable disposable = RetrofitUtil.init().create(OrderService.class)
                .getChildOrderRoute(childOrderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<OrderMainRouteBean.EventRouteListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<OrderMainRouteBean.EventRouteListBean>> listBaseResponse) {
                        mView.showOrderDtlRouteList(listBaseResponse.getRows());
                    }

                });
        addSubscribe(disposable);
    }
}
