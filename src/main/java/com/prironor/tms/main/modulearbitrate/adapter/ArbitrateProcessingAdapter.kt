/*
 * Fills each ArbitrateManageBean into the shared arbitrate_item_arbitrate_applied row with the
 * common fields, the paid amount under a fixed label, the deal section forced visible, and a pay
 * button gated by one permission code. It combines what the accepted adapter does (paid amount and
 * pay button) with what the appealed adapter does (forced deal section). The permission is read
 * once per adapter and fillData applies it on every bind. setItemChildListener makes the row and
 * the pay button clickable children.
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

//待处理
class ArbitrateProcessingAdapter(recyclerView: RecyclerView) :
    BGARecyclerViewAdapter<ArbitrateManageBean>(recyclerView, R.layout.arbitrate_item_arbitrate_applied) {

    /**
     * Same permission code as the pay flag in ArbitrateAcceptedAdapter, read once at construction.
     */
    private val pay: Boolean = PermissionAccess(mContext).hasPermissionByCode("Z.01.23.08")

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

        helper.setText(R.id.item_arbitrate_applied_paidAmountExplain_tv, "赔付金额")
        helper.setText(R.id.item_arbitrate_applied_paidAmount_tv,"${model.paidAmount}¥")

        // Set visible on every bind rather than relying on the layout's default.
        helper.setVisibility(R.id.item_arbitrate_applied_deal_layout,View.VISIBLE)

        // Both outcomes are written so a recycled holder does not keep an earlier row's button.
        helper.setVisibility(R.id.item_arbitrate_applied_pay_btn, if (pay) View.VISIBLE else View.GONE)
    }

    override fun setItemChildListener(helper: BGAViewHolderHelper?, viewType: Int) {
        super.setItemChildListener(helper, viewType)
        if (helper == null) throw NullPointerException()

        helper.setItemChildClickListener(R.id.item_arbitrate_applied_root_layout)
        helper.setItemChildClickListener(R.id.item_arbitrate_applied_pay_btn)

    }

}
