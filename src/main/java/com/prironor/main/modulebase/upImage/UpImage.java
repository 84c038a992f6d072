/*
 * Holds the intent extra keys and request codes that callers and BaseUpImageActivity share to pass
 * settings and results.
 */
package com.prironor.main.modulebase.upImage;

public class UpImage {
    public static final String MAX_COUNT = "maxCount";
    public static final int REQUEST_CODE = 1120;

    public static final String TITLE_NAME = "title";
    public static final String IMAGE_URL = "imageUrl";

    public static final int REQUEST_CODE_TWO = 1121;
}
