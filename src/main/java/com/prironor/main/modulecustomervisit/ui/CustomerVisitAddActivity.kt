/*
 * Adds, edits or shows one customer visit record, with the mode picked by a status string in the
 * launch extras. The views send save, edit and customer lookups to CustomerVisitAddPresenter. The
 * presenter calls back through setViewCustomerVisit and setViewCustomer to fill the form, and
 * reads the form through addCustomerVisitParam. The visit id read at start decides between add and
 * edit when saving.
 */
package com.prironor.main.modulecustomervisit.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View

import com.prironor.libdialog.DialogUtil
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.util.DateUtil
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus
import com.prironor.main.modulecustomervisit.R
import com.prironor.main.modulecustomervisit.contract.CustomerVisitAddContract
import com.prironor.main.modulecustomervisit.entity.bean.CustomerBean
import com.prironor.main.modulecustomervisit.entity.bean.CustomerVisitBean
import com.prironor.main.modulecustomervisit.presenter.CustomerVisitAddPresenter

import kotlinx.android.synthetic.main.customer_visit_activity_customer_visit_add.*

class CustomerVisitAddActivity : BaseActivity<CustomerVisitAddPresenter>(), CustomerVisitAddContract.View {

    //参数信息
    private var mVisitId: String? = null

    // initView and initEvent both call mPresenter, so it has to be assigned before they run.
    override fun initPresenter() {
        mPresenter = CustomerVisitAddPresenter(this)
    }

    override fun initLayout(): Int = R.layout.customer_visit_activity_customer_visit_add

    override fun initView() {
        //获取传递参数
        val bundle: Bundle? = intent.extras
        bundle?.also {
            mVisitId = it.getString(CustomerVisitBean::class.java.name)
            // One status value loads the record for editing and another leaves a blank form for
            // adding. Any other value, including a missing one, hides save and loads the record
            // read-only. Both loading branches use mVisitId!!, which throws if the id extra is
            // absent. With no extras at all, no title is set and mVisitId stays null, so saving
            // takes the add path.
            if (it.getString(MenuPressionStatus::class.java.name) == "Z.04.01.02") {
                //修改客户回访
                setToolbarTitle("修改客户回访")
                mPresenter.selectCustomerVisitById(mVisitId!!)
            } else if (it.getString(MenuPressionStatus::class.java.name) == "Z.04.01.01") {
                //新增客户回访
                setToolbarTitle("新增客户回访")
            } else {
                //查看客户回访
                setToolbarTitle("查看客户回访")
                save_btn.visibility = View.GONE
                mPresenter.selectCustomerVisitById(mVisitId!!)

            }
        }
        //设置客户回访时间默认为今日
        visitTime_et.inputType = InputType.TYPE_NULL
        // TYPE_NULL keeps the keyboard from opening, so the date changes only through the dialog.
        // Today is only the default: a loaded record later overwrites it.
        visitTime_et.setText(DateUtil.getCurrentDateStr())

    }

    override fun initEvent() {

        // The lookup fires whenever the field loses focus, even if the text is unchanged or empty.
        contractNo_et.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                mPresenter.selectCustomerByCustomerNo(contractNo_et.text.toString())
            }
        }

        // The label shows the whole-number part, so a rating of 3.5 displays as 3, the same value
        // addCustomerVisitParam saves.
        custSatisfaction_ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            custSatisfaction_tv.text = rating.toInt().toString()
        }

        speedScore_ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            speedScore_tv.text = rating.toInt().toString()
        }

        safeScore_ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            safeScore_tv.text = rating.toInt().toString()
        }

        serveScore_ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            serveScore_tv.text = rating.toInt().toString()
        }

        freightScore_ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            freightScore_tv.text = rating.toInt().toString()
        }

        visitTime_et.setOnClickListener {
            DialogUtil.showDateDialog(this,visitTime_et)
        }

        save_btn.setOnClickListener {
            // Add versus edit is decided by the id, not by the status string: a null or empty id
            // adds.
            if (TextUtils.isEmpty(mVisitId)) { //新增客户回访信息
                mPresenter.addCustomerVisit()
            } else { //修改客户回访信息
                mPresenter.editCustomerVisit()
            }
        }
    }

    override fun setViewCustomer(customer: CustomerBean) {
        customerNameAndMobile_tv.text = String.format("%s  %s", customer.customerName, customer.customerMobile)
    }

    override fun setViewCustomerVisit(customerVisit: CustomerVisitBean) {
        contractNo_et.setText(customerVisit.contractNo)
        // The stored integer scores become ratings, so a score of 4 shows four stars.
        custSatisfaction_ratingBar.rating = customerVisit.custSatisfaction.toFloat()
        speedScore_ratingBar.rating = customerVisit.speedScore.toFloat()
        safeScore_ratingBar.rating = customerVisit.safeScore.toFloat()
        serveScore_ratingBar.rating = customerVisit.serveScore.toFloat()
        freightScore_ratingBar.rating = customerVisit.freightScore.toFloat()
        custSuggest_et.setText(customerVisit.custSuggest)
        visitUser_et.setText(customerVisit.visitUserName)
        visitTime_et.setText(DateUtil.formatUnixToStringDate(customerVisit.visitTime))
        visitContent_et.setText(customerVisit.visitContent)
        // setText does not fire the focus listener, so the customer name and mobile are fetched
        // here explicitly.
        mPresenter.selectCustomerByCustomerNo(contractNo_et.text.toString())
    }

    // Builds a fresh bean from whatever the views hold right now. visitId stays null in add mode,
    // which the presenter receives as is.
    override fun addCustomerVisitParam(): CustomerVisitBean {
        val customerVisit = CustomerVisitBean()
        customerVisit.visitId = mVisitId
        customerVisit.contractNo = contractNo_et.text.toString()
        customerVisit.custSatisfaction = custSatisfaction_ratingBar.rating.toInt()
        customerVisit.speedScore = speedScore_ratingBar.rating.toInt()
        customerVisit.safeScore = safeScore_ratingBar.rating.toInt()
        customerVisit.serveScore = serveScore_ratingBar.rating.toInt()
        customerVisit.freightScore = freightScore_ratingBar.rating.toInt()
        customerVisit.custSuggest = custSuggest_et.text.toString()
        customerVisit.visitUserName = visitUser_et.text.toString()
        // The picked date text gets a midnight time suffix before conversion, so every saved visit
        // time falls at the start of its day.
        customerVisit.visitTime = DateUtil.formatDateUnixFromString("${visitTime_et.text}" + " 00:00:00:000")
        customerVisit.visitContent = visitContent_et.text.toString()
        return customerVisit
    }

    override fun getContext(): Context = this

    override fun finishThis() {
        super.finishThis()
        // RESULT_OK is set before finish so the launching screen receives it and can react to the
        // change.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
