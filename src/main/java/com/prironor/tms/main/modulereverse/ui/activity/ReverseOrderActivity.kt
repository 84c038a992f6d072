/*
 * Shows one reverse-order record and lets the user cancel, audit or reject it. initView reads a
 * status code and a record id from the launching Intent's extras. It sets the toolbar title, the
 * reject-reason field and the three action buttons for that status, then asks
 * ReverseOrderPresenter to load the record by id. The presenter answers through the contract
 * method setViewReverseOrder, which fills the labels. The click handlers set up in initEvent send
 * the same id back to the presenter, so mReverseIdIntent is the state shared between the load and
 * the three actions.
 */
package com.prironor.tms.main.modulereverse.ui.activity

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.util.DateUtil
import com.prironor.main.modulebase.cache.PermissionAccess
import com.prironor.main.modulebase.entity.dicts.Constants
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus
import com.prironor.main.modulebase.entity.dicts.ReverseStatus
import com.prironor.tms.main.modulereverse.R
import com.prironor.tms.main.modulereverse.contract.ReverseOrderContract
import com.prironor.tms.main.modulereverse.entity.bean.ReverseOrderBean
import com.prironor.tms.main.modulereverse.presenter.ReverseOrderPresenter

class ReverseOrderActivity : BaseActivity<ReverseOrderPresenter>(),
        ReverseOrderContract.View {

    /**
     * Record id taken from the extra keyed by ReverseOrderBean's class name; it stays null when
     * the Intent has no extras, and each button handler force-unwraps it when clicked.
     */
    private var mReverseIdIntent: String? = null

    override fun initLayout(): Int {
        return R.layout.reverse_activity_reverse_order
    }

    override fun initPresenter() {
        mPresenter = ReverseOrderPresenter(this)
    }


    override fun initView() {
        val intent = this.intent
        // Extras are looked up with class names as keys, ReverseStatus for the status code and
        // ReverseOrderBean for the id, so the launching screen must put them under those same
        // keys.
        val bundle = intent!!.extras
        if (bundle != null) {
            val reverseStatus: String? = bundle.getString(ReverseStatus::class.java.name)
            val permissionAccess = PermissionAccess(baseContext)
            // assert only checks when JVM assertions are enabled; if the status is null,
            // toString() yields "null", no branch below matches, and the title, field and buttons
            // keep whatever the layout defines.
            assert(reverseStatus != null)
            when (reverseStatus.toString()) {
                "19901" -> {
                    setToolbarTitle("已申请详情")
                    findViewById<EditText>(R.id.reverseOrder_rejectReason_et).isEnabled = true
                    if (permissionAccess.hasPermissionByCode(MenuPressionStatus.REVERSE_CANCEL.toString())) {
                        findViewById<Button>(R.id.reverseOrder_cancel_btn).visibility = View.VISIBLE
                    } else {
                        findViewById<Button>(R.id.reverseOrder_cancel_btn).visibility = View.GONE
                    }
                    if (permissionAccess.hasPermissionByCode(MenuPressionStatus.REVERSE_AUDIT.toString())) {
                        findViewById<Button>(R.id.reverseOrder_audit_btn).visibility = View.VISIBLE
                    } else {
                        findViewById<Button>(R.id.reverseOrder_audit_btn).visibility = View.GONE
                    }
                    if (permissionAccess.hasPermissionByCode(MenuPressionStatus.REVERSE_REJECT.toString())) {
                        findViewById<Button>(R.id.reverseOrder_reject_btn).visibility = View.VISIBLE
                    } else {
                        findViewById<Button>(R.id.reverseOrder_reject_btn).visibility = View.GONE
                    }
                }
                "19902" -> {
                    setToolbarTitle("已取消详情")
                    findViewById<EditText>(R.id.reverseOrder_rejectReason_et).isEnabled = false
                    findViewById<Button>(R.id.reverseOrder_cancel_btn).visibility = View.GONE
                    findViewById<Button>(R.id.reverseOrder_audit_btn).visibility = View.GONE
                    findViewById<Button>(R.id.reverseOrder_reject_btn).visibility = View.GONE
                }
                "19903" -> {
                    setToolbarTitle("已审核详情")
                    findViewById<EditText>(R.id.reverseOrder_rejectReason_et).isEnabled = false
                    findViewById<Button>(R.id.reverseOrder_cancel_btn).visibility = View.GONE
                    findViewById<Button>(R.id.reverseOrder_audit_btn).visibility = View.GONE
                    findViewById<Button>(R.id.reverseOrder_reject_btn).visibility = View.GONE
                }
                "19904" -> {
                    setToolbarTitle("已驳回详情")
                    findViewById<EditText>(R.id.reverseOrder_rejectReason_et).isEnabled = false
                    findViewById<Button>(R.id.reverseOrder_cancel_btn).visibility = View.GONE
                    findViewById<Button>(R.id.reverseOrder_audit_btn).visibility = View.GONE
                    findViewById<Button>(R.id.reverseOrder_reject_btn).visibility = View.GONE
                }
            }

            // The record is requested even for a status code that matched no branch; a missing id
            // extra makes the force-unwrap throw here.
            mReverseIdIntent = bundle.getString(ReverseOrderBean::class.java.name)
            mPresenter.selectReverseOrder(mReverseIdIntent!!)
        }
    }

    override fun initEvent() {
        // Each handler reads mReverseIdIntent when tapped, not when registered, so it uses the id
        // stored by initView.
        findViewById<Button>(R.id.reverseOrder_cancel_btn).setOnClickListener {
            mPresenter.cancelApply(mReverseIdIntent!!)
        }
        findViewById<Button>(R.id.reverseOrder_reject_btn).setOnClickListener {
            // The reject reason is read from the field at click time; an empty field is passed on
            // as an empty string.
            mPresenter.rejectReverseOrder(mReverseIdIntent!!,
                    findViewById<EditText>(R.id.reverseOrder_rejectReason_et).text.toString())
        }
        findViewById<Button>(R.id.reverseOrder_audit_btn).setOnClickListener {
            mPresenter.auditReverseOrder(mReverseIdIntent!!)
        }
    }

    /**
     * Invoked through ReverseOrderContract.View with the loaded record; a null orderReverse or
     * orderHdr section is skipped, and its labels keep their previous text.
     */
    override fun setViewReverseOrder(reverseOrderBean: ReverseOrderBean) {
        // 审核信息 ---------------------------------------------
        reverseOrderBean.orderReverse?.let {
            findViewById<TextView>(R.id.reverseOrder_reverseNo_tv).text = it.reverseNo
            // The status is shown through ReverseStatus.statusValue rather than as the raw code,
            // and applyTime goes through DateUtil.formatUnixToString.
            findViewById<TextView>(R.id.reverseOrder_reverseStatus_tv).text = ReverseStatus.statusValue(it.reverseStatus)
            findViewById<TextView>(R.id.reverseOrder_applyUser_tv).text = it.applyUserName
            findViewById<TextView>(R.id.reverseOrder_applyDeptName_tv).text = it.applyDeptName
            findViewById<TextView>(R.id.reverseOrder_applyTime_tv).text = DateUtil.formatUnixToString(it.applyTime)
            findViewById<TextView>(R.id.reverseOrder_applyReason_tv).text = it.applyReason
            // 驳回原因
            findViewById<EditText>(R.id.reverseOrder_rejectReason_et).setText(it.rejectReason)
        }
        // 运单信息 ----------------------------------------------
        reverseOrderBean.orderHdr?.let {
            findViewById<TextView>(R.id.reverseOrder_orderNo_tv).text = it.orderNo
            findViewById<TextView>(R.id.reverseOrder_shipper_tv).text = it.shipper
            findViewById<TextView>(R.id.reverseOrder_shipperMobile_tv).text = it.shipperMobile
            findViewById<TextView>(R.id.reverseOrder_consignee_tv).text = it.consignee
            findViewById<TextView>(R.id.reverseOrder_consigneeMobile_tv).text = it.consigneeMobile
            findViewById<TextView>(R.id.reverseOrder_billDeptName_tv).text = it.billDeptName
            findViewById<TextView>(R.id.reverseOrder_discDeptName_tv).text = it.discDeptName

            findViewById<TextView>(R.id.reverseOrder_itemDesc_tv).text = it.itemDesc
            findViewById<TextView>(R.id.reverseOrder_itemPkg_tv).text = it.itemPkg
            // Values are joined with fixed unit suffixes, e.g. itemKgs 12.5 and itemCbm 0.8 give
            // "12.5Kg    0.8m³"; a null value prints as "null".
            findViewById<TextView>(R.id.reverseOrder_itemKgAndCbm_tv).text = "%s%s    %s%s"
                    .format(it.itemKgs, "Kg", it.itemCbm, "m³")
            // The currency sign follows the number, so an amountCod of 100 shows as "100¥".
            findViewById<TextView>(R.id.reverseOrder_amountCod_tv).text = "%s%s"
                    .format(it.amountCod, "¥")
            findViewById<TextView>(R.id.reverseOrder_amountFreight_tv).text = "%s%s"
                    .format(it.amountFreight, "¥")
        }

    }

    override fun finishThis() {
        // The result must be set before finishing so the caller receives Constants.FINISH when this
        // screen closes.
        this.setResult(Constants.FINISH)
        super.finishThis()
    }
}
