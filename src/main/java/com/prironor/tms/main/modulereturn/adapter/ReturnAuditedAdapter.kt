/*
 * Binds each OrderReturnBean to the same row layout as the applied list, showing only the return
 * button, and only to users who hold one permission code. That code is checked once when the
 * property is initialized, so every row reuses the cached result. Taps on the audit, cancel and
 * return buttons go to the base adapter's item-child click listener.
 */
package com.prironor.tms.main.modulereturn.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.prironor.main.core.util.DateUtil
import com.prironor.main.modulebase.cache.PermissionAccess
import com.prironor.tms.main.modulereturn.R
import com.prironor.tms.main.modulereturn.entity.bean.OrderReturnBean

/**
 * 已审核的回单列表，按权限显示回单按钮
 */
 class ReturnAuditedAdapter(recyclerView: RecyclerView) : BGARecyclerViewAdapter<OrderReturnBean>(recyclerView, R.layout.return_item_return_applied) {

    /**
     * Initialized during construction, after the base class has set mContext.
     */
    private val returnOrderReturn = PermissionAccess(mContext).hasPermissionByCode("Z.01.22.05")

    override fun fillData(helper: BGAViewHolderHelper, position: Int, model: OrderReturnBean) {

        helper.setText(R.id.item_return_applied_returnNo_tv, model.returnNo)
        helper.setText(R.id.item_return_applied_returnStatus_tv, model.returnStatusValue)
        helper.setText(R.id.item_return_applied_orderNo_tv, model.orderNo)

        helper.setText(R.id.item_return_applied_applyDeptName_tv, model.applyDeptName)
        helper.setText(R.id.item_return_applied_returnDeptName_tv, model.returnDeptName)

        helper.setText(R.id.item_return_applied_applyUser_tv, model.applyUser)
        helper.setText(R.id.item_return_applied_applyTime_tv, DateUtil.formatUnixToString(model.applyTime))

        helper.setText(R.id.item_return_applied_applyReason_tv, model.applyReason)
        // The operate layout is forced visible so the return button can appear, while audit and
        // cancel are always hidden here.
        helper.setVisibility(R.id.item_return_applied_operate_layout, View.VISIBLE)
        helper.setVisibility(R.id.item_return_applied_auditApply_btn, View.GONE)
        helper.setVisibility(R.id.item_return_applied_cancelApply_btn, View.GONE)
        helper.setVisibility(R.id.item_return_applied_returnOrderReturn_btn, if (returnOrderReturn) View.VISIBLE else View.GONE)

    }

    override fun setItemChildListener(helper: BGAViewHolderHelper?, viewType: Int) {
        super.setItemChildListener(helper, viewType)
        // The root layout is not registered, so taps on the row itself do not reach the item-child
        // click listener.
        helper!!.setItemChildClickListener(R.id.item_return_applied_auditApply_btn)
        helper.setItemChildClickListener(R.id.item_return_applied_cancelApply_btn)
        helper.setItemChildClickListener(R.id.item_return_applied_returnOrderReturn_btn)
    }

}
