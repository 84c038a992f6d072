/*
 * Regex checks for plain decimal numbers and for Chinese characters.
 */
package com.prironor.main.core.util;

import java.util.regex.Pattern;

/**
 * 字符判断：数字、中文
 */
public class LetterUiils {

    /**
     * An optional minus sign, digits, and an optional dot followed by digits; "12.", ".5", "+1"
     * and "1e5" are rejected.
     */
    private static final Pattern NUMBER = Pattern.compile("^-?\\d+(\\.\\d+)?$");

    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    /**
     * 整数或小数，例如 "13800138000"、"12.0"
     */
    public static boolean isNumber(String str) {
        return str != null && NUMBER.matcher(str).matches();
    }

    /**
     * 含有汉字
     */
    public static boolean isChinese(String str) {
        // find() means a single character anywhere is enough, e.g. "abc中" gives true.
        return str != null && CHINESE.matcher(str).find();
    }
}
