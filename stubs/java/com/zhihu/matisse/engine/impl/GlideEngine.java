package com.zhihu.matisse.engine.impl;

/**
 * Stand-in for Matisse's GlideEngine (com.zhihu.matisse), the image loader that
 * core.util.img.ImgChoice hands the picker. The stand-in picker shows no thumbnails, so it holds
 * nothing.
 */
public class GlideEngine {
}
