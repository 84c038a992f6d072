/*
 * MVP contract for handling a submitted arbitration: the presenter loads the order and the
 * arbitration record into the view, then accepts the application or records a deal remark for it,
 * both keyed by arbitrateId.
 */
package com.prironor.tms.main.modulearbitrate.contract

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateManageBean

interface ArbitrateApplyDealContract {
    interface View : IBaseView {
        fun setViewOrderBean(orderBean: OrderPrintBean)
        fun setViewArbitrateManage(arbitrateManageBean: ArbitrateManageBean)
    }

    interface Presenter : IBasePresenter<View> {
        fun selectOrder(orderNo: String?)
        fun selectArbitrateManage(arbitrateId: String?)
        fun acceptArbitrateApply(arbitrateId: String?)
        fun dealArbitrateApply(arbitrateId: String?, dealRemark: String?)
    }
}
