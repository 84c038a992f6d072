package com.prironor.main.modulepay.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * round keeps the number of decimal places it is given, rounding away from zero.
 */
public class BigDecimalUtilsTest {

    @Test
    public void roundKeepsTheGivenPlaces() {
        assertEquals(1.24, BigDecimalUtils.round(1.231, 2), 0);
        assertEquals(2.0, BigDecimalUtils.round(1.231, 0), 0);
        assertEquals(1.2311, BigDecimalUtils.round(1.23101, 4), 0);
    }
}
