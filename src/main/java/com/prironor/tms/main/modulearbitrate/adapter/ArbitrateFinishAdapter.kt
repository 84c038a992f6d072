/*
 * Fills each ArbitrateManageBean into the shared arbitrate_item_arbitrate_applied row with the
 * common fields plus the paid amount under a fixed label. No permissions, user data or visibility
 * changes are involved, so buttons and sections stay as the layout declares them.
 * setItemChildListener registers only the root layout as a clickable child.
 */
package com.prironor.tms.main.modulearbitrate.adapter

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.prironor.main.core.util.DateUtil
import com.prironor.tms.main.modulearbitrate.R
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateManageBean

//已结束
class ArbitrateFinishAdapter(recyclerView: RecyclerView) :
    BGARecyclerViewAdapter<ArbitrateManageBean>(recyclerView, R.layout.arbitrate_item_arbitrate_applied) {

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

        // The label is written on every bind here. Other adapters on this layout, such as the
        // canceled one, leave it untouched.
        helper.setText(R.id.item_arbitrate_applied_paidAmountExplain_tv, "赔付金额")
        // Paid amount with ¥ appended, for example 35.0 shows as 35.0¥.
        helper.setText(R.id.item_arbitrate_applied_paidAmount_tv,"${model.paidAmount}¥")
    }

    override fun setItemChildListener(helper: BGAViewHolderHelper?, viewType: Int) {
        super.setItemChildListener(helper, viewType)
        // A null holder throws here, after super has run.
        if (helper == null) throw NullPointerException()

        helper.setItemChildClickListener(R.id.item_arbitrate_applied_root_layout)

    }

}
