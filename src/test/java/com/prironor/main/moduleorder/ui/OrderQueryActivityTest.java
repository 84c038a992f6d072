/*
 * Tests the waybill query screen end to end against a stub backend: a search opens the list
 * screen, whose rows open tracking, label or waybill reprint, or delete a waybill. Each test signs
 * in as admin, fills the query fields, clicks search and follows the started activity with next().
 * Rows exist as views only after layOut, so every test lays the list out before reading or
 * clicking a child. Results are checked on the screen, in the latest toast, or in the stub
 * backend's stored rows.
 */
package com.prironor.main.moduleorder.ui;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduleorder.OrderSteps.next;
import static com.prironor.main.moduleorder.OrderSteps.open;
import static com.prironor.main.moduleorder.OrderSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.ui.activity.OrderReprintActivity;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 运单管理: the query screen's filters find the backend's waybills; a row opens its tracking.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderQueryActivityTest {
    /**
     * Stub backend started before and stopped after each test; the delete test reads its orderHdrs
     * rows to confirm the server-side effect.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
        // Every test opens the query screen as this admin, whose department 广州总部 the first test
        // expects to find prefilled.
        signIn("admin", "admin123");
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void waybillsOfTheDayAreListedAndOneOpensItsTracking() {
        OrderQueryActivity query = open("/order/OrderQueryActivity", "Z.01.01.04", OrderQueryActivity.class);
        // the department and the user default to the signed-in user's
        assertEquals("广州总部", ((TextView) query.findViewById(R.id.order_billDeptName_autv)).getText().toString());
        ((EditText) query.findViewById(R.id.order_ins_user_et)).setText("");
        ((EditText) query.findViewById(R.id.order_orderDateBgn_et)).setText("2024-12-17");
        ((EditText) query.findViewById(R.id.order_orderDateEnd_et)).setText("2024-12-17");
        // Called before each search click so the click lands outside the double-tap guard and is
        // not dropped as a repeat.
        pastDoubleTapGuard();
        query.findViewById(R.id.order_search_btn).performClick();

        OrderListActivity list = next(OrderListActivity.class);
        RecyclerView rows = list.findViewById(R.id.order_recycle_view);
        // The list starts with an empty adapter, so the test waits for the first rows before
        // asserting the exact count of 2.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // the two waybills 广州总部 billed that day, not 深圳网点's
        assertEquals(2, rows.getAdapter().getItemCount());
        // Gives the RecyclerView a height so it creates its row views; before this getChildAt has
        // no rows to return.
        layOut(rows, 3000);
        assertEquals("2412170001", ((TextView) rows.getChildAt(0).findViewById(R.id.order_item_order_list_orderNo_tv)).getText().toString());

        // Child 0 was checked as 2412170001, so clicking child 1 must open tracking with the other
        // waybill, 2412170002, as its orderNo extra.
        rows.getChildAt(1).findViewById(R.id.order_item_order_list_root_layout).performClick();
        OrderTrackActivity track = next(OrderTrackActivity.class);
        assertEquals("2412170002", track.getIntent().getStringExtra("orderNo"));
    }

    @Test
    public void labelReprintListsTheParcelsAndChecksTheRange() {
        OrderQueryActivity query = open("/order/OrderQueryActivity", "Z.01.01.04", OrderQueryActivity.class);
        ((EditText) query.findViewById(R.id.order_orderNo_et)).setText("2412170001");
        pastDoubleTapGuard();
        // A waybill number alone is enough to search; no date is typed here.
        query.findViewById(R.id.order_search_btn).performClick();
        OrderListActivity list = next(OrderListActivity.class);
        RecyclerView rows = list.findViewById(R.id.order_recycle_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        layOut(rows, 2000);
        rows.getChildAt(0).findViewById(R.id.order_item_order_list_reprint_label_btn).performClick();

        OrderReprintActivity reprint = next(OrderReprintActivity.class);
        RecyclerView parcels = reprint.findViewById(R.id.order_reprint_orderBarNo_rcv);
        // Waybill 2412170001 has three parcels, the same three its tracking screen lists.
        waitFor(() -> parcels.getAdapter().getItemCount() == 3);
        // labels only: the waybill's copies are not offered
        assertFalse(reprint.findViewById(R.id.order_reprint_customer_cbx).isShown());
        ((EditText) reprint.findViewById(R.id.order_reprint_lable_start_et)).setText("2");
        ((EditText) reprint.findViewById(R.id.order_reprint_lable_end_et)).setText("4");
        reprint.findViewById(R.id.order_reprint_confirm_btn).performClick();
        TestSteps.idle();
        // Range 2 to 4 with 3 parcels: the end 4 exceeds the total 3, so confirm is refused with
        // this toast.
        assertEquals("结束件数不能大于运单总件数", ShadowToast.getTextOfLatestToast());
        ((EditText) reprint.findViewById(R.id.order_reprint_lable_end_et)).setText("1");
        reprint.findViewById(R.id.order_reprint_confirm_btn).performClick();
        TestSteps.idle();
        // Range 2 to 1: the end now fits within 3, but the start 2 exceeds the end 1, so the
        // second check fires.
        assertEquals("开始件数不能大于结束件数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void waybillReprintOffersItsCopiesNotItsLabels() {
        OrderQueryActivity query = open("/order/OrderQueryActivity", "Z.01.01.04", OrderQueryActivity.class);
        ((EditText) query.findViewById(R.id.order_orderNo_et)).setText("2412170001");
        pastDoubleTapGuard();
        query.findViewById(R.id.order_search_btn).performClick();
        RecyclerView rows = next(OrderListActivity.class).findViewById(R.id.order_recycle_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        layOut(rows, 2000);
        // The same row has separate label and waybill reprint buttons; this one leads to the
        // copies, so the parcel range and parcel list stay hidden.
        rows.getChildAt(0).findViewById(R.id.order_item_order_list_reprint_order_btn).performClick();

        OrderReprintActivity reprint = next(OrderReprintActivity.class);
        assertTrue(reprint.findViewById(R.id.order_reprint_customer_cbx).isShown());
        // not an HD waybill: no HD labels; and no parcel labels
        assertFalse(reprint.findViewById(R.id.order_reprint_hd_label_cbx).isShown());
        assertFalse(reprint.findViewById(R.id.order_reprint_lable_start_et).isShown());
        assertFalse(reprint.findViewById(R.id.order_reprint_orderBarNo_rcv).isShown());
    }

    @Test
    public void receivedWaybillIsDeletedWithAReason() {
        OrderQueryActivity query = open("/order/OrderQueryActivity", "Z.01.01.04", OrderQueryActivity.class);
        ((EditText) query.findViewById(R.id.order_orderNo_et)).setText("2412160007");
        pastDoubleTapGuard();
        query.findViewById(R.id.order_search_btn).performClick();
        OrderListActivity list = next(OrderListActivity.class);
        RecyclerView rows = list.findViewById(R.id.order_recycle_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        layOut(rows, 2000);
        View delete = rows.getChildAt(0).findViewById(R.id.order_item_order_list_delete_btn);
        // A received waybill's row shows its delete button; the test relies on that before
        // clicking it.
        assertEquals(View.VISIBLE, delete.getVisibility());

        delete.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming with the reason field empty is refused with a toast, and the dialog is opened
        // again for the second attempt.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSteps.idle();
        assertEquals("删除理由不能为空", ShadowToast.getTextOfLatestToast());

        delete.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_order_delete_reasonEt)).setText("重复开单");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After a confirmed delete the row leaves the list, and the backend no longer holds any
        // orderHdrs row with that number.
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        for (JsonObject waybill : backend.rows("orderHdrs")) {
            assertNotEquals("2412160007", waybill.get("orderNo").getAsString());
        }
    }

    @Test
    public void withoutNumberOrStartDateNothingIsSearched() {
        OrderQueryActivity query = open("/order/OrderQueryActivity", "Z.01.01.04", OrderQueryActivity.class);
        ((EditText) query.findViewById(R.id.order_orderDateBgn_et)).setText("");
        pastDoubleTapGuard();
        query.findViewById(R.id.order_search_btn).performClick();
        TestSteps.idle();

        assertEquals("请选择开票日期", ShadowToast.getTextOfLatestToast());
        // Without a waybill number the start date is required: the toast appears and no list
        // activity is started.
        assertEquals(null, org.robolectric.Shadows.shadowOf(query).getNextStartedActivity());
    }
}
