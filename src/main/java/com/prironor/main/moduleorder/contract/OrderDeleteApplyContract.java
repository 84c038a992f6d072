/*
 * Contract for applying to delete an order. The view supplies an OrderDeleteApplyParam and shows
 * the order found by selectOrderHdrByOrderNo, and the presenter submits the application.
 */
package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;
import com.prironor.main.moduleorder.entity.param.OrderDeleteApplyParam;

public interface OrderDeleteApplyContract {

    interface View extends IBaseView {
        OrderDeleteApplyParam getOrderDeleteApplyParam();
        void showOrderInfo(OrderDetailsBean order);
    }

    interface Presenter extends IBasePresenter<View> {

        void selectOrderHdrByOrderNo(String orderNo);
        void applyOrderDeleteApply();

    }
}
