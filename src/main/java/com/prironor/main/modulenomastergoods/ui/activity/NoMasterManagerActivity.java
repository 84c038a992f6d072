/*
 * Hosts a three-tab screen where each tab title is paired by index with one fragment, and the tab
 * layout swaps those fragments inside a frame container. During setup it checks a menu permission
 * code once and shows the report button only when the user holds it. Tapping that button opens the
 * report screen with flag "1", which that screen treats as a new, empty report rather than an
 * edit.
 */
package com.prironor.main.modulenomastergoods.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulenomastergoods.R;
import com.prironor.main.modulenomastergoods.entity.TabEntity;
import com.prironor.main.modulenomastergoods.ui.fragment.MyClaimedFragment;
import com.prironor.main.modulenomastergoods.ui.fragment.MyReportFragment;
import com.prironor.main.modulenomastergoods.ui.fragment.ToClaimedFragment;

import java.util.ArrayList;

@Route(path = "/nomaster/NoMasterManagerActivity")
public class NoMasterManagerActivity extends BaseActivity {
    private CommonTabLayout mNoWasterGoodsTab;

    private Button mNoWasterRportBtn;
    /**
     * Fragments are matched to tab titles by position, so the title array, the tab entity list and
     * this list must keep the same length and order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles = {"待认领", "我的认领", "我的上报"};
    private boolean mIsReport;

    @Override
    protected int initLayout() {
        return R.layout.nomaster_activity_no_master_goods;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("无主货管理");
        PermissionAccess permissionAccess = new PermissionAccess(this);
        // The permission is read only here, so a change while the screen is open is not reflected
        // until it is rebuilt.
        mIsReport = permissionAccess.hasPermissionByCode(MenuPressionStatus.NO_MASTER_REPORT.toString());
        mNoWasterGoodsTab = findViewById(R.id.nomaster_activity_no_master_tab);
        mNoWasterRportBtn = findViewById(R.id.nomaster_no_master_report_btn);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        mFragments.add(ToClaimedFragment.getInstance());
        mFragments.add(MyClaimedFragment.getInstance());
        mFragments.add(MyReportFragment.getInstance());
        // Both lists must be filled before this call; the tab layout then handles the fragment
        // switching in the given frame itself.
        mNoWasterGoodsTab.setTabData(mTabEntities,
                this,
                R.id.nomaster_activity_no_master_frame,
                mFragments);
        // Both callbacks are empty because the tab layout already swaps the fragments on
        // selection.
        mNoWasterGoodsTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mNoWasterGoodsTab.setCurrentTab(0);
        if (mIsReport) {
            mNoWasterRportBtn.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the button also gives up its space in the layout.
            mNoWasterRportBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        mNoWasterRportBtn.setOnClickListener(v -> {
            Intent intent = new Intent(NoMasterManagerActivity.this, NoMasterReportActivity.class);
            Bundle bundle = new Bundle();
            // Flag "1" makes the report screen start with an empty unclaimed-goods id and the
            // new-report title.
            bundle.putString("flag", "1");
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    @Override
    protected void initPresenter() {

    }
}
