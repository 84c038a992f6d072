/*
 * Shows pre-orders in two tabs, unconfirmed and confirmed, each backed by a fragment from
 * getInstance(). initView reads a QueryPreOrderParam from the intent extras and gives it to both
 * fragments. It then lets CommonTabLayout swap those fragments in the frame layout and opens the
 * first tab. The activity has no presenter.
 */
package com.prironor.main.modulepreorder.ui;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.modulepreorder.entity.QueryPreOrderParam;
import com.prironor.main.modulepreorder.entity.TabEntity;

import java.util.ArrayList;

public class PreOrderListActivity extends BaseActivity {

    //需要显示的 Fragment
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    //tabBar的显示内容
    private String[] mTitles = {"未确认", "已确认"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.preorder_activity_pre_order_list;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        setToolbarTitle("订单确认");

        // getExtras() must not be null, so the caller has to start this activity with the
        // Serializable extra; with no extras at all this line throws.
        QueryPreOrderParam queryParam = (QueryPreOrderParam)getIntent().getExtras().getSerializable(QueryPreOrderParam.class.getName());
        CommonTabLayout commonTabLayout = findViewById(R.id.preorderList_tab_layout);
        //传入tabNames生成对应的tabBar
        for (String mTitle : mTitles) {
            mTabEntities.add(new TabEntity(mTitle));
        }
        //传入Fragment生成对应的Fragment
        mFragments.add(PreOrderUnconfirmFragment.getInstance());
        mFragments.add(PreOrderConfirmedFragment.getInstance());

        // The param is set through getInstance() calls, not through mFragments. It reaches the
        // added fragments only if getInstance() returns the same objects each time.
        PreOrderUnconfirmFragment.getInstance().setQueryPreOrderParam(queryParam);
        PreOrderConfirmedFragment.getInstance().setQueryPreOrderParam(queryParam);
        // Titles and fragments pair by index: 未确认 shows PreOrderUnconfirmFragment and 已确认 shows
        // PreOrderConfirmedFragment.
        commonTabLayout.setTabData(mTabEntities, this, R.id.preorderList_frame_layout, mFragments);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Opens on the unconfirmed tab.
        commonTabLayout.setCurrentTab(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the list references after super.onDestroy has run.
        if(mFragments != null){
            mFragments = null;
        }
        if(mTabEntities != null ){
            mTabEntities = null;
        }
    }

    @Override
    protected void initEvent() {

    }
}
