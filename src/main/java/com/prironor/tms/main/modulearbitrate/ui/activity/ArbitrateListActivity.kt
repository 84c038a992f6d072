/*
 * Lists arbitration records across six status tabs. Titles from arbitrate_list_title are matched
 * by index with six fragments, and CommonTabLayout shows the selected one in the frame layout.
 * Every fragment receives this activity's intent extras as its arguments, which is how the search
 * screen's SelectArbitrateManageParam reaches each list. The presenter and event hooks stay empty.
 */
package com.prironor.tms.main.modulearbitrate.ui.activity

import androidx.fragment.app.Fragment

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.ui.IBaseView
import com.prironor.tms.main.modulearbitrate.R
import com.prironor.tms.main.modulearbitrate.entity.TabEntity
import com.prironor.tms.main.modulearbitrate.ui.fragment.ArbitrateAcceptedFragment
import com.prironor.tms.main.modulearbitrate.ui.fragment.ArbitrateAppealedFragment
import com.prironor.tms.main.modulearbitrate.ui.fragment.ArbitrateAppliedFragment
import com.prironor.tms.main.modulearbitrate.ui.fragment.ArbitrateCanceledFragment
import com.prironor.tms.main.modulearbitrate.ui.fragment.ArbitrateFinishFragment
import com.prironor.tms.main.modulearbitrate.ui.fragment.ArbitrateProcessingFragment

class ArbitrateListActivity : BaseActivity<BasePresenter<IBaseView>>() {
    override fun initLayout(): Int {
        return R.layout.arbitrate_activity_arbitrate_list
    }

    override fun initPresenter() {
    }

    override fun initView() {
        // Sets the toolbar text view directly instead of going through setToolbarTitle.
        mToolbarTitle.text = "仲裁管理"

        val mTabEntities = ArrayList<CustomTabEntity>()
        for (title in resources.getStringArray(R.array.arbitrate_list_title)) {
            mTabEntities.add(TabEntity(title))
        }

        val mFragments = ArrayList<Fragment>()

        val applied = ArbitrateAppliedFragment()
        val canceled = ArbitrateCanceledFragment()
        val appealed = ArbitrateAppealedFragment()
        val accepted = ArbitrateAcceptedFragment()
        val processing = ArbitrateProcessingFragment()
        val finish = ArbitrateFinishFragment()

        // When the activity starts without extras, each fragment's arguments are null.
        applied.arguments = intent.extras
        canceled.arguments = intent.extras
        appealed.arguments = intent.extras
        accepted.arguments = intent.extras
        processing.arguments = intent.extras
        finish.arguments = intent.extras

        // Insertion order defines the tab index: applied, canceled, appealed, accepted,
        // processing, finish. It must stay aligned with the entries of the title array.
        mFragments.add(applied)
        mFragments.add(canceled)
        mFragments.add(appealed)
        mFragments.add(accepted)
        mFragments.add(processing)
        mFragments.add(finish)

        findViewById<CommonTabLayout>(R.id.tabLayout)?.apply {
            this.setTabData(mTabEntities, this@ArbitrateListActivity, R.id.frameLayout, mFragments)
            // Opens on the applied tab.
            this.currentTab = 0
        }
    }

    override fun initEvent() {
    }
}
