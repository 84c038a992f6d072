/*
 * Contract for pulling unconfirmed pre-orders after the pickup person is scanned. The presenter
 * asks the view for the shipper's mobile number, fetches the matching pre-orders and returns them
 * with a total count through showUnconfirmPreOrderList.
 */
package com.prironor.main.modulepreorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;

import java.util.List;

/**
 * MVP契约类
 * 功能描述：根据提货人扫码，提取未确认预约单列表契约类
 * 定义View和Presenter的功能回调
 */
public interface PreOrderExtractListContract {
    interface View extends IBaseView {
        /**
         * 获取提货人手机号码
         *
         * @return
         */
        String getShipperMobile();

        /**
         * 显示未确认预约单列表
         *
         * @param preOrderList
         * @param totalCount
         */
        void showUnconfirmPreOrderList(List<PreOrderBean> preOrderList, int totalCount);
    }

    /**
     * selectPreOrderByShipperMobile takes no argument because it reads the number from the view,
     * while selectPreOrder filters by a typed keyword instead.
     */
    interface Presenter extends IBasePresenter<View> {
        /**
         * 根据提货人手机号码，提取预约单列表
         */
        void selectPreOrderByShipperMobile();

        /**
         * 根据关键字查询预约单
         *
         * @param keyword
         */
        void selectPreOrder(String keyword);
    }
}
