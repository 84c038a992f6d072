/*
 * Pairs a view that exposes an order number and shows an OrderDetailsBean with a presenter whose
 * getOrderDetails takes no argument.
 */
package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;

public interface OrderDetailsContract {

    interface View extends IBaseView {

        void showOrderDetails(OrderDetailsBean orderDetails);

        String getOrderNo();
    }

    interface Presenter extends IBasePresenter<View> {

        void getOrderDetails();
    }
}
