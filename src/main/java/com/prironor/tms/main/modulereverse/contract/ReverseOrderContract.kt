/*
 * Contract for one reverse request's detail screen: the presenter loads a request by id, hands the
 * bean to the view, and can audit it, reject it with a reason, or cancel it.
 */
package com.prironor.tms.main.modulereverse.contract

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.tms.main.modulereverse.entity.bean.ReverseOrderBean

interface ReverseOrderContract {
    interface View : IBaseView {


        fun setViewReverseOrder(reverseOrderBean: ReverseOrderBean)

    }

    interface Presenter : IBasePresenter<View> {

        fun selectReverseOrder(reverseId: String)

        fun auditReverseOrder(reverseId: String)

        fun rejectReverseOrder(reverseId: String, rejectReason: String)

        fun cancelApply(reverseId: String)
    }
}
