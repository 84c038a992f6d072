/*
 * Fills each ArbitrateManageBean into the shared arbitrate_item_arbitrate_applied row with the
 * common application and handling fields only. It changes no visibility, so buttons and sections
 * keep whatever the layout declares, and it reads no permissions or user data.
 * setItemChildListener registers only the root layout as a clickable child, so that is the single
 * view reported through child clicks.
 */
package com.prironor.tms.main.modulearbitrate.adapter

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.prironor.main.core.util.DateUtil
import com.prironor.tms.main.modulearbitrate.R
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateManageBean

//已取消
class ArbitrateCanceledAdapter(recyclerView: RecyclerView) :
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
        // The amount is shown as interpolated with ¥ appended, for example 80 gives 80¥.
        helper.setText(R.id.item_arbitrate_applied_applyAmount_tv,"${model.applyAmount}¥")
        helper.setText(R.id.item_arbitrate_applied_applyReason_tv, model.applyReason)
        helper.setText(R.id.item_arbitrate_applied_applyTime_tv, DateUtil.formatUnixToString(model.applyTime))
        helper.setText(R.id.item_arbitrate_applied_dealReason_tv, model.dealRemark)
        helper.setText(R.id.item_arbitrate_applied_dealTime_tv,DateUtil.formatUnixToString(model.dealTime))

    }

    override fun setItemChildListener(helper: BGAViewHolderHelper?, viewType: Int) {
        super.setItemChildListener(helper, viewType)
        // Throws on a null holder after the base registration has run.
        if (helper == null) throw NullPointerException()

        helper.setItemChildClickListener(R.id.item_arbitrate_applied_root_layout)

    }

}
