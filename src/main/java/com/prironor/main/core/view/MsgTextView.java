/*
 * A text view that paints a rounded rectangle the size of the view behind its text, with a 6 dp
 * corner radius. setBackgroundColor only changes that paint's color, so the view's real background
 * is left untouched; the bubble starts fully transparent.
 */
package com.prironor.main.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 描述：聊天气泡样式的消息文字；setBackgroundColor 设置的是圆角气泡的颜色
 */
public class MsgTextView extends AppCompatTextView {

    private Paint mBubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRectF = new RectF();
    private float mRadius;

    public MsgTextView(Context context) {
        this(context, null);
    }

    public MsgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 6 * context.getResources().getDisplayMetrics().density;
        mBubblePaint.setColor(0x00000000);
    }

    @Override
    public void setBackgroundColor(int color) {
        mBubblePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRectF.set(0, 0, getWidth(), getHeight());
        // Drawn before super.onDraw so the text is painted on top of the bubble.
        canvas.drawRoundRect(mRectF, mRadius, mRadius, mBubblePaint);
        super.onDraw(canvas);
    }
}
