/*
 * Defines the view and presenter roles for editing a transfer order: the presenter loads the
 * detail into the view, then on submit pulls the edit parameters from the view and tells it when
 * the request succeeds.
 */
package com.prironor.main.moduletransfersettle.transfermanage.modifytransorder

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.moduletransfersettle.entity.EditOrderTransferDtlParam
import com.prironor.main.moduletransfersettle.entity.ModifyTransOrderBean

interface ModifyTransOrderContract{

    interface View : IBaseView {

        fun getParam(): EditOrderTransferDtlParam

        fun setOrderTransferData(bean: ModifyTransOrderBean)

        fun afterEditOrderTransferDtl()
    }

    interface Presenter : IBasePresenter<View> {
        fun editOrderTransferDtl()

        fun getOrderTransferDtlByPrimaryKey(transOutId: String, orderId: String)
    }
}
