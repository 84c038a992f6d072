package com.jerry.libocr.ui;

import android.content.Context;

/**
 * Stand-in for libocr's CameraNativeHelper (com.jerry.libocr), which no registry here serves: it
 * loads the native image quality check for the OCR camera. The stand-in camera takes no photo
 * and has no native part, so init has nothing to load and nothing fails; release has nothing to
 * free.
 */
public class CameraNativeHelper {

    public interface CameraNativeInitCallback {

        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
    }

    public static void release() {
    }
}
