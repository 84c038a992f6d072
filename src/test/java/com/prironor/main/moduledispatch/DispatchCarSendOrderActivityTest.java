/*
 * Robolectric tests for the 派送出库 flow across four screens: the list of delivery lists, the picker
 * of waybills waiting for delivery with its query and commit dialogs, and the loading screen. Each
 * later screen is built by the test from the intent that the list or the picker started for a
 * result. The test reads that intent with getNextStartedActivityForResult, which takes it off the
 * queue. The backend is started fresh for each test and begins with one delivery list, truck
 * 粤A12345, holding three-piece waybill 2412170001. Two-piece waybill 2412170002 is the only one
 * waiting. The tests check the screens and the backend's "deliveryHdrs" and "deliveryLoads" rows.
 */
package com.prironor.main.moduledispatch;

import static com.prironor.main.TestSteps.idle;
import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduledispatch.DeliverySteps.openEntry;
import static com.prironor.main.moduledispatch.DeliverySteps.openEntryScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.moduledispatch.dispatchplan.dispatchplanload.DispatchPlanLoadActivity;
import com.prironor.main.moduledispatch.ui.WaitDeliveryOrderListActivity;
import com.prironor.stub.backend.Backend;

import org.angmarch.views.NiceSpinner;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 派送出库: today's delivery lists; a new one is made from the waybills waiting for delivery,
 * picked by number, with a dispatcher of the department; the backend stores it, and it is listed
 * with its waybill's weight and loads that waybill, which no longer waits.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchCarSendOrderActivityTest {
    /**
     * A fresh backend per test, so rows stored by one test never reach another.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void newDeliveryListIsStoredWithItsWaybillAndDispatcher() throws Exception {
        // The controller is kept so that the list can be stopped and later restarted, which makes
        // it fetch again.
        ActivityController<Activity> screen = openEntryScreen("派送出库");
        Activity lists = screen.get();
        RecyclerView shown = lists.findViewById(R.id.base_include_recycler);
        waitFor(() -> shown.getAdapter().getItemCount() == 1);
        layOut(shown, 1200);
        assertEquals("粤A12345", ((TextView) shown.getChildAt(0).findViewById(R.id.item_dispatch_order_num_tv)).getText().toString());
        // Paused and stopped as if the picker had covered it, so restart and resume later replay
        // the return to the list.
        screen.pause().stop();

        lists.findViewById(R.id.dispatch_carSendOrder_confirm_btn).performClick();
        Intent opened = shadowOf(lists).getNextStartedActivityForResult().intent;
        assertEquals(WaitDeliveryOrderListActivity.class.getName(), opened.getComponent().getClassName());
        // The picker opens its query dialog by itself, and searchDelivered then uses it.
        Activity waiting = Robolectric.buildActivity(WaitDeliveryOrderListActivity.class, opened).setup().get();
        // the query opens by itself; its default is pick-up by the customer, 派送 lists the waybills
        // to deliver (2412170001 is in the older delivery already)
        searchDelivered();
        RecyclerView orders = waiting.findViewById(R.id.base_include_recycler);
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
        layOut(orders, 1200);
        // Weight and volume show with one decimal and their units, 80.0kg and 1.2m³.
        assertEquals("80.0kg", ((TextView) orders.getChildAt(0).findViewById(R.id.item_wait_order_list_item_kgs_tv)).getText().toString());
        assertEquals("1.2m³", ((TextView) orders.getChildAt(0).findViewById(R.id.item_wait_order_list_item_cbm_tv)).getText().toString());

        // Confirm with nothing picked must be refused with a toast, and nothing is committed.
        waiting.findViewById(R.id.wait_order_list_confirmVoyage_btn).performClick();
        idle();
        assertEquals("请选择要派送的运单!", ShadowToast.getTextOfLatestToast());

        ((EditText) waiting.findViewById(R.id.wait_order_list_orderBarNo_et)).setText("2412170002");
        // Time is moved past the guard against quick repeated taps, so the next click is not
        // dropped.
        pastDoubleTapGuard();
        // Choose picks the waiting row that matches the typed waybill number, as the checked box
        // shows.
        waiting.findViewById(R.id.wait_order_list_choose_btn).performClick();
        layOut(orders, 1200);
        assertTrue(((CheckBox) orders.getChildAt(0).findViewById(R.id.item_wait_order_list_select_cbx)).isChecked());

        waiting.findViewById(R.id.wait_order_list_confirmVoyage_btn).performClick();
        // The commit dialog is the latest dialog shown after confirm.
        Dialog commit = ShadowDialog.getLatestDialog();
        ((EditText) commit.findViewById(R.id.dialog_delivery_out_commit_truckCode_autv)).setText("粤A67890");
        pastDoubleTapGuard();
        commit.findViewById(R.id.dialog_delivery_out_commit_confirm_btn).performClick();
        idle();
        // A truck code without a dispatcher is refused.
        assertEquals("请输入正确的派送员!", ShadowToast.getTextOfLatestToast());
        Spinner dispatcher = commit.findViewById(R.id.dialog_delivery_out_commit_dispatcher_spn);
        // Picking position 1 fills the dispatcher's mobile, 13900000021, as asserted next.
        dispatcher.setSelection(1);
        // The dialog is laid out and the queued work run before the mobile field is read.
        layOut(commit.getWindow().getDecorView(), 1200);
        idle();
        assertEquals("13900000021", ((EditText) commit.findViewById(R.id.dialog_delivery_out_commit_dispatcherMobile_et)).getText().toString());
        pastDoubleTapGuard();
        commit.findViewById(R.id.dialog_delivery_out_commit_confirm_btn).performClick();

        // The picker finishing marks the end of a successful commit.
        waitFor(waiting::isFinishing);
        List<JsonObject> stored = backend.rows("deliveryHdrs");
        // Two headers: the starting one and the new one at index 1.
        assertEquals(2, stored.size());
        JsonObject added = stored.get(1);
        assertEquals("21", added.get("deliveryerId").getAsString());
        assertEquals("王派送", added.get("deliveryerName").getAsString());
        assertEquals("67501", added.get("outType").getAsString());
        assertEquals("16301", added.get("deliveryStatus").getAsString());
        assertTrue(added.get("deliveryDtlJson").getAsString().contains("\"orderNo\":\"2412170002\""));
        // Here the delivery number is "PS" followed by the number of its one waybill.
        assertEquals("PS2412170002", added.get("deliveryNo").getAsString());

        // back on the list: the older delivery and the new one, made today by the caller's
        // department, with its one waybill
        screen.restart().resume();
        // The fetch that follows the restart must list both deliveries.
        waitFor(() -> shown.getAdapter().getItemCount() == 2);
        layOut(shown, 1200);
        assertEquals("粤A12345", text(shown, 0, R.id.item_dispatch_order_num_tv));
        assertEquals("粤A67890", text(shown, 1, R.id.item_dispatch_order_num_tv));
        assertEquals("1", text(shown, 1, R.id.item_dispatch_order_tv2));
        assertEquals("广州总部", text(shown, 1, R.id.item_dispatch_order_tv1));
        assertEquals("待出库", text(shown, 1, R.id.item_dispatch_order_tag_tv));
        // The date starts with today's date and a space, so the time that follows is not compared.
        assertTrue(text(shown, 1, R.id.item_dispatch_order_date_tv).startsWith(DateUtil.getCurrentDate() + " "));
        // its weight is its waybill's
        assertEquals("80.0", text(shown, 1, R.id.item_dispatch_order_tv4));

        // it opens its loading, which lists its waybill; loaded whole, it fills the list's weight
        shown.getChildAt(1).performClick();
        // Clicking the new row starts the loading screen; this takes its intent off the queue.
        Intent loading = shadowOf(lists).getNextStartedActivityForResult().intent;
        Activity load = Robolectric.buildActivity(DispatchPlanLoadActivity.class, loading).setup().get();
        RecyclerView waybills = load.findViewById(R.id.base_include_recycler);
        waitFor(() -> waybills.getAdapter().getItemCount() == 1);
        layOut(waybills, 1200);
        assertEquals("2412170002", ((TextView) waybills.getChildAt(0).findViewById(R.id.dispatch_item_plan_orderNo_tv)).getText().toString());
        waybills.getChildAt(0).findViewById(R.id.dispatch_item_plan_select_cbx).performClick();
        // Its one waybill weighs as much as the list, so selecting it shows 100.0%.
        assertEquals("100.0%", ((TextView) load.findViewById(R.id.dispatch_planLoad_loadedWeight_tv)).getText().toString());
        load.findViewById(R.id.dispatch_planLoad_confirmVoyage_btn).performClick();
        waitFor(() -> backend.rows("deliveryLoads").size() == 1);
        JsonObject loaded = backend.rows("deliveryLoads").get(0);
        // The load points at delivery 2, the list just made.
        assertEquals("2", loaded.get("deliveryId").getAsString());
        // The load stores the waybill's piece numbers, joined by commas: 001 and 002 after the
        // waybill number.
        assertEquals("2412170002001,2412170002002", loaded.get("orderNo").getAsString());

        // 新增 again: the waybill in the delivery waits no more
        lists.findViewById(R.id.dispatch_carSendOrder_confirm_btn).performClick();
        Activity again = Robolectric.buildActivity(WaitDeliveryOrderListActivity.class, shadowOf(lists).getNextStartedActivityForResult().intent).setup().get();
        searchDelivered();
        TextView waitingCount = again.findViewById(R.id.wait_order_list_stockCount_tv);
        // The count is empty until the search answer arrives, so the test waits for any text
        // first.
        waitFor(() -> waitingCount.getText().length() > 0);
        // Zero waiting: 2412170002 now belongs to the new delivery.
        assertEquals("0", waitingCount.getText().toString());
    }

    /**
     * Picks entry 0 of the dispatch type in the open query dialog and searches; the guard step
     * keeps the search click from being dropped.
     */
    private static void searchDelivered() {
        Dialog query = ShadowDialog.getLatestDialog();
        ((NiceSpinner) query.findViewById(R.id.dialog_wait_order_query_dispatch_type_spn)).setSelectedIndex(0);
        pastDoubleTapGuard();
        query.findViewById(R.id.dialog_wait_order_query_search_btn).performClick();
    }

    /**
     * Valid only for rows that the caller has laid out, since it reads children by index.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void deliveryListIsLoadedAndLeaves() throws Exception {
        Activity lists = openEntry("派送出库");
        RecyclerView shown = lists.findViewById(R.id.base_include_recycler);
        waitFor(() -> shown.getAdapter().getItemCount() == 1);
        layOut(shown, 1200);

        // a list still waiting opens its loading
        shown.getChildAt(0).performClick();
        // Clicking the starting list opens its loading screen for a result.
        Intent opened = shadowOf(lists).getNextStartedActivityForResult().intent;
        Activity load = Robolectric.buildActivity(DispatchPlanLoadActivity.class, opened).setup().get();
        // The loading screen shows the truck of the list it was opened from.
        assertEquals("粤A12345", ((TextView) load.findViewById(R.id.dispatch_planLoad_truckCode_tv)).getText().toString());
        RecyclerView waybills = load.findViewById(R.id.base_include_recycler);
        waitFor(() -> waybills.getAdapter().getItemCount() == 1);
        // Confirm with no waybill selected is refused.
        load.findViewById(R.id.dispatch_planLoad_confirmVoyage_btn).performClick();
        idle();
        assertEquals("请选择要装车的运单！", ShadowToast.getTextOfLatestToast());
        layOut(waybills, 1200);
        waybills.getChildAt(0).findViewById(R.id.dispatch_item_plan_select_cbx).performClick();
        // Selecting the one waybill counts its three pieces.
        assertEquals("3", ((TextView) load.findViewById(R.id.dispatch_planLoad_dispatchCount_tv)).getText().toString());
        load.findViewById(R.id.dispatch_planLoad_confirmVoyage_btn).performClick();
        waitFor(() -> backend.rows("deliveryLoads").size() == 1);
        // All three piece numbers of 2412170001 are stored in one load.
        assertEquals("2412170001001,2412170001002,2412170001003", backend.rows("deliveryLoads").get(0).get("orderNo").getAsString());
        // the list fetched again no longer lists the loaded waybill
        waitFor(() -> waybills.getAdapter().getItemCount() == 0);

        // then it leaves the depot
        shown.getChildAt(0).findViewById(R.id.item_dispatch_order_outDelivery_tv).performClick();
        // The header's deliveryStatus moves to 16302, from the 16301 that a new list is stored
        // with.
        waitFor(() -> "16302".equals(backend.rows("deliveryHdrs").get(0).get("deliveryStatus").getAsString()));
    }

    @Test
    public void pickedWaybillCountsOneWaybillAndItsPieces() throws Exception {
        Activity lists = openEntry("派送出库");
        lists.findViewById(R.id.dispatch_carSendOrder_confirm_btn).performClick();
        Activity waiting = Robolectric.buildActivity(WaitDeliveryOrderListActivity.class,
                shadowOf(lists).getNextStartedActivityForResult().intent).setup().get();
        searchDelivered();
        RecyclerView orders = waiting.findViewById(R.id.base_include_recycler);
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
        layOut(orders, 1200);
        // 2412170002 has two pieces
        orders.getChildAt(0).findViewById(R.id.item_wait_order_list_select_cbx).performClick();
        // One waybill is picked, counted once.
        assertEquals("1", ((TextView) waiting.findViewById(R.id.wait_order_list_dispatchCount_tv)).getText().toString());
        // Its two pieces are counted separately.
        assertEquals("2", ((TextView) waiting.findViewById(R.id.wait_order_list_dispatchQty_tv)).getText().toString());
    }

    @Test
    public void loadedWaybillsAreNotSentAgain() throws Exception {
        Activity lists = openEntry("派送出库");
        RecyclerView shown = lists.findViewById(R.id.base_include_recycler);
        waitFor(() -> shown.getAdapter().getItemCount() == 1);
        layOut(shown, 1200);
        shown.getChildAt(0).performClick();
        Activity load = Robolectric.buildActivity(DispatchPlanLoadActivity.class,
                shadowOf(lists).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView waybills = load.findViewById(R.id.base_include_recycler);
        waitFor(() -> waybills.getAdapter().getItemCount() == 1);
        layOut(waybills, 1200);
        waybills.getChildAt(0).findViewById(R.id.dispatch_item_plan_select_cbx).performClick();
        load.findViewById(R.id.dispatch_planLoad_confirmVoyage_btn).performClick();
        // After the load the list is fetched again and is empty.
        waitFor(() -> waybills.getAdapter().getItemCount() == 0);

        // the list fetched again has nothing selected: confirm loads nothing more
        assertEquals("0", ((TextView) load.findViewById(R.id.dispatch_planLoad_dispatchCount_tv)).getText().toString());
        // A second confirm finds nothing selected in the fetched list.
        load.findViewById(R.id.dispatch_planLoad_confirmVoyage_btn).performClick();
        idle();
        assertEquals("请选择要装车的运单！", ShadowToast.getTextOfLatestToast());
        // Still one load row: the loaded waybill was not sent again.
        assertEquals(1, backend.rows("deliveryLoads").size());
    }
}
