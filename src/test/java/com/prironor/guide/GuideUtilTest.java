/*
 * Checks the tip overlay that GuideUtil puts over the content frame. The overlay appears as a
 * group holding a TextView with the tip, a tap removes it, and a second call with the same label
 * shows nothing. After each call the main looper is run idle, so pending work lands before the
 * frame's children are searched.
 */
package com.prironor.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The guide covers the screen with its tip, goes away on a tap, and is shown once per label.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideUtilTest {

    @Test
    public void shownOncePerLabelAndRemovedOnTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView option = new ImageView(activity);
        // The content frame starts with this 96 by 96 view as its only child, which is why one
        // child is expected once the guide is gone.
        activity.setContentView(option, new FrameLayout.LayoutParams(96, 96));
        FrameLayout content = activity.findViewById(android.R.id.content);

        GuideUtil.showGuideView(option, "ListActivity", "点击查询", activity);
        shadowOf(Looper.getMainLooper()).idle();
        View guide = findGuide(content, "点击查询");
        assertNotNull(guide);

        guide.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(findGuide(content, "点击查询"));
        assertEquals(1, content.getChildCount());

        // Another screen with the same label shows nothing.
        GuideUtil.showGuideView(option, "ListActivity", "点击查询", activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(findGuide(content, "点击查询"));
    }

    /**
     * Looks only one level deep: it returns the direct child group of content that directly holds
     * a TextView whose text equals tip, or null if none does.
     */
    private static View findGuide(ViewGroup content, String tip) {
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) child;
                for (int j = 0; j < group.getChildCount(); j++) {
                    View inner = group.getChildAt(j);
                    if (inner instanceof TextView && tip.contentEquals(((TextView) inner).getText())) {
                        return child;
                    }
                }
            }
        }
        return null;
    }
}
