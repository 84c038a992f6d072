/*
 * Fills each department statement row with its name, status text, creation time and four amount
 * figures, and shows the operate area for only one status code. setItemChildListener registers
 * clicks on the row root and on the confirm button. Those clicks then reach whatever item-child
 * click listener is set on this adapter.
 */
package com.prironor.tms.main.deptstatement.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.prironor.main.core.util.DateUtil
import com.prironor.tms.main.deptstatement.R
import com.prironor.tms.main.deptstatement.entity.bean.DeptStatementBean

/**
 * 部门结算列表显示的适配器
 */
class DeptStatementListAdapter(recyclerView: RecyclerView)  : BGARecyclerViewAdapter<DeptStatementBean>(recyclerView, R.layout.item_deptstatement_list) {

    override fun fillData(helper: BGAViewHolderHelper, position: Int, model: DeptStatementBean) {
        helper.setText(R.id.item_deptstatement_list_statementDeptName_tv, model.deptName)
        helper.setText(R.id.item_deptstatement_list_stateStatus_tv, model.statementStatusValue)
        // createTime is a Unix time value that DateUtil turns into display text.
        helper.setText(R.id.item_deptstatement_list_statementTime_tv, DateUtil.formatUnixToString(model.createTime))
        helper.setText(R.id.item_deptstatement_list_amountProfit_tv, model.amountProfit.toString())
        helper.setText(R.id.item_deptstatement_list_amountAllowance_tv, model.amountAllowance.toString())
        helper.setText(R.id.item_deptstatement_list_amountDeduction_tv, model.amountDeduction.toString())
        helper.setText(R.id.item_deptstatement_list_amountActual_tv, model.amountActual.toString())
        // 仅该状态显示操作区
        if (model.statementStatus == "38701") {
            helper.setVisibility(R.id.item_deptstatement_list_operate_layout, View.VISIBLE)
        } else {
            // Both branches must set visibility because row views are recycled. Otherwise a row
            // could keep the operate area shown for a previously bound statement.
            helper.setVisibility(R.id.item_deptstatement_list_operate_layout, View.GONE)
        }
    }

    override fun setItemChildListener(helper: BGAViewHolderHelper?, viewType: Int) {
        // The super call is kept before adding the two child ids. The helper!! below throws if the
        // helper passed in is null.
        super.setItemChildListener(helper, viewType)
        helper!!.setItemChildClickListener(R.id.item_deptstatement_list_root_layout)
        helper.setItemChildClickListener(R.id.item_deptstatement_list_stateConfirm_btn)
    }

}
