/*
 * Binds each OrderReturnBean to the shared row layout for the rejected list and adds the reject
 * reason to the common text fields. No permissions are checked, and only taps on the whole row are
 * reported through the item-child click listener.
 */
package com.prironor.tms.main.modulereturn.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.prironor.main.core.util.DateUtil
import com.prironor.tms.main.modulereturn.R
import com.prironor.tms.main.modulereturn.entity.bean.OrderReturnBean

/**
 * 已驳回的回单列表，显示驳回原因
 */
 class ReturnRejectedAdapter(recyclerView: RecyclerView) : BGARecyclerViewAdapter<OrderReturnBean>(recyclerView, R.layout.return_item_return_applied) {

    override fun fillData(helper: BGAViewHolderHelper, position: Int, model: OrderReturnBean) {

        helper.setText(R.id.item_return_applied_returnNo_tv, model.returnNo)
        helper.setText(R.id.item_return_applied_returnStatus_tv, model.returnStatusValue)
        helper.setText(R.id.item_return_applied_orderNo_tv, model.orderNo)

        helper.setText(R.id.item_return_applied_applyDeptName_tv, model.applyDeptName)
        helper.setText(R.id.item_return_applied_returnDeptName_tv, model.returnDeptName)

        helper.setText(R.id.item_return_applied_applyUser_tv, model.applyUser)
        helper.setText(R.id.item_return_applied_applyTime_tv, DateUtil.formatUnixToString(model.applyTime))

        helper.setText(R.id.item_return_applied_applyReason_tv, model.applyReason)
        // Unlike the other lists, this one fills rejectReason and does not set the reject-reason
        // views' visibility, so they keep whatever state the layout gives them.
        helper.setText(R.id.item_return_applied_rejectReason_tv, model.rejectReason)
        // The whole operate layout is hidden, so no action button appears in this list.
        helper.setVisibility(R.id.item_return_applied_operate_layout, View.GONE)

    }

    override fun setItemChildListener(helper: BGAViewHolderHelper?, viewType: Int) {
        super.setItemChildListener(helper, viewType)
        helper!!.setItemChildClickListener(R.id.item_return_applied_root_layout)
    }
}
