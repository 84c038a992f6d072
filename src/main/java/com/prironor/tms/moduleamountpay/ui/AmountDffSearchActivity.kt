/*
 * Collects search criteria for advance-fee charges and opens AmountDffListActivity with them. A
 * department name field asks AccessUtil for matches on every text change, and an icon opens a date
 * dialog that fills the charge date field. When the search button is pressed, selectAmountDffParam
 * turns the department name and date into a SelectPayableListParam, which is passed under its
 * class name.
 */
package com.prironor.tms.moduleamountpay.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.prironor.libdialog.DialogUtil
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.core.util.DateUtil
import com.prironor.main.core.view.AutoEditTextView
import com.prironor.main.modulebase.cache.AccessUtil
import com.prironor.main.modulebase.cache.DepartmentAccess
import com.prironor.tms.moduleamountpay.R
import com.prironor.tms.moduleamountpay.entity.param.SelectPayableListParam

/**
 * The ARouter path lets other modules open this screen without a compile-time reference to the
 * class.
 */
@Route(path = "/amountpay/AmountDffSearchActivity")
class AmountDffSearchActivity : BaseActivity<BasePresenter<IBaseView>>() {

    /**
     * Left empty; nothing on this screen uses mPresenter.
     */
    override fun initPresenter() {
    }

    override fun initLayout(): Int = R.layout.activity_amount_dff_search

    override fun initView() {
        setToolbarTitle("垫付费查询")
    }

    override fun initEvent() {
        findViewById<AutoEditTextView>(R.id.deptName_et).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every character change and is given the field itself, not just the typed
                // text.
                AccessUtil.getDeptNameByQry(baseContext, findViewById<AutoEditTextView>(R.id.deptName_et))
            }

        })
        findViewById<ImageView>(R.id.chargeDateSelect_iv).setOnClickListener { v: View? ->
            DialogUtil.showDateDialog(this, findViewById<AutoEditTextView>(R.id.chargeDate_et))
        }
        findViewById<Button>(R.id.search_btn).setOnClickListener {
            // The list screen reads the filter under the same class-name key and fills in paging
            // itself.
            val intent = Intent(baseContext, AmountDffListActivity::class.java)
            intent.putExtras(Bundle().apply {
                putSerializable(SelectPayableListParam::class.java.name, selectAmountDffParam())
            })
            startActivity(intent)
        }
    }

    private fun selectAmountDffParam(): SelectPayableListParam {
        val mSelectParam = SelectPayableListParam()
        // deptId comes from whatever DepartmentAccess returns for the exact text typed in the name
        // field.
        mSelectParam.deptId = DepartmentAccess(this).queryByDeptName(findViewById<AutoEditTextView>(R.id.deptName_et).text.toString()).deptId
        // 业务日期
        mSelectParam.chargeDateBegin = DateUtil.formatDateUnixFromString(findViewById<AutoEditTextView>(R.id.chargeDate_et).text.toString() + " 00:00:00:000")
        // This is the same day as chargeDateBegin, padded to its last millisecond, so the range
        // spans the whole selected day; both lines assume the field holds only a date, since a
        // time is appended to it.
        mSelectParam.chargeDateEnd = DateUtil.formatDateUnixFromString(findViewById<AutoEditTextView>(R.id.chargeDate_et).text.toString() + " 23:59:59:999")
        return mSelectParam
    }

}
