/*
 * Binds each profit entry of a department statement to one RecyclerView row, showing the item
 * name, a freight-times-rate formula and the resulting amount.
 */
package com.prironor.tms.main.deptstatement.adapter

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.prironor.tms.main.deptstatement.R
import com.prironor.tms.main.deptstatement.entity.bean.DeptStatementBean

/**
 * 利润 列表显示 适配器
 */
class AmountProfitAdapter(recyclerView: RecyclerView) : BGARecyclerViewAdapter<DeptStatementBean.DeptStatementProfitsBean>(recyclerView, R.layout.item_amount_profit) {
    override fun fillData(helper: BGAViewHolderHelper, position: Int, model: DeptStatementBean.DeptStatementProfitsBean) {
        helper.setText(R.id.item_amount_profit_itemName_tv, model.profitItemName)
        // Builds the formula text only; for freight 1000 and rate 5 it reads "1000 x 5 %=". The
        // amount beside it comes from profitItemAmount and is not computed here.
        helper.setText(R.id.item_amount_profit_formula_tv,
                "${model.profitItemFreight} x ${model.profitItemRate} %=")
        helper.setText(R.id.item_amount_profit_result_tv, model.profitItemAmount.toString())
    }

}
