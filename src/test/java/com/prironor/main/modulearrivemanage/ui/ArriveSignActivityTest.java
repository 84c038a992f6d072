/*
 * Drives the arrival screens against a local backend, started before and stopped after each test.
 * openVoyage opens 到货入库, picks its first voyage and builds ArriveSignActivity from the intent that
 * was started, with the list stopped behind it. Tests then scan labels, tap buttons or confirm
 * dialogs, and check both the rows on screen and the rows the backend holds ("arrivePieces",
 * "arriveSignItems", "voyages"). Tests that need the list again keep its ActivityController, so
 * they can restart it and check the refreshed counts or status filter.
 */
package com.prironor.main.modulearrivemanage.ui;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulepay.PaySteps;
import com.prironor.main.moduletransport.TransportSteps;
import com.prironor.stub.backend.Backend;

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
 * 到货入库: the entry lists the voyages coming to the department; an arrived voyage opens its
 * signing screen, where a scanned piece is signed in by the backend and counted on its waybill,
 * a manually confirmed waybill has its pieces signed in, and the waybill's detail shows its pieces.
 */
@RunWith(RobolectricTestRunner.class)
public class ArriveSignActivityTest {

    /**
     * A fresh backend per test, so row changes made by one test do not reach the next.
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
    public void scannedPieceOfTheVoyageIsSignedIn() {
        // Opens the first voyage in the list; the waybill has no piece signed yet.
        ArriveSignActivity sign = openVoyage();
        RecyclerView rows = sign.findViewById(R.id.arriveSign_arriveSignItem_rv);
        layOut(rows, 2000);
        assertEquals("2412160004", text(rows, 0, R.id.item_arrive_sign_orderNo_tv));
        assertEquals("0", text(rows, 0, R.id.item_arrive_sign_signQty_tv));

        TestSteps.pastDoubleTapGuard();
        // The scanned label begins with the listed waybill number, and the backend marks that
        // piece arrived.
        TransportSteps.scan("2412160004001");

        layOut(rows, 2000);
        assertEquals("1", text(rows, 0, R.id.item_arrive_sign_signQty_tv));
        // Two pieces were loaded and only one was signed, so the signed and loaded counts differ.
        assertEquals("2", text(rows, 0, R.id.item_arrive_sign_loadQty_tv));
        // The backend row of the scanned piece now has its arrived flag set.
        assertEquals("1", backend.rows("arrivePieces").get(0).get("isArrived").getAsString());
        // the voyage's counts: one waybill with a piece arrived
        assertEquals("1", ((TextView) sign.findViewById(R.id.arriveSign_signCount_tv)).getText().toString());
        // Checks that the count is on screen, not only that its text is set.
        assertTrue(sign.findViewById(R.id.arriveSign_signCount_tv).isShown());

        // the waybill's pieces, signed and not
        TestSteps.pastDoubleTapGuard();
        rows.getChildAt(0).findViewById(R.id.item_arrive_sign_detail_btn).performClick();
        // The detail screen is started for a result; it is built from that intent so it gets the
        // same extras.
        SignOrderBarNoActivity detail = Robolectric.buildActivity(SignOrderBarNoActivity.class,
                shadowOf(sign).getNextStartedActivityForResult().intent).setup().get();
        TestSteps.settle();
        RecyclerView pieces = detail.findViewById(R.id.signOrderBarNo_orderBarNoList_rv);
        layOut(pieces, 2000);
        // Both pieces of the waybill are listed, signed and not.
        assertEquals(2, pieces.getChildCount());
        assertEquals("2412160004001", text(pieces, 0, R.id.item_sign_orderBarNo_orderBarNo_tv));
        assertEquals("已到货", text(pieces, 0, R.id.item_sign_orderBarNo_signStatus_tv));
        assertEquals("未到货", text(pieces, 1, R.id.item_sign_orderBarNo_signStatus_tv));
        // the user may type the number arrived or tick all (Z.01.04.11)
        assertTrue(detail.findViewById(R.id.signOrderBarNo_arriveQty_et).isShown());
        assertTrue(detail.findViewById(R.id.signOrderBarNo_selectAll_cbx).isShown());
    }

    @Test
    public void manualConfirmSignsInTheWaybillsPieces() {
        // The controller is kept so the list can be restarted after signing.
        ActivityController<ArriveVoyageListActivity> screen = TransportSteps.openEntryScreen(ArriveVoyageListActivity.class, "到货入库");
        ArriveSignActivity sign = openVoyage(screen);
        RecyclerView rows = sign.findViewById(R.id.arriveSign_arriveSignItem_rv);
        layOut(rows, 2000);
        assertEquals("2412160004", text(rows, 0, R.id.item_arrive_sign_orderNo_tv));
        TestSteps.pastDoubleTapGuard();
        // Manual confirm signs in every piece of the row's waybill at once.
        PaySteps.clickRow(rows, 0, R.id.item_arrive_sign_manualConfirm_btn);
        TestSteps.settle();
        assertEquals("到货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", backend.rows("arrivePieces").get(0).get("isArrived").getAsString());
        assertEquals("1", backend.rows("arrivePieces").get(1).get("isArrived").getAsString());
        // all of it arrived: it leaves the list of waybills to sign
        layOut(rows, 2000);
        // A waybill with all pieces arrived leaves the sign list, so no child rows remain.
        assertEquals(0, rows.getChildCount());

        // back on the list, the voyage counts its arrived waybill and its two pieces
        screen.restart().resume();
        // Restarting the list reloads it, so the counts show the signing done above.
        TestSteps.settle();
        RecyclerView voyages = screen.get().findViewById(R.id.arriveVoyageList_voyageList_rv);
        layOut(voyages, 2000);
        assertEquals("1", text(voyages, 0, R.id.item_arrive_voyage_list_arriveCount_tv));
        assertEquals("2", text(voyages, 0, R.id.item_arrive_voyage_list_arriveQty_tv));
    }

    @Test
    public void pullingUpAddsNoWaybillTwice() {
        // a second waybill of the voyage has all its pieces arrived: it is not listed
        JsonObject arrived = backend.rows("arriveSignItems").get(0);
        arrived.addProperty("no", "2412160009");
        arrived.addProperty("orderNo", "2412160009");
        arrived.addProperty("arrivedQty", 2);
        // Adds one more copy of the changed row to "arriveSignItems".
        backend.add("arriveSignItems", arrived, 1);
        ArriveSignActivity sign = openVoyage();
        RecyclerView rows = sign.findViewById(R.id.arriveSign_arriveSignItem_rv);
        // Only the waybill that still has pieces to sign is listed.
        assertEquals(1, rows.getAdapter().getItemCount());

        ((BGARefreshLayout) sign.findViewById(R.id.arriveSign_arriveSignItem_refreshLayout)).beginLoadingMore();
        TestSteps.settle();
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void emptySignOrPieceScannedTwiceOrOfAnotherVoyageShowsTheMessage() {
        ArriveSignActivity sign = openVoyage();
        // nothing typed, scanned or ticked
        assertTrue(sign.findViewById(R.id.arriveSign_arriveSign_btn).isShown());
        TestSteps.pastDoubleTapGuard();
        // Signing with nothing entered shows a prompt instead of calling the backend.
        sign.findViewById(R.id.arriveSign_arriveSign_btn).performClick();
        TestSteps.settle();
        assertEquals("请输入标签号或选择单号", ShadowToast.getTextOfLatestToast());

        TestSteps.pastDoubleTapGuard();
        TransportSteps.scan("2412160004001");
        TestSteps.pastDoubleTapGuard();
        // A second scan of the same label gives the duplicate message and does not sign again.
        TransportSteps.scan("2412160004001");
        assertEquals("该件已签收，请勿重复签收", ShadowToast.getTextOfLatestToast());

        TestSteps.pastDoubleTapGuard();
        // A label from another voyage is reported in a dialog, not a toast.
        TransportSteps.scan("2412170001001");
        TextView message = ShadowDialog.getLatestDialog().findViewById(com.prironor.libdialog.R.id.dialogMessage_message_tv);
        assertEquals("该件不在本车次，串货", message.getText().toString());
    }

    @Test
    public void truckMarkTheServerDoesNotKnowShowsTheMessage() {
        ActivityController<ArriveVoyageListActivity> screen = TransportSteps.openEntryScreen(ArriveVoyageListActivity.class, "到货入库");
        TestSteps.pastDoubleTapGuard();
        // An unknown truck mark scanned on the voyage list gets the not-found toast.
        TransportSteps.scan("TN9999");
        assertEquals("未找到记录", ShadowToast.getTextOfLatestToast());

        ArriveSignActivity sign = openVoyage(screen);
        // Clearing toasts ensures the next check sees the sign screen's own toast, not the list's.
        ShadowToast.reset();
        TestSteps.pastDoubleTapGuard();
        TransportSteps.scan("TN9999");
        assertEquals("未找到记录", ShadowToast.getTextOfLatestToast());
        // The sign screen stays open after an unknown scan.
        assertFalse(sign.isFinishing());
    }

    @Test
    public void voyageOnItsWayIsConfirmedArrived() {
        ArriveVoyageListActivity list = TransportSteps.openEntry(ArriveVoyageListActivity.class, "到货入库");
        // no voyage scanning configured (scanVoyageNo): its row is off
        assertFalse(list.findViewById(R.id.arriveVoyageList_scanBarNo_et).isShown());
        assertFalse(list.findViewById(R.id.arriveVoyageList_query_bt).isShown());
        RecyclerView voyages = list.findViewById(R.id.arriveVoyageList_voyageList_rv);
        layOut(voyages, 2000);
        // The second row is the voyage still on its way.
        assertEquals("YL20261216005", text(voyages, 1, R.id.item_arrive_voyage_list_voyageNo_tv));
        TestSteps.pastDoubleTapGuard();
        voyages.getChildAt(1).findViewById(R.id.item_arrive_voyage_list_arriveConfirm_btn).performClick();
        TestSteps.settle();
        assertTrue(ShadowToast.showedToast("到车确认成功"));
        // The backend status of the confirmed voyage becomes 11404, the value cancelling unloading
        // gives back in the last test.
        assertEquals("11404", backend.rows("voyages").get(4).get("voyageStatus").getAsString());
    }

    @Test
    public void searchAfterASecondPageListsOnlyTheNewQuerysVoyages() {
        // 22 voyages to unload: a page of 20 and two more
        backend.add("voyages", backend.rows("voyages").get(3), 20);
        ArriveVoyageListActivity list = TransportSteps.openEntry(ArriveVoyageListActivity.class, "到货入库");
        RecyclerView voyages = list.findViewById(R.id.arriveVoyageList_voyageList_rv);
        // The first page holds 20; loading more brings the other two.
        waitFor(() -> voyages.getAdapter().getItemCount() == 20);
        ((BGARefreshLayout) list.findViewById(R.id.arriveVoyageList_voyageList_refreshLayout)).beginLoadingMore();
        waitFor(() -> voyages.getAdapter().getItemCount() == 22);

        // the voyages whose unloading is finished
        ((Spinner) list.findViewById(R.id.arriveVoyageList_voyageStatusValue_spn)).setSelection(3);
        TestSteps.pastDoubleTapGuard();
        list.findViewById(R.id.arriveVoyageList_search_iv).performClick();
        TestSteps.settle();
        // A new search replaces the list instead of appending to the 22 rows already loaded.
        assertEquals(1, voyages.getAdapter().getItemCount());
        layOut(voyages, 2000);
        assertEquals("YL20261215006", text(voyages, 0, R.id.item_arrive_voyage_list_voyageNo_tv));
    }

    @Test
    public void unloadTakenBackAfterASecondPageListsEachVoyageOnce() {
        // 22 voyages whose unloading is finished: a page of 20 and two more
        JsonObject finished = backend.rows("voyages").stream()
                .filter(voyage -> "YL20261215006".equals(voyage.get("voyageNo").getAsString())).findFirst().get();
        // 21 copies, each with its own voyageId, make 22 finished voyages in all, counting the
        // original.
        for (int i = 0; i < 21; i++) {
            finished.addProperty("voyageId", "finished" + i);
            backend.add("voyages", finished, 1);
        }
        ArriveVoyageListActivity list = TransportSteps.openEntry(ArriveVoyageListActivity.class, "到货入库");
        ((Spinner) list.findViewById(R.id.arriveVoyageList_voyageStatusValue_spn)).setSelection(3);
        TestSteps.pastDoubleTapGuard();
        list.findViewById(R.id.arriveVoyageList_search_iv).performClick();
        RecyclerView voyages = list.findViewById(R.id.arriveVoyageList_voyageList_rv);
        waitFor(() -> voyages.getAdapter().getItemCount() == 20);
        ((BGARefreshLayout) list.findViewById(R.id.arriveVoyageList_voyageList_refreshLayout)).beginLoadingMore();
        waitFor(() -> voyages.getAdapter().getItemCount() == 22);

        layOut(voyages, 2000);
        TestSteps.pastDoubleTapGuard();
        // Taking back the unloading of one voyage moves it out of the finished list.
        voyages.getChildAt(0).findViewById(R.id.item_arrive_voyage_list_cancelUnload_btn).performClick();
        TestSteps.settle();
        assertTrue(ShadowToast.showedToast("取消卸货成功！"));
        // the 21 still finished, from the first page again
        assertEquals(20, voyages.getAdapter().getItemCount());
    }

    @Test
    public void allotEntrySignsInAPieceWithoutVoyage() {
        // 分拨入库 opens the sign screen directly, with no voyage list in between.
        ArriveSignActivity sign = TransportSteps.openEntry(ArriveSignActivity.class, "分拨入库");
        TestSteps.pastDoubleTapGuard();
        TransportSteps.scan("2412150005001");

        RecyclerView rows = sign.findViewById(R.id.arriveSign_arriveSignItem_rv);
        layOut(rows, 2000);
        assertEquals("2412150005", text(rows, 0, R.id.item_arrive_sign_orderNo_tv));
        assertEquals("1", text(rows, 0, R.id.item_arrive_sign_signQty_tv));
        // The scanned piece is the third row in "arrivePieces", now marked arrived by the backend.
        assertEquals("1", backend.rows("arrivePieces").get(2).get("isArrived").getAsString());
        // no voyage, so no voyage counts
        assertFalse(sign.findViewById(R.id.arriveSign_arriveCount_tv).isShown());
        assertFalse(sign.findViewById(R.id.arriveSign_hd_sign_count_tv).isShown());
    }

    @Test
    public void finishedUnloadingClosesTheVoyageAndCanBeTakenBack() {
        ActivityController<ArriveVoyageListActivity> screen = TransportSteps.openEntryScreen(ArriveVoyageListActivity.class, "到货入库");
        ArriveSignActivity sign = openVoyage(screen);
        // The finish button is shown for an arrived voyage.
        assertEquals(View.VISIBLE, sign.findViewById(R.id.arriveSign_arriveFinish_btn).getVisibility());
        TestSteps.pastDoubleTapGuard();
        sign.findViewById(R.id.arriveSign_arriveFinish_btn).performClick();
        // Confirms the first question; a second dialog follows because a piece has not arrived.
        confirm();
        // a piece has not arrived yet: asked again
        TextView message = ShadowDialog.getLatestDialog().findViewById(com.prironor.libdialog.R.id.dialogMessage_message_tv);
        assertEquals("有运单未全部入库,请确认是否结束车次?", message.getText().toString());
        confirm();
        // The screen closes only after the backend accepts the finish.
        TestSteps.waitFor(sign::isFinishing);
        // The finished voyage's status becomes 11405.
        assertEquals("11405", backend.rows("voyages").get(3).get("voyageStatus").getAsString());

        // back on the list, the voyages whose unloading is finished
        ((Spinner) screen.get().findViewById(R.id.arriveVoyageList_voyageStatusValue_spn)).setSelection(3);
        screen.restart().resume();
        TestSteps.settle();
        RecyclerView voyages = screen.get().findViewById(R.id.arriveVoyageList_voyageList_rv);
        layOut(voyages, 2000);
        assertEquals("YL20261216004", text(voyages, 0, R.id.item_arrive_voyage_list_voyageNo_tv));
        View cancelUnload = voyages.getChildAt(0).findViewById(R.id.item_arrive_voyage_list_cancelUnload_btn);
        assertEquals(View.VISIBLE, cancelUnload.getVisibility());
        TestSteps.pastDoubleTapGuard();
        cancelUnload.performClick();
        TestSteps.settle();
        assertTrue(ShadowToast.showedToast("取消卸货成功！"));
        // Taking the unloading back sets the status to 11404 again.
        assertEquals("11404", backend.rows("voyages").get(3).get("voyageStatus").getAsString());
    }

    /**
     * Clicks the confirm button of the latest dialog and waits for the work it starts.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(com.prironor.libdialog.R.id.dialogMessage_confirm_btn).performClick();
        TestSteps.settle();
    }

    /**
     * Opens 到货入库 and its arrived voyage.
     */
    private ArriveSignActivity openVoyage() {
        // Opens a new 到货入库 list, then its first voyage.
        return openVoyage(TransportSteps.openEntryScreen(ArriveVoyageListActivity.class, "到货入库"));
    }

    /**
     * Expects the list to show exactly two voyages and opens the first, the arrived one.
     */
    private ArriveSignActivity openVoyage(ActivityController<ArriveVoyageListActivity> screen) {
        RecyclerView voyages = screen.get().findViewById(R.id.arriveVoyageList_voyageList_rv);
        layOut(voyages, 2000);
        // the arrived voyage and the one still on its way
        assertEquals(2, voyages.getChildCount());
        assertEquals("YL20261216004", text(voyages, 0, R.id.item_arrive_voyage_list_voyageNo_tv));
        TestSteps.pastDoubleTapGuard();
        // A click on the row root starts the sign screen; nextStarted returns that intent.
        voyages.getChildAt(0).findViewById(R.id.item_arrive_voyage_list_root_ll).performClick();
        Intent opened = nextStarted();
        // Pausing and stopping the list matches leaving it for the sign screen, and lets callers
        // restart it later.
        screen.pause().stop();
        ArriveSignActivity sign = Robolectric.buildActivity(ArriveSignActivity.class, opened).setup().get();
        TestSteps.settle();
        return sign;
    }

    /**
     * Reads a TextView from a child row; the list must be laid out first, or getChildAt returns
     * null.
     */
    private static String text(RecyclerView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }
}
