/*
 * Encodes text as a QR code with ZXing, copies the resulting BitMatrix into an ARGB pixel array
 * and wraps it in a Bitmap.
 */
package com.prironor.main.core.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

/**
 * 二维码图片生成
 */
public class EncodingHandler {

    /**
     * 生成 width x height 像素的二维码，黑码白底
     */
    public static Bitmap getBitmap(String content, int width, int height) throws WriterException {
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        // UTF-8 lets Chinese and other non-Latin text be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A zero margin drops the blank border, so the code fills the bitmap.
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        // Sizes are read from the matrix so the pixel array matches what was encoded.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row-major index: a 200x200 code needs 40,000 pixels, and (x, y) sits at y * 200
                // + x.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * 生成边长 size 像素的二维码
     */
    public static Bitmap createQRCode(String content, int size) throws WriterException {
        return getBitmap(content, size, size);
    }
}
