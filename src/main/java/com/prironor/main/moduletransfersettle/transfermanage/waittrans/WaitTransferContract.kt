/*
 * Declares the contract for the screen of orders waiting for transfer. The presenter fetches those
 * orders and adds orders to a transfer batch. Its methods take no arguments, so the view supplies
 * both the query parameters and the add parameters through getters. The view then receives the
 * list with a total count, or a callback after the batch changes.
 */
package com.prironor.main.moduletransfersettle.transfermanage.waittrans

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.moduletransfersettle.entity.AddOrderTransferAndDtlParam
import com.prironor.main.moduletransfersettle.entity.GetOrderOfWaitTransferParam
import com.prironor.main.moduletransfersettle.entity.OrderHdr

interface WaitTransferContract {
    interface View : IBaseView {
        /**
         * 设置待中转列表
         * @param list MutableList<OrderHdr>
         */
        fun setWaitTransListData(list: MutableList<OrderHdr>?, totalNum: Int)

        /**
         * 操作批次后更新数据
         */
        fun afterAddOrderTransfer()

        /**
         * 添加中转明细参数
         */
        fun getAddOrderTransParam(): AddOrderTransferAndDtlParam

        /**
         * Counterpart of getAddOrderTransParam, used to replace the add-transfer parameters the
         * view hands out.
         */
        fun setAddOrderTransParam(param: AddOrderTransferAndDtlParam)

        /**
         * 获取待中转查询参数
         */
        fun getOrderOfWaitTransferParam(): GetOrderOfWaitTransferParam
    }

    interface Presenter : IBasePresenter<View> {
        /**
         * 获取待中转列表
         */
        fun getWaitTransListData()
        /**
         * 操作批次明细
         */
        fun addOrderTransferAndDtl()


    }
}
