/*
 * Defines the MVP pair for paying and writing off charges. selectPaymentOrderCash takes a
 * comma-separated charge ID string and a charge code, which the service documents as 0 for pay and
 * 1 for write-off. The resulting account book goes back to the view through setViewAccountBook.
 */
package com.prironor.tms.moduleamountpay.contract

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.tms.moduleamountpay.entity.bean.AccountBookBean
import com.prironor.tms.moduleamountpay.entity.param.SelectPaymentOrderParam

interface AmountPayContract {

    interface Presenter : IBasePresenter<View> {
        /**
         * 查询代收货款/到付款付款
         */
        fun selectPaymentOrderCash(chargeIds: String, chargeCode: String)
        /**
         * 运单确认销账
         */
        fun wayBillWriteOff()
    }

    interface View : IBaseView {
        /**
         * 付款参数
         */
        fun selectPaymentOrderParam(): SelectPaymentOrderParam

        /**
         * 显示账本信息
         */
        fun setViewAccountBook(accountBookBean: AccountBookBean)
    }
}
