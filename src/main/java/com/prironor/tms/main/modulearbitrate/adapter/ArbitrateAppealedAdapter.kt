/*
 * Fills each ArbitrateManageBean into the shared arbitrate_item_arbitrate_applied row, forces the
 * deal section visible, and offers an audit button only to users holding one permission code. The
 * permission is checked once per adapter. fillData repeats on every bind, and setItemChildListener
 * makes the row and the audit button clickable children.
 */
package com.prironor.tms.main.modulearbitrate.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.prironor.main.core.util.DateUtil
import com.prironor.main.modulebase.cache.PermissionAccess
import com.prironor.tms.main.modulearbitrate.R
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateManageBean

//已申诉
class ArbitrateAppealedAdapter(recyclerView: RecyclerView) :
    BGARecyclerViewAdapter<ArbitrateManageBean>(recyclerView, R.layout.arbitrate_item_arbitrate_applied) {

    /**
     * Computed once at construction from mContext, so this adapter does not pick up later
     * permission changes.
     */
    private val audit: Boolean = PermissionAccess(mContext).hasPermissionByCode("Z.01.23.06")

    override fun fillData(
        helper: BGAViewHolderHelper,
        position: Int,
        model: ArbitrateManageBean
    ) {
        helper.setText(R.id.item_arbitrate_applied_orderNo_tv, model.orderNo)
        helper.setText(R.id.item_arbitrate_applied_arbitrateStatus_tv, model.arbitrateStatusValue)
        helper.setText(R.id.item_arbitrate_applied_applyDeptName_tv, model.applyDeptName)
        helper.setText(R.id.item_arbitrate_applied_respondentDeptName_tv, model.respondentDeptName)
        helper.setText(R.id.item_arbitrate_applied_arbitrateType_tv, model.arbitrateTypeValue)
        helper.setText(R.id.item_arbitrate_applied_applyAmount_tv,"${model.applyAmount}¥")
        helper.setText(R.id.item_arbitrate_applied_applyReason_tv, model.applyReason)
        helper.setText(R.id.item_arbitrate_applied_applyTime_tv, DateUtil.formatUnixToString(model.applyTime))
        helper.setText(R.id.item_arbitrate_applied_dealReason_tv, model.dealRemark)
        helper.setText(R.id.item_arbitrate_applied_dealTime_tv,DateUtil.formatUnixToString(model.dealTime))

        // Forced visible on each bind, since every adapter shares this layout and decides for
        // itself which sections it shows.
        helper.setVisibility(R.id.item_arbitrate_applied_deal_layout,View.VISIBLE)

        // Both outcomes are written so a reused holder never keeps a stale button state.
        helper.setVisibility(R.id.item_arbitrate_applied_audit_btn, if (audit) View.VISIBLE else View.GONE)
    }

    override fun setItemChildListener(helper: BGAViewHolderHelper?, viewType: Int) {
        super.setItemChildListener(helper, viewType)
        if (helper == null) throw NullPointerException()

        helper.setItemChildClickListener(R.id.item_arbitrate_applied_root_layout)
        helper.setItemChildClickListener(R.id.item_arbitrate_applied_audit_btn)

    }

}
