/*
 * Pattern checks for mainland and Hong Kong mobile numbers, digits only.
 */
package com.prironor.main.core.util;

import java.util.regex.Pattern;

/**
 * 手机号格式校验
 */
public class PhoneFormatCheckUtils {

    /**
     * 大陆手机号：1 开头、第二位 3-9，共 11 位
     */
    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 香港手机号：5、6、8、9 开头，共 8 位
     */
    private static final Pattern HK_PHONE = Pattern.compile("^[5689]\\d{7}$");

    /**
     * 是大陆或香港的手机号
     */
    public static boolean isPhoneLegal(String str) {
        // null gives false; spaces, dashes or a "+86" prefix make the match fail, e.g.
        // "13800138000" passes.
        return str != null && (CHINA_PHONE.matcher(str).matches() || HK_PHONE.matcher(str).matches());
    }
}
