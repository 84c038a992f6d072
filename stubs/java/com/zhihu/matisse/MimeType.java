package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for Matisse's MimeType (com.zhihu.matisse): the image types that
 * core.util.img.ImgChoice lets the picker offer.
 */
public enum MimeType {
    JPEG,
    PNG;

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }
}
