/*
 * Connects the list of orders waiting to be loaded to a presenter that pages those orders, loads
 * dispatchers and submits the checked orders as a new delivery header.
 */
package com.prironor.main.moduledispatch.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;
import com.prironor.main.moduledispatch.entity.bean.WaitOrderBean;
import com.prironor.main.moduledispatch.entity.param.DeliveryCommitParam;
import com.prironor.main.moduledispatch.entity.param.WaitOrderQueryParam;

import java.util.List;

public interface WaitDeliveryOrderListContract {

    /**
     * The view is both input and output. It supplies the query filters and the checked orders, and
     * it receives paged rows, the dispatcher list and the call to stop the refresh indicator. Each
     * page of rows arrives together with its page number.
     */
    interface View extends IBaseView {
        /**
         * 设置待配载订单List
         *
         * @param dataList 待配载订单List
         * @param pageNum  当前页号
         */
        void showWaitOrderBeanList(List<WaitOrderBean> dataList, int pageNum);

        /**
         * 显示派件员数据
         *
         * @param dataList 派件员信息List
         */
        void showDispatcherData(List<DispatcherBean> dataList);

        /**
         * 停止刷新
         */
        void endRefreshing();

        /**
         * 获取查询条件
         *
         * @return WaitOrderQueryParam
         */
        WaitOrderQueryParam getWaitOrderQueryParam();

        /**
         * 获取勾选待配载订单
         *
         * @return 待配载订单List
         */
        List<WaitOrderBean> getLoadWaitOrderBean();
    }

    /**
     * selectWaitDeliveryOrderList takes no arguments, and the view exposes the query filters
     * through getWaitOrderQueryParam. addDeliveryHdr takes the DeliveryCommitParam that describes
     * the truck, driver and dispatcher.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 获取待配载订单信息
         */
        void selectWaitDeliveryOrderList();

        /**
         * 获取派件员信息
         */
        void getDispatcherData();

        /**
         * 确认派送确认
         *
         * @param deliveryCommitParam
         */
        void addDeliveryHdr(DeliveryCommitParam deliveryCommitParam);
    }
}
