/*
 * Loads an image into an ImageView with Glide from a path or URL string, a Uri, or a drawable
 * resource id.
 */
package com.prironor.main.core.util.img;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImgLoader {


    public static void bindImg(Context c, String externalPathStr, ImageView imgCode) {
        Glide.with(c).load(externalPathStr).into(imgCode);
    }

    public static void bindImg(Context c, Uri data, ImageView imgCode) {
        // Uri loads neither write to nor read from Glide's disk cache, so each load reads the Uri
        // again.
        Glide.with(c).load(data).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgCode);
    }

    public static void bindImg(Context c, int resId, ImageView imgCode) {
        Glide.with(c).load(resId).into(imgCode);
    }
}
