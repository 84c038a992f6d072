/*
 * Hosts two tabs in a CommonTabLayout. Each tab is backed by a fragment that is swapped into the
 * frame container when its tab is chosen. The screen needs no presenter of its own.
 */
package com.prironor.main.modulemovewarehouse.ui;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.modulemovewarehouse.R;
import com.prironor.main.modulemovewarehouse.entity.TabEntity;
import com.prironor.main.modulemovewarehouse.ui.fragment.MoveWarehousePlanFragment;
import com.prironor.main.modulemovewarehouse.ui.fragment.MoveWarehouseSureFragment;

import java.util.ArrayList;

/**
 * ARouter path by which other modules open this screen.
 */
@Route(path = "/move/MoveWarehouseActivity")
public class MoveWarehouseActivity extends BaseActivity {

    //导航栏
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Titles pair with mFragments by index, so the first title goes with MoveWarehousePlanFragment
     * and the second with MoveWarehouseSureFragment; keep both lists in the same order.
     */
    private String[] mTitles = {"移库","入库"};



    @Override
    protected int initLayout() {
        return R.layout.move_watehouse_activity_move_warehouse;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("移库");

        //选项栏
        CommonTabLayout commonTabLayout = (CommonTabLayout) findViewById(R.id.move_activity_move_warehouse_tab);
        for (String tile:mTitles) {
            mTabEntities.add(new TabEntity(tile));
        }
        mFragments.add(new MoveWarehousePlanFragment());
        mFragments.add(new MoveWarehouseSureFragment());
        // Both lists must be filled first, because the layout takes the tabs and the fragments in
        // one call.
        commonTabLayout.setTabData(mTabEntities,this,R.id.move_activity_move_warehouse_frame,mFragments);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Opens on the first tab.
        commonTabLayout.setCurrentTab(0);
    }

    @Override
    protected void initEvent() {

    }
}
