package com.prironor.libdialog;

class ViewUtil {
    private static long lastClickTime;

    static synchronized boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 500L) {
            return true;
        }
        // Only accepted clicks restart the 500 ms window; rejected taps don't.
        lastClickTime = currentTime;
        return false;
    }
}
