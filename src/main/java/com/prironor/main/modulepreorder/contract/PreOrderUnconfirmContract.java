/*
 * Contract for the carrier's list of unconfirmed pre-orders. The presenter fills the list using
 * getQueryUnconfirmPreOrderParam and showUnconfirmPreOrderList. It then converts the rows returned
 * by getSelectPreOrderList into orders, either directly or with a sign-receipt number the user
 * enters.
 */
package com.prironor.main.modulepreorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulepreorder.entity.QueryPreOrderParam;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;

import java.util.List;

/**
 * MVP契约类
 * 功能描述：承运商未确认预约单列表契约类
 * 定义View和Presenter的功能回调
 */
public interface PreOrderUnconfirmContract {
    interface View extends IBaseView {
        /**
         * 获取查询预约单参数
         *
         * @return
         */
        QueryPreOrderParam getQueryUnconfirmPreOrderParam();

        /**
         * 显示未确认预约单列表
         *
         * @param preOrderList
         * @param totalCount
         */
        void showUnconfirmPreOrderList(List<PreOrderBean> preOrderList, int totalCount);

        /**
         * @return 选中的预约单列表
         */
        List<PreOrderBean> getSelectPreOrderList();
    }

    /**
     * The two transform methods differ only in the extra receipt number. Neither takes the target
     * pre-orders as a parameter, so both depend on the view's current selection.
     */
    interface Presenter extends IBasePresenter<View> {
        /**
         * 获取预约单列表
         */
        void getUnconfirmPreOrderList();

        /**
         * 预约单转开单
         */
        void preOrderTransformOrder();

        /**
         * 预约单转开单，输入回单号码
         *
         * @param signReceiptNo
         */
        void preOrderTransformOrderSign(String signReceiptNo);
    }
}
