/*
 * Pairs the balance list screen with its presenter: the presenter pulls filters and paging from
 * the view through getQueryParam and answers through the view's callbacks.
 */
package com.prironor.tms.moduledeptbalance.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.moduledeptbalance.entity.bean.DeptBalanceBean;
import com.prironor.tms.moduledeptbalance.entity.param.DeptBalanceAddParam;
import com.prironor.tms.moduledeptbalance.entity.param.DeptBalanceQueryParam;

import java.util.List;

public interface DeptBalanceListContract {
    /**
     * Callbacks the presenter uses to deliver the list with its server total, stop the refresh
     * indicator and report a successful update.
     */
    interface View extends IBaseView {
        /**
         * 显示网点资金管控信息
         *
         * @param resultList 资金流列表
         * @param total      总条数
         */
        void showDeptBalanceList(List<DeptBalanceBean> resultList, int total);

        /**
         * 查询参数
         *
         * @return 查询参数
         */
        DeptBalanceQueryParam getQueryParam();

        /**
         * 结束刷新
         */
        void endRefreshing();

        /**
         * 更新风控成功
         */
        void upDeptBalanceSuccess();
    }

    /**
     * Commands the screen issues; upDeptBalance takes the id of the department to update.
     */
    interface Presenter extends IBasePresenter<View> {
        /**
         * 网点资金管控列表
         */
        void getDeptBalanceList();

        /**
         * 更新网点资金管控
         */
        void upDeptBalance(String deptId);

        /**
         * 添加网点资金
         */
        void addDeptBalance(DeptBalanceAddParam param);
    }
}
