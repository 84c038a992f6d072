package com.prironor.tms.main.modulerenounce.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulerenounce.entity.bean.RenounceOrderBean;
import com.prironor.tms.main.modulerenounce.entity.param.SelectRenounceOrderParam;

import java.util.List;

/**
 * Pairs the applied renounce order list view with its presenter.
 */
public interface RenounceAppliedContract {

    /**
     * print takes an orderId, while the other single-order actions take a renounceId.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 获取退货申请列表
         */
        void getRenounceAppliedOrderList();

        /**
         * 审核退货申请
         *
         * @param renounceId 退货编号
         */
        void auditRenounceOrder(String renounceId);

        /**
         * 取消退货申请
         *
         * @param renounceId 申请编码
         */
        void cancelApply(String renounceId);

        /**
         * 打印运单
         * @param orderId 订单编码
         */
        void print(String orderId);
    }

    /**
     * The list query filters come from getRenounceOrderParam. total is the overall count, passed
     * apart from orderList's own size.
     */
    interface View extends IBaseView {

        /**
         * 展示退货申请单
         *
         * @param orderList 申请单
         * @param total     列表总数量
         */
        void showRenounceOrderList(List<RenounceOrderBean> orderList, int total);

        /**
         * 完成加载
         */
        void endRefreshing();

        /**
         * 获取请求参数
         *
         * @return 返回请求参数
         */
        SelectRenounceOrderParam getRenounceOrderParam();

        /**
         * Reloads the list from page 1, as a pull-down refresh does.
         */
        void refreshData();
    }
}
