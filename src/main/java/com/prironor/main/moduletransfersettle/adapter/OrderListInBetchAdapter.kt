/*
 * Fills the same details-transfer layout as CancelTransOrderAdapter, here for OrderTransferDtl
 * rows. It leaves details_tv1 and the button row untouched and registers no child clicks.
 */
package com.prironor.main.moduletransfersettle.adapter

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter
import com.prironor.main.moduletransfersettle.R
import com.prironor.main.moduletransfersettle.entity.OrderTransferDtl

class OrderListInBetchAdapter(recyclerView: RecyclerView?)
    : BaseSelectRecyclerAdapter<OrderTransferDtl>(recyclerView, R.layout.transfer_settle_item_details_transfer) {
    override fun fillData(helper: BGAViewHolderHelper?, position: Int, model: OrderTransferDtl?) {
        helper?.setText(R.id.item_details_transfer_orderNum_tv, model?.orderNo)
        helper?.setText(R.id.item_details_transfer_amount_transfer_tv, "${model?.amountTransfer}${model?.amountTransferPtValue}")
        helper?.setText(R.id.item_details_transfer_cod_freight_tv, "${model?.transferCodStuff}")
        // In this list the shipper view shows insUser rather than goods info.
        helper?.setText(R.id.item_details_transfer_shipper_tv, model?.insUser)
    }

}
