/*
 * Resizes a bitmap to exact pixel sizes by scaling the whole source through a Matrix.
 */
package com.prironor.main.core.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 图片工具类
 */
public class BitmapUtil {

    /**
     * 把图片缩放到 newWidth x newHeight 像素
     */
    public static Bitmap zoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        Matrix matrix = new Matrix();
        // Each axis gets its own factor, so the aspect ratio can change, e.g. 400x200 to 100x100
        // scales by 0.25 and 0.5.
        matrix.postScale((float) (newWidth / bitmap.getWidth()), (float) (newHeight / bitmap.getHeight()));
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
