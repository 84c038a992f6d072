/*
 * Encodes text as a 500 by 500 QR code bitmap with ZXing: generateQRCode encodes the text, and
 * bitMatrix2Bitmap paints set modules black and clear ones white. Null or empty text, or a
 * WriterException during encoding, returns null.
 */
package com.prironor.main.modulepay.common;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QRCodeUtil {

    private static Bitmap bitMatrix2Bitmap(BitMatrix bitMatrix) {
        int w = bitMatrix.getWidth();
        int h = bitMatrix.getHeight();
        int[] pixels = new int[w * h];
        // y walks columns and x walks rows, so pixels[x * w + y] is row-major, matching the
        // setPixels call with stride w.
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < h; x++) {
                if (bitMatrix.get(y, x)) {
                    pixels[x * w + y] = 0xff000000;
                } else {
                    pixels[x * w + y] = 0xffffffff;
                }
            }
        }

        // RGB_565 has no alpha channel, which is enough for opaque black and white pixels.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    public static Bitmap generateQRCode(String info) {
        if(TextUtils.isEmpty(info)){
            return null;
        }

        Bitmap bitmap = null;
        try {
            QRCodeWriter writer = new QRCodeWriter();
            // The 500 by 500 size is requested from the writer, and bitMatrix2Bitmap reads the
            // actual width and height back from the matrix.
            BitMatrix bitMatrix = writer.encode(info, BarcodeFormat.QR_CODE, 500, 500);
            bitmap = bitMatrix2Bitmap(bitMatrix);

        } catch (WriterException e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
