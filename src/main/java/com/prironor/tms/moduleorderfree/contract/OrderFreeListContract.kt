/*
 * Defines the contract between the list screen and its presenter. The View supplies the query
 * filters, takes results along with a total count, and ends refreshing. The Presenter exposes list
 * loading and the submission of a list of beans.
 */
package com.prironor.tms.moduleorderfree.contract

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.tms.moduleorderfree.entity.bean.OrderFreeBean
import com.prironor.tms.moduleorderfree.entity.param.SelectOrderFreeParam

interface OrderFreeListContract {

    interface View: IBaseView {

        fun selectOrderFreeParam(): SelectOrderFreeParam

        fun showOrderFreeList(list: List<OrderFreeBean>, total: Int)

        fun endRefreshing()

        /**
         * Reloads the list from page 1, as a pull-down refresh does.
         */
        fun refreshData()
    }

    interface Presenter: IBasePresenter<View> {

        fun selectOrderFreeList()

        fun addOrderFree(orderBeans: List<OrderFreeBean>)
    }
}
