/*
 * Tests that turn report JSON into a MapTableData through JsonHelper, with TitleFormat as the
 * format that renames, hides, formats and orders the keys. The format is installed through a
 * static setter, so each test sets its own before parsing instead of relying on what an earlier
 * test left. The data test checks column names, order and formatted cells. The totals test checks
 * the single row built from an object, and the empty list from JSON null.
 */
package com.prironor.view.form.data.json;

import static org.junit.Assert.assertEquals;

import com.prironor.view.form.data.table.MapTableData;
import com.prironor.view.form.utils.LetterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Report JSON rows become table columns and cells: keys are renamed, hidden or ordered by the
 * format, values formatted; the totals object becomes one row.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonHelperTest {

    /**
     * Names a few keys in Chinese (like the report title tables do), shows only Chinese names and
     * orders columns by a compare map.
     */
    private static class TitleFormat implements IJsonFormat {
        /**
         * Returned by isSystemCompare: true orders columns by getSystemCompareMap, false by the
         * names, as the two ordering tests show.
         */
        private final boolean systemCompare;

        TitleFormat(boolean systemCompare) {
            this.systemCompare = systemCompare;
        }

        @Override
        public String getKeyName(String keyName) {
            // The map is rebuilt on each call. A key without an entry, such as deptId, comes back
            // unchanged.
            Map<String, String> names = new HashMap<>();
            names.put("orderNo", "单号");
            names.put("amount", "金额");
            names.put("recvDate", "签收日期");
            return names.containsKey(keyName) ? names.get(keyName) : keyName;
        }

        @Override
        public boolean isShow(String key) {
            // Applied to the renamed key, so deptId, which has no Chinese name, is hidden.
            return LetterUtils.isChinese(key);
        }

        @Override
        public String getKeyValue(String key, Object value) {
            // Only the renamed amount column gets the unit, e.g. 12.5 becomes "12.5元".
            return key.equals("金额") ? value + "元" : value.toString();
        }

        @Override
        public int compare(String key1, String key2) {
            return LetterUtils.getStringMax(key1, key2);
        }

        @Override
        public Map<Integer, String> getSystemCompareMap() {
            // Keys are column positions. 备注 names no key of the test rows.
            Map<Integer, String> map = new HashMap<>();
            map.put(0, "金额");
            map.put(1, "单号");
            map.put(2, "备注");
            return map;
        }

        @Override
        public List<String> compare(List<String> values) {
            return values;
        }

        @Override
        public boolean isSystemCompare() {
            return systemCompare;
        }
    }

    @Test
    public void rowsBecomeColumnsInCompareMapOrderWithHiddenKeysDropped() {
        // True makes the compare map decide the order.
        JsonHelper.setJsonFormat(new TitleFormat(true));
        MapTableData data = MapTableData.create("到货统计", JsonHelper.jsonReportDateToMapList(
                "[{\"orderNo\":\"A1\",\"deptId\":7,\"recvDate\":null,\"amount\":12.5},"
                        + "{\"orderNo\":\"B2\",\"deptId\":8,\"recvDate\":\"2024-05-01\",\"amount\":3}]"));

        List<String> names = new ArrayList<>();
        for (int i = 0; i < data.getColumns().size(); i++) {
            names.add(data.getColumns().get(i).getColumnName());
        }
        // 金额 and 单号 follow the compare map; 签收日期 is not in it and keeps its place after them;
        // deptId has no Chinese name and is hidden.
        assertEquals("[金额, 单号, 签收日期]", names.toString());
        assertEquals("到货统计", data.getTableName());
        assertEquals(2, data.getT().size());
        // Column 0 is 金额 after reordering, so row 0's 12.5 reads "12.5元".
        assertEquals("12.5元", data.getColumns().get(0).format(data.getT().get(0)));
        assertEquals("B2", data.getColumns().get(1).format(data.getT().get(1)));
        // Row 0's recvDate is JSON null and formats as an empty string.
        assertEquals("", data.getColumns().get(2).format(data.getT().get(0)));
    }

    @Test
    public void withoutSystemCompareColumnsAreOrderedByTheNumbersInTheirNames() {
        // Only the names are kept as given. Every 第N周 name is Chinese, so isShow keeps all three
        // columns.
        JsonHelper.setJsonFormat(new TitleFormat(false) {
            @Override
            public String getKeyName(String keyName) {
                return keyName;
            }
        });
        MapTableData data = MapTableData.create("", JsonHelper.jsonReportDateToMapList(
                "[{\"第10周\":1,\"第2周\":2,\"第1周\":3}]"));

        // Ordered by the number in the name (1, 2, 10), not as text, where 第10周 would sort before
        // 第2周.
        assertEquals("第1周", data.getColumns().get(0).getColumnName());
        assertEquals("第2周", data.getColumns().get(1).getColumnName());
        assertEquals("第10周", data.getColumns().get(2).getColumnName());
    }

    @Test
    public void totalsObjectBecomesOneRowAndBadJsonNone() {
        JsonHelper.setJsonFormat(new TitleFormat(true));
        // The totals object gives one map whose keys are renamed and values formatted: amount 15.5
        // becomes 金额 "15.5元".
        List<Object> total = JsonHelper.jsonReportTotalToMapList("{\"amount\":15.5,\"orderNo\":\"合计\"}");
        assertEquals(1, total.size());
        assertEquals("15.5元", ((Map<?, ?>) total.get(0)).get("金额"));

        // JSON null gives an empty list, not null.
        assertEquals(0, JsonHelper.jsonReportTotalToMapList("null").size());
    }
}
