package com.prironor.view.form.utils;

/**
 * 描述：dp、sp 与 px 的换算，与 com.prironor.libdialog.DensityUtils 为同一换算
 */
public class DensityUtils extends com.prironor.libdialog.DensityUtils {
}
