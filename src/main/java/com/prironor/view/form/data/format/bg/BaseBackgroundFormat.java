/*
 * Paints its one fixed color over the whole rect on each call.
 */
package com.prironor.view.form.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 纯色背景
 */
public class BaseBackgroundFormat {
    private int backgroundColor;

    public BaseBackgroundFormat(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void drawBackground(Canvas canvas, Rect rect, Paint paint) {
        // The style and color are written into the caller's paint and left there, so later drawing
        // with that paint must set its own.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawRect(rect, paint);
    }
}
