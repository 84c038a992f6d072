/*
 * Contract for the main pre-order list screen. The presenter builds its query from
 * getQueryPreOrderParam and delivers the rows and total count to showPreOrderList. It also handles
 * keyword search, navigation to a pre-order's destination, and cancelling a pre-order with a
 * reason.
 */
package com.prironor.main.modulepreorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulepreorder.entity.QueryPreOrderParam;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;

import java.util.List;

/**
 * MVP契约类
 * 功能描述：预约单列表界面契约类
 * 定义View和Presenter的功能回调
 */
public interface PreOrderManageListContract {
    /**
     * refreshPreOrderDate is the view's hook for reloading the list after the start or end of the
     * pre-order date range changes.
     */
    interface View extends IBaseView {
        /**
         * 获取查询预约单参数
         *
         * @return
         */
        QueryPreOrderParam getQueryPreOrderParam();

        /**
         * 显示预约单列表
         *
         * @param preOrderList
         * @param totalCount
         */
        void showPreOrderList(List<PreOrderBean> preOrderList, int totalCount);

        /**
         * 根据 预约日期开始、预约日期结束 参数，刷新预约单列表
         */
        void refreshPreOrderDate();
    }

    /**
     * cancelPreOrderHdr takes the pre-order number and the reason as plain strings, matching the
     * two form fields of the cancel endpoint in PreOrderService.
     */
    interface Presenter extends IBasePresenter<View> {
        /**
         * 获取预约单列表
         */
        void getPreOrderList();

        /**
         * 导航至目的地
         *
         * @param preOrder
         */
        void navigation(PreOrderBean preOrder);

        /**
         * 根据查询关键字搜索预约单
         *
         * @param queryKey
         */
        void selectPreOrder(String queryKey);

        /**
         * 取消选中预约单
         *
         * @param preOrderNo
         * @param cancelReason
         */
        void cancelPreOrderHdr(String preOrderNo, String cancelReason);
    }
}
