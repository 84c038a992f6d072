/*
 * Pairs the batch query screen with its presenter. Each of the presenter's two fetch methods
 * delivers its result to exactly one View callback: carriers go to setTransferCarrierListData and
 * arrival departments to setDepartmentGoto.
 */
package com.prironor.main.moduletransfersettle.transfermanage.transbetahquery

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.moduletransfersettle.entity.BillDept
import com.prironor.main.moduletransfersettle.entity.bean.TransferCarrierBean

interface TransBetchQueryContract {
    interface View : IBaseView {
        fun setTransferCarrierListData(transferCarrierListData: List<TransferCarrierBean>)
        fun setDepartmentGoto(departments: List<BillDept>)
    }

    interface Presenter : IBasePresenter<View> {
        /**
         * 获取承运商列表
         */
        fun getTransferCarrierList(module: String)

        /**
         * 获取到达部门
         */
        fun selectDepartmentGoTo(module: String)

    }
}
