/*
 * Defines the view and presenter pair for adding transfer info. The presenter loads carrier lists
 * and arrival departments, then submits the transfer, and the view gets the results through its
 * setters.
 */
package com.prironor.main.moduletransfersettle.transfermanage.addtransinfo

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.moduletransfersettle.entity.AddOrderTransferAndDtlParam
import com.prironor.main.moduletransfersettle.entity.TransCarrierDept
import com.prironor.main.moduletransfersettle.entity.bean.TransferCarrierBean

/**
 * 添加中转信息Contract
 */

interface AddTransInfoContract {
    interface View : IBaseView {

        /**
         * The list parameters here are nullable, so implementations must handle null as well as
         * empty.
         */
        fun setTransferCarrierListData(transferCarrierListData: List<TransferCarrierBean>?)

        fun setTransArriveDeptListData(list: List<TransCarrierDept>?)

        fun afterAddOrderTransfer()

        fun getAddOrderTransParam(): AddOrderTransferAndDtlParam

        fun setAddOrderTransParam(addOrderTransParam: AddOrderTransferAndDtlParam)
    }

    interface Presenter : IBasePresenter<View> {
        fun getTransferCarrierList(module: String)

        fun getTransferCarrierEdit(carrierId: String, module: String)

        /**
         * Takes no arguments, so the data it submits has to come from elsewhere, such as the
         * view's getAddOrderTransParam.
         */
        fun addOrderTransferAndDtl()
    }
}
