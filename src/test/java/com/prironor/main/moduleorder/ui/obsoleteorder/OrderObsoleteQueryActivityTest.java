/*
 * Opens the voided-waybill query screen against a fresh stub backend, with a signed-in user for
 * each test. One test searches a single day, finds one row showing a void reason, and follows it
 * to a detail that loads the goods name. The other clears the start date and checks that a toast
 * appears and no screen starts.
 */
package com.prironor.main.moduleorder.ui.obsoleteorder;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduleorder.OrderSteps.next;
import static com.prironor.main.moduleorder.OrderSteps.open;
import static com.prironor.main.moduleorder.OrderSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.TestSteps;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.ui.obsoleteorder.detail.OrderObsoleteDetailActivity;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 作废记录: the waybills voided in the chosen days are listed; a row shows the voided waybill.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderObsoleteQueryActivityTest {
    /**
     * Assigned in setUp and stopped in tearDown, so each test begins with its own backend.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
        signIn("admin", "admin123");
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void voidedWaybillOfTheDayIsListedWithItsDetail() {
        OrderObsoleteQueryActivity query = open("/order/ObsoleteOrderQueryActivity", "Z.01.15", OrderObsoleteQueryActivity.class);
        ((EditText) query.findViewById(R.id.obsoleteOrder_orderDateBgn_et)).setText("2024-12-16");
        ((EditText) query.findViewById(R.id.obsoleteOrder_orderDateEnd_et)).setText("2024-12-16");
        // The start and end dates are the same, so the search covers one day.
        pastDoubleTapGuard();
        query.findViewById(R.id.obsoleteOrder_confirm_btn).performClick();

        OrderObsoleteListActivity list = next(OrderObsoleteListActivity.class);
        RecyclerView rows = list.findViewById(R.id.obsoleteOrder_recycle_view);
        // That day holds one voided waybill, and its row shows the void reason.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        layOut(rows, 2000);
        assertEquals("客户取消", ((TextView) rows.getChildAt(0).findViewById(R.id.order_item_order_list_deleteReason_tv)).getText().toString());
        // The click goes to the row's root layout, because that is the view that opens the detail.
        rows.getChildAt(0).findViewById(R.id.order_item_order_list_root_layout).performClick();

        OrderObsoleteDetailActivity detail = next(OrderObsoleteDetailActivity.class);
        TextView goods = detail.findViewById(R.id.order_order_details_descName_tv);
        // The detail loads its data after it starts, so the test waits for the goods name instead
        // of reading it at once.
        waitFor(() -> "服装".equals(goods.getText().toString()));
    }

    @Test
    public void withoutStartDateNothingIsSearched() {
        OrderObsoleteQueryActivity query = open("/order/ObsoleteOrderQueryActivity", "Z.01.15", OrderObsoleteQueryActivity.class);
        ((EditText) query.findViewById(R.id.obsoleteOrder_orderDateBgn_et)).setText("");
        pastDoubleTapGuard();
        query.findViewById(R.id.obsoleteOrder_confirm_btn).performClick();
        // idle lets the toast be shown before it is read.
        TestSteps.idle();

        assertEquals("请选择作废开始日期", ShadowToast.getTextOfLatestToast());
        // No screen was started, so the empty start date stops the search before any navigation.
        assertNull(shadowOf(query).getNextStartedActivity());
    }
}
