package com.prironor.main.core.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 * <p>
 * Unix time here is epoch milliseconds, sent to and read from the server as a decimal string.
 * Date fields on screen hold "yyyy-MM-dd"; query bounds append " 00:00:00:000" or
 * " 23:59:59:999", with the milliseconds after a colon.
 */
public class DateUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_MINUTE = "yyyy-MM-dd HH:mm";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_TIME_MILLIS = "yyyy-MM-dd HH:mm:ss:SSS";
    private static final String TIME_MILLIS = "HH:mm:ss:SSS";

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 解析字符串为毫秒数的字符串；解析不了（如空日期）返回 ""
     */
    private static String parseToUnix(String pattern, String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            return String.valueOf(new SimpleDateFormat(pattern, Locale.getDefault()).parse(date.trim()).getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * 毫秒数的字符串转为日期文字；不是数字（如 "null"）返回 ""
     */
    private static String unixToString(String pattern, String unix) {
        if (TextUtils.isEmpty(unix)) {
            return "";
        }
        try {
            return format(pattern, new Date(Long.parseLong(unix.trim())));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getCurrentDateStr() {
        return format(DATE, new Date());
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getCurrentDate() {
        return format(DATE, new Date());
    }

    /**
     * 当前时间到分钟 yyyy-MM-dd HH:mm
     */
    public static String getCurrentDateAndMinute() {
        return format(DATE_MINUTE, new Date());
    }

    /**
     * 当前时间到分钟 yyyy-MM-dd HH:mm
     */
    public static String getCurrentDateAndMinuteStr() {
        return format(DATE_MINUTE, new Date());
    }

    /**
     * 当前时刻 HH:mm:ss:SSS，拼在日期后交给 formatDateUnixFromString
     */
    public static String getCurrentTimeStr() {
        return format(TIME_MILLIS, new Date());
    }

    /**
     * 当前 Unix 时间（毫秒）
     */
    public static long getCurrentTimeUnix() {
        return System.currentTimeMillis();
    }

    /**
     * day 天之前的日期 yyyy-MM-dd
     */
    public static String getDateBeforeDay(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -day);
        return format(DATE, calendar.getTime());
    }

    /**
     * "yyyy-MM-dd HH:mm:ss:SSS" 转为毫秒数的字符串
     */
    public static String formatDateUnixFromString(String date) {
        return parseToUnix(DATE_TIME_MILLIS, date);
    }

    /**
     * 报表查询时间 "yyyy-MM-dd HH:mm:ss" 转为毫秒数的字符串
     */
    public static String formatDateReport(String date) {
        return parseToUnix(DATE_TIME, date);
    }

    /**
     * 日期 "yyyy-MM-dd" 转为毫秒数的字符串；后面多出的时间部分不参与解析
     */
    public static String formatStringDateToLong(String date) {
        return parseToUnix(DATE, date);
    }

    /**
     * Unix 时间（毫秒）转 yyyy-MM-dd HH:mm:ss
     */
    public static String formatUnixToString(String unix) {
        return unixToString(DATE_TIME, unix);
    }

    /**
     * Unix 时间（毫秒）转 yyyy-MM-dd HH:mm:ss；0（没有时间）返回 ""
     */
    public static String formatUnixToString(long unix) {
        return unix == 0 ? "" : format(DATE_TIME, new Date(unix));
    }

    /**
     * Unix 时间（毫秒）转 yyyy-MM-dd
     */
    public static String formatUnixToStringDate(String unix) {
        return unixToString(DATE, unix);
    }

    /**
     * 毫秒数转 yyyy-MM-dd HH:mm:ss（19 位，日期与时间可按位截取）
     */
    public static String formatLongDate(long time) {
        return format(DATE_TIME, new Date(time));
    }

    /**
     * 毫秒数转 yyyy-MM-dd HH:mm:ss
     */
    public static String formatMillsOfDate(long mills) {
        return format(DATE_TIME, new Date(mills));
    }
}
