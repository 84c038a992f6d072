/*
 * Shows one return request next to its original order and exposes only the action buttons allowed
 * by the incoming status code and the user's own permission codes. initView reads the return id,
 * order number and status code from the intent extras and sets button visibility. It then asks the
 * presenter to load both records, which come back through setViewReturnOrder and setViewOrderBean
 * to fill the text fields. Each click handler wired in initEvent passes the stored return id to
 * the matching presenter action, and finishThis closes the screen with RESULT_OK.
 */
package com.prironor.tms.main.modulereturn.ui.activity

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.view.AutoEditTextView
import com.prironor.main.modulebase.cache.PermissionAccess
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus
import com.prironor.main.modulebase.entity.dicts.OrderStatus
import com.prironor.main.modulebase.entity.dicts.ReturnStatus
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean
import com.prironor.tms.main.modulereturn.R
import com.prironor.tms.main.modulereturn.contract.ReturnOrderContract
import com.prironor.tms.main.modulereturn.entity.bean.OrderReturnBean
import com.prironor.tms.main.modulereturn.presenter.ReturnOrderPresenter

class ReturnOrderActivity : BaseActivity<ReturnOrderPresenter>(), ReturnOrderContract.View {

    /**
     * Return id taken from the extra keyed by OrderReturnBean's class name; every presenter call
     * here uses it with !!, so the starting intent must supply it.
     */
    private var mReturnId: String? = null
    /**
     * Order number taken from the extra keyed by OrderStatus's class name; it is used only for the
     * selectOrder lookup.
     */
    private var mOrderNo: String? = null

    override fun initPresenter() {
        mPresenter = ReturnOrderPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.return_activity_return_order
    }

    override fun initView() {
        setToolbarTitle("退货详情")

        val bundle = this.intent.extras
        mReturnId = bundle?.getString(OrderReturnBean::class.java.name)
        mOrderNo = bundle?.getString(OrderStatus::class.java.name)
        // Status code naming the single action this screen was opened for; only the when branch
        // with the matching code touches a button, and any other value or null changes none,
        // leaving the layout's own visibility in place.
        var permissionStatus: String? = bundle?.getString(MenuPressionStatus::class.java.name)
        // Each flag is true when the current user holds that code, and a button shows only if the
        // status selects it and its flag is true. For example, status "Z.01.22.02" with
        // auditAction false hides the audit button.
        val permissionAccess = PermissionAccess(this)
        val cancelAction = permissionAccess.hasPermissionByCode("Z.01.22.03")
        val rejectAction = permissionAccess.hasPermissionByCode("Z.01.22.04")
        val auditAction = permissionAccess.hasPermissionByCode("Z.01.22.02")
        val returnAction = permissionAccess.hasPermissionByCode("Z.01.22.05")
        when (permissionStatus) {
            "Z.01.22.03" -> {
                val cancelBtn: Button = findViewById(R.id.cancel_btn)
                cancelBtn.visibility = if (cancelAction) View.VISIBLE else View.GONE
            }
            "Z.01.22.02" -> {
                val auditBtn: Button = findViewById(R.id.audit_btn)
                auditBtn.visibility = if (auditAction) View.VISIBLE else View.GONE
            }
            "Z.01.22.04" -> {
                val rejectBtn: Button = findViewById(R.id.reject_btn)
                val rejectReasonEt: AutoEditTextView = findViewById(R.id.rejectReason_et)
                // The reason field becomes editable only in the reject case, because rejectReturn
                // sends its text.
                rejectReasonEt.isEnabled = true
                rejectBtn.visibility = if (rejectAction) View.VISIBLE else View.GONE
            }
            "Z.01.22.05" -> {
                val returnBtn: Button = findViewById(R.id.returnOrderReturn_btn)
                returnBtn.visibility = if (returnAction) View.VISIBLE else View.GONE
            }
        }

        // Both ids are forced non-null here, so opening the screen without either extra throws
        // before any data loads; the results arrive later through the set callbacks.
        mPresenter.selectReturnOrder(mReturnId!!)
        mPresenter.selectOrder(mOrderNo!!)
    }

