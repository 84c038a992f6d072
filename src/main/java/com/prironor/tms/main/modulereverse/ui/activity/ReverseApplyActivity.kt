/*
 * The activity collects an order number, typed or scanned, plus an apply reason, and hands both to
 * ReverseApplyPresenter through the contract's View methods. When the order-number field loses
 * focus or a scan returns, the presenter is asked to look the order up. It answers through
 * setViewOrderBean, which fills the shipper, consignee, goods and amount labels and records the
 * order id. The activity is also the TextWatcher for both inputs: each edit rechecks whether
 * confirm is enabled, and an edit to the order number discards the looked-up id.
 */
package com.prironor.tms.main.modulereverse.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.util.CommonUtil
import com.prironor.main.core.util.StringUtils
import com.prironor.main.core.util.ViewUtil
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.core.util.zxing.ScanActivity
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean
import com.prironor.tms.main.modulereverse.R
import com.prironor.tms.main.modulereverse.contract.ReverseApplyContract
import com.prironor.tms.main.modulereverse.entity.param.ReverseApplyParam
import com.prironor.tms.main.modulereverse.presenter.ReverseApplyPresenter
import com.tbruyelle.rxpermissions2.RxPermissions

class ReverseApplyActivity : BaseActivity<ReverseApplyPresenter>(), ReverseApplyContract.View, TextWatcher {


    /**
     * Stays null until setViewOrderBean runs after an order lookup, and is cleared again whenever
     * the order number is edited.
     */
    private var mOrderId: String? = null

    override fun initPresenter() {
        // The presenter gets this activity as its View, which is how reverseApplyParam and
        // setViewOrderBean are reached from it.
        mPresenter = ReverseApplyPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.reverse_activity_reverse_apply
    }

    override fun initView() {
        mToolbarTitle.text = "反结算申请"
    }

    override fun initEvent() {
        // One RxPermissions instance serves both the camera and the call-phone requests, and each
        // request subscription is kept in compositeDisposable.
        val rxPermissions = RxPermissions(this)
        // Both input fields share this activity as their watcher, so onTextChanged has to tell
        // them apart by comparing Editable references.
        findViewById<EditText>(R.id.reverseApply_orderNo_et).addTextChangedListener(this)
        findViewById<ImageView>(R.id.reverseApply_orderNoScan_iv).setOnClickListener {
            compositeDisposable.add(rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe { granted ->
                        if (granted) {
                            //权限允许
                            val intent = Intent(context, ScanActivity::class.java)
                            // Request code 1001 is the one onActivityResult matches to read the
                            // scanned order number.
                            startActivityForResult(intent, 1001)
                        } else {
                            ToastUtil.showToast("未授权")
                        }
                    });
        }
        findViewById<EditText>(R.id.reverseApply_applyReason_et).addTextChangedListener(this)
        findViewById<Button>(R.id.reverseApply_applyConfirm_btn).setOnClickListener {
            // Rapid repeated taps are dropped here, so the presenter is not asked to submit twice
            // for one press.
            if (!ViewUtil.isFastClick()) {
                mPresenter.reverseApply()
            }
        }

        //发货人电话
        findViewById<TextView>(R.id.reverseApply_shipperMobile_tv).setOnClickListener {
            //权限检查
            compositeDisposable.add(
                    rxPermissions.request(Manifest.permission.CALL_PHONE)
                            .subscribe { granted ->
                                if (granted) {
                                    //权限允许
                                    CommonUtil.callPhoneNumber(this, findViewById<TextView>(R.id.reverseApply_shipperMobile_tv).text.toString())
                                } else {
                                    ToastUtil.showToast("未授权")
                                }
                            }
            )
        }
        //收货人电话
        findViewById<TextView>(R.id.reverseApply_consigneeMobile_tv).setOnClickListener {
            //权限检查
            compositeDisposable.add(
                    rxPermissions.request(Manifest.permission.CALL_PHONE)
                            .subscribe { granted ->
                                if (granted) {
                                    //权限允许
                                    CommonUtil.callPhoneNumber(this, findViewById<TextView>(R.id.reverseApply_consigneeMobile_tv).text.toString())
                                } else {
                                    ToastUtil.showToast("未授权")
                                }
                            }
            )
        }
        //单号输入框失去焦点
        findViewById<EditText>(R.id.reverseApply_orderNo_et).setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // The lookup runs only when focus leaves the field, not on every keystroke, and
                // sends the text as it stands, even when it is empty.
                mPresenter.selectOrderByOrderNo(findViewById<EditText>(R.id.reverseApply_orderNo_et).text.toString())
            }
        }

    }

    override fun reverseApplyParam(): ReverseApplyParam {
        val param = ReverseApplyParam()
        // This is null if no lookup has finished since the order number was last edited; the typed
        // order number is sent alongside it either way.
        param.orderId = mOrderId
        param.orderNo = findViewById<EditText>(R.id.reverseApply_orderNo_et).text.toString()
        param.applyReason = findViewById<EditText>(R.id.reverseApply_applyReason_et).text.toString()
        return param
    }

    override fun setViewOrderBean(orderBean: OrderPrintBean) {
        // None of the labels set below is a watched field, so the id stored here stays until the
        // order number itself changes.
        mOrderId = orderBean.orderId
        findViewById<TextView>(R.id.reverseApply_shipper_tv).text = orderBean.shipper
        findViewById<TextView>(R.id.reverseApply_itemDesc_tv).text = orderBean.itemDesc
        findViewById<TextView>(R.id.reverseApply_shipperMobile_tv).text = orderBean.shipperMobile
        findViewById<TextView>(R.id.reverseApply_itemPkg_tv).text = orderBean.itemPkgValue
        findViewById<TextView>(R.id.reverseApply_consignee_tv).text = orderBean.consignee
        findViewById<TextView>(R.id.reverseApply_amountBxf_tv).text = "${orderBean.amountBxf}"
        findViewById<TextView>(R.id.reverseApply_consigneeMobile_tv).text = orderBean.consigneeMobile.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // An identity check against the order-number field's Editable picks out edits to that
        // field. Typing in the reason field keeps mOrderId, but any change to the number clears
        // it, so an old id is never sent with a new number.
        if (s === findViewById<EditText>(R.id.reverseApply_orderNo_et).text) {
            mOrderId = null
        }
        // Emptiness is checked without trimming. For example, order "A1" with reason " " still
        // enables confirm.
        findViewById<Button>(R.id.reverseApply_applyConfirm_btn).isEnabled = TextUtils.isEmpty(findViewById<EditText>(R.id.reverseApply_orderNo_et).text.toString()).not() && TextUtils.isEmpty(findViewById<EditText>(R.id.reverseApply_applyReason_et).text.toString()).not()
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancelled scan, leave the form untouched.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                //扫码返回
                1001 -> {
                    val bundle = data!!.extras ?: return
                    val result = bundle.getString("SCAN_RESULT_DATA")
                    if (StringUtils.isEmpty(result).not()) {
                        // setText triggers onTextChanged, which clears mOrderId before the lookup
                        // below sets it again through setViewOrderBean.
                        findViewById<EditText>(R.id.reverseApply_orderNo_et).setText(result)
                        mPresenter.selectOrderByOrderNo(result!!)
                    }
                }
            }
        }
    }
}
