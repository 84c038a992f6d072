/*
 * Debounces clicks: a call within 500 ms of the last accepted click counts as fast.
 */
package com.prironor.libdialog;

public class ViewUtil {
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 500L) {
            return true;
        }
        // Only accepted clicks restart the window, so rejected taps never extend it.
        lastClickTime = currentTime;
        return false;
    }
}
