/*
 * Submits a new route event for an order. The route parameter is read from the view and must have
 * a non-empty event log. It is then converted to a string map and posted through
 * OrderService.addOrderRoute. On success the view's showOrderAddRoute is called; errors get
 * BaseObserver's default handling because onError is not overridden here.
 */
package com.prironor.main.moduleorder.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.contract.OrderAddRouteContract;
import com.prironor.main.moduleorder.entity.param.OrderAddRouteParam;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class OrderAddRoutePresenter extends BasePresenter<OrderAddRouteContract.View> implements OrderAddRouteContract.Presenter {

    private OrderAddRouteContract.View mView;

    public OrderAddRoutePresenter(OrderAddRouteContract.View view) {
        mView = view;
    }

    @Override
    public void addOrderRoure() {
        OrderAddRouteParam routeParam = mView.getOrderAddRouteParam();
        Log.e("TAG", routeParam.getEventLog());
        if (TextUtils.isEmpty(routeParam.getEventLog())) {
            ToastUtil.showToast("请输入事件内容");
            return;
        }
        Map<String, String> map;
        try {
            // A conversion failure returns silently, with no toast, unlike the empty event-log
            // check above.
            map = ConvertMapUtils.objectToMap(routeParam);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Disposable disposable = RetrofitUtil.init().create(OrderService.class)
                .addOrderRoute(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> orderAddRouteBeanBaseResponse) {
                        // The response body is not read; the view is only told that the add
                        // succeeded.
                        mView.showOrderAddRoute();
                    }
                });
        addSubscribe(disposable);
    }
}
