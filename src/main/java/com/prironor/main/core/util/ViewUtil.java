package com.prironor.main.core.util;

/**
 * Guards against double taps. isFastClick is the one in com.prironor.libdialog.ViewUtil, which the
 * dialogs use, so screens and dialogs share one 500 ms window.
 */
public class ViewUtil extends com.prironor.libdialog.ViewUtil {
}
