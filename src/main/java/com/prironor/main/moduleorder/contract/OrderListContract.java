/*
 * Contract for a paged order list. The view supplies an OrderListParam and shows OrderBean results
 * with a page total, and the presenter loads the list and deletes an order by id and tenant.
 */
package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.param.OrderListParam;

import java.util.List;

public interface OrderListContract {

    interface View extends IBaseView {

        void showOrderList(List<OrderBean> orderList, int totalPages);
        void refreshOrderData();
        OrderListParam getOrderQueryInfo();
    }

    interface Presenter extends IBasePresenter<View> {

        void getOrderList();
        void deleteOrderList(String orderId,String tenantId);
    }
}
