/*
 * Subclasses supply the color for each value; drawBackground asks for it on every call and fills
 * the rect only when the color is nonzero.
 */
package com.prironor.view.form.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 按单元格取背景色和字体颜色；颜色为 0 时不填背景、字体用样式的颜色
 */
public abstract class BaseCellBackgroundFormat<T> {

    public abstract int getBackGroundColor(T t);

    public int getTextColor(T t) {
        return 0;
    }

    public void drawBackground(Canvas canvas, Rect rect, T t, Paint paint) {
        int color = getBackGroundColor(t);
        // With 0 nothing is drawn, and the paint keeps its previous style and color.
        if (color != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.drawRect(rect, paint);
        }
    }
}
