/*
 * Shows a two-tab arbitration handling screen for one order. The intent extras supply the order
 * number, the status and a menu permission code, and the same extras become the arguments of both
 * handling fragments. Tab titles from a string array are paired by position with the fragments,
 * and CommonTabLayout swaps the selected fragment into the frame layout.
 */
package com.prironor.tms.main.modulearbitrate.ui.activity

import android.widget.TextView

import androidx.fragment.app.Fragment

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.modulebase.entity.dicts.ArbitrateStatus
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus
import com.prironor.main.modulebase.entity.dicts.OrderStatus
import com.prironor.tms.main.modulearbitrate.R
import com.prironor.tms.main.modulearbitrate.entity.TabEntity
import com.prironor.tms.main.modulearbitrate.ui.fragment.ArbitrateApplyDealFragment
import com.prironor.tms.main.modulearbitrate.ui.fragment.ArbitrateDutyDealFragment

class ArbitrateDealActivity : BaseActivity<BasePresenter<IBaseView>>() {
    override fun initLayout(): Int {
        return R.layout.arbitrate_activity_arbitrate_deal
    }

    override fun initPresenter() {
    }

    override fun initView() {
        setToolbarTitle("仲裁处理")

        // Stays empty when the intent has no extras, so no tab switch happens below. A missing key
        // makes it null, which also matches no case.
        var pageType: String? = ""
        intent.extras?.apply {
            pageType = getString(MenuPressionStatus::class.java.name)
            val arbitrateStatus = getString(ArbitrateStatus::class.java.name)
            // The value under the OrderStatus class-name key is shown as the order number,
            // unchanged.
            findViewById<TextView>(R.id.orderNo_tv).text = getString(OrderStatus::class.java.name)
            findViewById<TextView>(R.id.arbitrateStatus_tv).text =
                ArbitrateStatus.arbitrateStatusValue(arbitrateStatus)
        }

        val mTabEntities = ArrayList<CustomTabEntity>()
        for (title in resources.getStringArray(R.array.arbitrate_detail_title)) {
            mTabEntities.add(TabEntity(title))
        }

        val mFragments = ArrayList<Fragment>()

        // Index 0 is the apply-side fragment and index 1 the duty-side fragment, which must match
        // the order of the title array.
        mFragments.add(ArbitrateApplyDealFragment().apply { arguments = intent.extras })
        mFragments.add(ArbitrateDutyDealFragment().apply { arguments = intent.extras })

        findViewById<CommonTabLayout>(R.id.tabLayout)?.apply {
            this.setTabData(mTabEntities, this@ArbitrateDealActivity, R.id.frameLayout, mFragments)
            this.currentTab = 0
        }

        // menu permission Z.01.23.06 opens on the second tab
        when(pageType){
            "Z.01.23.06" -> {
                // Runs after setTabData so that index 1 already exists. Any other pageType keeps
                // the first tab.
                findViewById<CommonTabLayout>(R.id.tabLayout).currentTab = 1
            }
        }
    }

    override fun initEvent() {
    }
}
