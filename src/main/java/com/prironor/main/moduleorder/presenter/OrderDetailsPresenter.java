/*
 * Loads one order's details. The view supplies the order number, OrderService.getOrderDetails
 * fetches the data, and the response's rows, here a single OrderDetailsBean rather than a list, go
 * to showOrderDetails. Errors get BaseObserver's default handling, and the Disposable is handed to
 * addSubscribe.
 */
package com.prironor.main.moduleorder.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.contract.OrderDetailsContract;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;

import io.reactivex.disposables.Disposable;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.View> implements OrderDetailsContract.Presenter {

    private OrderDetailsContract.View mView;

    public OrderDetailsPresenter(OrderDetailsContract.View view) {
        mView = view;
    }

    @Override
    public void getOrderDetails() {
        // The order number is read from the view at call time, so each call uses whatever number
        // the view holds then.
        Disposable disposable = RetrofitUtil.init().create(OrderService.class).getOrderDetails(mView.getOrderNo())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderDetailsBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<OrderDetailsBean> orderDetailsBeanBaseResponse) {
                        mView.showOrderDetails(orderDetailsBeanBaseResponse.getRows());
                    }

                });
        addSubscribe(disposable);
    }

}
