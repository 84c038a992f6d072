/*
 * Defines the MVP pair for the collection/pay-on-delivery list. The presenter's query takes no
 * arguments, so its criteria come from the view's selectAmountDffListParam. The view then receives
 * the rows with a total count, plus a call that ends refreshing.
 */
package com.prironor.tms.moduleamountpay.contract

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.tms.moduleamountpay.entity.bean.AmountPayBean
import com.prironor.tms.moduleamountpay.entity.param.SelectPayableListParam

interface AmountDffListContract {

    interface Presenter : IBasePresenter<View> {
        /**
         * 查询代收货款/到付款列表
         */
        fun selectAmountDffList()

    }

    interface View : IBaseView {
        /**
         * 查询参数
         */
        fun selectAmountDffListParam(): SelectPayableListParam
        /**
         *  显示数据
         */
        fun showAmouontPayList(
            list: MutableList<AmountPayBean>,
            total: Int
        )

        /**
         * 结束刷新
         */
        fun endRefreshing()
    }

}
