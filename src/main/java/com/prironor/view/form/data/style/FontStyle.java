/*
 * Holds a size and a color fixed at construction and copies them into a Paint on request.
 */
package com.prironor.view.form.data.style;

import android.graphics.Paint;

/**
 * 字体样式：字号（px）和颜色
 */
public class FontStyle {
    private int textSize;
    private int textColor;

    public FontStyle(int textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * 文字四周的留白，取字号的一半
     */
    public int getPadding() {
        // Integer division: a size of 36 gives 18, and a size of 35 gives 17.
        return textSize / 2;
    }

    public void fillPaint(Paint paint) {
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
    }
}
