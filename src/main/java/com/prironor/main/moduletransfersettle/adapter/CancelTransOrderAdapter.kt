/*
 * Binds CancelTransOrderBean rows into the shared details-transfer layout. Each row shows the
 * order number, the transfer amount with its unit value, a fee, and the goods with their quantity.
 * A modify view and a cancel-transfer button are exposed to the host as child clicks.
 */
package com.prironor.main.moduletransfersettle.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter
import com.prironor.main.moduletransfersettle.R
import com.prironor.main.moduletransfersettle.entity.CancelTransOrderBean

class CancelTransOrderAdapter(recyclerView: RecyclerView) :
        BaseSelectRecyclerAdapter<CancelTransOrderBean>
        (recyclerView, R.layout.transfer_settle_item_details_transfer) {
    override fun fillData(helper: BGAViewHolderHelper?, position: Int, model: CancelTransOrderBean?) {
        helper?.setText(R.id.item_details_transfer_orderNum_tv, model?.orderNo)
        // Joins the amount and amountTransferPtValue with no separator between them.
        helper?.setText(R.id.item_details_transfer_amount_transfer_tv, "${model?.amountTransfer}${model?.amountTransferPtValue}")
        helper?.setText(R.id.item_details_transfer_cod_freight_tv, "${model?.transferCodStuff}")
        helper?.setText(R.id.item_details_transfer_shipper_tv, "${model?.itemDesc}(${model?.itemQty}件)")

        // details_tv1 is blanked and made INVISIBLE, so it keeps its space in the layout. The
        // button row is forced visible because OrderListInBetchAdapter uses this same layout and
        // sets neither view.
        helper?.setText(R.id.details_tv1, "")
        helper?.setVisibility(R.id.details_tv1, View.INVISIBLE)
        helper?.setVisibility(R.id.item_details_transfer_btn_layout, View.VISIBLE)
    }

    override fun setItemChildListener(helper: BGAViewHolderHelper?, viewType: Int) {
        super.setItemChildListener(helper, viewType)
        helper?.setItemChildClickListener(R.id.item_details_transfer_modify_tv)
        helper?.setItemChildClickListener(R.id.item_details_transfer_cancelTrans_btn)
    }
}
