/*
 * Grid layout manager that keeps GridLayoutManager's layout but reports that it cannot scroll
 * vertically, leaving vertical scrolling to an enclosing scrollable parent; horizontal scrolling
 * stays as inherited.
 */
package com.prironor.main.modulebase.transferexception;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格布局管理器，用在滚动页面内的图片列表：列表不自己滚动，高度随行数展开，所有图片都显示出来
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
