/*
 * Binds each applied reverse order to a list row and makes the row and its cancel, audit and
 * reject buttons clickable. The constructor reads three permission flags once. fillData uses them
 * on every bind to show or hide the buttons. setItemChildListener registers the views whose taps
 * go to the host through the adapter's item-child click listener.
 */
package com.prironor.tms.main.modulereverse.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.prironor.main.core.util.DateUtil
import com.prironor.main.modulebase.cache.PermissionAccess
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus
import com.prironor.tms.main.modulereverse.R
import com.prironor.tms.main.modulereverse.entity.bean.ReverseOrderBean

class ReverseAppliedAdapter(recyclerView: RecyclerView) :
    BGARecyclerViewAdapter<ReverseOrderBean.OrderReverseBean>(
        recyclerView,
        R.layout.reverse_item_reverse_applied
    ) {

    /**
     * These flags are read only once, at construction, so a permission change made after the
     * adapter is built shows up only in a new adapter.
     */
    private val cancelApply: Boolean
    private val audit: Boolean
    private val reject: Boolean

    init {
        // The base constructor runs before this init block, so mContext is already set here; each
        // flag comes from looking up the string form of a MenuPressionStatus code.
        PermissionAccess(mContext).run {
            cancelApply = hasPermissionByCode(MenuPressionStatus.REVERSE_CANCEL.toString())
            audit = hasPermissionByCode(MenuPressionStatus.REVERSE_AUDIT.toString())
            reject = hasPermissionByCode(MenuPressionStatus.REVERSE_REJECT.toString())
        }
    }

    override fun fillData(
        helper: BGAViewHolderHelper,
        position: Int,
        model: ReverseOrderBean.OrderReverseBean
    ) {
        // Rows are recycled, so each button's visibility is set both ways on every bind; setting
        // only VISIBLE would let a reused row keep a button the user has no permission for.
        helper.setText(R.id.item_reverse_applied_reserveNo_tv, model.reverseNo)
            .setText(R.id.item_reverse_applied_orderStatus_tv, model.reverseStatusValue)
            .setText(R.id.item_reverse_applied_orderNo_tv, model.orderNo)
            .setText(
                R.id.item_reverse_applied_applyTime_tv,
                DateUtil.formatUnixToString(model.applyTime)
            )
            .setText(R.id.item_reverse_applied_applyReason_tv, model.applyReason)
            .setVisibility(R.id.item_reverse_applied_cancelApply_btn, if (cancelApply) View.VISIBLE
            else View.GONE)
            .setVisibility(R.id.item_reverse_applied_audit_btn, if (audit) View.VISIBLE
            else View.GONE)
            .setVisibility(R.id.item_reverse_applied_reject_btn, if (reject) View.VISIBLE
            else View.GONE)
    }

    override fun setItemChildListener(helper: BGAViewHolderHelper?, viewType: Int) {
        super.setItemChildListener(helper, viewType)
        // The ID of a hidden button stays registered here, but a GONE view cannot receive taps, so
        // only permitted buttons reach the listener.
        helper!!.setItemChildClickListener(R.id.item_reverse_applied_cancelApply_btn)
        helper.setItemChildClickListener(R.id.item_reverse_applied_audit_btn)
        helper.setItemChildClickListener(R.id.item_reverse_applied_reject_btn)
        helper.setItemChildClickListener(R.id.item_reverse_applied_root_layout)
    }

}
