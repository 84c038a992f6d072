/*
 * Defines both sides of the batch detail screen. The presenter takes a batch id and queries the
 * batch with its details, and the view receives the resulting list of order details to display.
 */
package com.prironor.main.moduletransfersettle.transfermanage.transbetch.transbetchdetail

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.moduletransfersettle.entity.OrderTransferDtl

/**
 *  批次详情
 */
interface OrderListInBetchContract {

    interface View : IBaseView {
        /**
         *  显示订单列表
         */
        fun setOrderListInBetchData(list: List<OrderTransferDtl>)
    }

    interface Presenter : IBasePresenter<View> {
        /**
         * 根据批次id查询批次和批次详情
         * @param transOutId String
         */
        fun selectTransferAndDtl(transOutId: String)


    }
}
