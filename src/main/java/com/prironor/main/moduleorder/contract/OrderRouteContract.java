/*
 * Pairs a view that exposes an order number and shows an OrderMainRouteBean with a presenter whose
 * getOrderRoute takes no argument.
 */
package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.OrderMainRouteBean;

public interface OrderRouteContract {

    interface View extends IBaseView {

        void showOrderRoute(OrderMainRouteBean routeInfo);
        String getOrderNo();
    }

    interface Presenter extends IBasePresenter<View> {

        void getOrderRoute();
    }
}
