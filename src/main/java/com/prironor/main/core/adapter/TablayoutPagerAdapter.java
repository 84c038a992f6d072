/*
 * A FragmentPagerAdapter over two lists that the caller owns, where the fragment and title at an
 * index form one page. The page count comes from the fragment list, so the title list needs at
 * least as many entries.
 */
package com.prironor.main.core.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prironor.main.core.ui.BaseFragment;

import java.util.List;

/**
 * 描述：TabLayout + ViewPager 的页面适配器，第 i 个标题对应第 i 个 Fragment
 */
public class TablayoutPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragments;
    private List<String> mTitles;

    public TablayoutPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        // Both lists are kept by reference, not copied.
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title at this index throws IndexOutOfBoundsException.
        return mTitles.get(position);
    }
}
