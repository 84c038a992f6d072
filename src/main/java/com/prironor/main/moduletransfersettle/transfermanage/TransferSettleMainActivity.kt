/*
 * Builds the transfer management screen as two swipeable tabs, a waiting-for-transfer list and a
 * transfer-batch list. initView sets the toolbar title, fills the tab entities from the title
 * array, creates the two fragments, wraps fragments and titles in a pager adapter and links the
 * tab bar to the same ViewPager. initEvent and initPresenter are left empty.
 */
package com.prironor.main.moduletransfersettle.transfermanage

import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.flyco.tablayout.listener.CustomTabEntity
import com.google.android.material.tabs.TabLayout
import com.prironor.main.core.adapter.TablayoutPagerAdapter
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.ui.BaseFragment
import com.prironor.main.moduletransfersettle.R
import com.prironor.main.moduletransfersettle.entity.TabEntity
import com.prironor.main.moduletransfersettle.transfermanage.transbetch.TransBetchFragment
import com.prironor.main.moduletransfersettle.transfermanage.waittrans.WaitTransferFragment

/**
 * 转货管理主页面
 */
@Route(path = "/transferSettle/TransferSettleMainActivity")
class TransferSettleMainActivity : BaseActivity<BasePresenter<*>>() {

    private val mFragmentList = ArrayList<BaseFragment<*>>()
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * Fragments are added to mFragmentList in this same order, so keep the two in step when adding
     * or reordering tabs.
     */
    private val mTabTitles = arrayOf("待转运单", "中转批次")

    override fun initLayout(): Int {
        return R.layout.transfer_settle_activity_transfer_settle_main
    }

    override fun initView() {
        //标题
        mToolbarTitle.text = "转货管理"
        //中转分类
        for (element in mTabTitles) {
            mTabEntities.add(TabEntity(element))
        }
        //中转分类界面
        mFragmentList.add(WaitTransferFragment())
        mFragmentList.add(TransBetchFragment())

        val adapter =
            TablayoutPagerAdapter(supportFragmentManager, mFragmentList, mTabTitles.toList())
        findViewById<ViewPager>(R.id.transferMain_main_frame).adapter = adapter
        // TabLayout creates its tabs from the pager adapter's page titles, so the labels come from
        // what the adapter returns for each page.
        findViewById<TabLayout>(R.id.transferMain_transfer_tab)
            .setupWithViewPager(findViewById(R.id.transferMain_main_frame))
    }

    override fun initEvent() {

    }

    override fun initPresenter() {

    }
}
