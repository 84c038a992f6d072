/*
 * Measures and draws the table name as a band along one side of the table area. onMeasure sizes
 * the band from the title font, writes it into measure, and cuts it off max in place, so the
 * caller's rect is left as the area for the table. onDraw then centers the name in that band. One
 * Paint is reused, filled from the config's title style on each call.
 */
package com.prironor.view.form.component;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.prironor.view.form.core.TableConfig;
import com.prironor.view.form.data.style.FontStyle;

/**
 * 表格标题：在表格区域的一边（默认上方）占一条，居中绘制表名
 */
public class TableTitle implements ITableTitle {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Direction constants come from ITableTitle; onMeasure handles any value other than LEFT,
     * RIGHT or BOTTOM as top.
     */
    private int direction = TOP;
    /**
     * Each onMeasure overwrites this, so a value from setSize lasts only until the next measure.
     */
    private int size;

    @Override
    public int getDirection() {
        return direction;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public void setDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * measure 得到标题所占的一条，max 减去这一条后留给表格。
     * 条宽（上下方向为高）按标题字体的行高加上下留白计算
     */
    @Override
    public void onMeasure(Rect max, Rect measure, TableConfig config) {
        FontStyle style = config.getTableTitleStyle();
        style.fillPaint(paint);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Example: ascent -20, descent 5 and padding 10 give 25 + 20 = 45 pixels.
        size = fm.descent - fm.ascent + style.getPadding() * 2;
        measure.set(max);
        switch (direction) {
            case LEFT:
                measure.right = max.left + size;
                max.left = measure.right;
                break;
            case RIGHT:
                measure.left = max.right - size;
                max.right = measure.left;
                break;
            case BOTTOM:
                measure.top = max.bottom - size;
                max.bottom = measure.top;
                break;
            default:
                measure.bottom = max.top + size;
                max.top = measure.bottom;
                break;
        }
    }

    @Override
    public void onDraw(Canvas canvas, Rect rect, String value, TableConfig config) {
        // A null or empty name draws nothing, although onMeasure still reserves the band.
        if (value == null || value.isEmpty()) {
            return;
        }
        config.getTableTitleStyle().fillPaint(paint);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The baseline at centerY minus half of (ascent + descent) centers the glyphs vertically;
        // ascent -20 and descent 5 put the baseline 7.5 pixels below the center.
        canvas.drawText(value, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2f, paint);
    }
}
