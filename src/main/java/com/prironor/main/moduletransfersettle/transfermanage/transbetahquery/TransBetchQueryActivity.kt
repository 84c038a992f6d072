/*
 * Collects the filter criteria for a transfer batch query and hands them back to the calling
 * screen rather than running the query itself. Setup reads the "code" extra, builds one
 * GetOrderTransferHdrListParam for page 1 with 20 rows, and asks the presenter for carriers, which
 * return through setTransferCarrierListData into the carrier spinner. When code equals
 * CANCEL_TRANSFER_ORDER_CODE the arrival department field is shown and filled through
 * setDepartmentGoto. Listeners write each pick into the shared parameter, and the query button
 * adds dates, module and destination name, puts the parameter into the result intent and finishes.
 */
package com.prironor.main.moduletransfersettle.transfermanage.transbetahquery

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import com.prironor.libdialog.DialogUtil
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.util.DateUtil
import com.prironor.main.core.util.SpinnerUtil
import com.prironor.main.core.util.autocomplete.SearchPupItenAdapter
import com.prironor.main.moduletransfersettle.R
import com.prironor.main.moduletransfersettle.entity.BillDept
import com.prironor.main.moduletransfersettle.entity.CANCEL_TRANSFER_ORDER_CODE
import com.prironor.main.moduletransfersettle.entity.GetOrderTransferHdrListParam
import com.prironor.main.moduletransfersettle.entity.bean.TransferCarrierBean
import kotlinx.android.synthetic.main.transfer_settle_activity_trans_betch_query.*
import java.io.Serializable

class TransBetchQueryActivity : BaseActivity<TransBetchQueryPresenter>(), TransBetchQueryContract.View {
    /**
     * 查询标识，为 996 时显示到达部门
     */
    var code = -1
    /**
     * Copied into the parameter once at setup and never changed in this class, so the returned
     * parameter always asks for page 1.
     */
    private var mPageNum = 1
    /**
     * One parameter object shared by every listener: each pick overwrites a single field, and the
     * query button returns this same object; as a lateinit, any read before initPresenter assigns
     * it throws.
     */
    lateinit var mOrderTransferHdrListParam: GetOrderTransferHdrListParam

    override fun setTransferCarrierListData(transferCarrierListData: List<TransferCarrierBean>) {
        // The spinner's selection listener in initEvent casts items back to TransferCarrierBean,
        // so this adapter must hold that type.
        SpinnerUtil.initObjectSpinnerAdapter<TransferCarrierBean>(transBetchQuery_transDept_autv, transferCarrierListData, getContext())
    }


    override fun initPresenter() {
        val intent = intent
        if (intent != null) {
            // A missing extra leaves code at -1, which hides the arrival department field in
            // initEvent.
            code = intent.getIntExtra("code", -1)
        }
        mPresenter = TransBetchQueryPresenter()
        mOrderTransferHdrListParam = GetOrderTransferHdrListParam()
        mOrderTransferHdrListParam.pageNum = mPageNum
        mOrderTransferHdrListParam.pageSize = 20
        mPresenter.getTransferCarrierList("")
    }

    override fun initLayout(): Int {
        return R.layout.transfer_settle_activity_trans_betch_query
    }

    override fun initView() {
        setToolbarTitle("中转批次查询")
    }

    override fun initEvent() {
        //到达时间的查询里面有个到达地址
        if (code == CANCEL_TRANSFER_ORDER_CODE) {
            transBetchQuery_arriveDept_autv.visibility = View.VISIBLE
            // Departments are requested only when the field is shown; the list arrives later in
            // setDepartmentGoto.
            mPresenter.selectDepartmentGoTo("")
            //目的地监听
            transBetchQuery_arriveDept_autv.onItemClickListener = object : android.widget.AdapterView.OnItemClickListener {
                override fun onItemClick(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The cast relies on the adapter holding BillDept items, as set in
                    // setDepartmentGoto.
                    val dept = parent?.getItemAtPosition(position) as BillDept
                    // Only a picked item sets the id; typing text without picking leaves
                    // discDeptId as it was.
                    mOrderTransferHdrListParam.discDeptId = dept.deptId
                }
            }
        } else {
            transBetchQuery_arriveDept_autv.visibility = View.GONE
        }
        //中转时间
        //开始时间查询
        transBetchQuery_transDateBgn_et.setOnClickListener {
            DialogUtil.showDateDialog(getContext(), transBetchQuery_transDateBgn_et)
        }
        //结束时间查询
        transBetchQuery_transDateEnd_et.setOnClickListener {
            DialogUtil.showDateDialog(getContext(), transBetchQuery_transDateEnd_et)
        }
        //承运商查询
        transBetchQuery_transDept_autv.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val bean = parent?.getItemAtPosition(position) as TransferCarrierBean
                mOrderTransferHdrListParam.carrierName = bean.carrierName
            }

            // With nothing selected, carrierName keeps its previous value.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        //查询
        transBetchQuery_query_btn.setOnClickListener {
            //中转开始时间
            if (!TextUtils.isEmpty(transBetchQuery_transDateBgn_et.text.toString())) {
                // The start-of-day suffix makes the range include the whole first day; an empty
                // field leaves startTransferTime unset.
                mOrderTransferHdrListParam.startTransferTime =
                        DateUtil.formatDateUnixFromString(transBetchQuery_transDateBgn_et.text.toString() + " 00:00:00:000")
            }
            //中转结束时间
            if (!TextUtils.isEmpty(transBetchQuery_transDateEnd_et.text.toString())) {
                // The last-millisecond suffix makes the end date inclusive for the whole day.
                mOrderTransferHdrListParam.endTransferTime =
                        DateUtil.formatDateUnixFromString(transBetchQuery_transDateEnd_et.text.toString() + " 23:59:59:999")
            }
            mOrderTransferHdrListParam.module = "orderTransfered"
            //到达部门
            mOrderTransferHdrListParam.destDeptName = transBetchQuery_goalAddr_autv.text.toString()
            val intent = Intent()
            // Keyed by the parameter class's full name; the caller must read it with the same key
            // and cast it back.
            intent.putExtra(GetOrderTransferHdrListParam::class.java.name, mOrderTransferHdrListParam as Serializable)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    /**
     * 到达部门下拉列表
     */
    override fun setDepartmentGoto(departments: List<BillDept>) {
        transBetchQuery_arriveDept_autv.setAdapter(SearchPupItenAdapter(this, android.R.layout.simple_dropdown_item_1line, departments))
        // A threshold of 1 shows suggestions after the first typed character.
        transBetchQuery_arriveDept_autv.threshold = 1
    }

}
