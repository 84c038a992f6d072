/*
 * Contract for filing a reverse request: the view supplies the form parameter, and the presenter
 * submits it or looks up an order by number to fill the view.
 */
package com.prironor.tms.main.modulereverse.contract

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean
import com.prironor.tms.main.modulereverse.entity.param.ReverseApplyParam

interface ReverseApplyContract {
    interface View : IBaseView {

        fun reverseApplyParam(): ReverseApplyParam

        fun setViewOrderBean(orderBean: OrderPrintBean)

    }

    interface Presenter : IBasePresenter<View> {
        fun reverseApply()

        fun selectOrderByOrderNo(orderNo: String)
    }
}
