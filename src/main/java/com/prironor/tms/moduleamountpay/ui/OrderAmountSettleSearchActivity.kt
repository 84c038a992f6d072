/*
 * Collects search criteria for monthly-settlement waybills and opens the result list with them.
 * Both date fields start at today's date, and the picker icons open date dialogs that write into
 * those fields. The scan icon asks for camera permission and opens the scanner, and its result
 * fills the order-number field. The search button builds a fresh SelectPayableListParam from every
 * field and passes it to OrderAmountSettleListActivity. The date-type spinner picks which of three
 * date-range pairs that parameter carries.
 */
package com.prironor.tms.moduleamountpay.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.prironor.libdialog.DialogUtil
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.core.util.DateUtil
import com.prironor.main.core.util.StringUtils
import com.prironor.main.core.util.ViewUtil
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.core.util.zxing.ScanActivity
import com.prironor.main.core.view.AutoEditTextView
import com.prironor.main.modulebase.entity.dicts.ChargeCode
import com.prironor.main.modulebase.entity.dicts.PaidStatus
import com.prironor.tms.moduleamountpay.R
import com.prironor.tms.moduleamountpay.entity.param.SelectPayableListParam
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.Serializable

import org.angmarch.views.NiceSpinner

/**
 * 运单查询
 */
@Route(path = "/amountpay/OrderAmountSettleSearchActivity")
class OrderAmountSettleSearchActivity : BaseActivity<BasePresenter<IBaseView>>() {
    /**
     * Left empty: this screen only gathers input and hands it to another activity.
     */
    override fun initPresenter() {

    }

    override fun initLayout(): Int {
        return R.layout.activity_order_amount_settle
    }

    override fun initView() {

        setToolbarTitle("月结运单查询")
        // Both bounds default to the current date, so an untouched search covers today.
        findViewById<AutoEditTextView>(R.id.orderAmountSettle_dateBgn_et).setText(DateUtil.getCurrentDateStr())
        findViewById<AutoEditTextView>(R.id.orderAmountSettle_dateEnd_et).setText(DateUtil.getCurrentDateStr())

    }

    override fun initEvent() {
        val rxPermissions = RxPermissions(this)
        findViewById<ImageView>(R.id.orderAmountSettle_orderNoScan_iv).setOnClickListener {
            // Taps that come too close together are dropped, so one press does not open the
            // scanner twice.
            if (ViewUtil.isFastClick()) return@setOnClickListener
            // The permission subscription is kept in compositeDisposable together with the
            // activity's other subscriptions.
            compositeDisposable.add(rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe { granted: Boolean ->
                        if (granted) {
                            val intent = Intent(context, ScanActivity::class.java)
                            // Request code 1001 is matched in onActivityResult to pick up the
                            // scanned text.
                            startActivityForResult(intent, 1001)
                        } else {
                            ToastUtil.showToast("未授权")
                        }
                    })
        }
        // 选择器
        findViewById<ImageView>(R.id.orderAmountSettle_dateBgnSelect_et).setOnClickListener {
            // The dialog writes the chosen date into the given text field, which
            // selectOrderAmountSettleParam later reads.
            DialogUtil.showDateDialog(this, findViewById<AutoEditTextView>(R.id.orderAmountSettle_dateBgn_et))
        }
        findViewById<ImageView>(R.id.orderAmountSettle_dateEndSelect_et).setOnClickListener {
            DialogUtil.showDateDialog(this, findViewById<AutoEditTextView>(R.id.orderAmountSettle_dateEnd_et))
        }
        // 查询
        findViewById<Button>(R.id.orderAmountSettle_search_btn).setOnClickListener {

            val intent = Intent(this@OrderAmountSettleSearchActivity.baseContext, OrderAmountSettleListActivity::class.java)
            val bundle = Bundle()
            // The key is the class name, the same key OrderAmountSettleListActivity reads in
            // initPresenter.
            bundle.putSerializable(SelectPayableListParam::class.java.name, selectOrderAmountSettleParam() as Serializable)
            intent.putExtras(bundle)
            startActivity(intent)

        }
    }

