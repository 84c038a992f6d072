/*
 * Null-tolerant string checks and substring helpers.
 */
package com.prironor.main.core.util;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * null、空白和 "null"（空对象拼成的字符串）都算空
     */
    public static boolean isEmpty(String str) {
        // Only the exact string "null" counts, so " null " is not empty.
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    /**
     * 为空时返回 defaultValue，否则返回 str
     */
    public static String isEmpty(String str, String defaultValue) {
        return isEmpty(str) ? defaultValue : str;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * open 与其后第一个 close 之间的文字；任一找不到时返回 null
     */
    public static String substringBetween(String str, String open, String close) {
        if (str == null || open == null || close == null) {
            return null;
        }
        // close is searched only after open, e.g. "]a[b]" with "[" and "]" gives "b".
        int start = str.indexOf(open);
        if (start != -1) {
            int end = str.indexOf(close, start + open.length());
            if (end != -1) {
                return str.substring(start + open.length(), end);
            }
        }
        return null;
    }

    /**
     * separator 第一次出现之前的文字；找不到时返回整个 str
     */
    public static String substringBefore(String str, String separator) {
        if (str == null || separator == null) {
            return str;
        }
        int pos = str.indexOf(separator);
        // An empty separator is found at index 0, so the result is "", e.g. "a-b-c" with "-" gives
        // "a".
        return pos == -1 ? str : str.substring(0, pos);
    }

    /**
     * separator 第一次出现之后的文字；找不到时返回 ""
     */
    public static String substringAfter(String str, String separator) {
        if (str == null) {
            return null;
        }
        if (separator == null) {
            return "";
        }
        int pos = str.indexOf(separator);
        // An empty separator gives the whole string, and "a-b-c" with "-" gives "b-c".
        return pos == -1 ? "" : str.substring(pos + separator.length());
    }
}
