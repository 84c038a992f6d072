/*
 * Binds each OrderReturnBean to the shared return_item_return_applied row and reports row and
 * button taps through the base adapter's item-child click listener. Three permission flags are
 * read once at construction, so fillData uses only cached booleans, and a permission change shows
 * only in a new adapter. Every button and reject-reason view gets an explicit visibility on each
 * bind, so a recycled row cannot keep an earlier state.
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
 * 已申请的回单列表，按权限显示审核、取消、驳回按钮
 */
 class ReturnAppliedAdapter(recyclerView: RecyclerView) : BGARecyclerViewAdapter<OrderReturnBean>(recyclerView, R.layout.return_item_return_applied) {

    private val cancelApply: Boolean
    private val audit: Boolean
    private val reject: Boolean

    /**
     * Runs after the base constructor, so mContext is already set, and the three lookups happen
     * once per adapter rather than once per row.
     */
    init {
        val access = PermissionAccess(mContext)
        cancelApply = access.hasPermissionByCode("Z.01.22.03")
        audit = access.hasPermissionByCode("Z.01.22.02")
        reject = access.hasPermissionByCode("Z.01.22.04")
    }

    override fun fillData(helper: BGAViewHolderHelper, position: Int, model: OrderReturnBean) {

        helper.setText(R.id.item_return_applied_returnNo_tv, model.returnNo)
        helper.setText(R.id.item_return_applied_returnStatus_tv, model.returnStatusValue)
        helper.setText(R.id.item_return_applied_orderNo_tv, model.orderNo)

        helper.setText(R.id.item_return_applied_applyDeptName_tv, model.applyDeptName)
        helper.setText(R.id.item_return_applied_returnDeptName_tv, model.returnDeptName)

        helper.setText(R.id.item_return_applied_applyUser_tv, model.applyUser)
        helper.setText(R.id.item_return_applied_applyTime_tv, DateUtil.formatUnixToString(model.applyTime))

        helper.setText(R.id.item_return_applied_applyReason_tv, model.applyReason)
        // Each button shows only when its flag is true, while the return button and both
        // reject-reason views are hidden in every row.
        helper.setVisibility(R.id.item_return_applied_auditApply_btn, if (audit) View.VISIBLE else View.GONE)
        helper.setVisibility(R.id.item_return_applied_cancelApply_btn, if (cancelApply) View.VISIBLE else View.GONE)
        helper.setVisibility(R.id.item_return_applied_reject_btn, if (reject) View.VISIBLE else View.GONE)
        helper.setVisibility(R.id.item_return_applied_returnOrderReturn_btn, View.GONE)

        helper.setVisibility(R.id.item_return_applied_rejectReasonExplain_tv, View.GONE)
        helper.setVisibility(R.id.item_return_applied_rejectReason_tv, View.GONE)
    }

    override fun setItemChildListener(helper: BGAViewHolderHelper?, viewType: Int) {
        super.setItemChildListener(helper, viewType)
        // helper!! throws if null is passed in, and registering the root layout lets a tap on the
        // whole row reach the same listener as the buttons.
        helper!!.setItemChildClickListener(R.id.item_return_applied_root_layout)
        helper.setItemChildClickListener(R.id.item_return_applied_auditApply_btn)
        helper.setItemChildClickListener(R.id.item_return_applied_cancelApply_btn)
        helper.setItemChildClickListener(R.id.item_return_applied_reject_btn)
        helper.setItemChildClickListener(R.id.item_return_applied_returnOrderReturn_btn)
    }
}
