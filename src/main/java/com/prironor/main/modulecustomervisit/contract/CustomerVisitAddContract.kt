/*
 * Pairs the view and presenter of the visit add and edit screen. The presenter's load methods take
 * an id or a customer number, and their results match the view's setters. addCustomerVisit and
 * editCustomerVisit take no arguments, so their data has to come from the view.
 */
package com.prironor.main.modulecustomervisit.contract

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.modulecustomervisit.entity.bean.CustomerBean
import com.prironor.main.modulecustomervisit.entity.bean.CustomerVisitBean

/**
 * CRM
 */
interface CustomerVisitAddContract {

    interface View : IBaseView {

        /**
         * Supplies the bean that the presenter's argument-free save methods can post.
         */
        fun addCustomerVisitParam(): CustomerVisitBean

        fun setViewCustomer(customer: CustomerBean)

        fun setViewCustomerVisit(customerVisit: CustomerVisitBean)
    }

    interface Presenter : IBasePresenter<View> {
        fun selectCustomerVisitById(visitId: String)

        fun selectCustomerByCustomerNo(customerNo: String)

        fun addCustomerVisit()

        fun editCustomerVisit()
    }
}
