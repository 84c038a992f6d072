/*
 * onDraw draws the dim and the cut-out, and onLayout positions the tip. Both take the same
 * HighLight.getRectF result, so the tip follows the highlighted view on each layout pass.
 */
package com.prironor.guide.guide1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One guide page: dims the whole screen, cuts the highlight out of the dimming so the view below
 * shows through, and places the tip text just below (or, near the bottom, above) the highlight.
 */
class GuideLayout extends FrameLayout {

    /**
     * ARGB: the high byte is the alpha of the black dim, so lowering it lightens the dimming.
     */
    private static final int BACKGROUND_COLOR = 0xB3000000;

    private final HighLight mHighLight;
    private final TextView mTipTv;
    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GuideLayout(Context context, HighLight highLight, String tip) {
        super(context);
        mHighLight = highLight;
        // Without this, a FrameLayout skips onDraw, and neither the dim nor the cut-out is drawn.
        setWillNotDraw(false);
        // The layer takes touches itself, so views beneath it do not receive them.
        setClickable(true);
        // The cut-out needs its own layer, or CLEAR would punch through to the window background.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        mTipTv = new TextView(context);
        mTipTv.setText(tip);
        mTipTv.setTextColor(Color.WHITE);
        mTipTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(mTipTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        RectF rectF = mHighLight.getRectF(this);
        // 8 dp separates the tip from the highlight and from the sides of the layer.
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        int tipWidth = mTipTv.getMeasuredWidth();
        int tipHeight = mTipTv.getMeasuredHeight();
        // Centres the tip on the highlight, clamped to the margins. With width 1080, tip 400,
        // margin 16 and centre 100: min(-100, 664) = -100, then max(16, -100) = 16.
        int tipLeft = (int) Math.max(margin, Math.min(rectF.centerX() - tipWidth / 2f, getWidth() - tipWidth - margin));
        int tipTop = (int) rectF.bottom + margin;
        // If there is no room below, the tip goes above the highlight instead.
        if (tipTop + tipHeight > getHeight()) {
            tipTop = (int) rectF.top - margin - tipHeight;
        }
        mTipTv.layout(tipLeft, tipTop, tipLeft + tipWidth, tipTop + tipHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND_COLOR);
        RectF rectF = mHighLight.getRectF(this);
        // Only CIRCLE uses getRadius. OVAL fits the rectangle, and ROUND_RECTANGLE uses getRound
        // for both corner radii.
        switch (mHighLight.getShape()) {
            case CIRCLE:
                canvas.drawCircle(rectF.centerX(), rectF.centerY(), mHighLight.getRadius(), mClearPaint);
                break;
            case OVAL:
                canvas.drawOval(rectF, mClearPaint);
                break;
            case ROUND_RECTANGLE:
                canvas.drawRoundRect(rectF, mHighLight.getRound(), mHighLight.getRound(), mClearPaint);
                break;
            default:
                canvas.drawRect(rectF, mClearPaint);
                break;
        }
    }
}
