/*
 * Contract for the single pre-order detail screen. The presenter looks up one pre-order by its
 * number and passes the result to showPreOrder. It can also start navigation for a given
 * pre-order.
 */
package com.prironor.main.modulepreorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;

/**
 * MVP契约类
 * 功能描述：预约单明细界面契约类
 * 定义View和Presenter的功能回调
 */
public interface PreOrderDetailsContract {
    interface View extends IBaseView {
        /**
         * 界面上显示预约单
         *
         * @param preOrder
         */
        void showPreOrder(PreOrderBean preOrder);
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * 根据预约单单号查询预约单明细
         * @param preOrderNo
         */
        void selectPreOrder(String preOrderNo);

        /**
         * 导航至目的地
         *
         * @param preOrder
         */
        void navigation(PreOrderBean preOrder);
    }
}
