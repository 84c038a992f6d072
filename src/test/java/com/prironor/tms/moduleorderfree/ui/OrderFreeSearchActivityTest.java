/*
 * Drives the release screens in Robolectric: a private helper types a shipper on the search screen
 * and returns the list activity that its search starts. One test ticks a held waybill and releases
 * it, then checks the stored statuses and the reloaded list. The other adds rows to the backend's
 * table and checks that paging goes on correctly after a failed load-more. Each test starts its
 * own backend and logs in first.
 */
package com.prironor.tms.moduleorderfree.ui;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduleprepay.FinanceSteps.open;
import static com.prironor.main.moduleprepay.FinanceSteps.rows;
import static com.prironor.main.moduleprepay.FinanceSteps.started;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.moduleprepay.FinanceSteps;
import com.prironor.stub.backend.Backend;
import com.prironor.tms.moduleorderfree.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 放货管理: the waybills of a shipper still held; the ticked one is released, and the
 * list the backend then gives holds the others only.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFreeSearchActivityTest {
    /**
     * Holds the backend whose orderFrees table the tests read and grow; it is started in setUp and
     * stopped in tearDown.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
        FinanceSteps.logIn();
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void theTickedWaybillIsReleased() {
        OrderFreeListActivity list = search("广州鸿运贸易");
        RecyclerView waybills = list.findViewById(R.id.orderFreeList_recyclerView);
        waitFor(() -> rows(waybills) == 2);
        // The total count shows the two waybills the backend returned.
        assertEquals("2", ((TextView) list.findViewById(R.id.orderFreeList_totalOrderCount_tv)).getText().toString());
        layOut(waybills, 3000);
        // Ticking the second row counts one waybill as selected.
        waybills.getChildAt(1).findViewById(R.id.item_order_free_list_select_tv).performClick();
        assertEquals("1", ((TextView) list.findViewById(R.id.orderFreeList_selectOrderCount_tv)).getText().toString());
        list.findViewById(R.id.orderFreeList_orderFree_btn).performClick();

        // The ticked second row maps to the table's second row, which takes status 19002, while
        // the unticked first keeps 19001.
        waitFor(() -> "19002".equals(backend.rows("orderFrees").get(1).get("freeStatus").getAsString()));
        assertEquals("19001", backend.rows("orderFrees").get(0).get("freeStatus").getAsString());
        // The list is asked again after the release and keeps only the waybill still held.
        waitFor(() -> rows(waybills) == 1);
    }

    @Test
    public void loadMoreAfterANetworkErrorShowsTheNextRows() {
        // 45 waybills of the shipper: row n of the list holds orderId 100 + n
        JsonObject row = backend.rows("orderFrees").get(0);
        // The same JsonObject is changed and added once per pass, giving 43 more rows to the two
        // seeded ones, 45 in all.
        for (int n = 3; n <= 45; n++) {
            row.addProperty("orderId", String.valueOf(100 + n));
            backend.add("orderFrees", row, 1);
        }
        OrderFreeListActivity list = search("广州鸿运贸易");
        RecyclerView waybills = list.findViewById(R.id.orderFreeList_recyclerView);
        // The first page holds 20 rows.
        waitFor(() -> rows(waybills) == 20);
        // A load-more that fails is followed by one that succeeds; the failure must not skip or
        // repeat a page.
        TestSteps.loadMoreAfterAFailedOne(list.findViewById(R.id.orderFreeList_refreshLayout), backend);
        waitFor(() -> rows(waybills) > 20);
        // The second page brings the list to exactly 40 rows, neither more from a doubled page nor
        // fewer.
        assertEquals(40, rows(waybills));
        // Index 20 is row 21, so by the rule above it holds orderId 100 + 21 = 121, the first row
        // of the second page.
        assertEquals("121", list.getMAdapter().getItem(20).getOrderId());
    }

    /**
     * Searches the waybills still held for a shipper, as 放货管理's 查询 does.
     */
    private static OrderFreeListActivity search(String shipper) {
        // Opens the search screen through its router path and types the shipper.
        OrderFreeSearchActivity search = open(ArouterUtil.ORDER_FREE, OrderFreeSearchActivity.class);
        ((EditText) search.findViewById(R.id.orderFreeSearch_shipper_et)).setText(shipper);
        pastDoubleTapGuard();
        search.findViewById(R.id.orderFreeSearch_search_btn).performClick();
        // started returns the list activity that the search click launched.
        return started(OrderFreeListActivity.class);
    }
}
