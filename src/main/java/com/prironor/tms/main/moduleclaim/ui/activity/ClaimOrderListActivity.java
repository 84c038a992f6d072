/*
 * Builds the claim management screen as six tabs in a CommonTabLayout, each tab backed by its own
 * claim-list fragment. initView turns the claim_title string array into tab entries, pairs them
 * with the fragments and opens the first tab. No presenter is created and no events are wired.
 */
package com.prironor.tms.main.moduleclaim.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.moduleclaim.R;
import com.prironor.tms.main.moduleclaim.entity.bean.TabEntity;
import com.prironor.tms.main.moduleclaim.ui.fragment.ClaimAcceptedFragment;
import com.prironor.tms.main.moduleclaim.ui.fragment.ClaimAppliedFragment;
import com.prironor.tms.main.moduleclaim.ui.fragment.ClaimCanceledFragment;
import com.prironor.tms.main.moduleclaim.ui.fragment.ClaimFinishedFragment;
import com.prironor.tms.main.moduleclaim.ui.fragment.ClaimProgressingFragment;
import com.prironor.tms.main.moduleclaim.ui.fragment.ClaimRejectedFragment;

import java.util.ArrayList;

/**
 * Route path that ARouter uses to open this screen.
 */
@Route(path = "/claim/ClaimOrderListActivity")
public class ClaimOrderListActivity extends BaseActivity<BasePresenter<IBaseView>> {

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int initLayout() {
        return R.layout.claim_activity_claim_order_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("理赔管理");

        // Titles pair with fragments by position. The array must list them in the order applied,
        // canceled, rejected, accepted, in progress, finished, one for each of the six fragments.
        String[] tabTitleArray = getResources().getStringArray(R.array.claim_title);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String title : tabTitleArray) {
            tabEntities.add(new TabEntity(title));
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ClaimAppliedFragment());
        fragments.add(new ClaimCanceledFragment());
        fragments.add(new ClaimRejectedFragment());
        fragments.add(new ClaimAcceptedFragment());
        fragments.add(new ClaimProgressingFragment());
        fragments.add(new ClaimFinishedFragment());

        CommonTabLayout mTabLayout = findViewById(R.id.claimOrderList_tabLayout);
        // The tab layout places the fragment for the selected tab into the frame layout with this
        // id.
        mTabLayout.setTabData(tabEntities, this, R.id.claimOrderList_frameLayout, fragments);
        mTabLayout.setCurrentTab(0);
    }

    @Override
    protected void initEvent() {

    }
}
