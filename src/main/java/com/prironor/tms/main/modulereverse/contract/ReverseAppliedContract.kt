/*
 * Contract for the list of reverse requests: the presenter reads the filter from the view, fetches
 * a page, returns rows and a total, and can cancel or audit one request by id.
 */
package com.prironor.tms.main.modulereverse.contract

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.tms.main.modulereverse.entity.bean.ReverseOrderBean
import com.prironor.tms.main.modulereverse.entity.param.SelectReverseOrderParam

interface ReverseAppliedContract {
    interface View : IBaseView {
        fun selectReverseOrderParam(): SelectReverseOrderParam

        fun showReverseOrderList(orderReverseList: List<ReverseOrderBean.OrderReverseBean>, total: Int)

        fun endRefreshing()

    }

    interface Presenter : IBasePresenter<View> {

        fun selectReverseOrderList()

        fun cancelApply(reverseId: String)

        fun audit(reverseId: String)
    }
}
