/*
 * Lays a signature pad out at 300 by 100 pixels, sends one down-move-up touch stroke and reads its
 * bitmap. The bitmap is null before the stroke, matches the laid-out size after it, and is null
 * again after clear.
 */
package com.prironor.main.core.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The signature pad gives no signature until a stroke is drawn, and none again after clearing.
 */
@RunWith(RobolectricTestRunner.class)
public class LinePathViewTest {

    @Test
    public void signatureOnlyAfterAStroke() {
        LinePathView pad = new LinePathView(RuntimeEnvironment.getApplication());
        // Measuring and laying out at an exact size gives the pad its dimensions; the signature
        // bitmap is checked against them below.
        pad.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 300, 100);
        // With no stroke yet, no bitmap exists.
        assertNull(pad.getmBitmap());

        long t = SystemClock.uptimeMillis();
        // One gesture shares a down time t; event times step by 10 ms, and all points fall inside
        // the 300 by 100 area.
        pad.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 50, 0));
        pad.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 150, 60, 0));
        pad.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 280, 40, 0));
        Bitmap signature = pad.getmBitmap();
        assertNotNull(signature);
        // The bitmap covers the whole laid-out view, not just the bounds of the stroke.
        assertEquals(300, signature.getWidth());
        assertEquals(100, signature.getHeight());

        // Clearing drops the bitmap, so a later read finds no signature.
        pad.clear();
        assertNull(pad.getmBitmap());
    }
}
