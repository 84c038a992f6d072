/*
 * Fetches an order's details for the view. It reads the order number from the view, calls
 * OrderService.selectOrderHdrRvkByOrderNo through Retrofit, applies the shared scheduler and
 * response-handling transformers, and hands the response rows to showObsoleteOrderDetails.
 */
package com.prironor.main.moduleorder.ui.obsoleteorder.detail;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;

public class OrderObsoleteDetailPresenter extends BasePresenter<OrderObsoleteDetailContract.View>
        implements OrderObsoleteDetailContract.Presenter {

    /**
     * Own reference to the view, set in the constructor and used both for the order number and for
     * delivering the result.
     */
    OrderObsoleteDetailContract.View mView;

    public OrderObsoleteDetailPresenter(OrderObsoleteDetailContract.View view) {
        mView = view;
    }

    @Override
    public void getObsoleteOrderDetails() {
        // addSubscribe registers the subscription with the base presenter; the order number is
        // read when this chain is built, so it must already be set.
        addSubscribe(RetrofitUtil.init()
                .create(OrderService.class)
                .selectOrderHdrRvkByOrderNo(mView.getOrderNo())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderDetailsBean>>(mView) {

                    @Override
                    public void onNext(BaseResponse<OrderDetailsBean> orderDetailsBeanBaseResponse) {
                        // Qualified with the outer class so the call reaches this presenter's
                        // mView, the same view that was passed to the observer's constructor.
                        OrderObsoleteDetailPresenter.this.mView.showObsoleteOrderDetails(orderDetailsBeanBaseResponse.getRows());
                    }
                })
        );
    }
}
