/*
 * Looks up an order by number so the view can show it, then submits a return application for that
 * order's id.
 */
package com.prironor.tms.main.modulereturn.contract

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean

interface ReturnApplyContract {
    interface Presenter : IBasePresenter<View> {
        fun selectOrder(orderNo: String)
        fun returnApply(orderId: String, applyReason: String)
    }

    interface View : IBaseView {
        fun setViewOrderBean(orderBean: OrderPrintBean)
    }
}
