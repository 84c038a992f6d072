/*
 * MVP contract for the arbitration application form: the presenter loads an order or an existing
 * arbitration record into the view, fills the arbitration-type spinner from dictionary beans, and
 * submits the form.
 */
package com.prironor.tms.main.modulearbitrate.contract

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.modulebase.entity.bean.DictionaryBean
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateManageBean

interface ArbitrateApplyContract {
    interface View : IBaseView {
        fun setViewOrderBean(orderBean: OrderPrintBean)
        fun setViewArbitrateManage(arbitrateManageBean: ArbitrateManageBean)
        fun arbitrateManageParam(): ArbitrateManageBean
        fun showArbitrateTypeSpn(dictionaryBeanList: List<DictionaryBean>)
    }

    interface Presenter : IBasePresenter<View> {
        fun selectOrder(orderNo: String?)
        fun selectArbitrateManage(arbitrateId: String?)
        /**
         * Takes no arguments; the data to submit comes from the view's arbitrateManageParam.
         */
        fun arbitrateApply()

        /**
         * 获取仲裁类型
         */
        fun getArbitrateType()
    }
}
