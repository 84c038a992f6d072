package com.prironor.main.modulepay.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Returns today's date in the device's default locale as yyyy-MM-dd followed by a trailing space.
 * A new SimpleDateFormat is created on every call, so concurrent callers never share the
 * formatter.
 */
public class DateUtils {
    public static String getCurrentDate() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd ", Locale.getDefault());
        String dateString = formatter.format(currentTime);
        return dateString;
    }

}
