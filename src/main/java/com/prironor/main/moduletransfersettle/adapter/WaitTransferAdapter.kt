/*
 * Renders OrderHdr rows as selectable items on top of BaseSelectRecyclerViewAdapter. Each row's
 * checkbox mirrors the model's select flag, and its checked-change events go to the host through a
 * child listener.
 */
package com.prironor.main.moduletransfersettle.adapter

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.prironor.main.core.adapter.BaseSelectRecyclerViewAdapter
import com.prironor.main.moduletransfersettle.R
import com.prironor.main.moduletransfersettle.entity.OrderHdr

class WaitTransferAdapter(recyclerView: RecyclerView)
    : BaseSelectRecyclerViewAdapter<OrderHdr>(recyclerView, R.layout.transfer_settle_item_wait_transfer) {
    override fun fillData(helper: BGAViewHolderHelper?, position: Int, model: OrderHdr?) {
        // A null model skips all binding and leaves the row's views as they were.
        model?.let {
            // The checkbox is set from select on each bind, so the row's checked state follows the
            // model.
            helper?.setChecked(R.id.item_wait_transfer_order_select_cbx, model.select)
            helper?.setText(R.id.item_wait_transfer_orderNum_tv, model.orderNo)
            helper?.setText(R.id.item_wait_transfer_arriveAddr_tv, model.discDeptName)
            helper?.setText(R.id.item_wait_transfer_goalAddr_tv, model.destDeptName)
            // Builds the goods text, e.g. "Box", 3 and "pcs" give "Box(3pcs)".
            helper?.setText(R.id.item_wait_transfer_goodsInfo_tv, "${model.itemDesc}(${model.itemQty}${model.itemPkgValue})")
         }
    }

    override fun setItemChildListener(helper: BGAViewHolderHelper?, viewType: Int) {
        super.setItemChildListener(helper, viewType)
        // Checked changes are forwarded to the host, which identifies the checkbox by this id.
        helper?.setItemChildCheckedChangeListener(R.id.item_wait_transfer_order_select_cbx)
    }
}
