/*
 * Declares the contract between the cancel-transfer list screen and its presenter: the presenter
 * loads transferred orders and cancels one, pulling the query from the view and pushing rows and
 * totals back.
 */
package com.prironor.main.moduletransfersettle.transfermanage.canceltransfer

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.moduletransfersettle.entity.CancelTransOrderBean
import com.prironor.main.moduletransfersettle.entity.GetOrderTransferHdrListParam

/**
 *
 * @description 取消转货契约类
 */
interface CancelTransOrderContract {

    interface Presenter:IBasePresenter<View>{
        fun getAlreadyTransOrderListData()//已转单列表

        fun cancelTransfer(transOutId:String,orderId:String)//取消中转
    }


    interface View: IBaseView{

        fun getGetOrderTransferHdrListParam():GetOrderTransferHdrListParam //最近转货查询参数

        /**
         * total arrives as text; the activity displays it and parses it to an int.
         */
        fun setAlreadyTransOrderListData(list:List<CancelTransOrderBean>,total:String)

        fun afterCancelTransfer()
    }
}