    override fun initEvent() {

        findViewById<Button>(R.id.cancel_btn).setOnClickListener {
            mPresenter.cancelReturn(mReturnId!!)
        }

        findViewById<Button>(R.id.audit_btn).setOnClickListener {
            mPresenter.auditReturn(mReturnId!!)
        }

        findViewById<Button>(R.id.reject_btn).setOnClickListener {
            // The reason text is read when the button is clicked, so anything typed after initView
            // is what gets sent.
            mPresenter.rejectReturn(mReturnId!!, findViewById<AutoEditTextView>(R.id.rejectReason_et).text.toString())
        }

        findViewById<Button>(R.id.returnOrderReturn_btn).setOnClickListener {
            mPresenter.returnOrderReturn(mReturnId!!)
        }
    }

    override fun setViewReturnOrder(orderReturnBean: OrderReturnBean) {
        //显示退货信息
        findViewById<TextView>(R.id.returnNo_tv).text = orderReturnBean.returnNo
        // The raw status code is turned into display text by ReturnStatus.statusValue instead of
        // being shown as is.
        findViewById<TextView>(R.id.returnStatus_tv).text = ReturnStatus.statusValue(orderReturnBean.returnStatus)
        findViewById<TextView>(R.id.applyDeptName_tv).text = orderReturnBean.applyDeptName
        findViewById<TextView>(R.id.returnDeptName_tv).text = orderReturnBean.returnDeptName
        findViewById<TextView>(R.id.applyUser_tv).text = orderReturnBean.applyUser
        findViewById<TextView>(R.id.applyReason_tv).text = orderReturnBean.applyReason
    }

    override fun setViewOrderBean(orderBean: OrderPrintBean) {
        val orderNoTv = findViewById<TextView>(R.id.orderNo_tv)
        orderNoTv.text = orderBean.orderNo
        val billDeptNameTv = findViewById<TextView>(R.id.billDeptName_tv)
        billDeptNameTv.text = orderBean.billDeptName
        val discDeptNameTv = findViewById<TextView>(R.id.discDeptNametv)
        discDeptNameTv.text = orderBean.discDeptName
        val shipperTv = findViewById<TextView>(R.id.shipper_tv)
        shipperTv.text = orderBean.shipper
        val shipperMobileTv = findViewById<TextView>(R.id.shipperMobile_tv)
        shipperMobileTv.text = orderBean.shipperMobile
        val consigneeTv = findViewById<TextView>(R.id.consignee_tv)
        consigneeTv.text = orderBean.consignee
        val consigneeMobileTv = findViewById<TextView>(R.id.consigneeMobile_tv)
        consigneeMobileTv.text = orderBean.consigneeMobile
        val itemDescTv = findViewById<TextView>(R.id.itemDesc_tv)
        itemDescTv.text = orderBean.itemDesc
        val itemWeightTv = findViewById<TextView>(R.id.itemKgs_tv)
        // Each value is placed into a fixed unit template: itemKgs 12.5 gives "12.5 Kg" and
        // amountCod 30 below gives "30¥", with %s printing whatever the field's toString returns.
        itemWeightTv.text = String.format("%s Kg", orderBean.itemKgs)
        val itemVolumeTv = findViewById<TextView>(R.id.itemCbm_tv)
        itemVolumeTv.text = String.format("%s M³", orderBean.itemCbm)
        val itemPkgTv = findViewById<TextView>(R.id.itemPkg_tv)
        itemPkgTv.text = orderBean.itemPkgValue
        val amountCodTv = findViewById<TextView>(R.id.amountCod_tv)
        amountCodTv.text = String.format("%s¥", orderBean.amountCod)
        val amountFreightTv = findViewById<TextView>(R.id.amountFreight_tv)
        amountFreightTv.text = String.format("%s¥", orderBean.amountFreight)
        val amountTv = findViewById<TextView>(R.id.amountShf_tv)
        amountTv.text = String.format("%s¥", orderBean.amountShf)
        val amountJhfTv = findViewById<TextView>(R.id.amountJhf_tv)
        amountJhfTv.text = String.format("%s¥", orderBean.amountJhf)
        val amountTransferTv = findViewById<TextView>(R.id.amountTransfer_tv)
        amountTransferTv.text = String.format("%s¥", orderBean.amountTransfer)
        val amountYjTv = findViewById<TextView>(R.id.amount_yong_jin_tv)
        amountYjTv.text = String.format("%s¥", orderBean.amountYj)

    }

    /**
     * Gives the contract's View this activity as its Context.
     */
    override fun getContext(): Context {
        return this
    }

    /**
     * RESULT_OK is set before finish, so a caller that started this screen for a result receives
     * it.
     */
    override fun finishThis() {
        super.finishThis()
        setResult(Activity.RESULT_OK)
        finish()
    }
}
