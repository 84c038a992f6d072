/*
 * Opens the Matisse media picker from an activity, limited to JPEG and PNG images, with camera
 * capture offered in the picker. The picked items come back through that activity's
 * onActivityResult under the caller's request code.
 */
package com.prironor.main.core.util.img;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

import android.app.Activity;

import com.prironor.main.core.util.provider.ProviderUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

/**
 * 选择图片组件
 */
public class ImgChoice {

    /**
     * numSelectable caps how many images may be picked, and countable(false) shows plain check
     * marks instead of numbered badges. Captured photos go through the file provider authority
     * that ProviderUtil returns.
     */
    public static void choosePic(Activity activity, int numSelectable, int choicePicReq) {
        Matisse.from(activity)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(false)
                .maxSelectable(numSelectable)
                .capture(true)
                .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                .captureStrategy(new CaptureStrategy(true, ProviderUtil.authority(activity)))
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(choicePicReq);
    }
}
