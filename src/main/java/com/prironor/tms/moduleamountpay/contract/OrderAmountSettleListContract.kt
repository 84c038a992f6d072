/*
 * Defines the MVP pair for the order-payment settlement list. The presenter's query takes no
 * arguments and reads its SelectPayableListParam from the view. The view then receives the rows,
 * the total count and an end-of-refresh call.
 */
package com.prironor.tms.moduleamountpay.contract

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.tms.moduleamountpay.entity.bean.AmountPayBean
import com.prironor.tms.moduleamountpay.entity.param.SelectPayableListParam

interface OrderAmountSettleListContract {

    interface Presenter : IBasePresenter<View> {
        /**
         * 查询订单收款结算列表
         */
        fun selectOrderAmountList()
    }

    interface View : IBaseView {
        /**
         * 查询参数
         */
        fun selectOrderAmountSettleListParam(): SelectPayableListParam

        /**
         *  显示数据
         */
        fun showOrderAmouontList(
            list: MutableList<AmountPayBean>,
            total: Int
        )

        /**
         * 结束刷新
         */
        fun endRefreshing()
    }

}
