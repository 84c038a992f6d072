/*
 * A FragmentPagerAdapter that serves each page straight from the given fragment list, with the
 * page count equal to the list size.
 */
package com.prironor.main.core.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prironor.main.core.ui.BaseFragment;

import java.util.List;

/**
 * 描述：ViewPager 的 Fragment 页面适配器（无标题）
 */
public class ViewPagerAdapterForFg extends FragmentPagerAdapter {

    private List<BaseFragment> mFragments;

    public ViewPagerAdapterForFg(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        // The list is kept by reference, so adding or removing pages requires notifyDataSetChanged
        // on this adapter.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
