package com.jerry.libocr;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for libocr's FileUtil (com.jerry.libocr), which no registry here serves: the one file
 * in the app's files directory where the OCR camera saves its photo and from which the result is
 * read back.
 */
public class FileUtil {

    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
