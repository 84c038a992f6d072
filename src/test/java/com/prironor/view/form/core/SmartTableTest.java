package com.prironor.view.form.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.prironor.view.form.data.column.Column;
import com.prironor.view.form.data.column.ColumnInfo;
import com.prironor.view.form.data.style.FontStyle;
import com.prironor.view.form.data.table.MapTableData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Column widths follow the text; taps on a column title and on a cell reach their listeners, and a
 * cell tap after sorting reports the row's place in the data as given.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartTableTest {
    private static final int TEXT_SIZE = 20;

    private SmartTable table;
    private MapTableData data;

    @Before
    public void setUp() {
        List<Object> rows = new ArrayList<>();
        rows.add(row("A1", "5"));
        rows.add(row("B-Long-Order-No-22", "30"));
        rows.add(row("C3", "12"));
        data = MapTableData.create("", rows);
        table = new SmartTable(RuntimeEnvironment.getApplication());
        FontStyle style = new FontStyle(TEXT_SIZE, Color.BLACK);
        // A zero-size row-number column, so the data columns start at the left edge.
        table.getConfig().setContentStyle(style).setColumnTitleStyle(style).setCountStyle(style)
                .setYSequenceStyle(new FontStyle(0, Color.BLACK));
        table.setTableData(data);
        table.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        table.layout(0, 0, 1000, 1000);
    }

    private static Map<String, Object> row(String orderNo, String amount) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("单号", orderNo);
        row.put("金额", amount);
        return row;
    }

    @Test
    public void columnWidthIsTheWidestTextPlusPadding() {
        Paint paint = new Paint();
        paint.setTextSize(TEXT_SIZE);
        Column orderNo = data.getColumns().get(0);
        Column amount = data.getColumns().get(1);

        assertEquals((int) Math.ceil(paint.measureText("B-Long-Order-No-22")) + TEXT_SIZE, orderNo.getComputeWidth());
        // The title 金额 is wider than any of its values.
        assertEquals((int) Math.ceil(Math.max(paint.measureText("金额"), paint.measureText("30"))) + TEXT_SIZE,
                amount.getComputeWidth());
        assertTrue(orderNo.getComputeWidth() > amount.getComputeWidth());
    }

    @Test
    public void titleTapReachesColumnListenerAndCellTapReportsDataPosition() {
        Column orderNo = data.getColumns().get(0);
        Column amount = data.getColumns().get(1);
        List<ColumnInfo> clicked = new ArrayList<>();
        table.setOnColumnClickListener(columnInfo -> {
            clicked.add(columnInfo);
            table.setSortColumn(columnInfo.column, !columnInfo.column.isReverseSort());
        });
        List<Object[]> cellClicks = new ArrayList<>();
        orderNo.setOnColumnItemClickListener((column, value, t, position) ->
                cellClicks.add(new Object[]{column, value, t, position}));

        int lineHeight = data.getTableInfo().getLineHeightArray()[0];
        tap(orderNo.getComputeWidth() + amount.getComputeWidth() / 2, lineHeight / 2);

        assertEquals(1, clicked.size());
        assertSame(amount, clicked.get(0).column);
        assertTrue(amount.isReverseSort());

        // Sorted by amount as numbers, largest first: 30, 12, 5. The first data row (below the title
        // row) is B-Long-Order-No-22, which is row 1 of the data as given.
        tap(orderNo.getComputeWidth() / 2, lineHeight + lineHeight / 2);
        assertEquals(1, cellClicks.size());
        assertSame(orderNo, cellClicks.get(0)[0]);
        assertEquals("B-Long-Order-No-22", cellClicks.get(0)[1]);
        assertSame(data.getT().get(1), cellClicks.get(0)[2]);
        assertEquals(1, cellClicks.get(0)[3]);

        // The third row now holds amount 5, row 0 of the data.
        tap(orderNo.getComputeWidth() / 2, 3 * lineHeight + lineHeight / 2);
        assertEquals("A1", cellClicks.get(1)[1]);
        assertEquals(0, cellClicks.get(1)[3]);
    }

    @Test
    public void tableLargerThanTheViewScrollsAndKeepsTheFixedColumnAtTheLeft() {
        // 30 px wide: scrolled fully right, the first column would be out of sight.
        table.layout(0, 0, 30, 40);
        data.getColumns().get(0).setFixed(true);
        List<ColumnInfo> clicked = new ArrayList<>();
        table.setOnColumnClickListener(clicked::add);
        assertFalse(table.canScrollHorizontally(-1));

        drag(500, 5, 0, 5);
        assertTrue(table.canScrollHorizontally(-1));
        assertFalse(table.canScrollHorizontally(1));
        tap(5, 1);
        assertEquals(1, clicked.size());
        assertSame(data.getColumns().get(0), clicked.get(0).column);

        // Only at its top does the table let a pull reach the refresh layout around it.
        assertFalse(table.canScrollVertically(-1));
        drag(5, 300, 5, 0);
        assertTrue(table.canScrollVertically(-1));
    }

    private void tap(float x, float y) {
        long time = SystemClock.uptimeMillis();
        table.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        table.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        long time = SystemClock.uptimeMillis();
        table.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            table.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 5, fromY + (toY - fromY) * i / 5, 0));
        }
        table.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
