/*
 * Pairs a view that shows a list of the nested OrderMainRouteBean.EventRouteListBean type with a
 * presenter that loads that list for a given string id.
 */
package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.OrderMainRouteBean;

import java.util.List;

public interface OrderDtlRouteContract {

    interface View extends IBaseView {

        void showOrderDtlRouteList(List<OrderMainRouteBean.EventRouteListBean> orderDtlRouteList);
    }

    interface Presenter extends IBasePresenter<View> {

        void getOrderDtlRoute(String id);
    }
}
