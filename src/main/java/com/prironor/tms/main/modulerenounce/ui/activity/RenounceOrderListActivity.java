/*
 * Hosts the abandoned-goods list as four tabs, one fragment per status in the order applied,
 * audited, rejected, cancelled, and shows the first tab on opening. It has no presenter and no
 * event wiring; CommonTabLayout switches between the fragments inside the shared frame layout.
 */
package com.prironor.tms.main.modulerenounce.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.tms.main.modulerenounce.R;
import com.prironor.tms.main.modulerenounce.entity.bean.TabEntity;
import com.prironor.tms.main.modulerenounce.ui.fragment.RenounceAppliedFragment;
import com.prironor.tms.main.modulerenounce.ui.fragment.RenounceAuditedFragment;
import com.prironor.tms.main.modulerenounce.ui.fragment.RenounceCanceledFragment;
import com.prironor.tms.main.modulerenounce.ui.fragment.RenounceRejectedFragment;

import java.util.ArrayList;

/**
 * 弃货管理主界面
 */
@Route(path = "/renounce/RenounceOrderListActivity")
public class RenounceOrderListActivity extends BaseActivity {

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int initLayout() {
        return R.layout.renounce_activity_renounce_order_list;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("弃货管理");
        //标签栏切换
        CommonTabLayout mTabLayout = findViewById(R.id.renounceOrderList_tabLayout);
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // Tab titles come from a string array and are paired with fragments by position, so the
        // array must list its titles in the same order as the fragments added below.
        String[] mTitles = getResources().getStringArray(R.array.renounce_title);
        for (String mTitle : mTitles) {
            mTabEntities.add(new TabEntity(mTitle));
        }
        //Fragment 集合
        ArrayList<Fragment> mFragments = new ArrayList<>();
        // Each fragment comes from its getInstance factory; the order here fixes which tab shows
        // which status.
        mFragments.add(RenounceAppliedFragment.getInstance());
        mFragments.add(RenounceAuditedFragment.getInstance());
        mFragments.add(RenounceRejectedFragment.getInstance());
        mFragments.add(RenounceCanceledFragment.getInstance());
        mTabLayout.setTabData(mTabEntities, this, R.id.renounceOrderList_frameLayout, mFragments);
        // The listener does nothing; tab selection still switches fragments because setTabData was
        // given the fragments and their container.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Selects index 0, the applied list, as the initial tab.
        mTabLayout.setCurrentTab(0);
    }

    @Override
    protected void initEvent() {

    }
}
