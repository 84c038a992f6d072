/*
 * The presenter reads filters from the view, loads a page of returns, and then either shows the
 * list or stops the refresh.
 */
package com.prironor.tms.main.modulereturn.contract

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.tms.main.modulereturn.entity.bean.OrderReturnBean
import com.prironor.tms.main.modulereturn.entity.param.SelectOrderReturnListParam

interface ReturnAppliedContract {

    interface Presenter : IBasePresenter<View> {
        fun selectReturnOrderList()
    }

    interface View : IBaseView {

        fun selectOrderReturnListParam(): SelectOrderReturnListParam

        /**
         * total comes from the response's total field, separately from the list, and may exceed
         * the list size.
         */
        fun showReturnOrderList(list: List<OrderReturnBean>, total: Int)

        /**
         * The presenter calls this only when the request errors.
         */
        fun endRefreshing()
    }


}
