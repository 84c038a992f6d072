/*
 * Loads the main route of an order. The view supplies the order number,
 * OrderService.findFollowUpDtlByOrderNoV1 fetches the route, and the response's rows, a single
 * OrderMainRouteBean, go to showOrderRoute. Errors get BaseObserver's default handling, and the
 * Disposable is handed to addSubscribe.
 */
package com.prironor.main.moduleorder.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.contract.OrderRouteContract;
import com.prironor.main.moduleorder.entity.bean.OrderMainRouteBean;

import io.reactivex.disposables.Disposable;

public class OrderRoutePresenter extends BasePresenter<OrderRouteContract.View> implements OrderRouteContract.Presenter {

    private OrderRouteContract.View mView;

    public OrderRoutePresenter(OrderRouteContract.View view) {
        mView = view;
    }

    @Override
    public void getOrderRoute() {
        Disposable disposable = RetrofitUtil.init().create(OrderService.class)
                .findFollowUpDtlByOrderNoV1(mView.getOrderNo())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderMainRouteBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<OrderMainRouteBean> orderRouteBeanBaseResponse) {
                        // getRows holds one OrderMainRouteBean here, not a list. Its nested
                        // EventRouteListBean is the element type that the child-order route
                        // presenter receives as a list.
                        mView.showOrderRoute(orderRouteBeanBaseResponse.getRows());
                    }

                });
        addSubscribe(disposable);
    }

}
