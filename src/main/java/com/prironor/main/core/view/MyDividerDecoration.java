/*
 * A RecyclerView item decoration that reserves a gap below every item and fills it with a solid
 * color. getItemOffsets adds the bottom gap, and onDraw paints a rectangle of the same height into
 * that gap for each attached child, spanning the list's width inside its padding.
 */
package com.prironor.main.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.libdialog.DensityUtils;

/**
 * 描述：RecyclerView 分割线：每个条目下方留出 dividerHeight（dp）的间隔，并用 dividerColor（颜色值）填充
 */
public class MyDividerDecoration extends RecyclerView.ItemDecoration {

    private int mDividerHeight;
    private Paint mPaint = new Paint();

    public MyDividerDecoration(Context context, int dividerHeight, int dividerColor) {
        // The dp value is converted to pixels once here through DensityUtils and is used both for
        // the offset and for the drawn height.
        mDividerHeight = DensityUtils.dp2px(context, dividerHeight);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only children currently attached are visited, so each visible item, the last one
        // included, gets its divider.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin and follows its translationY, so the divider
            // moves with the item during animations.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }
}
