/*
 * Pairs the view and presenter for the list of carrier-confirmed pre-orders. The presenter reads
 * filters through getQueryConfirmedPreOrderParam and hands the rows and total count back through
 * showConfirmedPreOrderList. Print is declared beside the view's getSelectPreOrderList, which
 * reports the rows the user has picked.
 */
package com.prironor.main.modulepreorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulepreorder.entity.QueryPreOrderParam;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;

import java.util.List;

/**
 * MVP契约类
 * 功能描述：承运商已确认预约单列表契约类
 * 定义View和Presenter的功能回调
 */
public interface PreOrderConfirmedContract {
    interface View extends IBaseView {
        /**
         * 获取查询预约单参数
         *
         * @return
         */
        QueryPreOrderParam getQueryConfirmedPreOrderParam();

        /**
         * 显示已确认预约单列表
         *
         * @param preOrderList
         * @param totalCount
         */
        void showConfirmedPreOrderList(List<PreOrderBean> preOrderList, int totalCount);

        List<PreOrderBean> getSelectPreOrderList();
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * 获取已确认预约单列表
         */
        void getConfirmedPreOrderList();

        /**
         * Takes two independent flags, one for detail and one for price.
         */
        void print(boolean printDetail, boolean printPrice);
    }
}
