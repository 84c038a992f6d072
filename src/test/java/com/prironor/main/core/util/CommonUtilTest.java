/*
 * Pins the static CommonUtil helpers by their exact output: cost text that always parses as a
 * number, a strictly positive amount check, missing-text hiding, two number formatters and comma
 * joining. Each test compares literal strings, so any change in rounding, grouping or empty
 * handling fails here.
 */
package com.prironor.main.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The value checks that screens parse, send and branch on.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {

    @Test
    public void costValueIsAlwaysANumberText() {
        assertEquals("0", CommonUtil.judgmentCostValue(null));
        assertEquals("0", CommonUtil.judgmentCostValue(""));
        // The literal text "null" counts as missing here, just like a real null or a blank string.
        assertEquals("0", CommonUtil.judgmentCostValue("null"));
        assertEquals("0", CommonUtil.judgmentCostValue("  "));
        // Values pass unchanged, so whole numbers still go through Integer.parseInt.
        assertEquals(10, Integer.parseInt(CommonUtil.judgmentCostValue("10")));
        // 12.5 and 7 each parse to a double and sum to exactly 19.5, so a delta of 0 holds.
        assertEquals(19.5, Double.parseDouble(CommonUtil.judgmentCostValue("12.5"))
                + Double.parseDouble(CommonUtil.judgmentCostValue("7")), 0);
    }

    @Test
    public void isAboveOnlyForPositiveAmounts() {
        // Only values strictly above zero pass, so the smallest cent counts.
        assertTrue(CommonUtil.isAbove("0.01"));
        assertTrue(CommonUtil.isAbove("150"));
        assertFalse(CommonUtil.isAbove("0"));
        assertFalse(CommonUtil.isAbove("0.00"));
        assertFalse(CommonUtil.isAbove("-5"));
        assertFalse(CommonUtil.isAbove(""));
        // Non-numeric text gives false rather than an exception.
        assertFalse(CommonUtil.isAbove("abc"));
    }

    @Test
    public void textChecksHideMissingValues() {
        assertEquals("", CommonUtil.judgmentTxtValue(null));
        assertEquals("", CommonUtil.judgmentTxtValue("null"));
        assertEquals("张三", CommonUtil.judgmentTxtValue("张三"));
        // String.valueOf of a null Double gives the text "null", which must come back empty.
        assertEquals("", CommonUtil.judgmentTxtNumber(String.valueOf((Double) null)));
        // A numeric "150.0" loses its trailing ".0", but "12.5" keeps its fraction.
        assertEquals("150", CommonUtil.judgmentTxtNumber("150.0"));
        assertEquals("12.5", CommonUtil.judgmentTxtNumber("12.5"));
        assertEquals("3", CommonUtil.judgmentTxtNumber("3"));
        // Text that is not a number keeps its ".0", so a plain suffix cut on ".0" would fail this
        // line.
        assertEquals("备注.0", CommonUtil.judgmentTxtNumber("备注.0"));
    }

    @Test
    public void numberFormats() {
        // formartNum output is put into amount fields and parsed again.
        assertEquals("25.60", CommonUtil.formartNum(25.6));
        // 0.125 is exact in binary, so getting "0.13" shows half-up rounding; half-even would give
        // "0.12".
        assertEquals("0.13", CommonUtil.formartNum(0.125));
        // The round trip through Double.parseDouble only works because formartNum adds no grouping
        // commas.
        assertEquals(1234.5, Double.parseDouble(CommonUtil.formartNum(1234.5)), 0);
        // formatNum, unlike formartNum, groups thousands and takes text input.
        assertEquals("12,345.50", CommonUtil.formatNum("12345.5"));
        assertEquals("0.00", CommonUtil.formatNum(null));
    }

    @Test
    public void listJoinsWithCommas() {
        assertEquals("a.jpg,b.jpg", CommonUtil.list2String(Arrays.asList("a.jpg", "b.jpg")));
        // An empty list gives an empty string, with no stray comma.
        assertEquals("", CommonUtil.list2String(new ArrayList<>()));
    }
}
