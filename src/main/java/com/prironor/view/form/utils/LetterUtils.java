/*
 * Extends LetterUiils with a number test that takes an Object and a comparator for keys that
 * contain digits.
 */
package com.prironor.view.form.utils;

import com.prironor.main.core.util.LetterUiils;

import java.math.BigInteger;

/**
 * 字符判断：数字、中文（见 LetterUiils），以及 key 的大小比较
 */
public class LetterUtils extends LetterUiils {

    /**
     * 数值对象，或内容为整数、小数的字符串
     */
    public static boolean isNumber(Object value) {
        // A Number returns true at once; null returns false without calling toString.
        return value instanceof Number || (value != null && isNumber(value.toString()));
    }

    /**
     * 比较两个 key 中的数字，数字大的 key 排在后面；数字相同或没有数字时按字符串比较。
     * 例如 "第2列" 小于 "第10列"
     */
    public static int getStringMax(String key1, String key2) {
        // All digits of a key are joined, so "a1b2" yields 12.
        String number1 = key1.replaceAll("\\D", "");
        String number2 = key2.replaceAll("\\D", "");
        if (!number1.isEmpty() && !number2.isEmpty()) {
            // BigInteger keeps very long runs of digits from overflowing.
            int result = new BigInteger(number1).compareTo(new BigInteger(number2));
            if (result != 0) {
                return result;
            }
        }
        return key1.compareTo(key2);
    }
}
