/*
 * Covers loading an order and its return record and the status actions on a return, all keyed by
 * returnId. None of its implementations appear here, so call order and outcomes depend on them.
 */
package com.prironor.tms.main.modulereturn.contract

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean
import com.prironor.tms.main.modulereturn.entity.bean.OrderReturnBean

interface ReturnOrderContract {
    interface Presenter : IBasePresenter<View> {
        fun selectOrder(orderNo: String)
        fun selectReturnOrder(returnId: String)
        fun rejectReturn(returnId: String, rejectReason: String)
        fun auditReturn(returnId: String)
        fun cancelReturn(returnId: String)
        fun returnOrderReturn(returnId: String)
    }

    interface View : IBaseView {
        fun setViewOrderBean(orderBean: OrderPrintBean)
        /**
         * The view receives the return record separately from the order it belongs to.
         */
        fun setViewReturnOrder(orderReturnBean: OrderReturnBean)
    }
}
