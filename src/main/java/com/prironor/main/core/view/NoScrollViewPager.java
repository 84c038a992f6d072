/*
 * A ViewPager that ignores all touch input: it neither intercepts touches from its pages nor
 * handles them itself, so swiping never changes the page and only setCurrentItem does.
 */
package com.prironor.main.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 描述：不能左右滑动的 ViewPager，只能用 setCurrentItem 切换页面（如底部导航切换）
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here lets the pages still receive their own touch events.
        return false;
    }
}
