/*
 * Keeps a single signature image at a fixed path under the app cache directory: saving overwrites
 * it, reads return the File, and clearing deletes it. Both paths are computed once, when the class
 * loads.
 */
package com.prironor.main.core.util;

import android.graphics.Bitmap;

import com.prironor.main.core.util.log.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 管理签名照的工具类
 */

public class SignatureBitmapUtil {

    private static final String mDirs = X.app().getCacheDir().getAbsolutePath()+"/prironor";
    private static final String mBitmapPath = X.app().getCacheDir().getAbsolutePath()+"/prironor/singnatrue.jpg";

    public static void saveSignatureBitmap(Bitmap signature)
    {
        if (signature!=null) {
            // A null bitmap is ignored. Otherwise the bitmap passes through BitmapUtil.zoomImage
            // with 300.0 and 100.0 before it is saved.
            Bitmap result = BitmapUtil.zoomImage(signature, 300.0, 100.0);
            saveBitmap(result);
        }
    }

    public static File getSignatureBitmap() throws NullPointerException
    {
        // The File is returned whether or not an image has been saved.
        return new File(mBitmapPath);
    }

    //获取签名照路径
    public static String getSignaturePath() {
        return mBitmapPath;
    }

    public static void clearSignatureBitmap() {
        File file = new File(mBitmapPath);
        if (file.exists()){
            file.delete();
        }
    }

    public static void saveBitmap(Bitmap bm) {
        File dirs = new File(mDirs);
        File file = new File(mBitmapPath);
        LogUtils.e(mBitmapPath);
        try {
            if (!dirs.exists()) {
                // mkdir creates only the last directory, so the cache directory must already
                // exist.
                dirs.mkdir();
            }
            if (!file.exists()) {
                file.createNewFile();
            }else {
                file.delete();
                file.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality argument 20 has no effect. The finally block
                // closes the stream even if compress throws.
                bm.compress(Bitmap.CompressFormat.PNG,20,out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
