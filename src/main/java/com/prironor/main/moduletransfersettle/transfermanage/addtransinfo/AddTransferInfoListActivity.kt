/*
 * Lists the orders handed in through the intent and lets the user fill in transfer info for each
 * one in AddTransferInfoActivity. Once every row is filled, it opens a bottom dialog where the
 * user picks a carrier and its start and arrival departments, then submits everything through the
 * presenter. The presenter's carrier list fills the carrier spinner, and picking a carrier asks
 * for that carrier's departments, which fill both department spinners. Each selection and the
 * confirm button write into the shared mAddTransInfoParam, which the presenter reads back through
 * getAddOrderTransParam. After a successful submit the screen returns RESULT_OK and closes.
 */
package com.prironor.main.moduletransfersettle.transfermanage.addtransinfo

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.prironor.libdialog.BaseDialog
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.util.GsonUtil
import com.prironor.main.core.util.SpinnerUtil
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.moduletransfersettle.R
import com.prironor.main.moduletransfersettle.adapter.AddTransferInfoListAdapter
import com.prironor.main.moduletransfersettle.entity.ADD_TRANSFER_INFO_CODE
import com.prironor.main.moduletransfersettle.entity.AddOrderTransferAndDtlParam
import com.prironor.main.moduletransfersettle.entity.OrderHdr
import com.prironor.main.moduletransfersettle.entity.OrderTransferInfoBean
import com.prironor.main.moduletransfersettle.entity.TransCarrierDept
import com.prironor.main.moduletransfersettle.entity.bean.TransferCarrierBean

import kotlinx.android.synthetic.main.transfer_settle_activity_add_transfer_info_list.*

import java.io.Serializable
import java.util.ArrayList

