/*
 * Shows one department statement's details and lets the user sign to confirm it. The statement id
 * comes from the launching intent's extras, keyed by the bean's class name. initView builds three
 * lists, for profits, allowances and deductions, and then asks the presenter to load the
 * statement. The presenter's result fills the text fields, status image and lists in
 * setViewDeptStatement. The confirm button opens the signature screen, and when that returns OK
 * the signature bitmap is uploaded and the first returned id is sent to the presenter to confirm
 * the statement.
 */
package com.prironor.tms.main.deptstatement.ui.activity

import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prironor.libdialog.DialogUtil
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.util.DateUtil
import com.prironor.main.core.util.SignatureBitmapUtil
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.core.view.MyDividerDecoration
import com.prironor.main.modulebase.UploadUtil
import com.prironor.tms.main.deptstatement.R
import com.prironor.tms.main.deptstatement.adapter.AmountAllowanceAdapter
import com.prironor.tms.main.deptstatement.adapter.AmountDeductionAdapter
import com.prironor.tms.main.deptstatement.adapter.AmountProfitAdapter
import com.prironor.tms.main.deptstatement.contract.DeptStatementContract
import com.prironor.tms.main.deptstatement.entity.bean.DeptStatementBean
import com.prironor.tms.main.deptstatement.presenter.DeptStatementPresenter
import com.prironor.tms.main.libsignature.SignatureActivity

import java.io.File

class DeptStatementActivity : BaseActivity<DeptStatementPresenter>(), DeptStatementContract.View {

    /**
     * The three adapters are created in initView only if their RecyclerView is found, and
     * setViewDeptStatement expects all three to be set.
     */
    private var mAmountProfitAdapter: AmountProfitAdapter? = null

    private var mAmountAllowanceAdapter: AmountAllowanceAdapter? = null

    private var mAmountDeductionAdapter: AmountDeductionAdapter? = null

    /**
     * Read once in initPresenter; the same id is used both to load the statement and to confirm
     * it.
     */
    private var mStatementId: String? = null

    override fun initPresenter() {
        mPresenter = DeptStatementPresenter(this)

        val bundle = intent.extras
        if (bundle != null) {
            // The launching code must put the id under DeptStatementBean's class name; without
            // extras the id stays null.
            mStatementId = bundle.getString(DeptStatementBean::class.java.name)
        }
    }

    override fun initLayout(): Int {
        return R.layout.activity_dept_statement
    }

    override fun initView() {
        setToolbarTitle("结算单明细")

        // Each list gets a vertical LinearLayoutManager and a white MyDividerDecoration with size
        // argument 10 before its adapter is attached.
        val amountProfitRcv: RecyclerView? = findViewById(R.id.deptStatement_amountProfit_rcv)
        if (amountProfitRcv != null) {
            amountProfitRcv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            amountProfitRcv.addItemDecoration(MyDividerDecoration(this, 10, ContextCompat.getColor(this, R.color.white)))
            mAmountProfitAdapter = AmountProfitAdapter(amountProfitRcv)
            amountProfitRcv.adapter = mAmountProfitAdapter
        }

        val amountAllowanceRcv: RecyclerView? = findViewById(R.id.deptStatement_amountAllowance_rcv)
        if (amountAllowanceRcv != null) {
            amountAllowanceRcv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            amountAllowanceRcv.addItemDecoration(MyDividerDecoration(this, 10, ContextCompat.getColor(this, R.color.white)))
            mAmountAllowanceAdapter = AmountAllowanceAdapter(amountAllowanceRcv)
            amountAllowanceRcv.adapter = mAmountAllowanceAdapter
        }

        val amountDeductionRcv: RecyclerView? = findViewById(R.id.deptStatement_amountDeduction_rcv)
        if (amountDeductionRcv != null) {
            amountDeductionRcv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            amountDeductionRcv.addItemDecoration(MyDividerDecoration(this, 10, ContextCompat.getColor(this, R.color.white)))
            mAmountDeductionAdapter = AmountDeductionAdapter(amountDeductionRcv)
            amountDeductionRcv.adapter = mAmountDeductionAdapter
        }

        // Loading starts only after the adapters exist, because the result handler fills them.
        mPresenter.selectDeptStatement(mStatementId!!)
    }

    override fun initEvent() {
        val deptStatementList: Button = findViewById(R.id.deptStatement_statementConfirm_btn)
        deptStatementList.setOnClickListener {
            val intent = Intent()
            intent.setClass(this@DeptStatementActivity, SignatureActivity::class.java)
            // Request code 3 is the value onActivityResult checks to recognise the return from the
            // signature screen.
            startActivityForResult(intent, 3)
        }
    }

