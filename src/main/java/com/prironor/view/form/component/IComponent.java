/*
 * Contract for components that measure and then draw a value inside a cell rectangle using the
 * table config, with alignment constants.
 */
package com.prironor.view.form.component;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.prironor.view.form.core.TableConfig;

/**
 * 单元格中内容绘制接口类
 */
public interface IComponent<T> {

    //定义对齐方式
    int LEFT = 0;
    int TOP = 1;
    int RIGHT = 2;
    int BOTTOM = 3;

    void onDraw(final Canvas canvas, final Rect rect, T value, final TableConfig config);

    void onMeasure(final Rect max, final Rect measure,
                   final TableConfig config);
}
