/*
 * Shows one waybill's tracking screen as two tabs, details and route, each a fragment given the
 * same waybill number. The number arrives in the orderNo intent extra and becomes the toolbar
 * title. It is passed to both fragments in one bundle keyed by OrderBean's class name.
 * CommonTabLayout pairs the titles with the fragments by position and switches between them inside
 * the frame layout.
 */
package com.prironor.main.moduleorder.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.bean.TabEntity;
import com.prironor.main.moduleorder.ui.fragment.OrderDetailsFragment;
import com.prironor.main.moduleorder.ui.fragment.OrderRouteFragment;

import java.util.ArrayList;

/**
 * <p>描述：单据跟踪 包括 运单详情，运单路由</br>
 */
@Route(path = "/order/OrderTrackActivity")
public class OrderTrackActivity extends BaseActivity {
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The title order must match the order in which fragments are added to mFragments, because the
     * tab layout pairs them by index.
     */
    private String[] mTitles = {"运单详情", "运单路由"};

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_track;
    }

    @Override
    protected void initView() {
        String orderNo = getIntent().getStringExtra("orderNo");
        mToolbarTitle.setText(orderNo);
        CommonTabLayout mCommonTabLayout = findViewById(R.id.order_activity_order_track_tab);
        FrameLayout mFrameLayout = findViewById(R.id.order_activity_order_track_frame);

        //添加标题
        for (String title : mTitles) {
            mTabEntities.add(new TabEntity(title));
        }

        //添加fragment
        OrderDetailsFragment orderDetailsFragment = new OrderDetailsFragment();
        OrderRouteFragment orderRouteFragment = new OrderRouteFragment();
        Bundle bundle = new Bundle();
        // Both fragments read the waybill number under this key; sharing one bundle gives both of
        // them the same value.
        bundle.putString(OrderBean.class.getName(), orderNo);
        orderDetailsFragment.setArguments(bundle);
        orderRouteFragment.setArguments(bundle);

        mFragments.add(orderDetailsFragment);
        mFragments.add(orderRouteFragment);

        mCommonTabLayout.setTabData(mTabEntities, this, R.id.order_activity_order_track_frame, mFragments);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Opens on the details tab, which is index 0.
        mCommonTabLayout.setCurrentTab(0);

    }

    @Override
    protected void initEvent() {

    }

    /**
     * No presenter is created; this screen only hosts the two fragments.
     */
    @Override
    protected void initPresenter() {

    }
	
}
