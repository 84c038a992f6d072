/*
 * Read-only counterpart of the handling screen. It shows the order number and status from the
 * intent extras and hosts the apply and duty detail fragments under the same title array, always
 * opening on the first tab. Both fragments get the activity's extras as arguments, so they read
 * the keys the caller put in.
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
import com.prironor.main.modulebase.entity.dicts.OrderStatus
import com.prironor.tms.main.modulearbitrate.R
import com.prironor.tms.main.modulearbitrate.entity.TabEntity
import com.prironor.tms.main.modulearbitrate.ui.fragment.ArbitrateApplyDetailFragment
import com.prironor.tms.main.modulearbitrate.ui.fragment.ArbitrateDutyDetailFragment

class ArbitrateDetailActivity : BaseActivity<BasePresenter<IBaseView>>() {

    override fun initLayout(): Int {
        return R.layout.arbitrate_activity_arbitrate_detail
    }

    override fun initPresenter() {
    }

    override fun initView() {
        setToolbarTitle("仲裁详情")

        intent.extras?.apply {
            // The raw status string is passed through ArbitrateStatus.arbitrateStatusValue before
            // display. Without extras, both text views keep their layout text.
            val arbitrateStatus = getString(ArbitrateStatus::class.java.name)
            findViewById<TextView>(R.id.orderNo_tv).text = getString(OrderStatus::class.java.name)
            findViewById<TextView>(R.id.arbitrateStatus_tv).text =
                ArbitrateStatus.arbitrateStatusValue(arbitrateStatus)
        }

        val mTabEntities = ArrayList<CustomTabEntity>()
        for (title in resources.getStringArray(R.array.arbitrate_detail_title)) {
            mTabEntities.add(TabEntity(title))
        }

        val mFragments = ArrayList<Fragment>()

        // Fragment order must follow the arbitrate_detail_title entries, because tabs and
        // fragments are matched by index.
        mFragments.add(ArbitrateApplyDetailFragment().apply { arguments = intent.extras })
        mFragments.add(ArbitrateDutyDetailFragment().apply { arguments = intent.extras })

        findViewById<CommonTabLayout>(R.id.tabLayout)?.apply {
            this.setTabData(mTabEntities, this@ArbitrateDetailActivity, R.id.frameLayout, mFragments)
            this.currentTab = 0
        }
    }

    override fun initEvent() {
    }
}
