package com.prironor.libdialog;

import android.content.Context;

/**
 * 描述：dp、sp 与 px 的换算
 */
public class DensityUtils {

    /**
     * dp 转 px，四舍五入；屏幕密度 2.0 时 45dp 为 90px
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * sp 转 px，随系统字体缩放变化
     */
    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
