/*
 * Search form for released-goods orders: it collects order number, shipper, shipper phone,
 * delivery department and an arrival start date, then opens the list screen with these as a
 * serialized parameter. The department field suggests names as the user types, and a date dialog
 * fills the arrival field. When the search button is pressed, the form is read into a parameter
 * object, so the fields must be filled before the press.
 */
package com.prironor.tms.moduleorderfree.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import com.prironor.tms.moduleorderfree.R
import com.prironor.tms.moduleorderfree.entity.param.SelectOrderFreeParam

import java.io.Serializable

/**
 * 放货查询界面
 */
@Route(path = "/orderFree/OrderFreeSearchActivity")
class OrderFreeSearchActivity : BaseActivity<BasePresenter<IBaseView>>() {

    /**
     * No presenter is set up because this screen only gathers input and hands it on.
     */
    override fun initPresenter() {

    }

    override fun initLayout(): Int {
        return R.layout.activity_order_free_search

    }

    override fun initView() {
        setToolbarTitle("放货查询")
    }

    override fun initEvent() {

        //配送部门的查询
        findViewById<AutoEditTextView>(R.id.orderFreeSearch_discDeptName_et).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every text change, passing the same field so the helper can offer
                // department names for the current text.
                AccessUtil.getDeptNameByQry(this@OrderFreeSearchActivity,findViewById<AutoEditTextView>(R.id.orderFreeSearch_discDeptName_et))
            }

        })
        findViewById<ImageView>(R.id.orderFreeSearch_arriveTimeBgnSelect_iv).setOnClickListener {
            // The chosen date is written into the arrival start field, which selectOrderFreeParam
            // later reads.
            DialogUtil.showDateDialog(this,findViewById<AutoEditTextView>(R.id.orderFreeSearch_arriveTimeBgn_et))
        }

        findViewById<Button>(R.id.orderFreeSearch_search_btn).setOnClickListener {

            val intent = Intent(this.baseContext, OrderFreeListActivity::class.java)
            val bundle = Bundle()
            // The key is the parameter class's name, so the list screen must read the extra with
            // that same key.
            bundle.putSerializable(SelectOrderFreeParam::class.java.name, selectOrderFreeParam() as Serializable)
            intent.putExtras(bundle)
            startActivity(intent)
        }


    }
    private fun selectOrderFreeParam(): SelectOrderFreeParam {
        val selectParam = SelectOrderFreeParam()
        val deptAccess = DepartmentAccess(this.baseContext)
        selectParam.orderNo = findViewById<AutoEditTextView>(R.id.orderFreeSearch_orderNo_et).text.toString()
        selectParam.shipper = findViewById<AutoEditTextView>(R.id.orderFreeSearch_shipper_et).text.toString()
        selectParam.shipperMobile = findViewById<AutoEditTextView>(R.id.orderFreeSearch_shipperMobile_et).text.toString()
        val discDeptName = findViewById<AutoEditTextView>(R.id.orderFreeSearch_discDeptName_et).text.toString()
        // The delivery department is matched by the exact typed name, and only its deptId is sent
        // on.
        val departmentBean = deptAccess.queryByDeptName(discDeptName)
        selectParam.discDeptId = departmentBean.deptId

        // A midnight time suffix is added to the date text so the start bound begins at the start
        // of that day.
        selectParam.arriveTimeBgn = DateUtil.formatDateUnixFromString(findViewById<AutoEditTextView>(R.id.orderFreeSearch_arriveTimeBgn_et).text.toString()+" 00:00:00:000")
        // Every search sends this same fixed status code, whatever the form holds.
        selectParam.freeStatus = "19001"
        return selectParam
    }
}
