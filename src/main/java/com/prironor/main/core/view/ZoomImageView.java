/*
 * An image view driven by mMatrix. fitCenter scales the drawable to fit the view and centers it
 * whenever a bitmap is set or the size changes, and records that scale as mInitScale. Pinch
 * gestures from ScaleGestureDetector scale about the focus point, clamped between mInitScale and
 * four times it, and one-finger moves translate the image. After each change, keepInBounds centers
 * or closes gaps before the matrix is applied with setImageMatrix.
 */
package com.prironor.main.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 描述：可双指缩放、单指拖动的图片控件（打印预览用）；图片先按控件大小居中完整显示，
 * 缩放范围为初始大小的 1 到 4 倍
 */
public class ZoomImageView extends AppCompatImageView {

    /**
     * A bound relative to mInitScale, not to the bitmap's own pixel size.
     */
    private static final float MAX_SCALE = 4f;

    private Matrix mMatrix = new Matrix();
    private float mInitScale;
    private float mLastX;
    private float mLastY;
    private ScaleGestureDetector mScaleDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the view draw through the matrix set by setImageMatrix,
        // which every transform here relies on.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getCurrentScale();
                float factor = detector.getScaleFactor();
                // The factor is cut so the result lands exactly on the limit; e.g. at scale 3 with
                // mInitScale 1 and factor 2 the result would be 6, so factor becomes 4/3 and the
                // scale stops at 4.
                if (scale * factor < mInitScale) {
                    factor = mInitScale / scale;
                } else if (scale * factor > mInitScale * MAX_SCALE) {
                    factor = mInitScale * MAX_SCALE / scale;
                }
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInBounds();
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Only this setter refits; drawables set through other setters keep the current matrix
        // until the next size change.
        fitCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    private void fitCenter() {
        Drawable drawable = getDrawable();
        // Fitting waits until the view is laid out and the drawable has a positive intrinsic size,
        // which avoids dividing by zero; a later call from onSizeChanged or setImageBitmap
        // completes it.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        // The smaller ratio fits the whole image; e.g. 1000x500 in a 500x500 view gives min(0.5,
        // 1) = 0.5, a 500x250 result shifted down (500 - 250) / 2 = 125 px.
        mInitScale = Math.min((float) getWidth() / dw, (float) getHeight() / dh);
        mMatrix.reset();
        mMatrix.postScale(mInitScale, mInitScale);
        mMatrix.postTranslate((getWidth() - dw * mInitScale) / 2, (getHeight() - dh * mInitScale) / 2);
        setImageMatrix(mMatrix);
    }

    private float getCurrentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        // The matrix only holds uniform scale and translation, so MSCALE_X is the current scale.
        return values[Matrix.MSCALE_X];
    }

    /**
     * 图片比控件小的方向居中，比控件大的方向不留空白
     */
    private void keepInBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        // A dimension no larger than the view is centered; e.g. width 300 in a 500 view with left
        // 50 moves by 200 / 2 - 50 = 50. A larger dimension is shifted only when an edge has left
        // a gap.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            // Without a drawable, the default image view touch handling applies.
            return super.onTouchEvent(event);
        }
        // The detector sees each event first, so isInProgress already reflects the current pinch
        // when the switch checks it.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags are ignored during a pinch and with several fingers, but the last position
                // is still updated below, so the next drag does not jump.
                if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    keepInBounds();
                    setImageMatrix(mMatrix);
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // 松开一个手指后，以剩下手指的位置继续拖动
                int index = event.getActionIndex() == 0 ? 1 : 0;
                // With two pointers the remaining finger has the other index; the lifted pointer
                // is still reported in this event.
                mLastX = event.getX(index);
                mLastY = event.getY(index);
                break;
            default:
                break;
        }
        // Consuming every event keeps the whole gesture going to this view and its detector.
        return true;
    }
}
