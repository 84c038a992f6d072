/*
 * Hosts the two-tab flow for creating a transfer slip, with waybill info at index 0 and slip info
 * at index 1, paged by a ViewPager bound to a TabLayout. initView reads an optional CodPaymentHdr
 * from the launching Intent and finds both views. initEvent uses both of those, so it relies on
 * initView having run first. Fragments switch tabs by calling setTabIndex.
 */
package com.example.moudleaddpayment.paymentadd;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.example.moudleaddpayment.R;
import com.example.moudleaddpayment.entity.CodPaymentHdr;
import com.example.moudleaddpayment.paymentadd.orderinfo.PaymentAddOrderFragment;
import com.example.moudleaddpayment.paymentadd.paymentinfo.PaymentInfoFragment;
import com.google.android.material.tabs.TabLayout;
import com.prironor.main.core.adapter.TablayoutPagerAdapter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增转账单页面
 */
public class PaymentAddActivity extends BaseActivity implements ISwitchFrag.switchTabIndex {

    /**
     * 页签与分页
     */
    public TabLayout mTabLayout;
    private ViewPager mViewPager;

    /**
     * tab页面
     */
    PaymentAddOrderFragment mPaymentAddOrderFragment;
    PaymentInfoFragment mPaymentInfoFragment;


    /**
     * 传递过来的转账单数据
     */
    CodPaymentHdr mCodPaymentHdr;

    @Override
    protected int initLayout() {
        return R.layout.payment_add_activity;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        //获取传递过来的转账单数据
        Intent intent = getIntent();
        if (intent != null) {
            // Read under the class-name key, and the fragments read it back from their arguments
            // under the same key.
            mCodPaymentHdr = (CodPaymentHdr) intent.getSerializableExtra(CodPaymentHdr.class.getName());
        }

        setToolbarTitle("新增转账单");

        mTabLayout = findViewById(R.id.payment_add_tabLayout);
        mViewPager = findViewById(R.id.payment_add_viewPager);
    }

    @Override
    protected void initEvent() {
        //页面标题
        List<String> mTabTitles = new ArrayList<>();
        List<BaseFragment> mFragments = new ArrayList<>();

        mTabTitles.add("运单信息");
        mTabTitles.add("转账单信息");

        //通过bundle传值
        Bundle bundle = new Bundle();
        // Fragments are created only while still null, so a repeated initEvent reuses the same
        // instances.
        if (mPaymentAddOrderFragment == null) {
            mPaymentAddOrderFragment = new PaymentAddOrderFragment();
        }
        if (mPaymentInfoFragment == null) {
            mPaymentInfoFragment = new PaymentInfoFragment();
        }
        // Both fragments share one Bundle; when no header was passed they get no arguments and
        // start empty.
        if (mCodPaymentHdr != null) {
            bundle.putSerializable(CodPaymentHdr.class.getName(), mCodPaymentHdr);
            mPaymentAddOrderFragment.setArguments(bundle);
            mPaymentInfoFragment.setArguments(bundle);
        }
        mFragments.add(mPaymentAddOrderFragment);
        mFragments.add(mPaymentInfoFragment);

        // Titles and fragments pair up by list position, so the add order above fixes which tab
        // shows which page.
        TablayoutPagerAdapter mTablayoutPagerAdapter = new TablayoutPagerAdapter(getSupportFragmentManager(), mFragments, mTabTitles);

        mViewPager.setAdapter(mTablayoutPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

    }

    @Override
    public void setTabIndex(int index) {
        if (mTabLayout != null) {
            // Valid indexes are 0 and 1, the two tabs set up in initEvent.
            mTabLayout.getTabAt(index).select();
        }
    }

}
