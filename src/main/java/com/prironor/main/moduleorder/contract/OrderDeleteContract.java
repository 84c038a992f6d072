/*
 * Contract for a list of DeleteOrderBean entries. The view supplies the list query, shows results,
 * ends refreshing and removes rows, and the presenter loads the list and cancels single
 * applications.
 */
package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.DeleteOrderBean;
import com.prironor.main.moduleorder.entity.param.SelectDeleteOrderListParam;

import java.util.List;

public interface OrderDeleteContract {

    interface View extends IBaseView {

        /**
         * The count here is named totalElement, while other list contracts in this package take
         * totalPages.
         */
        void showListView(List<DeleteOrderBean> orderList,int totalElement);
        void refreshDate();
        void removeItem(int position);
        SelectDeleteOrderListParam getSelectDeleteOrderListParam();
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View> {

        void selectDeleteOrderList();
        /**
         * The int position has the same type as the argument of View.removeItem.
         */
        void cancelOrderDeleteApply(String applyId,String tenantId, int position);
    }
}
