/*
 * Binds OrderTransferHdrBean rows into the trans-betch item layout. fillData hides the option
 * block and fills carrier, manager and destination text along with a fixed status label. It also
 * formats transTime through DateUtil. setItemChildListener makes the whole row tappable for the
 * host.
 */
package com.prironor.main.moduletransfersettle.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter
import com.prironor.main.core.util.DateUtil
import com.prironor.main.moduletransfersettle.R
import com.prironor.main.moduletransfersettle.entity.OrderTransferHdrBean

class TransBetchAdapter(recyclerView: RecyclerView)
    : BaseSelectRecyclerAdapter<OrderTransferHdrBean>(recyclerView, R.layout.transfer_settle_item_trans_betch) {
    override fun fillData(helper: BGAViewHolderHelper?, position: Int, model: OrderTransferHdrBean?) {
        // layout_option is hidden on every bind, so no row in this list ever shows it.
        helper?.setVisibility(R.id.layout_option, View.GONE)
        helper?.setText(R.id.item_trans_betch_startPerson_tv, model?.carrierBillManagerName)
        helper?.setText(R.id.item_trans_betch_startMobile_tv, model?.carrierBillManagerMobile)
        helper?.setText(R.id.item_trans_betch_orderNo_tv, model?.transOutNo)
        // The status is a constant string, not read from the model, so every row shows the same
        // label.
        helper?.setText(R.id.item_trans_betch_orderStatus_tv, "已转货")
        helper?.setText(R.id.item_trans_betch_carrierName_tv, model?.carrierName)
        helper?.setText(R.id.item_trans_betch_transOrderCount_tv, model?.transUser)
        helper?.setText(R.id.item_trans_betch_goalAddr_tv, model?.transDeptName)
        helper?.setText(R.id.item_trans_betch_arrivePerson_tv, model?.managerName)
        helper?.setText(R.id.item_trans_betch_arriveMobile_tv, model?.managerMobile)
        // transTime is converted to a string first, so a null value reaches DateUtil as the text
        // null.
        helper?.setText(R.id.item_trans_betch_date_tv, DateUtil.formatUnixToString(model?.transTime.toString()))
        helper?.setText(R.id.item_trans_betch_remark_tv, model?.transRemark)
    }
    override fun setItemChildListener(helper: BGAViewHolderHelper?, viewType: Int) {
        // Only the root view is registered, so the host receives a click for the item as a whole
        // rather than for individual child views.
        helper?.setItemChildClickListener(R.id.item_trans_betch_rootView)
    }
}
