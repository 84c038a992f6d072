/*
 * Describes a highlighted area: its bounds inside a parent view, its shape, radius, round value
 * and options.
 */
package com.prironor.guide.guide1;

import android.graphics.RectF;
import android.view.View;

public interface HighLight {
    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }
    RectF getRectF(View parent);

    Shape getShape();

    float getRadius();

    int getRound();

    HighlightOptions getOptions();
}
