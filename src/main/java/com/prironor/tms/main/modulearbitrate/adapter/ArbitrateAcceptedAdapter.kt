/*
 * Fills each ArbitrateManageBean into the shared arbitrate_item_arbitrate_applied row, adds the
 * paid amount, and shows the pay button only when the user holds one permission code. That
 * permission is checked once per adapter. fillData then runs on every bind of a recycled holder,
 * and setItemChildListener registers the row and the pay button as clickable children.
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

//待赔付
class ArbitrateAcceptedAdapter(recyclerView: RecyclerView) :
    BGARecyclerViewAdapter<ArbitrateManageBean>(recyclerView, R.layout.arbitrate_item_arbitrate_applied) {

    /**
     * Read once when the adapter is built, using mContext from the base class, which is
     * constructed before this initializer runs. A permission change only shows up in a new
     * adapter.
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
        // The amount is interpolated as is with ¥ appended, so 120.5 shows as 120.5¥.
        helper.setText(R.id.item_arbitrate_applied_applyAmount_tv,"${model.applyAmount}¥")
        helper.setText(R.id.item_arbitrate_applied_applyReason_tv, model.applyReason)
        helper.setText(R.id.item_arbitrate_applied_applyTime_tv, DateUtil.formatUnixToString(model.applyTime))
        helper.setText(R.id.item_arbitrate_applied_dealReason_tv, model.dealRemark)
        helper.setText(R.id.item_arbitrate_applied_dealTime_tv,DateUtil.formatUnixToString(model.dealTime))

        helper.setText(R.id.item_arbitrate_applied_paidAmountExplain_tv, "赔付金额")
        helper.setText(R.id.item_arbitrate_applied_paidAmount_tv,"${model.paidAmount}¥")

        // Visibility is set in both cases because a recycled holder would otherwise keep the
        // previous row's button state.
        helper.setVisibility(R.id.item_arbitrate_applied_pay_btn, if (pay) View.VISIBLE else View.GONE)
    }

    override fun setItemChildListener(helper: BGAViewHolderHelper?, viewType: Int) {
        super.setItemChildListener(helper, viewType)
        // Fails fast on a null holder, after super has already run.
        if (helper == null) throw NullPointerException()

        helper.setItemChildClickListener(R.id.item_arbitrate_applied_root_layout)
        helper.setItemChildClickListener(R.id.item_arbitrate_applied_pay_btn)

    }

}
