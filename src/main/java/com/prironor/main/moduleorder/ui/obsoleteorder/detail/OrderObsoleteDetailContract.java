/*
 * Pairs the view, which supplies the order number and displays the fetched OrderDetailsBean, with
 * the presenter that performs the fetch.
 */
package com.prironor.main.moduleorder.ui.obsoleteorder.detail;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;

public interface OrderObsoleteDetailContract {

    interface View extends IBaseView {

        String getOrderNo();

        void showObsoleteOrderDetails(OrderDetailsBean orderDetailsBean);
    }

    interface Presenter extends IBasePresenter<View> {
        void getObsoleteOrderDetails();
    }
}
