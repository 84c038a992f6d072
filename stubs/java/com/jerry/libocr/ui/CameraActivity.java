package com.jerry.libocr.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for libocr's OCR camera screen (com.jerry.libocr), which no registry here serves.
 * There is no camera here: it takes no photo and closes at once with RESULT_CANCELED.
 */
public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
