/*
 * Feeds one report column definition and one set of JSON rows through the list and detail table
 * builders, then compares the column names and the formatted cells. Each test first loads the
 * definition into TitleKeyNameAndCompareUtils or DetailsTitleKeyNameAndCompareUtils and sets the
 * matching format on JsonHelper. Only then does it convert the rows and build a MapTableData,
 * keeping that order throughout.
 */
package com.prironor.main.modulereport.tableFormat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.prironor.main.modulereport.utills.DetailsTitleKeyNameAndCompareUtils;
import com.prironor.main.modulereport.utills.TitleKeyNameAndCompareUtils;
import com.prironor.view.form.data.column.Column;
import com.prironor.view.form.data.json.JsonHelper;
import com.prironor.view.form.data.table.MapTableData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A report's JSON rows become table columns named and ordered by the report's column definition;
 * keys it names no label for stay hidden, times are shown as dates and list amounts are rounded.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemReportFormatTest {
    /**
     * Four columns are defined; billDeptId has an empty label and so is expected to get no column,
     * which leaves three.
     */
    private static final String TITLE = "[{\"label\":\"开单网点\",\"prop\":\"billDeptName\"},{\"label\":\"\",\"prop\":\"billDeptId\"},"
            + "{\"label\":\"开单日期\",\"prop\":\"orderDate\"},{\"label\":\"运费\",\"prop\":\"amountFreight\"}]";
    /**
     * The first row holds orderDate as epoch milliseconds, an amount as the string 860.00 and a
     * remark key that the definition does not name; the second row holds a date string and an
     * unrounded number.
     */
    private static final String ROWS = "[{\"amountFreight\":\"860.00\",\"billDeptId\":\"10\",\"orderDate\":1734393600000,"
            + "\"billDeptName\":\"广州总部\",\"remark\":\"x\"},"
            + "{\"amountFreight\":240.456,\"billDeptId\":\"11\",\"orderDate\":\"2024-12-18\",\"billDeptName\":\"深圳网点\"}]";

    @Test
    public void listRowsFollowTheColumnDefinition() {
        TitleKeyNameAndCompareUtils.initTitleDetalis(TITLE);
        JsonHelper.setJsonFormat(new SystemReportFormat("收货统计"));
        MapTableData table = MapTableData.create("收货统计", JsonHelper.jsonReportDateToMapList(ROWS));

        // The rows list amountFreight first, yet the columns follow the definition's order, and
        // remark never becomes a column.
        assertEquals("[开单网点, 开单日期, 运费]", names(table.getColumns()));
        List<Column> columns = table.getColumns();
        Object first = table.getT().get(0);
        Object second = table.getT().get(1);
        assertEquals("广州总部", columns.get(0).format(first));
        // A time given in milliseconds is shown as yyyy-MM-dd HH:mm:ss in the default time zone,
        // while a date already sent as text stays as sent.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1734393600000L)), columns.get(1).format(first));
        assertEquals("2024-12-18", columns.get(1).format(second));
        // List amounts round to two places with trailing zeros dropped, so 860.00 shows as 860 and
        // 240.456 as 240.46.
        assertEquals("860", columns.get(2).format(first));
        assertEquals("240.46", columns.get(2).format(second));

        JsonHelper.setJsonFormat(new SystemReportFormat("收货统计"));
        // The totals line goes through jsonReportTotalToMapList and is rounded the same way,
        // 1100.456 to 1100.46.
        MapTableData footer = MapTableData.create("", JsonHelper.jsonReportTotalToMapList("{\"amountFreight\":1100.456}"));
        assertEquals("1100.46", footer.getColumns().get(0).format(footer.getT().get(0)));
    }

    @Test
    public void detailRowsKeepAmountsAsSent() {
        // The detail table loads the same definition into its own title store and uses the detail
        // format.
        DetailsTitleKeyNameAndCompareUtils.initTitleDetalis(TITLE);
        JsonHelper.setJsonFormat(new SystemReportDetalisFormat());
        MapTableData table = MapTableData.create("收货统计详情", JsonHelper.jsonReportDateToMapList(ROWS));

        assertEquals("[开单网点, 开单日期, 运费]", names(table.getColumns()));
        // Detail amounts are shown exactly as sent, so 860.00 and 240.456 keep all their digits.
        assertEquals("860.00", table.getColumns().get(2).format(table.getT().get(0)));
        assertEquals("240.456", table.getColumns().get(2).format(table.getT().get(1)));
    }

    @Test
    public void anEmptyDefinitionIsNoTitle() {
        // Both an empty array and an empty string are expected to report no title.
        assertFalse(TitleKeyNameAndCompareUtils.initTitleDetalis("[]"));
        assertFalse(TitleKeyNameAndCompareUtils.initTitleDetalis(""));
    }

    /**
     * Collects the column names into a list and returns its toString form, such as [a, b], so they
     * can be checked in one string comparison.
     */
    private static String names(List<Column> columns) {
        List<String> names = new ArrayList<>();
        for (Column column : columns) {
            names.add(column.getColumnName());
        }
        return names.toString();
    }
}
