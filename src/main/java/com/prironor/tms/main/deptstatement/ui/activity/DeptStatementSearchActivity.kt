/*
 * Collects three search filters and opens the statement list with them: an outlet name typed with
 * lookup on every change, a statement status from a dropdown and a month from a picker dialog. The
 * search button builds a fresh SelectDeptStatementParam from the current inputs and sends it to
 * DeptStatementListActivity. That screen then does all querying, so no presenter is set up here.
 */
package com.prironor.tms.main.deptstatement.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import com.alibaba.android.arouter.facade.annotation.Route
import com.codbking.widget.DatePickerUtil
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.modulebase.cache.AccessUtil
import com.prironor.main.modulebase.cache.DepartmentAccess
import com.prironor.main.modulebase.entity.dicts.StatementStatus
import com.prironor.tms.main.deptstatement.R
import com.prironor.tms.main.deptstatement.entity.param.SelectDeptStatementParam

import kotlinx.android.synthetic.main.activity_dept_statement_search.*

/**
 * @Package: com.prironor.tms.main.deptstatement.ui.activity
 */
@Route(path = "/deptstatement/DeptStatementSearchActivity")
class DeptStatementSearchActivity : BaseActivity<BasePresenter<IBaseView>>() {

    // Nothing to set up, as this screen makes no requests of its own.
    override fun initPresenter() {

    }

    override fun initLayout(): Int { return R.layout.activity_dept_statement_search }

    override fun initView() {
        setToolbarTitle("结算单查询")
        // 营业点名称
        stateDeptName_et.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) { }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs the name lookup against the field on every text change.
                AccessUtil.getDeptNameByQry(this@DeptStatementSearchActivity, stateDeptName_et)
            }
        })
        // 初始化数据，结算状态下拉
        statementStatus_spn.attachDataSource(StatementStatus.STATEMENT_STATUS.toList() as ArrayList<String>)
        // 结算单查询
        search_btn.setOnClickListener({
            Intent(baseContext, DeptStatementListActivity::class.java).also {
                it.putExtras(Bundle().apply{
                    // The key must match the one DeptStatementListActivity reads in initPresenter.
                    putSerializable(SelectDeptStatementParam::class.java.name, selectParam())
                })
                startActivity(it)
            }
        })
    }

    override fun initEvent() {
        statementMonth_iv.setOnClickListener({
            // 月份
            DatePickerUtil.showMonthDialog(this@DeptStatementSearchActivity, statementMonth_et)
        })
    }

    /**
     * 查询结算单接口入参
     */
    private fun selectParam() : SelectDeptStatementParam {
        val selectParam: SelectDeptStatementParam = SelectDeptStatementParam()
        // Resolves the typed outlet name to a department id through the local DepartmentAccess
        // lookup.
        selectParam.deptId = DepartmentAccess(this).queryByDeptName(stateDeptName_et.text.toString()).deptId
        // Maps the selected dropdown label back to its status value.
        selectParam.statementStatus = StatementStatus.statementStatus(statementStatus_spn.selectedItem.toString())
        // Passes the month text exactly as the month picker filled it in.
        selectParam.statementMonth = statementMonth_et.text.toString()
        return selectParam
    }

}
