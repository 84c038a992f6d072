package com.prironor.main.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The date forms that query screens send and list screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    @Test
    public void dayBoundsCoverTheWholeDayAndReadBack() {
        String start = DateUtil.formatDateUnixFromString("2024-03-05" + " 00:00:00:000");
        String end = DateUtil.formatDateUnixFromString("2024-03-05" + " 23:59:59:999");

        assertEquals(86399999L, Long.parseLong(end) - Long.parseLong(start));
        assertEquals("2024-03-05 00:00:00", DateUtil.formatUnixToString(start));
        assertEquals("2024-03-05 00:00:00", DateUtil.formatUnixToString(Long.parseLong(start)));
        assertEquals("2024-03-05", DateUtil.formatUnixToStringDate(end));
        // A date-only field and a report bound of the same day agree with the query bound.
        assertEquals(start, DateUtil.formatStringDateToLong("2024-03-05"));
        assertEquals(Long.parseLong(end) - 999, Long.parseLong(DateUtil.formatDateReport("2024-03-05 23:59:59")));
    }

    @Test
    public void minuteAndClockSuffixesParse() {
        // AmountPayActivity: "yyyy-MM-dd HH:mm" + ":00:000".
        String minute = DateUtil.formatDateUnixFromString("2024-03-05 14:30" + ":00:000");
        assertEquals("2024-03-05 14:30:00", DateUtil.formatUnixToString(minute));
        // ClaimPayFragment: a picked date + " " + the current clock time.
        assertFalse(DateUtil.formatDateUnixFromString("2024-03-05 " + DateUtil.getCurrentTimeStr()).isEmpty());
        assertFalse(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateAndMinuteStr() + ":00:000").isEmpty());
        assertFalse(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDate() + " 00:00:00:000").isEmpty());
    }

    @Test
    public void emptyOrMissingValuesGiveEmptyText() {
        // A blank date field gives no bound instead of an exception.
        assertEquals("", DateUtil.formatDateUnixFromString(" 00:00:00:000"));
        // A null Long turned into text ("null") shows nothing.
        assertEquals("", DateUtil.formatUnixToString("null"));
        assertEquals("", DateUtil.formatUnixToStringDate(null));
    }

    @Test
    public void longDateSplitsIntoDateAndTime() {
        long time = Long.parseLong(DateUtil.formatDateUnixFromString("2024-03-05 08:09:10:000"));
        String text = DateUtil.formatLongDate(time);
        // The route adapters cut the text at 11 and 19.
        assertEquals("2024-03-05 ", text.substring(0, 11));
        assertEquals("08:09:10", text.substring(11, 19));
        assertEquals(text, DateUtil.formatMillsOfDate(time));
        // TruckInfoEditActivity shows formatLongDate text and reads it back as a date.
        assertEquals(DateUtil.formatStringDateToLong("2024-03-05"), DateUtil.formatStringDateToLong(text));
    }

    @Test
    public void dateBeforeDayCountsBackFromToday() {
        long today = Long.parseLong(DateUtil.formatStringDateToLong(DateUtil.getCurrentDateStr()));
        long weekAgo = Long.parseLong(DateUtil.formatStringDateToLong(DateUtil.getDateBeforeDay(7)));
        long days = Math.round((today - weekAgo) / 86400000.0);
        assertEquals(7, days);
    }
}
