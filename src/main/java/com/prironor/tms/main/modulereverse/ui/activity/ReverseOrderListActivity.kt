/*
 * Hosts a tab bar that switches between four reverse-order list fragments in one container.
 * initView builds one tab per entry of the reverse_title string array and hands the tabs and
 * fragments to CommonTabLayout. The layout pairs them by position and swaps the selected fragment
 * into reverseOrderList_frameLayout.
 */
package com.prironor.tms.main.modulereverse.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.ui.IBaseView
import com.prironor.tms.main.modulereverse.R
import com.prironor.tms.main.modulereverse.entity.TabEntity
import com.prironor.tms.main.modulereverse.ui.fragment.ReverseAppliedFragment
import com.prironor.tms.main.modulereverse.ui.fragment.ReverseAuditedFragment
import com.prironor.tms.main.modulereverse.ui.fragment.ReverseCanceledFragment
import com.prironor.tms.main.modulereverse.ui.fragment.ReverseRejectedFragment
import java.util.ArrayList

/**
 * ARouter path other modules use to open this screen.
 */
@Route(path = "/reverse/ReverseOrderListActivity")
class ReverseOrderListActivity : BaseActivity<BasePresenter<IBaseView>>() {


    /**
     * Left empty: this screen creates no presenter, so mPresenter is never assigned here.
     */
    override fun initPresenter() {

    }

    override fun initLayout(): Int {
        return R.layout.reverse_activity_reverse_order_list
    }

    override fun initView() {
        mToolbarTitle.text = "反结算管理"
        val mTabLayout = findViewById<CommonTabLayout>(R.id.reverseOrderList_tabLayout)
        val tabEntities = ArrayList<CustomTabEntity>()
        val textArr = resources.getStringArray(R.array.reverse_title)
        for (item in textArr) {
            tabEntities.add(TabEntity(item))
        }
        // Fragment order must match the order of titles in reverse_title, since tab i shows
        // fragment i.
        val fragments = arrayListOf<Fragment>()
        fragments.add(ReverseAppliedFragment())
        fragments.add(ReverseAuditedFragment())
        fragments.add(ReverseRejectedFragment())
        fragments.add(ReverseCanceledFragment())

        mTabLayout.setTabData(tabEntities, this as FragmentActivity, R.id.reverseOrderList_frameLayout, fragments)
        // Selects the first tab, ReverseAppliedFragment, when the screen opens.
        mTabLayout.currentTab = 0
    }

    /**
     * No listeners are registered here; tab switching relies on CommonTabLayout after setTabData.
     */
    override fun initEvent() {

    }

}
