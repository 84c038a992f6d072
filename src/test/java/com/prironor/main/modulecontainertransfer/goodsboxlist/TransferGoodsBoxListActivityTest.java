/*
 * Exercises the container list of container transport against a stub backend: its packageHdrs rows
 * hold the containers and its loadPieces rows hold the pieces packed into them. Tests open the
 * list from its menu entry, act on laid-out rows, then check both the backend rows and the rebound
 * list. The longest test follows a new batch from the creation screen, through the list search,
 * into its stowage screen and back. The list's ActivityController is paused and stopped while
 * stowage is in front and restarted before the list is searched again, following the screens a
 * user would see.
 */
package com.prironor.main.modulecontainertransfer.goodsboxlist;

import static com.prironor.main.TestSteps.layOut;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.modulecontainertransfer.R;
import com.prironor.main.modulecontainertransfer.containerstowage.TransferContainerStowageActivity;
import com.prironor.main.modulecontainertransfer.newgoodsbox.TransferNewPackageBatchActivity;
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
 * 货箱运输: the menu entry opens the container list, which shows the backend's containers; a new
 * batch is stored and listed under its number with the others, and its stowage offers the
 * department's stock; its packed pieces and their weight are shown on the list; one without a
 * number is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferGoodsBoxListActivityTest {

    /**
     * A fresh stub backend per test, whose seeded rows give two containers.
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
    public void entryShowsTheContainers() {
        // openEntry returns the list itself; no lifecycle control is needed in this test.
        TransferGoodsBoxListActivity list = TransportSteps.openEntry(TransferGoodsBoxListActivity.class, "货箱运输");
        RecyclerView rows = list.findViewById(R.id.goods_box_list_recycler);
        layOut(rows, 2000);
        // Two seeded containers, BX0001 first.
        assertEquals(2, rows.getChildCount());
        assertEquals("BX0001", ((TextView) rows.getChildAt(0).findViewById(R.id.item_goodbox_num_tv)).getText().toString());
        assertEquals("佛山网点", ((TextView) rows.getChildAt(1).findViewById(R.id.item_goodbox_discDeptName_tv)).getText().toString());
        // BX0001 holds the two pieces of 2412160007: its waybill, pieces, weight and volume
        assertEquals("1", text(rows.getChildAt(0), R.id.item_goodbox_yizhuangONum_tv));
        assertEquals("2", text(rows.getChildAt(0), R.id.item_goodbox_yizhuangQty_tv));
        // Weight and volume are shown with one decimal, as in "12.0" and "0.2".
        assertEquals("12.0", text(rows.getChildAt(0), R.id.item_goodbox_yizhuangWeight_tv));
        assertEquals("0.2", text(rows.getChildAt(0), R.id.item_goodbox_yizhuangVolume_tv));
    }

    @Test
    public void containerIsDeletedAndALockedOneUnlocked() {
        TransferGoodsBoxListActivity list = TransportSteps.openEntry(TransferGoodsBoxListActivity.class, "货箱运输");
        RecyclerView rows = list.findViewById(R.id.goods_box_list_recycler);
        layOut(rows, 2000);
        // The second container shows an unlock button, so it is locked in the seed data.
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.item_goodbox_unLocked_btn).getVisibility());
        rows.getChildAt(1).findViewById(R.id.item_goodbox_unLocked_btn).performClick();
        TestSteps.settle();
        // Unlocking writes isLocked "0" to that container's row, the second packageHdrs row.
        assertEquals("0", backend.rows("packageHdrs").get(1).get("isLocked").getAsString());

        layOut(rows, 2000);
        // BX0001 offers a delete button; clicking it removes its packageHdrs row and leaves one.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.item_goodbox_delete_btn).getVisibility());
        rows.getChildAt(0).findViewById(R.id.item_goodbox_delete_btn).performClick();
        TestSteps.settle();
        assertEquals(1, backend.rows("packageHdrs").size());
        layOut(rows, 2000);
        // The rebound list shows only BX0002.
        assertEquals(1, rows.getChildCount());
        assertEquals("BX0002", ((TextView) rows.getChildAt(0).findViewById(R.id.item_goodbox_num_tv)).getText().toString());
    }

    @Test
    public void newBatchIsStoredAndAnEmptyNumberIsRefused() {
        // Keeps the controller because the list is stopped and restarted later in this test.
        ActivityController<TransferGoodsBoxListActivity> screen = TransportSteps.openEntryScreen(TransferGoodsBoxListActivity.class, "货箱运输");
        TransferGoodsBoxListActivity list = screen.get();
        list.findViewById(R.id.goods_box_create_btn).performClick();
        // The creation screen is built from the captured intent.
        Intent opened = shadowOf(list).getNextStartedActivity();
        TransferNewPackageBatchActivity batch = Robolectric.buildActivity(TransferNewPackageBatchActivity.class, opened).setup().get();
        TestSteps.settle();

        // Confirm is pressed while the number field is still empty.
        batch.findViewById(R.id.transfer_confirm_createBatch_btn).performClick();
        TestSteps.settle();
        assertEquals("请输入货箱编号", ShadowToast.getTextOfLatestToast());
        // The empty number is refused and no row is added: still the two seeded containers.
        assertEquals(2, backend.rows("packageHdrs").size());

        ((EditText) batch.findViewById(R.id.transfer_package_num_edit)).setText("BX7731");
        ((EditText) batch.findViewById(R.id.transfer_arrival_depart_autv)).setText("深圳网点");
        // With a number and a destination place filled in, the batch is stored and the creation
        // screen finishes.
        batch.findViewById(R.id.transfer_confirm_createBatch_btn).performClick();
        TestSteps.waitFor(batch::isFinishing);
        // The new header is the third packageHdrs row, after the two seeded ones.
        JsonObject stored = backend.rows("packageHdrs").get(2);
        assertEquals("BX7731", stored.get("packageNumber").getAsString());
        assertEquals("深圳网点", stored.get("discPlaceName").getAsString());
        // The typed place name is stored together with an id, "11".
        assertEquals("11", stored.get("discPlaceId").getAsString());

        // the list, searched again, shows the new box under its number after the seeded ones
        list.findViewById(R.id.goods_box_search_iv).performClick();
        // The search icon reloads the list from the backend before its rows are counted.
        TestSteps.settle();
        RecyclerView rows = list.findViewById(R.id.goods_box_list_recycler);
        layOut(rows, 2000);
        // Three rows, with the new box after the two seeded ones.
        assertEquals(3, rows.getChildCount());
        assertEquals("BX0001", text(rows.getChildAt(0), R.id.item_goodbox_num_tv));
        assertEquals("BX7731", text(rows.getChildAt(2), R.id.item_goodbox_num_tv));
        assertEquals("深圳网点", text(rows.getChildAt(2), R.id.item_goodbox_discDeptName_tv));

        // its stowage offers the department's stock, as a seeded box's does, and counts a packed piece
        rows.getChildAt(2).findViewById(R.id.item_goodbox_sealing_btn).performClick();
        opened = shadowOf(list).getNextStartedActivity();
        // As in the stowage tests, the list is paused and stopped while its stowage screen is in
        // front.
        screen.pause().stop();
        TransferContainerStowageActivity stowage = Robolectric.buildActivity(TransferContainerStowageActivity.class, opened).setup().get();
        TestSteps.settle();
        RecyclerView orders = stowage.findViewById(R.id.container_stowage_recyclerView);
        layOut(orders, 2000);
        // Two waybills of department stock, the same rows that a seeded box's stowage shows.
        assertEquals(2, orders.getChildCount());
        assertEquals("2412170002", text(orders.getChildAt(1), R.id.transfer_include_orderNo_tv));
        // A piece of waybill 2412170001 is packed into the new box.
        TransportSteps.scan("2412170001003");
        assertEquals("装箱成功", ShadowToast.getTextOfLatestToast());
        layOut(orders, 2000);
        // Row 0 now counts one loaded piece out of two in stock.
        assertEquals("1", text(orders.getChildAt(0), R.id.transfer_include_loadedQty_tv));
        assertEquals("2", text(orders.getChildAt(0), R.id.transfer_include_stockQty_tv));
        // loadPieces row 2 now carries package id "3", which the test expects as the new box's id.
        assertEquals("3", backend.rows("loadPieces").get(2).get("packageId").getAsString());

        // back on the list, the box shows its two packed pieces of two waybills and their weight
        TransportSteps.scan("2412170002002");
        // The second piece, of waybill 2412170002, is scanned while stowage is still in front;
        // only then is the list restarted and resumed, as when a user goes back.
        screen.restart().resume();
        // Searching again reloads the list, so the new box's totals include both scans.
        list.findViewById(R.id.goods_box_search_iv).performClick();
        TestSteps.settle();
        layOut(rows, 2000);
        // Two waybills and two pieces, one piece from each scan.
        assertEquals("2", text(rows.getChildAt(2), R.id.item_goodbox_yizhuangONum_tv));
        assertEquals("2", text(rows.getChildAt(2), R.id.item_goodbox_yizhuangQty_tv));
        // The weight shown is that of the two packed pieces together.
        assertEquals("55.5", text(rows.getChildAt(2), R.id.item_goodbox_yizhuangWeight_tv));
    }

    /**
     * Reads the text of one child view within a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
