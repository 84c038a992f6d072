package com.prironor.main.moduletransport.ui;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.moduletransport.ui.TransportCreateActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.TestSteps;
import com.prironor.main.moduletransport.R;
import com.prironor.main.moduletransport.TransportSteps;
import com.prironor.stub.backend.Backend;
import com.prironor.tms.moduleordererror.activity.OrderErrorAddActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 发车任务, 装车: a task of the list opens its loading screen; a waybill's detail lists its
 * pieces; a piece scanned twice or not in the department's stock shows the backend's message; a
 * waybill's exception is reported with its pieces' bar codes; ticked waybills have their pieces in
 * stock loaded, and the reloaded list shows the stock left.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportLoadingActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void pieceScannedTwiceOrNotInStockShowsTheBackendsMessage() {
        TransportLoadingActivity loading = openLoading();
        RecyclerView rows = loading.findViewById(R.id.transport_load_voyageLoadItem_rv);

        // 上报异常 on a waybill opens the order-error screen with its pieces' bar codes
        layOut(rows, 2000);
        View report = rows.getChildAt(0).findViewById(R.id.item_transport_loading_uploadException_btn);
        assertTrue(report.isShown());
        TestSteps.pastDoubleTapGuard();
        report.performClick();
        Intent reporting = nextStarted();
        assertEquals(OrderErrorAddActivity.class.getName(), reporting.getComponent().getClassName());
        assertEquals("2412170001001,2412170001002,2412170001003", reporting.getStringExtra("orderBarNo"));

        // the pieces of the first waybill, as the detail screen lists them
        TestSteps.pastDoubleTapGuard();
        rows.getChildAt(0).findViewById(R.id.item_transport_loading_detail_btn).performClick();
        TransportLoadOrderBarNoActivity detail = Robolectric.buildActivity(TransportLoadOrderBarNoActivity.class,
                shadowOf(loading).getNextStartedActivity()).create().start().get();
        RecyclerView pieces = detail.findViewById(R.id.transport_load_order_bar_orderBarNoList_rv);
        TestSteps.waitFor(() -> pieces.getAdapter().getItemCount() == 3);
        layOut(pieces, 2000);
        assertEquals("2412170001002", text(pieces.getChildAt(1), R.id.transport_item_load_orderBarNo_orderBarNo_tv));
        assertEquals("未装", text(pieces.getChildAt(1), R.id.transport_item_load_orderBarNo_isLoad_tv));

        TestSteps.pastDoubleTapGuard();
        TransportSteps.scan("2412170001002");
        TestSteps.pastDoubleTapGuard();
        TransportSteps.scan("2412170001002");
        assertEquals("该件已经配载，不能再次配载", ShadowToast.getTextOfLatestToast());
        // the loaded weight is the scanned piece's
        assertEquals("15.0Kg", ((TextView) loading.findViewById(R.id.transport_load_loadedKgs_tv)).getText().toString());

        // a piece of another department's stock
        TestSteps.pastDoubleTapGuard();
        TransportSteps.scan("2412170003001");
        TextView message = ShadowDialog.getLatestDialog().findViewById(com.prironor.libdialog.R.id.dialogMessage_message_tv);
        assertEquals("该件不在本部门库存，不能配载", message.getText().toString());
        assertEquals("0", backend.rows("loadPieces").get(5).get("isLoaded").getAsString());
        layOut(rows, 2000);
        assertEquals("1", text(rows.getChildAt(0), R.id.item_transport_loading_loadQty_tv));
    }

    @Test
    public void tickedWaybillsHaveTheirPiecesInStockLoaded() {
        TransportLoadingActivity loading = openLoading();
        RecyclerView rows = loading.findViewById(R.id.transport_load_voyageLoadItem_rv);
        CheckBox all = loading.findViewById(R.id.transport_load_selectAll_cbx);
        assertTrue(all.isShown());
        all.setChecked(true);
        load(loading);
        // each waybill: its three pieces, and the one of 2412170002 not on a voyage yet
        layOut(rows, 2000);
        assertEquals("2412170001", text(rows.getChildAt(0), R.id.item_transport_loading_orderNo_tv));
        assertEquals("3", text(rows.getChildAt(0), R.id.item_transport_loading_loadQty_tv));
        assertEquals("2412170002", text(rows.getChildAt(1), R.id.item_transport_loading_orderNo_tv));
        assertEquals("1", text(rows.getChildAt(1), R.id.item_transport_loading_loadQty_tv));
        assertEquals("1", backend.rows("loadPieces").get(4).get("isLoaded").getAsString());
        // nothing of either waybill is left in stock
        assertEquals("0", text(rows.getChildAt(0), R.id.item_transport_loading_stockQty_tv));
        assertEquals("0", text(rows.getChildAt(1), R.id.item_transport_loading_stockQty_tv));
    }

    @Test
    public void aFullyLoadedWaybillHasNoStockLeftAndSortsLast() {
        TransportLoadingActivity loading = openLoading();
        RecyclerView rows = loading.findViewById(R.id.transport_load_voyageLoadItem_rv);
        layOut(rows, 2000);
        CheckBox first = rows.getChildAt(0).findViewById(R.id.item_transport_loading_select_cbx);
        assertTrue(first.isShown());
        first.performClick();
        load(loading);
        // 2412170001 is loaded whole: no stock left, after the waybill not loaded yet
        layOut(rows, 2000);
        assertEquals("2412170002", text(rows.getChildAt(0), R.id.item_transport_loading_orderNo_tv));
        assertEquals("1", text(rows.getChildAt(0), R.id.item_transport_loading_stockQty_tv));
        assertEquals("2412170001", text(rows.getChildAt(1), R.id.item_transport_loading_orderNo_tv));
        assertEquals("3", text(rows.getChildAt(1), R.id.item_transport_loading_loadQty_tv));
        assertEquals("0", text(rows.getChildAt(1), R.id.item_transport_loading_stockQty_tv));
    }

    @Test
    public void pullingUpWithEveryWaybillShownThenScanningListsEachWaybillOnce() {
        TransportLoadingActivity loading = openLoading();
        RecyclerView rows = loading.findViewById(R.id.transport_load_voyageLoadItem_rv);
        // both waybills of the task are shown: pulling up asks for no further page
        ((BGARefreshLayout) loading.findViewById(R.id.transport_load_voyageLoadItem_refreshLayout)).beginLoadingMore();
        TestSteps.settle();
        TestSteps.pastDoubleTapGuard();
        TransportSteps.scan("2412170001002");
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    /**
     * Presses 装车 on the ticked waybills and waits for the list to be fetched again.
     */
    private static void load(TransportLoadingActivity loading) {
        TestSteps.pastDoubleTapGuard();
        loading.findViewById(R.id.transport_load_load_btn).performClick();
        TestSteps.settle();
        assertEquals("装车成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the first task of 发车任务 and waits for its two waybills.
     */
    private static TransportLoadingActivity openLoading() {
        ActivityController<TransportListActivity> list = TransportSteps.openRouteScreen(TransportListActivity.class, "/transport/TransportListActivity");
        RecyclerView tasks = list.get().findViewById(R.id.transport_list_rv);
        TestSteps.waitFor(() -> tasks.getAdapter().getItemCount() == 2);
        layOut(tasks, 2000);
        tasks.getChildAt(0).findViewById(R.id.transport_item_root_la).performClick();
        TransportLoadingActivity loading = Robolectric.buildActivity(TransportLoadingActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        list.pause().stop();
        RecyclerView rows = loading.findViewById(R.id.transport_load_voyageLoadItem_rv);
        TestSteps.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        return loading;
    }
}
