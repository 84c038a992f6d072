/*
 * A signature pad. Touch events build a smoothed Path for the current stroke, and onDraw paints it
 * over an off-screen bitmap. When the finger lifts, the stroke is committed into that bitmap
 * through mCanvas and the path is reset. The bitmap is created in onSizeChanged at the view's size
 * with a white background. mTouched records whether any stroke was committed since the last clear,
 * which decides whether getmBitmap returns the bitmap or null.
 */
package com.prironor.main.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 描述：手写签名板；手指划过的轨迹画在与控件同大的白底位图上，getmBitmap 取出签名，clear 清空重签
 */
public class LinePathView extends View {

    /**
     * Holds the committed strokes; it stays null until the first non-zero size, so strokes ended
     * before layout are not kept.
     */
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Path mPath = new Path();
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLastX;
    private float mLastY;
    /**
     * 自上次清空后是否写过字
     */
    private boolean mTouched;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // 4 dp in pixels, e.g. 12 px at density 3.
        mPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // createBitmap rejects a zero width or height, so in that case the previous bitmap and
        // canvas stay in use.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // 旋转屏幕等改变大小时保留已写的签名
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        // mCanvas is replaced together with mBitmap, so committed strokes land in the bitmap that
        // onDraw shows.
        mBitmap = bitmap;
        mCanvas = canvas;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        // The live stroke is drawn above the committed strokes; it is empty again once ACTION_UP
        // resets it.
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.reset();
                mPath.moveTo(x, y);
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses the previous point as control point and ends at the midpoint between it and
                // the new point; e.g. last (10,10) and new (20,30) end the segment at (15,20),
                // giving a smooth curve instead of straight segments.
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Finishes at the lift point and then commits the stroke into the bitmap; a cancel
                // is committed the same way.
                mPath.lineTo(x, y);
                if (mCanvas != null) {
                    mCanvas.drawPath(mPath, mPaint);
                    mTouched = true;
                }
                mPath.reset();
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the gesture, so MOVE and UP events keep arriving.
        return true;
    }

    /**
     * 签名位图；还没有写字时返回 null
     */
    public Bitmap getmBitmap() {
        // Returns the field itself, so later strokes or clear change the returned bitmap.
        return mTouched ? mBitmap : null;
    }

    public void clear() {
        if (mCanvas != null) {
            // Paints white over the committed strokes instead of allocating again, so the bitmap
            // keeps its size.
            mCanvas.drawColor(Color.WHITE);
        }
        mPath.reset();
        mTouched = false;
        invalidate();
    }
}
