/*
 * Hosts the return management screen as a tab bar over a frame layout, with one tab per return
 * status list. initView builds tab entries from the return_title string array and a fragment list
 * in fixed order. It hands both to CommonTabLayout with the frame layout as the container and
 * selects the first tab. No events are wired and no presenter is created.
 */
package com.prironor.tms.main.modulereturn.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.ui.IBaseView
import com.prironor.tms.main.modulereturn.R
import com.prironor.tms.main.modulereturn.entity.TabEntity
import com.prironor.tms.main.modulereturn.ui.fragment.ReturnAppliedFragment
import com.prironor.tms.main.modulereturn.ui.fragment.ReturnAuditedFragment
import com.prironor.tms.main.modulereturn.ui.fragment.ReturnCanceledFragment
import com.prironor.tms.main.modulereturn.ui.fragment.ReturnRejectedFragment
import com.prironor.tms.main.modulereturn.ui.fragment.ReturnReturnedFragment

/**
 * ARouter path by which other modules open this screen without referring to the class directly.
 */
@Route(path = "/return/ReturnOrderListActivity")
class ReturnOrderListActivity : BaseActivity<BasePresenter<IBaseView>>() {


    override fun initLayout(): Int {
        return R.layout.return_activity_return_order_list
    }

    override fun initView() {
        mToolbarTitle.text = "退货管理"
        val titles = resources.getStringArray(R.array.return_title)
        val tabEntities = ArrayList<CustomTabEntity>()

        for (string in titles) {
            tabEntities.add(TabEntity(string))
        }
        // Fragment order must match the title order in return_title, since tab i shows fragment i:
        // title 0 pairs with ReturnAppliedFragment and title 4 with ReturnReturnedFragment.
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(ReturnAppliedFragment())
        fragmentList.add(ReturnCanceledFragment())
        fragmentList.add(ReturnRejectedFragment())
        fragmentList.add(ReturnAuditedFragment())
        fragmentList.add(ReturnReturnedFragment())

        // The tab layout is looked up as nullable and used only through safe calls, so a layout
        // without this id leaves the screen without tabs instead of crashing.
        val tabLayout: CommonTabLayout? = findViewById(R.id.returnOrderList_tabLayout)
        tabLayout?.setTabData(tabEntities, this@ReturnOrderListActivity, R.id.returnOrderList_frameLayout, fragmentList)
        tabLayout?.setCurrentTab(0)
    }

    override fun initEvent() {
    }

    override fun initPresenter() {

    }
}
