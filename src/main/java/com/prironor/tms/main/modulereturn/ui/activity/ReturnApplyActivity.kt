/*
 * Screen for applying for a return of a waybill. The user types or scans a waybill number, the
 * presenter looks it up, and setViewOrderBean fills the detail fields and stores the order id.
 * mOrderId gates submission: each new lookup clears it (on leaving the number field or after a
 * scan), and only an arriving lookup result sets it. That keeps the confirm button from submitting
 * the id of a previously shown waybill. Camera and phone actions first request runtime permission
 * through RxPermissions, holding the subscriptions in compositeDisposable, and finishThis returns
 * RESULT_OK to the caller.
 */
package com.prironor.tms.main.modulereturn.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.util.CommonUtil
import com.prironor.main.core.util.ViewUtil
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.core.util.zxing.ScanActivity
import com.prironor.main.core.view.AutoEditTextView
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean
import com.prironor.tms.main.modulereturn.R
import com.prironor.tms.main.modulereturn.contract.ReturnApplyContract
import com.prironor.tms.main.modulereturn.presenter.ReturnApplyPresenter
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 退货申请
 */
class ReturnApplyActivity : BaseActivity<ReturnApplyPresenter>(),
                            ReturnApplyContract.View {

    /**
     * Null until a lookup result arrives for the current number.
     */
    private var mOrderId: String? = null

    override fun initLayout(): Int {
        return R.layout.return_activity_return_apply
    }

    override fun initView() {
        mToolbarTitle.setText(R.string.return_apply)
    }

    override fun initPresenter() {
        mPresenter = ReturnApplyPresenter(this)

    }

    override fun initEvent() {
        // One RxPermissions instance is shared by the scan and both call handlers.
        val rxPermissions = RxPermissions(this)

        findViewById<AutoEditTextView>(R.id.orderNo_et).onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        // The lookup runs when focus leaves the field, not per keystroke; the id
                        // is cleared first so a failed lookup leaves submission blocked.
                        mOrderId = null
                        mPresenter.selectOrder(findViewById<AutoEditTextView>(R.id.orderNo_et).text.toString())
                    }
                }

        //扫码
        findViewById<ImageView>(R.id.scan_iv).setOnClickListener {
            // When ViewUtil.isFastClick() returns true the tap is ignored, so no permission
            // request or scan is started for it.
            if (ViewUtil.isFastClick()) return@setOnClickListener
            compositeDisposable.add(rxPermissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe { aBoolean ->
                        if (aBoolean) {
                            val intent = Intent(context, ScanActivity::class.java)
                            // 1001 is the request code that onActivityResult checks before reading
                            // the scan result.
                            startActivityForResult(intent, 1001)
                        } else {
                            ToastUtil.showToast("未授权")
                        }
                    })
        }

        //拨打电话
        findViewById<TextView>(R.id.shipperMobile_tv).setOnClickListener {
            if (ViewUtil.isFastClick()) return@setOnClickListener
            compositeDisposable.add(rxPermissions
                    .request(Manifest.permission.CALL_PHONE)
                    .subscribe { aBoolean ->
                        if (aBoolean) {
                            // Dials whatever the field currently shows, which setViewOrderBean
                            // fills from the waybill's shipper mobile.
                            CommonUtil.callPhoneNumber(this,
                                    findViewById<TextView>(R.id.shipperMobile_tv).text.toString())
                        } else {
                            ToastUtil.showToast("未授权")
                        }
                    })
        }
        //拨打电话
        findViewById<TextView>(R.id.consigneeMobile_tv).setOnClickListener {
            if (ViewUtil.isFastClick()) return@setOnClickListener
            compositeDisposable.add(rxPermissions
                    .request(Manifest.permission.CALL_PHONE)
                    .subscribe { aBoolean ->
                        if (aBoolean) {
                            // Same flow as the shipper number, using the consignee mobile field.
                            CommonUtil.callPhoneNumber(this,
                                    findViewById<TextView>(R.id.consigneeMobile_tv).text.toString())
                        } else {
                            ToastUtil.showToast("未授权")
                        }
                    })
        }

        findViewById<Button>(R.id.applyConfirm_btn).setOnClickListener {
            if (ViewUtil.isFastClick()) return@setOnClickListener
            // TextUtils.isEmpty is true for both null and "", so the !! on the next call cannot
            // meet a null id.
            if (TextUtils.isEmpty(mOrderId)) {
                ToastUtil.showToast("请先获取运单信息！")
                return@setOnClickListener
            }
            // The reason is sent as typed and may be empty.
            mPresenter.returnApply(mOrderId!!, findViewById<AutoEditTextView>(R.id.applyReason_et).text.toString())
        }
    }

    override fun setViewOrderBean(orderBean: OrderPrintBean) {
        // Setting the id here is what unlocks the confirm button.
        mOrderId = orderBean.orderId
        findViewById<TextView>(R.id.shipper_tv).text = orderBean.shipper
        findViewById<TextView>(R.id.shipperMobile_tv).text = orderBean.shipperMobile
        findViewById<TextView>(R.id.itemDesc_tv).text = orderBean.itemDesc
        findViewById<TextView>(R.id.itemPkg_tv).text = orderBean.itemPkgValue
        findViewById<TextView>(R.id.consignee_tv).text = orderBean.consignee
        findViewById<TextView>(R.id.consigneeMobile_tv).text = orderBean.consigneeMobile
        // The amount is written before the currency sign, e.g. an amountBxf of 12.5 shows as
        // "12.5¥".
        findViewById<TextView>(R.id.amountBxf_tv).text = String.format("%s¥", orderBean.amountBxf)
        findViewById<TextView>(R.id.returnDeptName_tv).text = orderBean.billDeptName
    }

    override fun getContext(): Context {
        return this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to request 1001 is handled; any other result leaves the field and
        // mOrderId unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            val bundle = data!!.extras
            if (null != bundle) {
                val orderNo = bundle.getString("SCAN_RESULT_DATA")!!
                // The scanned text replaces the typed number, and as on blur the id is cleared
                // before the new lookup starts.
                findViewById<AutoEditTextView>(R.id.orderNo_et).setText(orderNo)
                mOrderId = null
                mPresenter.selectOrder(orderNo)
            }
        }
    }

    override fun finishThis() {
        // The superclass finishThis runs first, then RESULT_OK is set before finish() so the
        // launching screen receives a success result.
        super.finishThis()
        this.setResult(Activity.RESULT_OK)
        this.finish()
    }

}
