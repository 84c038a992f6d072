/*
 * Collects filter values for the search of orders waiting for transfer and returns them to the
 * calling screen as an activity result, rather than running the query itself. initView fills both
 * arrival date fields with today's date. initEvent wires up the department lookup, the two date
 * pickers and the query button. The button builds a GetOrderOfWaitTransferParam through
 * getWaitTransOrderParam, puts it in the result Intent and finishes.
 */
package com.prironor.main.moduletransfersettle.transfermanage.waittransquery

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher

import com.prironor.libdialog.DialogUtil
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.core.util.DateUtil
import com.prironor.main.modulebase.cache.AccessUtil
import com.prironor.main.modulebase.cache.DepartmentAccess
import com.prironor.main.moduletransfersettle.R
import com.prironor.main.moduletransfersettle.entity.GetOrderOfWaitTransferParam

import kotlinx.android.synthetic.main.transfer_settle_activity_wait_trans_order_query.*

/**
 * 待转运单查询界面
 */
class WaitTransOrderQueryActivity: BaseActivity<BasePresenter<IBaseView>>() {

    // Supplies the layout whose views are reached below through the synthetic import.
    override fun initLayout(): Int {
        return R.layout.transfer_settle_activity_wait_trans_order_query
    }

    override fun initView() {
        setToolbarTitle("待转运单查询")
        // Both ends default to today. Once the time suffixes are added in getWaitTransOrderParam,
        // an unedited query covers only the current day.
        waitTransQuery_arriveDateBgn_et.setText(DateUtil.getCurrentDateStr())
        waitTransQuery_arriveDateEnd_et.setText(DateUtil.getCurrentDateStr())
    }

    // Left empty; nothing in this screen calls a presenter.
    override fun initPresenter() {
    }

    override fun initEvent() {
        //到达部门取数
        waitTransQuery_arriveDept_autv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            // Every edit to the arrival department field runs a name lookup against that same
            // view; only this callback does any work.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                AccessUtil.getDeptNameByQry(this@WaitTransOrderQueryActivity,
                        waitTransQuery_arriveDept_autv)
            }
        })
        waitTransQuery_arriveDateBgnSelect_iv.setOnClickListener {
            // The date dialog is given the begin field as its target; the end picker below works
            // the same way with the end field.
            DialogUtil.showDateDialog(context, waitTransQuery_arriveDateBgn_et)
        }
        waitTransQuery_arriveDateEndSelect_iv.setOnClickListener {
            DialogUtil.showDateDialog(context, waitTransQuery_arriveDateEnd_et)
        }
        waitTransQuery_query_btn.setOnClickListener {
            // The extra key is the fully qualified name of the parameter class, so the caller must
            // read the result with that same key.
            val intent = Intent()
            intent.putExtra(GetOrderOfWaitTransferParam::class.java.name, getWaitTransOrderParam())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    // Reads the current form fields into a new parameter object on each call. The arrival
    // department text is turned into an id through DepartmentAccess, while the destination is
    // passed as raw text.
    private fun getWaitTransOrderParam(): GetOrderOfWaitTransferParam {
        val getOrderOfWaitTransferParam = GetOrderOfWaitTransferParam()
        val departmentAccess = DepartmentAccess(baseContext)
        val arriveDept = departmentAccess.queryByDeptName(waitTransQuery_arriveDept_autv.text.toString())
        getOrderOfWaitTransferParam.discDeptId = arriveDept.deptId
        getOrderOfWaitTransferParam.destDeptName = waitTransQuery_goalAddr_autv.text.toString()
        // Appending 00:00:00:000 to the begin date and 23:59:59:999 to the end date makes the
        // range include both whole days. When both fields hold the same day, the range spans
        // exactly that one day.
        getOrderOfWaitTransferParam.startArriveTime = DateUtil.formatDateUnixFromString(
                waitTransQuery_arriveDateBgn_et.text.toString() + " 00:00:00:000")
        getOrderOfWaitTransferParam.endArriveTime = DateUtil.formatDateUnixFromString(
                waitTransQuery_arriveDateEnd_et.text.toString() + " 23:59:59:999")
        return getOrderOfWaitTransferParam
    }

}