class AddTransferInfoListActivity : BaseActivity<AddTransferInfoPresenter>(),
        AddTransInfoContract.View {


    /**
     * Assigned only inside setTransConfirmDialog, so the presenter callbacks that fill these
     * spinners must not arrive before the dialog has been opened once.
     */
    private lateinit var dialog_trans_confirm_startDept_spn: Spinner
    private lateinit var dialog_trans_confirm_et_carrier_spn: Spinner
    private lateinit var dialog_trans_confirm_arriveDept_spn: Spinner
    private lateinit var mAdapter: AddTransferInfoListAdapter
    /**
     * Holds the rows from the intent; the adapter shows them, and onActivityResult updates them by
     * index.
     */
    private var mList: MutableList<OrderHdr> = mutableListOf()
    private var mDialogTransConfirm: BaseDialog? = null
    /**
     * Stays null until the dialog is first opened; setTransConfirmDialog uses the null check to
     * inflate the view and build the dialog only once.
     */
    private var mDialogTransConfirmView: View? = null

    /***修改位置*/
    private var changePoi = -1

    /***添加转货信息入参*/
    private lateinit var mAddTransInfoParam: AddOrderTransferAndDtlParam

    override fun initPresenter() {

        mPresenter = AddTransferInfoPresenter()
        // A single param object per screen; the spinner listeners and the confirm button fill its
        // fields bit by bit before submission.
        mAddTransInfoParam = AddOrderTransferAndDtlParam()

        val intent = getIntent()
        if (intent != null) {
            // mList is replaced only when the launching intent is present; otherwise it stays
            // empty.
            val addTransInfoList = intent.getSerializableExtra("addTransInfoList")
            mList = addTransInfoList as MutableList<OrderHdr>
        }
    }

    override fun initLayout(): Int {
        return R.layout.transfer_settle_activity_add_transfer_info_list
    }

    override fun initView() {

        mToolbarTitle.text = "添加转货信息"

        mAdapter = AddTransferInfoListAdapter(addTransInfo_recycler)
        addTransInfo_recycler.layoutManager = LinearLayoutManager(getContext())
        addTransInfo_recycler.adapter = mAdapter
        mAdapter.setData(mList)

    }

    override fun initEvent() {
        // Any child click stores its row position in changePoi before the view id is checked, so
        // onActivityResult knows which row to update.
        mAdapter.setOnItemChildClickListener { group, view, i ->
            changePoi = i
            if (view.id == R.id.item_add_transfer_info_modify_btn) {
                val intent = Intent()
                intent.setClass(this@AddTransferInfoListActivity, AddTransferInfoActivity::class.java)
                // The row's OrderHdr goes to the editor under its class name as the key; the
                // editor's answer comes back under OrderTransferInfoBean's class name.
                intent.putExtra(OrderHdr::class.java.name, mAdapter.getData()[i] as Serializable)
                startActivityForResult(intent, ADD_TRANSFER_INFO_CODE)

            } else if (view.id == R.id.item_add_transfer_info_add_btn) {
                val intent = Intent()
                intent.setClass(this@AddTransferInfoListActivity, AddTransferInfoActivity::class.java)
                intent.putExtra(OrderHdr::class.java.name, mAdapter.getData()[i] as Serializable)
                startActivityForResult(intent, ADD_TRANSFER_INFO_CODE)
            }
        }


        addTransInfo_next_btn.setOnClickListener {

            // The loop stops at the first row whose addTansInfoStatus is false, so result is true
            // only if every row has been filled; an empty list leaves result false and shows the
            // toast.
            var result = false
            for (bean in mList!!) {
                result = bean.addTansInfoStatus
                if (!result) {
                    break
                }
            }


            if (result) {
                setTransConfirmDialog()
            } else {
                ToastUtil.showToast("您有未添加转货信息的运单，请添加后点击下一步")
            }
        }

    }


    private fun setTransConfirmDialog() {
        // Only the view and dialog are cached; the lookups, listeners and carrier request below
        // run again every time the dialog is opened, replacing the earlier listeners.
        if (mDialogTransConfirmView == null) {

            mDialogTransConfirmView = LayoutInflater.from(this)
                    .inflate(R.layout.transfer_settle_dialog_trans_comfirm_view, null)

            mDialogTransConfirm = BaseDialog.Builder(this)
                    .setMargin(0, 0, 0, 0)
                    .setFillWidth(true)
                    .setGravity(Gravity.BOTTOM)
                    .setContentView(mDialogTransConfirmView)
                    .create()

            mDialogTransConfirm?.getWindow()?.setGravity(Gravity.BOTTOM)
        }

        // The spinners are looked up before the carrier list request is sent, so
        // setTransferCarrierListData finds them already assigned.
        dialog_trans_confirm_et_carrier_spn = mDialogTransConfirmView!!.findViewById(R.id.dialog_trans_confirm_et_carrier_spn)
        dialog_trans_confirm_arriveDept_spn = mDialogTransConfirmView!!.findViewById(R.id.dialog_trans_confirm_arriveDept_spn)
        dialog_trans_confirm_startDept_spn = mDialogTransConfirmView!!.findViewById(R.id.dialog_trans_confirm_startDept_spn)
        val dialog_trans_confirm_ensure_btn = mDialogTransConfirmView!!.findViewById<Button>(R.id.dialog_trans_confirm_confirm_btn)
        val dialog_trans_confirm_startMobile_et = mDialogTransConfirmView!!.findViewById<TextView>(R.id.dialog_trans_confirm_startMobile_et)
        val dialog_trans_confirm_arrivePerson_et = mDialogTransConfirmView!!.findViewById<TextView>(R.id.dialog_trans_confirm_arrivePerson_et)
        val dialog_trans_confirm_arriveMobile_et = mDialogTransConfirmView!!.findViewById<TextView>(R.id.dialog_trans_confirm_arriveMobile_et)
        val dialog_trans_confirm_remark_et = mDialogTransConfirmView!!.findViewById<EditText>(R.id.dialog_trans_confirm_remark_et)

        //初始化base参数
        //获取转货公司集合
        mPresenter!!.getTransferCarrierList("")

        // The selected item is a TransferCarrierBean placed by setTransferCarrierListData;
        // choosing one stores its id and requests that carrier's departments, which refill both
        // department spinners.
        dialog_trans_confirm_et_carrier_spn.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                val selectItem = if (null != parent) parent.getItemAtPosition(position) else null
                var transferCarrier: TransferCarrierBean = selectItem as TransferCarrierBean
                //保存选中转货公司ID
                mAddTransInfoParam.carrierId = transferCarrier.getCarrierId()
                //获取当前转货公司的部门集合
                mPresenter!!.getTransferCarrierEdit(transferCarrier.getCarrierId() as String, "")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }


        // The start department sets carrierBillDeptId and only shows the manager's mobile; that
        // text is not copied into the param on confirm.
        dialog_trans_confirm_startDept_spn.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                val selectItem = if (null != parent) parent.getItemAtPosition(position) else null
                val transCarrierDept = selectItem as TransCarrierDept
                mAddTransInfoParam.carrierBillDeptId = transCarrierDept.deptId
                dialog_trans_confirm_startMobile_et.text = transCarrierDept.managerMobile

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }



        // The arrival department sets carrierDeptId and fills the person and mobile fields, which
        // the confirm button later copies into managerName and managerMobile.
        dialog_trans_confirm_arriveDept_spn.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                val selectItem = if (null != parent) parent.getItemAtPosition(position) else null
                val transCarrierDept = selectItem as TransCarrierDept
                mAddTransInfoParam.carrierDeptId = transCarrierDept.deptId
                dialog_trans_confirm_arrivePerson_et.text = transCarrierDept.managerName
                dialog_trans_confirm_arriveMobile_et.text = transCarrierDept.managerMobile

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }


        dialog_trans_confirm_ensure_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Checks the rows again and stops at the first order without a transOrderNo,
                // naming it in a toast and sending nothing; otherwise it collects the transfer
                // beans in list order.
                val orderTransferInfoBeanList = ArrayList<OrderTransferInfoBean>()
                for (orderHdr in mList!!) {
                    if (TextUtils.isEmpty(orderHdr.orderTransferBean?.transOrderNo)) {
                        ToastUtil.showToast("运单" + orderHdr.orderNo + "请添加转货信息")
                        return
                    } else {
                        orderTransferInfoBeanList.add(orderHdr.orderTransferBean as OrderTransferInfoBean)
                    }
                }

                // The collected beans travel as a single JSON string in orderTransferDtl rather
                // than as a list.
                val json = GsonUtil.GsonString(orderTransferInfoBeanList as Any)
                mAddTransInfoParam.orderTransferDtl = json
                // The transfer-out id and number are always sent as empty strings from this
                // screen.
                mAddTransInfoParam.transOutId = ""
                mAddTransInfoParam.transOutNo = ""
                mAddTransInfoParam.managerName = dialog_trans_confirm_arrivePerson_et.text.toString()
                mAddTransInfoParam.managerMobile = dialog_trans_confirm_arriveMobile_et.text.toString()
                mAddTransInfoParam.transRemark = dialog_trans_confirm_remark_et.text.toString()
                // The presenter takes the filled param through getAddOrderTransParam; on success
                // it calls afterAddOrderTransfer.
                mPresenter!!.addOrderTransferAndDtl()

            }
        })

        if (mDialogTransConfirm != null) {
            mDialogTransConfirm!!.show()
        }
    }


    /**
     * Only a RESULT_OK reply with extras for ADD_TRANSFER_INFO_CODE changes a row; a cancelled
     * editor leaves the row and its status as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == ADD_TRANSFER_INFO_CODE) {
            if (resultCode == RESULT_OK) {

                if (data != null && data.getExtras() != null) {
                    val orderTransferInfoBean = data.getSerializableExtra(OrderTransferInfoBean::class.java.getName()) as OrderTransferInfoBean

                    // changePoi holds the row of the last clicked child button. Both buttons use
                    // request code ADD_TRANSFER_INFO_CODE, so the result replaces that row's
                    // transfer info and marks it added, whichever button opened the editor.
                    mList[changePoi].orderTransferBean = orderTransferInfoBean
                    mList[changePoi].addTansInfoStatus = true
                    // Pushes the updated row back into the adapter so the list shows its new
                    // state.
                    mAdapter.setItem(changePoi, mList[changePoi])
                }
            }
        }
    }

    /**
     * @Description:返回添加转货信息入参
     */
    override fun getAddOrderTransParam(): AddOrderTransferAndDtlParam {
        // Returns the same object the listeners have been changing, so it reflects the latest
        // spinner choices and the fields set on confirm.
        return mAddTransInfoParam
    }

    /**
     * @Description:添加转货信息成功
     */
    override fun afterAddOrderTransfer() {

        // Closes the dialog before finishing, then reports RESULT_OK so the caller knows the
        // transfer was saved.
        if (mDialogTransConfirm != null) {
            mDialogTransConfirm!!.dismiss()
        }
        setResult(RESULT_OK)
        finish()
    }

    /**
     * @Description:初始化转货公司下拉框
     */
    override fun setTransferCarrierListData(transferCarrierListData: List<TransferCarrierBean>?) {
        // Filling this adapter can trigger the carrier selection listener, which in turn asks for
        // that carrier's departments.
        SpinnerUtil.initObjectSpinnerAdapter(dialog_trans_confirm_et_carrier_spn, transferCarrierListData, getContext())
    }


    /**
     * @Description:到货部门与发货部门
     */
    override fun setTransArriveDeptListData(list: List<TransCarrierDept>?) {
        // The same department list backs both spinners, so start and arrival are chosen from one
        // carrier's departments.
        SpinnerUtil.initObjectSpinnerAdapter(dialog_trans_confirm_arriveDept_spn, list, getContext())
        SpinnerUtil.initObjectSpinnerAdapter(dialog_trans_confirm_startDept_spn, list, getContext())
    }

    /**
     * @Description : 未使用的方法
     */
    override fun setAddOrderTransParam(addOrderTransParam: AddOrderTransferAndDtlParam) {

    }

}
