/*
 * Returns the display metrics, such as pixel width, height and density, taken from the given
 * context's resources.
 */
package com.prironor.main.libbaidumap.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Func: 屏幕尺寸
 */
public class DisplayUtil {

    /**
     * 屏幕宽高（像素）
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
