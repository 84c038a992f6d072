/*
 * Binds each OrderReturnBean to the shared row layout for the returned list, filling the common
 * text fields and hiding the reject-reason views. No permissions are checked, and each of the four
 * action buttons is hidden on its own instead of hiding the operate layout. Taps on the row and on
 * three of the buttons are registered with the item-child click listener.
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
 * 已回单的列表，隐藏所有操作按钮
 */
 class ReturnReturnedAdapter(recyclerView: RecyclerView) : BGARecyclerViewAdapter<OrderReturnBean>(recyclerView, R.layout.return_item_return_applied) {

    override fun fillData(helper: BGAViewHolderHelper, position: Int, model: OrderReturnBean) {

        helper.setText(R.id.item_return_applied_returnNo_tv, model.returnNo)
        helper.setText(R.id.item_return_applied_returnStatus_tv, model.returnStatusValue)
        helper.setText(R.id.item_return_applied_orderNo_tv, model.orderNo)

        helper.setText(R.id.item_return_applied_applyDeptName_tv, model.applyDeptName)
        helper.setText(R.id.item_return_applied_returnDeptName_tv, model.returnDeptName)

        helper.setText(R.id.item_return_applied_applyUser_tv, model.applyUser)
        helper.setText(R.id.item_return_applied_applyTime_tv, DateUtil.formatUnixToString(model.applyTime))

        helper.setText(R.id.item_return_applied_applyReason_tv, model.applyReason)
        helper.setVisibility(R.id.item_return_applied_rejectReasonExplain_tv, View.GONE)
        helper.setVisibility(R.id.item_return_applied_rejectReason_tv, View.GONE)

        // All four buttons are set GONE on every bind, so none of them shows in this list,
        // whatever a recycled row held before.
        helper.setVisibility(R.id.item_return_applied_auditApply_btn, View.GONE)
        helper.setVisibility(R.id.item_return_applied_cancelApply_btn, View.GONE)
        helper.setVisibility(R.id.item_return_applied_reject_btn, View.GONE)
        helper.setVisibility(R.id.item_return_applied_returnOrderReturn_btn, View.GONE)
    }

    override fun setItemChildListener(helper: BGAViewHolderHelper?, viewType: Int) {
        super.setItemChildListener(helper, viewType)
        helper!!.setItemChildClickListener(R.id.item_return_applied_root_layout)
        // These buttons are always GONE after fillData, and a GONE view receives no touches, so in
        // practice only root-layout taps reach the listener.
        helper.setItemChildClickListener(R.id.item_return_applied_auditApply_btn)
        helper.setItemChildClickListener(R.id.item_return_applied_cancelApply_btn)
        helper.setItemChildClickListener(R.id.item_return_applied_reject_btn)
    }
}
