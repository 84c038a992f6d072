/*
 * Collects search criteria from four text fields and opens the visit list with them. The screen
 * has no presenter of its own and is reachable through the ARouter route declared below.
 */
package com.prironor.main.modulecustomervisit.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import android.widget.Button

import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.core.view.AutoEditTextView
import com.prironor.main.modulecustomervisit.R
import com.prironor.main.modulecustomervisit.entity.bean.CustomerVisitBean

@Route(path = "/customerVisit/CustomerVisitSearchActivity")
class CustomerVisitSearchActivity : BaseActivity<BasePresenter<IBaseView>>() {
    /**
     * Left empty because this screen makes no requests of its own.
     */
    override fun initPresenter() {
    }

    override fun initLayout(): Int {
        return R.layout.customer_visit_activity_customer_visit_search
    }

    override fun initView() {
        setToolbarTitle("\u67e5\u8be2")
    }

    override fun initEvent() {

        findViewById<Button>(R.id.search_btn).setOnClickListener {
            val intent = Intent(baseContext, CustomerVisitListActivity::class.java)
            val customerVisitParam = Bundle()
            customerVisitParam.putSerializable(CustomerVisitBean::class.java.name, selectCustomerVisitParam())
            intent.putExtras(customerVisitParam)
            // Started without a request code, so nothing comes back to this screen when the list
            // closes.
            startActivity(intent)
        }
    }

    /**
     * Each field is copied as a string, so an empty field yields an empty string rather than null.
     * The bean is then stored serialized under its class name, the key the list screen reads in
     * initView.
     */
    private fun selectCustomerVisitParam(): CustomerVisitBean {
        val customerVisitBean = CustomerVisitBean().apply {
            this.contractNo = findViewById<AutoEditTextView>(R.id.contractNo_et).text.toString()
            this.visitUserName = findViewById<AutoEditTextView>(R.id.visitUser_et).text.toString()
            this.customerName = findViewById<AutoEditTextView>(R.id.customerName_et).text.toString()
            this.customerMobile = findViewById<AutoEditTextView>(R.id.customerMobile_et).text.toString()
        }
        return customerVisitBean
    }
}
