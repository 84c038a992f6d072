/*
 * Callback given the canvas and the highlight's bounds after it is drawn.
 */
package com.prironor.guide.guide1;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface OnHighlightDrewListener {
    void onHighlightDrew(Canvas canvas, RectF rectF);
}
