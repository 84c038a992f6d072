/*
 * Walks the stowage screen of container transport against a stub backend and reaches it the way a
 * user does: from the menu entry through the first row of the container list. Scans are sent
 * through TransportSteps.scan. Each scan's effect is checked both on the laid-out waybill rows and
 * on the backend's loadPieces rows, where a piece's packageId ties it to a container. The
 * child-order screen is built from the intent the stowage screen started, so its rows reflect the
 * pieces packed just before.
 */
package com.prironor.main.modulecontainertransfer.containerstowage;

import static com.prironor.main.TestSteps.layOut;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.TestSteps;
import com.prironor.main.modulecontainertransfer.R;
import com.prironor.main.modulecontainertransfer.goodsboxlist.TransferGoodsBoxListActivity;
import com.prironor.main.modulecontainertransfer.querychildorder.TransferQueryChildOrderActivity;
import com.prironor.main.moduletransport.TransportSteps;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * 货箱运输, stowage: a scanned piece of the department's stock goes into the container and is
 * counted on its waybill; the same piece again is refused; the waybill's child orders are listed,
 * the packed one as loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferContainerStowageActivityTest {

    /**
     * Started before and stopped after each test, so pieces packed in one test do not carry over
     * to the next.
     */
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
    public void scannedPieceIsStowedOnceOnly() {
        TransferContainerStowageActivity stowage = openStowage();
        RecyclerView rows = stowage.findViewById(R.id.container_stowage_recyclerView);
        layOut(rows, 2000);
        // Two waybill rows from the department's stock before anything is scanned.
        assertEquals(2, rows.getChildCount());

        // The scanned piece number starts with waybill number 2412170001, and the test expects it
        // to count on row 0.
        TransportSteps.scan("2412170001001");
        assertEquals("装箱成功", ShadowToast.getTextOfLatestToast());
        // Laid out again so the rebound rows show the new count.
        layOut(rows, 2000);
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(R.id.transfer_include_loadedQty_tv)).getText().toString());
        // The first loadPieces row now carries package id "1", the container opened from the first
        // row of the list.
        assertEquals("1", backend.rows("loadPieces").get(0).get("packageId").getAsString());

        // The same number a second time is refused with a toast.
        TransportSteps.scan("2412170001001");
        assertEquals("该件已经装箱，不能重复装箱", ShadowToast.getTextOfLatestToast());
        layOut(rows, 2000);
        // A refused scan leaves the loaded count at 1.
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(R.id.transfer_include_loadedQty_tv)).getText().toString());

        // the waybill's child orders
        rows.getChildAt(0).findViewById(R.id.item_transfer_loading_detail_btn).performClick();
        // Built from the intent the detail button started for a result; the stowage screen does
        // not launch it here.
        TransferQueryChildOrderActivity children = Robolectric.buildActivity(TransferQueryChildOrderActivity.class,
                shadowOf(stowage).getNextStartedActivityForResult().intent).setup().get();
        // Lets the child-order request finish before the list is read.
        TestSteps.settle();
        RecyclerView childRows = children.findViewById(R.id.transfer_childOrder_recyclerView);
        layOut(childRows, 2000);
        // Three child orders on the waybill; the first two are checked, the packed 2412170001001
        // first.
        assertEquals(3, childRows.getChildCount());
        assertEquals("2412170001001", ((TextView) childRows.getChildAt(0).findViewById(R.id.transfer_item_childOrderNum_tv)).getText().toString());
        // the packed piece is loaded, the others not
        assertEquals("已装", ((TextView) childRows.getChildAt(0).findViewById(R.id.transfer_item_childOrderStatus_tv)).getText().toString());
        assertEquals("2412170001002", ((TextView) childRows.getChildAt(1).findViewById(R.id.transfer_item_childOrderNum_tv)).getText().toString());
        assertEquals("未装", ((TextView) childRows.getChildAt(1).findViewById(R.id.transfer_item_childOrderStatus_tv)).getText().toString());
    }

    @Test
    public void stowedWaybillIsTakenOutOfTheContainer() {
        TransferContainerStowageActivity stowage = openStowage();
        TransportSteps.scan("2412170001002");
        // Scanning the second piece ties loadPieces row 1 to container "1".
        assertEquals("1", backend.rows("loadPieces").get(1).get("packageId").getAsString());

        RecyclerView rows = stowage.findViewById(R.id.container_stowage_recyclerView);
        layOut(rows, 2000);
        // Row 0 is the waybill holding the scanned piece, and its unload button takes the piece
        // back out.
        rows.getChildAt(0).findViewById(R.id.item_transfer_loading_unload_btn).performClick();
        TestSteps.settle();
        // Unloading clears the piece's package id and sets isPacked back to "0".
        assertEquals("", backend.rows("loadPieces").get(1).get("packageId").getAsString());
        assertEquals("0", backend.rows("loadPieces").get(1).get("isPacked").getAsString());
        layOut(rows, 2000);
        // One waybill row remains, 2412170002, so the unloaded waybill leaves this list.
        assertEquals(1, rows.getChildCount());
        assertEquals("2412170002", ((TextView) rows.getChildAt(0).findViewById(R.id.transfer_include_orderNo_tv)).getText().toString());
    }

    @Test
    public void totalsCountWaybillsAndPieces() {
        TransferContainerStowageActivity stowage = openStowage();
        TransportSteps.scan("2412170001001");
        TransportSteps.scan("2412170001002");
        // two waybills in stock; one of them loaded, with two pieces
        assertEquals("2", text(stowage, R.id.container_stowage_load_stockOrderCount_tv));
        assertEquals("3", text(stowage, R.id.container_stowage_load_stockCount_tv));
        assertEquals("1", text(stowage, R.id.container_stowage_load_orderCount_tv));
        assertEquals("2", text(stowage, R.id.container_stowage_load_count_tv));
    }

    /**
     * Reads the text of one total on the stowage screen by view id.
     */
    private static String text(TransferContainerStowageActivity stowage, int id) {
        return ((TextView) stowage.findViewById(id)).getText().toString();
    }

    /**
     * Opens 货箱运输 and the stowage of its first container.
     */
    private static TransferContainerStowageActivity openStowage() {
        // Opens the container list through its menu entry and keeps the controller so the list's
        // lifecycle can be driven.
        ActivityController<TransferGoodsBoxListActivity> screen = TransportSteps.openEntryScreen(TransferGoodsBoxListActivity.class, "货箱运输");
        RecyclerView boxes = screen.get().findViewById(R.id.goods_box_list_recycler);
        layOut(boxes, 2000);
        // The first container's sealing button starts the stowage screen.
        boxes.getChildAt(0).findViewById(R.id.item_goodbox_sealing_btn).performClick();
        // Only the intent is captured; the stowage screen is built from it below.
        Intent opened = shadowOf(screen.get()).getNextStartedActivity();
        // The list is paused and stopped, as it would be behind the newly started screen.
        screen.pause().stop();
        TransferContainerStowageActivity stowage = Robolectric.buildActivity(TransferContainerStowageActivity.class, opened).setup().get();
        // Waits for the stowage screen's requests, so its rows and totals are filled when the
        // tests read them.
        TestSteps.settle();
        return stowage;
    }
}