    /**
     * 创建查询参数
     */
    private fun selectOrderAmountSettleParam(): SelectPayableListParam {
        // A new parameter object is built on each search, so nothing carries over between
        // searches.
        val param = SelectPayableListParam()
        param.chargeRefNo = findViewById<AutoEditTextView>(R.id.orderAmountSettle_orderNo_et).text.toString() //查询单号
        // The spinner's visible label is converted to a code through ChargeCode; the paid-status
        // spinner below goes through PaidStatus in the same way.
        param.chargeCode = ChargeCode.chargeCode(findViewById<NiceSpinner>(R.id.orderAmountSettle_amountPayType_spn).selectedItem.toString()) //付款类型
        param.paidStatus = PaidStatus.paidStatus(findViewById<NiceSpinner>(R.id.orderAmountSettle_amountPayStatus_spn).selectedItem.toString()) //付款状态
        param.insUser = findViewById<AutoEditTextView>(R.id.orderAmountSettle_settleUser_et).text.toString()  // 结算人
        param.contractNo = findViewById<AutoEditTextView>(R.id.orderAmountSettle_contractNo_et).text.toString() //合同号
        param.shipper = findViewById<AutoEditTextView>(R.id.orderAmountSettle_shipper_et).text.toString() // 发货人
        param.shipperMobile = findViewById<AutoEditTextView>(R.id.orderAmountSettle_shipperMobile_et).text.toString() // 发货人电话
        param.consignee = findViewById<AutoEditTextView>(R.id.orderAmountSettle_consignee_et).text.toString() // 收货人
        param.consigneeMobile = findViewById<AutoEditTextView>(R.id.orderAmountSettle_consigneeMobile_et).text.toString() // 收货人电话

        // 筛选类型
        when (findViewById<NiceSpinner>(R.id.orderAmountSettle_dateType_spn).selectedItem.toString()) {
            "开票日期" -> {
                // Only the pair matching the selected label is filled, and any other label leaves
                // all date bounds unset. The begin bound gets " 00:00:00:000" and the end bound
                // gets " 23:59:59:999". Picking the same day for both therefore spans that whole
                // day.
                param.orderDateBgn = DateUtil.formatDateUnixFromString(findViewById<AutoEditTextView>(R.id.orderAmountSettle_dateBgn_et).text.toString() + " 00:00:00:000") //开票日期
                param.orderDateEnd = DateUtil.formatDateUnixFromString(findViewById<AutoEditTextView>(R.id.orderAmountSettle_dateEnd_et).text.toString() + " 23:59:59:999") //开票日期
            }
            "签收日期" -> {
                // Same whole-day padding as above, applied to the sign-off time bounds.
                param.shpTimeBgn = DateUtil.formatDateUnixFromString(findViewById<AutoEditTextView>(R.id.orderAmountSettle_dateBgn_et).text.toString() + " 00:00:00:000") //签收日期
                param.shpTimeEnd = DateUtil.formatDateUnixFromString(findViewById<AutoEditTextView>(R.id.orderAmountSettle_dateEnd_et).text.toString() + " 23:59:59:999") //签收日期
            }
            "结算日期" -> {
                // Same whole-day padding as above, applied to the settlement date bounds.
                param.chargeDateBegin = DateUtil.formatDateUnixFromString(findViewById<AutoEditTextView>(R.id.orderAmountSettle_dateBgn_et).text.toString() + " 00:00:00:000") //结算日期
                param.chargeDateEnd = DateUtil.formatDateUnixFromString(findViewById<AutoEditTextView>(R.id.orderAmountSettle_dateEnd_et).text.toString() + " 23:59:59:999") //结算日期
            }
        }
        return param
    }

    /**
     * 扫描结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the scanner's request code is handled, and cancelled or failed scans leave the
        // field unchanged.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                // This throws if the scanner returns RESULT_OK with no intent; a missing bundle is
                // skipped.
                val b = data!!.extras
                if (null != b) {
                    // The scanner returns its text under this extra key.
                    val scanResult = b.getString("SCAN_RESULT_DATA")
                    if (!StringUtils.isEmpty(scanResult)) {
                        // Leading and trailing characters up to a space, which covers whitespace
                        // and control characters, are trimmed before the text is written into the
                        // order-number field.
                        findViewById<AutoEditTextView>(R.id.orderAmountSettle_orderNo_et).setText(scanResult!!.trim { it <= ' ' })
                    }
                }
            }
        }
    }
}
