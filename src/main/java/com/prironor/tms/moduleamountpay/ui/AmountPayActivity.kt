/*
 * Settles a single advance-fee charge handed over from AmountDffListActivity. On opening, the
 * screen asks the presenter to load the charge's account book, which comes back through
 * setViewAccountBook and is kept in mAccountBook. The journal type spinner is filled from the
 * ChargeType dictionary, and the journal date defaults to the current minute. When save is
 * pressed, wayBillWriteOff runs, and selectPaymentOrderParam merges the user's choices with the
 * stored account book. finishThis reports RESULT_OK so that the list reloads.
 */
package com.prironor.tms.moduleamountpay.ui

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.codbking.widget.DatePickDialog
import com.codbking.widget.OnSureLisener
import com.codbking.widget.bean.DateType
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.util.DateUtil
import com.prironor.main.core.view.AutoEditTextView
import com.prironor.main.modulebase.DictionaryUtil
import com.prironor.main.modulebase.entity.bean.DictionaryBean
import com.prironor.tms.moduleamountpay.R
import com.prironor.tms.moduleamountpay.contract.AmountPayContract
import com.prironor.tms.moduleamountpay.entity.bean.AccountBookBean
import com.prironor.tms.moduleamountpay.entity.bean.AmountPayBean
import com.prironor.tms.moduleamountpay.entity.param.SelectPaymentOrderParam
import com.prironor.tms.moduleamountpay.presenter.AmountPayPresenter

import org.angmarch.views.NiceSpinner

class AmountPayActivity : BaseActivity<AmountPayPresenter>(), AmountPayContract.View {


    private var mAmountPayBean: AmountPayBean? = null
    /**
     * Stays null until setViewAccountBook runs; selectPaymentOrderParam dereferences it with !!.
     */
    private var mAccountBook: AccountBookBean? = null
    /**
     * Dictionary code of the chosen journal type; null until the user picks a spinner item.
     */
    private var journalType: String? = null

    override fun initPresenter() {
        mPresenter = AmountPayPresenter(this)
        // The bean arrives under its class name from the list screen's pay button; missing extras
        // throw here.
        mAmountPayBean = intent.extras!!.getSerializable(AmountPayBean::class.java.name) as AmountPayBean?
    }

    override fun initLayout(): Int = R.layout.activity_amount_pay

    override fun initView() {
        setToolbarTitle("费用结算")
        findViewById<TextView>(R.id.amountPay_chargeName_tv).text = mAmountPayBean!!.chargeName
        // Both chargeId and chargeCode must be non-null, or this throws before the screen is
        // usable.
        mPresenter.selectPaymentOrderCash(mAmountPayBean!!.chargeId!!, mAmountPayBean!!.chargeCode!!)
        DictionaryUtil.getDictionaryData("ChargeType", object : DictionaryUtil.GetDictionaryData {
            override fun returnDictionaryData(data: MutableList<DictionaryBean>) {
                // A placeholder row is inserted at index 0, so the spinner starts with no real
                // charge type chosen.
                data.add(0, DictionaryBean("", "请选择"))
                findViewById<NiceSpinner>(R.id.amountPay_journalType_spn).attachDataSource(data)
            }

        })
        // The default text uses the same minute-precision shape as the picker's "yyyy-MM-dd HH:mm"
        // output, which selectPaymentOrderParam depends on.
        findViewById<AutoEditTextView>(R.id.amountPay_journalDate_et).setText(DateUtil.getCurrentDateAndMinuteStr())
    }

    override fun initEvent() {
        // The code is read from the spinner's current item rather than from position, so it also
        // covers the placeholder row.
        findViewById<NiceSpinner>(R.id.amountPay_journalType_spn).setOnSpinnerItemSelectedListener { parent: NiceSpinner?, view: View?, position: Int, id: Long ->
            journalType = (findViewById<NiceSpinner>(R.id.amountPay_journalType_spn).selectedItem as DictionaryBean).dictionaryCode
        }
        findViewById<ImageView>(R.id.amountPay_journalDateSelect_iv).setOnClickListener { v: View? ->
            val dialog = DatePickDialog(context)
            //设置上下年分限制
            dialog.setYearLimt(5)
            //设置标题
            dialog.setTitle("选择时间")
            //设置类型
            dialog.setType(DateType.TYPE_YMDHM)
            //设置消息体的显示格式，日期格式
            dialog.setMessageFormat("yyyy-MM-dd HH:mm")
            //设置选择回调
            dialog.setOnChangeLisener(null)
            //设置点击确定按钮回调
            dialog.setOnSureLisener(object : OnSureLisener {
                override fun onSure(s: String) {
                    findViewById<AutoEditTextView>(R.id.amountPay_journalDate_et).setText(s)
                }

            })
            dialog.show()
        }
        findViewById<Button>(R.id.amountPay_save_btn).setOnClickListener {
            // Saving is handed to the presenter, which collects the request through
            // selectPaymentOrderParam.
            mPresenter.wayBillWriteOff()
        }
    }

    override fun selectPaymentOrderParam(): SelectPaymentOrderParam =
            SelectPaymentOrderParam().apply {
                this.journalType = this@AmountPayActivity.journalType
                this.chargeIds = (mAmountPayBean ?: throw NullPointerException()).chargeId
                // Padding the minute-precision text with ":00:000" gives seconds and milliseconds,
                // so "… 14:30" becomes "… 14:30:00:000" before parsing, the same pattern as the
                // search screen.
                this.journalDate = DateUtil.formatDateUnixFromString(findViewById<AutoEditTextView>(R.id.amountPay_journalDate_et).text.toString() + ":00:000")

                // The amount and account codes are copied from the loaded account book, so
                // pressing save before setViewAccountBook has run throws at this line.
                this.journalAmount = mAccountBook!!.journalAmount.toDouble()
                this.paidType = mAccountBook!!.paidType
                this.accountCode1 = mAccountBook!!.accountCode1
                this.accountCode2 = mAccountBook!!.accountCode2
                this.accountCode3 = mAccountBook!!.accountCode3
                this.accountCode4 = mAccountBook!!.accountCode4
            }

    override fun setViewAccountBook(accountBookBean: AccountBookBean) {
        this.mAccountBook = accountBookBean
        findViewById<TextView>(R.id.amountPay_journalAmount_tv).text = accountBookBean.journalAmount.toString()
        // Only paidStatus "1" selects the paid_status2 image; any other value, null included,
        // shows paid_status1.
        if (accountBookBean.paidStatus == "1") {
            findViewById<ImageView>(R.id.amountPay_paidStatus_iv).setImageResource(R.mipmap.paid_status2)
        } else {
            findViewById<ImageView>(R.id.amountPay_paidStatus_iv).setImageResource(R.mipmap.paid_status1)
        }
    }

    override fun finishThis() {
        super.finishThis()
        // The list screen reloads on request code Constants.FINISH whatever result code is set
        // here.
        setResult(Activity.RESULT_OK)
        finish()
    }

}
