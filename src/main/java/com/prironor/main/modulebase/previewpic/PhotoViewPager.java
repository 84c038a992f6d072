/*
 * Subclasses ViewPager without adding behaviour: both constructors only pass their arguments on,
 * so it pages exactly like a plain ViewPager, including when inflated from XML.
 */
package com.prironor.main.modulebase.previewpic;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 图片预览翻页控件
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
