/*
 * Binds an audited reverse order to a list row: the reverse number, status, order number, apply
 * time and apply reason, plus the audit time. Only the row root is registered as a clickable
 * child, so taps reach the host only as whole-row clicks.
 */
package com.prironor.tms.main.modulereverse.adapter

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.prironor.main.core.util.DateUtil
import com.prironor.tms.main.modulereverse.R
import com.prironor.tms.main.modulereverse.entity.bean.ReverseOrderBean

class ReverseAuditedAdapter(recyclerView: RecyclerView) :
    BGARecyclerViewAdapter<ReverseOrderBean.OrderReverseBean>(
        recyclerView,
        R.layout.reverse_item_reverse_audited
    ) {

    override fun fillData(
        helper: BGAViewHolderHelper,
        position: Int,
        model: ReverseOrderBean.OrderReverseBean
    ) {
        // Both timestamps are formatted by DateUtil.formatUnixToString, so the bean's raw Unix
        // values are never shown as they are.
        helper.setText(R.id.item_reverse_audited_reserveNo_tv, model.reverseNo)
            .setText(R.id.item_reverse_audited_orderStatus_tv, model.reverseStatusValue)
            .setText(R.id.item_reverse_audited_orderNo_tv, model.orderNo)
            .setText(
                R.id.item_reverse_audited_applyTime_tv,
                DateUtil.formatUnixToString(model.applyTime)
            )
            .setText(R.id.item_reverse_audited_applyReason_tv, model.applyReason)
            .setText(
                R.id.item_reverse_audited_auditTime_tv,
                DateUtil.formatUnixToString(model.auditTime)
            )
    }

    override fun setItemChildListener(helper: BGAViewHolderHelper?, viewType: Int) {
        super.setItemChildListener(helper, viewType)
        // super runs first so that any child listeners the base adapter registers are kept before
        // the root layout is added.
        helper!!.setItemChildClickListener(R.id.item_reverse_audited_root_layout)
    }

}
