/*
 * Opens the stock screens from the home menu as admin through StockSteps, against a stub backend
 * started before and stopped after each test. It compares the per-area rows and the totals with
 * the seeded stock. Tapping an area row starts DeptOrderStockActivity for that area; its totals
 * are polled because they arrive after the screen is built.
 */
package com.prironor.main.modulestock.ui;

import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulestock.StockSteps.pressEntry;
import static com.prironor.main.modulestock.StockSteps.rows;
import static com.prironor.main.modulestock.StockSteps.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.TestSteps;
import com.prironor.main.modulestock.R;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 分拨库存 and 网点分拨库存: the hub's stock by area with its totals; an area opens the branch
 * stock of that area, and the branch entry shows the user's own branch.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalOrderStockActivityTest {
    /**
     * The running test's stub backend.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // A backend is started before each test and stopped by tearDown after it.
        backend = TestSteps.startBackend();
    }

    @After
    public void tearDown() {
        // @After runs even when a test fails.
        TestSteps.stopBackend(backend);
    }

    @Test
    public void hubStockOpensTheStockOfAnArea() {
        GlobalOrderStockActivity hub = start(pressEntry("分拨库存"));
        RecyclerView areas = hub.findViewById(R.id.global_order_stock_rv);
        // Two area rows, holding 2 and 1 orders.
        assertArrayEquals(new String[]{"2", "1"}, rows(areas, R.id.global_order_stock_item_order_count_tv));
        // The total is the sum of the rows, 2 + 1 = 3.
        assertEquals("3", text(hub, R.id.global_order_stock_total_order_count_tv));

        // The second row is the area with 1 order, and its screen repeats that count with a weight
        // of 5.0.
        areas.getChildAt(1).performClick();
        DeptOrderStockActivity area = start(nextStarted());
        waitFor(() -> "1".equals(text(area, R.id.dept_order_stock_total_order_count_tv)));
        assertEquals("5.0", text(area, R.id.dept_order_stock_total_order_kgs_tv));
    }

    @Test
    public void branchStockShowsTheUsersBranch() {
        DeptOrderStockActivity branch = start(pressEntry("网点分拨库存"));
        // The count fills in after the backend answers, so it is polled.
        waitFor(() -> "2".equals(text(branch, R.id.dept_order_stock_total_order_count_tv)));
        assertEquals("广州总部", text(branch, R.id.dept_order_stock_dept_name));
    }

    private static String text(android.app.Activity screen, int id) {
        // Reads a TextView of the screen by its id.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
