/*
 * Checks empty-value handling, cutting the bracketed part out of route log text, phone number
 * rules, and digit or Chinese input detection. Each test feeds literal strings to static helpers
 * and asserts the exact result, so the expected values double as examples of each rule.
 */
package com.prironor.main.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Text checks: empty values, the bracketed phone number in route logs, phone and name input.
 */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void emptyMeansNullBlankOrNullText() {
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(""));
        assertTrue(StringUtils.isEmpty("  "));
        // The literal text "null" is treated as empty, so values that went through
        // String.valueOf(null) count as missing.
        assertTrue(StringUtils.isEmpty("null"));
        // "0" is a real value, not empty.
        assertFalse(StringUtils.isEmpty("0"));
        assertTrue(StringUtils.isNotEmpty("0"));
        // CashierActivity: an empty amount counts as "0.00".
        assertEquals("0.00", StringUtils.isEmpty("", "0.00"));
        assertEquals("12", StringUtils.isEmpty("12", "0.00"));
    }

    @Test
    public void routeLogPhoneIsCutOutAndChecked() {
        String log = "已派送，派送员【13800138000】电话联系";
        // The text between the first opening bracket and the closing bracket is taken.
        String phone = StringUtils.substringBetween(log, "【", "】");
        assertEquals("13800138000", phone);
        assertTrue(PhoneFormatCheckUtils.isPhoneLegal(phone));
        assertEquals("已派送，派送员", StringUtils.substringBefore(log, "【"));
        assertEquals("电话联系", StringUtils.substringAfter(log, "】"));

        // A bracketed name is no phone; a log without brackets has nothing between.
        assertFalse(PhoneFormatCheckUtils.isPhoneLegal(StringUtils.substringBetween("到达【深圳分拨中心】", "【", "】")));
        // Without the brackets, substringBetween gives null instead of an empty string.
        assertNull(StringUtils.substringBetween("已签收", "【", "】"));
        // When the separator is missing, substringBefore returns the whole input.
        assertEquals("已签收", StringUtils.substringBefore("已签收", "【"));
        // When the separator is missing, substringAfter returns "" rather than the input.
        assertEquals("", StringUtils.substringAfter("已签收", "】"));
    }

    @Test
    public void phoneFormats() {
        assertTrue(PhoneFormatCheckUtils.isPhoneLegal("19912345678"));
        // Eight-digit numbers with no area code pass along with 11-digit mobiles.
        assertTrue(PhoneFormatCheckUtils.isPhoneLegal("51234567"));
        // Eleven digits alone are not enough; the "128" prefix is rejected.
        assertFalse(PhoneFormatCheckUtils.isPhoneLegal("12800138000"));
        // Ten digits are rejected: mobiles must be exactly 11 digits.
        assertFalse(PhoneFormatCheckUtils.isPhoneLegal("1380013800"));
        // A hyphenated area-code form does not pass.
        assertFalse(PhoneFormatCheckUtils.isPhoneLegal("021-12345678"));
        // A null number gives false instead of throwing.
        assertFalse(PhoneFormatCheckUtils.isPhoneLegal(null));
    }

    @Test
    public void numberAndChineseInput() {
        // CustomerMoneyActivity: digits are a mobile, Chinese is a name.
        assertTrue(LetterUiils.isNumber("13800138000"));
        // A decimal point is allowed, so "12.0" counts as a number.
        assertTrue(LetterUiils.isNumber("12.0"));
        assertFalse(LetterUiils.isNumber("138a"));
        // An empty string is not a number.
        assertFalse(LetterUiils.isNumber(""));
        assertTrue(LetterUiils.isChinese("张三"));
        // One Chinese character is enough, even in mixed text.
        assertTrue(LetterUiils.isChinese("ABC公司"));
        assertFalse(LetterUiils.isChinese("Zhang"));
    }
}
