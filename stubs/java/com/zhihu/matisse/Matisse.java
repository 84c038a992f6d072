package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Matisse image picker (com.zhihu.matisse), which no registry here serves. There
 * is no gallery or camera picker here: the builder (called from core.util.img.ImgChoice) takes
 * its options and forResult starts nothing. A result reaches the screen only as an Intent that
 * carries the picked file paths as a String ArrayList extra under "extra_result_selection_path",
 * which obtainPathResult reads back.
 */
public class Matisse {

    private static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private Matisse() {
    }

    public static Matisse from(Activity activity) {
        return new Matisse();
    }

    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }

    public Matisse choose(Set<MimeType> mimeTypes) {
        return this;
    }

    public Matisse countable(boolean countable) {
        return this;
    }

    public Matisse maxSelectable(int maxSelectable) {
        return this;
    }

    public Matisse capture(boolean enable) {
        return this;
    }

    public Matisse restrictOrientation(int orientation) {
        return this;
    }

    public Matisse captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public Matisse thumbnailScale(float scale) {
        return this;
    }

    public Matisse imageEngine(GlideEngine imageEngine) {
        return this;
    }

    public void forResult(int requestCode) {
    }
}