    override fun setViewDeptStatement(bean: DeptStatementBean) {
        val deptNameTv: TextView = findViewById(R.id.deptStatement_statementDeptName_tv)
        deptNameTv.text = bean.deptName

        val statementTimeTv: TextView = findViewById(R.id.deptStatement_statementTime_tv)
        statementTimeTv.text = DateUtil.formatUnixToString(bean.agreeTime)

        val amountActualTv: TextView = findViewById(R.id.deptStatement_amountActual_tv)
        amountActualTv.text = bean.amountActual.toString()

        val allAmountProfitTv: TextView = findViewById(R.id.deptStatement_amountProfit_tv)
        allAmountProfitTv.text = bean.amountProfit.toString()

        val allAmountAllowanceTv: TextView = findViewById(R.id.deptStatement_amountAllowance_tv)
        allAmountAllowanceTv.text = bean.amountAllowance.toString()

        val allAmountDeductionTv: TextView = findViewById(R.id.deptStatement_amountDeduction_tv)
        allAmountDeductionTv.text = bean.amountDeduction.toString()

        // The total fields repeat the same three amounts shown in the summary fields above.
        val totalAmountProfitTv: TextView = findViewById(R.id.deptStatement_amountProfitTotal_tv)
        totalAmountProfitTv.text = bean.amountProfit.toString()

        val totalAmountAllowanceTv: TextView = findViewById(R.id.deptStatement_amountAllowanceTotal_tv)
        totalAmountAllowanceTv.text = bean.amountAllowance.toString()

        val totalAmountDeductionTv: TextView = findViewById(R.id.deptStatement_amountDeductionTotal_tv)
        totalAmountDeductionTv.text = bean.amountDeduction.toString()

        // Each of three status codes picks an image; any other code leaves the image as the layout
        // set it.
        when (bean.statementStatus) {
            "38701" -> findViewById<ImageView>(R.id.deptStatement_statementStatus_tv).setImageResource(R.mipmap.status1)
            "38702" -> findViewById<ImageView>(R.id.deptStatement_statementStatus_tv).setImageResource(R.mipmap.status2)
            "38703" -> findViewById<ImageView>(R.id.deptStatement_statementStatus_tv).setImageResource(R.mipmap.status3)
        }

        // Profit rows come straight from the bean, while allowance and deduction rows are split
        // out of one shared extra list below.
        mAmountProfitAdapter!!.setData(bean.deptStatementProfits)
        // Items are sorted by extrasItemType: 38802 goes to deductions, 38801 to allowances, and
        // any other type appears in neither list. For example, types 38801, 38802, 38801 give two
        // allowances and one deduction.
        val deductionList = arrayListOf<DeptStatementBean.DeptStatementExtraListBean>()
        val allowanceList = arrayListOf<DeptStatementBean.DeptStatementExtraListBean>()
        for (item in bean.deptStatementExtraList!!) {
            if (item.extrasItemType == "38802") {
                deductionList.add(item)
            } else if (item.extrasItemType == "38801") {
                allowanceList.add(item)
            }
        }
        mAmountAllowanceAdapter!!.setData(allowanceList)
        mAmountDeductionAdapter!!.setData(deductionList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a signature request that returns RESULT_OK continues; any other result does nothing
        // here.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            // The progress dialog stays up while the signature uploads; the empty-result branch
            // below dismisses it.
            DialogUtil.createProgressDialog(this, "提示", "正在上传签名...")
            val filesList = arrayListOf<File>()
            // The file comes from SignatureBitmapUtil, and the result intent's data is not read.
            filesList.add(SignatureBitmapUtil.getSignatureBitmap())
            UploadUtil.postMultiFile(filesList, object : UploadUtil.GetUploadId {
                override fun returnUploadId(ids: List<String>?) {
                    //上传图片结束后返回图片id
                    if (ids != null && ids.isNotEmpty()) {
                        // Only one file is uploaded, so the first id is the signature and is
                        // passed as the sign reference.
                        mPresenter.confirmDeptStatementById(mStatementId!!, ids[0])
                    } else {
                        // With no id there is nothing to confirm with, so the user is prompted to
                        // sign again and the dialog is closed.
                        ToastUtil.showToast("请重新签收确认！")
                        DialogUtil.dismissDialog()
                    }

                }
            })
        }
    }
}
