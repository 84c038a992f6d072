/*
 * Binds each extra-item entry of a department statement to one row of the deduction list, setting
 * its name and amount text; fillData runs for each position the base adapter binds.
 */
package com.prironor.tms.main.deptstatement.adapter

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.prironor.tms.main.deptstatement.R
import com.prironor.tms.main.deptstatement.entity.bean.DeptStatementBean

/**
 * 扣款 列表 展示 适配器
 */
class AmountDeductionAdapter(recyclerView: RecyclerView) : BGARecyclerViewAdapter<DeptStatementBean.DeptStatementExtraListBean>(recyclerView, R.layout.item_amount_deduction) {
    override fun fillData(helper: BGAViewHolderHelper, position: Int, model: DeptStatementBean.DeptStatementExtraListBean) {
        helper.setText(R.id.item_amount_deduction_itemName_tv, model.extrasItemName)
        // The amount is rendered through toString, with no rounding or formatting added here.
        helper.setText(R.id.item_amount_deduction_result_tv, model.extrasItemAmount.toString())
    }

}
