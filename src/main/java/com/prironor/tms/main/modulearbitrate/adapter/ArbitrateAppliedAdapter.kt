/*
 * Fills each ArbitrateManageBean into the shared arbitrate_item_arbitrate_applied row and decides,
 * per row, which of four action buttons to show. That choice depends on four permission flags and
 * on the logged-in user's department. Both are read once in init, so fillData only compares fields
 * on each bind. Cancel and update are offered to the applying department, and deal and accept to
 * the respondent department, each also gated by its own permission. setItemChildListener registers
 * the row and all four buttons as clickable children.
 */
package com.prironor.tms.main.modulearbitrate.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.prironor.main.core.util.DateUtil
import com.prironor.main.modulebase.cache.PermissionAccess
import com.prironor.main.modulebase.cache.SharedPreferencesUser
import com.prironor.main.modulebase.entity.bean.UserBean
import com.prironor.tms.main.modulearbitrate.R
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateManageBean

//已申请
class ArbitrateAppliedAdapter(recyclerView: RecyclerView) :
    BGARecyclerViewAdapter<ArbitrateManageBean>(recyclerView, R.layout.arbitrate_item_arbitrate_applied) {

    /**
     * Permission flags for the cancel, update, deal and accept buttons, fixed for the adapter's
     * lifetime.
     */
    private val cancelApply: Boolean
    private val update: Boolean
    private val deal: Boolean
    private val accept: Boolean

    /**
     * User loaded from SharedPreferencesUser in init. Its deptId is matched against each row's
     * applying and respondent departments.
     */
    private val userBean: UserBean

    /**
     * Relies on mContext from the base class, whose constructor runs before this block.
     */
    init {
        val access = PermissionAccess(mContext)
        cancelApply = access.hasPermissionByCode("Z.01.23.03")
        update = access.hasPermissionByCode("Z.01.23.02")
        deal = access.hasPermissionByCode("Z.01.23.05")
        accept = access.hasPermissionByCode("Z.01.23.04")

        userBean = SharedPreferencesUser.getInstance().getUser(mContext)
    }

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

        // Example: a user with deptId A, a row with applyDeptId A and respondentDeptId B,
        // cancelApply true and update false. The cancel button is shown and update is hidden, and
        // the next block hides deal and accept. A user in both departments can see all four
        // buttons.
        if (userBean.deptId.equals(model.applyDeptId)) {
            helper.setVisibility(R.id.item_arbitrate_applied_cancel_btn,
                if (cancelApply) View.VISIBLE else View.GONE
            )
            helper.setVisibility(R.id.item_arbitrate_applied_update_btn,
                if (update) View.VISIBLE else View.GONE
            )
        } else {
            // Explicit GONE in the else branches keeps recycled holders from showing buttons left
            // over from another row.
            helper.setVisibility(R.id.item_arbitrate_applied_cancel_btn, View.GONE)
            helper.setVisibility(R.id.item_arbitrate_applied_update_btn, View.GONE)
        }

        if (userBean.deptId.equals(model.respondentDeptId)) {
            helper.setVisibility(R.id.item_arbitrate_applied_deal_btn,
                if (deal) View.VISIBLE else View.GONE
            )
            helper.setVisibility(R.id.item_arbitrate_applied_accept_btn,
                if (accept) View.VISIBLE else View.GONE
            )
        } else {
            helper.setVisibility(R.id.item_arbitrate_applied_deal_btn, View.GONE)
            helper.setVisibility(R.id.item_arbitrate_applied_accept_btn, View.GONE)
        }

    }

    override fun setItemChildListener(helper: BGAViewHolderHelper?, viewType: Int) {
        super.setItemChildListener(helper, viewType)
        // A null holder throws after super has run, so no child listeners are registered for it.
        if (helper == null) throw NullPointerException()

        helper.setItemChildClickListener(R.id.item_arbitrate_applied_root_layout)
        helper.setItemChildClickListener(R.id.item_arbitrate_applied_cancel_btn)
        helper.setItemChildClickListener(R.id.item_arbitrate_applied_update_btn)
        helper.setItemChildClickListener(R.id.item_arbitrate_applied_deal_btn)
        helper.setItemChildClickListener(R.id.item_arbitrate_applied_accept_btn)
    }

}
