/*
 * Defines the list screen's view and presenter contract: the presenter reads the query from the
 * view and returns rows, totals and revoke results to it.
 */
package com.prironor.main.moduleorder.ui.orderfreight;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.OrderFreightBean;
import com.prironor.main.moduleorder.entity.param.OrderFreightListParam;

import java.util.List;

public interface OrderFreightListContract {
    interface View extends IBaseView {

        OrderFreightListParam getOrderFreightListParam();

        /**
         * total is the server's row count for the whole query, which the view uses to decide
         * whether more pages remain.
         */
        void showDateList(List<OrderFreightBean> list, int total);

        void endRefreshing();

        void refreshDate();

        void revokeSuccess(String applyId);
    }

    interface Presenter extends IBasePresenter<View> {

        /**
        * @Description: 查询列表数据
        * @Param: []
        */
        void selectOrderFreightApplyList();

        /**
        * @Description: 撤销申请
        * @Param: [applyId] 申请id
        */
        void revokeOrderFreightApply(String applyId);

    }
}
