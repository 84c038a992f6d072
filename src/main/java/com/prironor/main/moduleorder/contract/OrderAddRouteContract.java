/*
 * Pairs a view that supplies an OrderAddRouteParam and shows the added route with a presenter,
 * bound to that view, that has one add operation.
 */
package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.param.OrderAddRouteParam;

public interface OrderAddRouteContract {

    interface View extends IBaseView {

        OrderAddRouteParam getOrderAddRouteParam();
        void showOrderAddRoute();
    }

    interface Presenter extends IBasePresenter<View> {

        void addOrderRoure();
    }
}
