/*
 * Pairs the view and presenter of the visit list. selectCustomerVisitList takes no arguments, so
 * filters and paging come from selectCustomerVisitParam, and each result page returns through
 * showListView with the total count.
 */
package com.prironor.main.modulecustomervisit.contract

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.modulecustomervisit.entity.bean.CustomerVisitBean

/**
 * CRM
 */
interface CustomerVisitListContract {

    interface View : IBaseView {

        fun showListView(customerVisitList: List<CustomerVisitBean>, total: Int)

        fun selectCustomerVisitParam(): CustomerVisitBean

        fun endRefreshing()

        /**
         * Reloads the list from page 1 after a delete.
         */
        fun afterDelete()

    }

    interface Presenter : IBasePresenter<View> {

        fun selectCustomerVisitList()

        fun deleteCustomerVisitById(visitId: String)
    }
}
