/*
 * A RecyclerView whose height is capped by the android:maxHeight attribute, which is read in the
 * two-argument constructor; onMeasure rewrites the height spec before delegating. Without the
 * attribute, or with the one-argument constructor, the cap is 0 and measuring works as in
 * RecyclerView.
 */
package com.prironor.main.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.R;

/**
 * 描述：限制最大高度的 RecyclerView（布局中 android:maxHeight），内容超出时在自身内滚动；
 * 不设置时与 RecyclerView 相同
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // In pixels; 0 when the attribute is absent.
        mMaxHeight = array.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_android_maxHeight, 0);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mMaxHeight > 0) {
            int heightMode = View.MeasureSpec.getMode(heightSpec);
            int heightSize = View.MeasureSpec.getSize(heightSpec);
            // The spec is rewritten when the parent sets no limit or a limit above the cap:
            // EXACTLY stays EXACTLY at the cap, and the other modes become AT_MOST so short
            // content still wraps. E.g. a cap of 300 px with AT_MOST 800 becomes AT_MOST 300.
            if (heightMode == View.MeasureSpec.UNSPECIFIED || heightSize > mMaxHeight) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(mMaxHeight,
                        heightMode == View.MeasureSpec.EXACTLY ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
