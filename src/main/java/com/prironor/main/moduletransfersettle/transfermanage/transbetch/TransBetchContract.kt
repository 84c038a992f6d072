/*
 * Defines the view-presenter pair for the transfer batch list: the presenter fetches on request,
 * pulls its query from the view, and returns one page of header records plus the server-reported
 * total.
 */
package com.prironor.main.moduletransfersettle.transfermanage.transbetch

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.moduletransfersettle.entity.GetOrderTransferHdrListParam
import com.prironor.main.moduletransfersettle.entity.OrderTransferHdrBean

interface TransBetchContract {

    interface Presenter : IBasePresenter<View> {
        fun getOrderTransferHdrList()
    }

    interface View : IBaseView {
        fun getGetOrderTransferHdrListParam(): GetOrderTransferHdrListParam
        fun setOrderTransferHdrList(list: List<OrderTransferHdrBean>, total: Int)
    }
}
