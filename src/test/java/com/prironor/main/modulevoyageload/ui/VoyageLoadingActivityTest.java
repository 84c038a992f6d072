/*
 * Tests the loading screen reached from the 发车出库, 发车减装 and 调度出库 entries, with a fresh backend for
 * each test. It covers loading pieces by scan or by manual confirm, refused scans, taking pieces
 * off on the unload entry, creating a voyage and departing it through its dialog. Scans go through
 * TransportSteps.scan, and each result is checked both in the screen's waybill rows and in the
 * backend's loadPieces and voyages rows. openLoading asserts that the 发车出库 list holds only
 * YL20261217001 and then defers to openFirst. openFirst clicks the first list row, stops the list
 * and builds the loading screen from the intent it started; text reads a text view on a laid-out
 * row.
 */
package com.prironor.main.modulevoyageload.ui;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesZhScan;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulepay.PaySteps;
import com.prironor.main.moduletransport.TransportSteps;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 发车出库: the entry lists the department's unsent voyages; a voyage opens its loading screen,
 * where a scanned piece is loaded by the backend and counted on its waybill's row, a manually
 * confirmed waybill has its pieces in stock loaded, and the waybill's detail lists its pieces; a
 * new voyage offers the department's stock, counts the pieces scanned into it and is listed with
 * its number and date.
 */
@RunWith(RobolectricTestRunner.class)
public class VoyageLoadingActivityTest {

    /**
     * Stub backend per test. Its loadPieces rows are read by fixed index, so those indexes depend
     * on the order the backend seeds its pieces.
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
    public void scannedPieceIsLoadedAndCounted() {
        VoyageLoadingActivity loading = openLoading();
        RecyclerView rows = loading.findViewById(R.id.voyageLoading_voyageLoadItem_rv);
        layOut(rows, 2000);
        // Before any scan, the first voyage's screen lists two waybills.
        assertEquals(2, rows.getChildCount());

        TestSteps.pastDoubleTapGuard();
        // Scans a piece of waybill 2412170001 into the open voyage; each scan in these tests is
        // preceded by pastDoubleTapGuard.
        TransportSteps.scan("2412170001002");

        layOut(rows, 2000);
        // The scanned waybill now comes first, with 1 loaded and 2 in stock, out of the three
        // pieces its detail lists below. The second loadPieces row is now tied to voyage 1.
        assertEquals("2412170001", text(rows, 0, R.id.item_voyage_loading_orderNo_tv));
        assertEquals("1", text(rows, 0, R.id.item_voyage_loading_loadQty_tv));
        assertEquals("2", text(rows, 0, R.id.item_voyage_loading_stockQty_tv));
        assertEquals("1", backend.rows("loadPieces").get(1).get("voyageId").getAsString());

        // the waybill's pieces, as its detail screen lists them
        TestSteps.pastDoubleTapGuard();
        rows.getChildAt(0).findViewById(R.id.item_voyage_loading_detail_btn).performClick();
        LoadOrderBarNoActivity detail = Robolectric.buildActivity(LoadOrderBarNoActivity.class,
                shadowOf(loading).getNextStartedActivity()).create().start().get();
        RecyclerView pieces = detail.findViewById(R.id.loadOrderBarNo_orderBarNoList_rv);
        TestSteps.waitFor(() -> pieces.getAdapter().getItemCount() == 3);
        layOut(pieces, 2000);
        assertEquals("未装", text(pieces, 0, R.id.item_load_orderBarNo_isLoad_tv));
        assertEquals("2412170001002", text(pieces, 1, R.id.item_load_orderBarNo_orderBarNo_tv));
        // Only the scanned piece, second in the detail list, reads 已装, while the first piece still
        // reads 未装.
        assertEquals("已装", text(pieces, 1, R.id.item_load_orderBarNo_isLoad_tv));
    }

    @Test
    public void pieceScannedTwiceOrNotInStockShowsTheBackendsMessage() {
        VoyageLoadingActivity loading = openLoading();
        TestSteps.pastDoubleTapGuard();
        TransportSteps.scan("2412170001002");
        TestSteps.pastDoubleTapGuard();
        // The same piece is scanned a second time, and the refusal arrives as a toast carrying the
        // backend's message.
        TransportSteps.scan("2412170001002");
        assertEquals("该件已经配载，不能再次配载", ShadowToast.getTextOfLatestToast());

        // a piece of another department's stock
        TestSteps.pastDoubleTapGuard();
        // A piece from another department's stock is refused in a dialog instead of a toast.
        TransportSteps.scan("2412170003001");
        TextView message = ShadowDialog.getLatestDialog().findViewById(com.prironor.libdialog.R.id.dialogMessage_message_tv);
        assertEquals("该件不在本部门库存，不能配载", message.getText().toString());
        // That piece's loadPieces row keeps an empty voyageId, and the waybill row still counts
        // just the one earlier piece.
        assertEquals("", backend.rows("loadPieces").get(5).get("voyageId").getAsString());
        RecyclerView rows = loading.findViewById(R.id.voyageLoading_voyageLoadItem_rv);
        layOut(rows, 2000);
        assertEquals("1", text(rows, 0, R.id.item_voyage_loading_loadQty_tv));
    }

    @Test
    public void manualConfirmLoadsTheWaybillsPiecesInStock() {
        VoyageLoadingActivity loading = openLoading();
        RecyclerView rows = loading.findViewById(R.id.voyageLoading_voyageLoadItem_rv);
        layOut(rows, 2000);
        // 2412170002: one of its two pieces is on the voyage, the other in stock
        assertEquals("2412170002", text(rows, 0, R.id.item_voyage_loading_orderNo_tv));
        TestSteps.pastDoubleTapGuard();
        // PaySteps.clickRow presses the manual-confirm button on the first row.
        PaySteps.clickRow(rows, 0, R.id.item_voyage_loading_manualConfirm_btn);
        TestSteps.settle();
        assertEquals("装车成功", ShadowToast.getTextOfLatestToast());
        // The piece still in stock, loadPieces row 4, now carries voyageId 1. The row goes from 1
        // loaded and 1 in stock to 2 and 0.
        assertEquals("1", backend.rows("loadPieces").get(4).get("voyageId").getAsString());
        layOut(rows, 2000);
        assertEquals("2412170002", text(rows, 0, R.id.item_voyage_loading_orderNo_tv));
        assertEquals("2", text(rows, 0, R.id.item_voyage_loading_loadQty_tv));
        assertEquals("0", text(rows, 0, R.id.item_voyage_loading_stockQty_tv));
    }

    @Test
    public void unloadEntryTakesAScannedPieceOffTheVoyage() {
        // 发车减装 opens the same loading screen, but there a scan takes the piece off the voyage
        // instead of loading it.
        ActivityController<VoyageLoadListActivity> screen = TransportSteps.openEntryScreen(VoyageLoadListActivity.class, "发车减装");
        VoyageLoadingActivity unloading = openFirst(screen);

        TestSteps.pastDoubleTapGuard();
        TransportSteps.scan("2412170002001");
        assertEquals("卸载成功", ShadowToast.getTextOfLatestToast());
        // loadPieces row 3 is stored with isLoaded 0, and both waybill rows then show 0 loaded.
        assertEquals("0", backend.rows("loadPieces").get(3).get("isLoaded").getAsString());
        RecyclerView rows = unloading.findViewById(R.id.voyageLoading_voyageLoadItem_rv);
        layOut(rows, 2000);
        assertEquals("0", text(rows, 0, R.id.item_voyage_loading_loadQty_tv));
        assertEquals("0", text(rows, 1, R.id.item_voyage_loading_loadQty_tv));
    }

    @Test
    public void scanGunEnterOnTheUnloadEntryTakesThePieceOffTheVoyage() {
        ActivityController<VoyageLoadListActivity> screen = TransportSteps.openEntryScreen(VoyageLoadListActivity.class, "发车减装");
        // the scan gun types the bar code into the field and ends it with Enter
        SharedPreferencesZhScan.getInstance().saveZhScan(RuntimeEnvironment.getApplication(), true);
        VoyageLoadingActivity unloading = openFirst(screen);

        ((EditText) unloading.findViewById(R.id.voyageLoading_orderBarNo_et)).setText("2412170002001");
        TestSteps.pastDoubleTapGuard();
        // onKeyUp is called directly with an Enter release. The bar code already typed into the
        // field is then handled as the scan.
        unloading.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // settle lets the backend's reply arrive before the toast and stored row are checked.
        TestSteps.settle();
        assertEquals("卸载成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", backend.rows("loadPieces").get(3).get("isLoaded").getAsString());
    }

    @Test
    public void dispatchEntryListsDispatchVoyages() {
        VoyageLoadListActivity list = TransportSteps.openEntry(VoyageLoadListActivity.class, "调度出库");
        RecyclerView voyages = list.findViewById(R.id.voyageLoadList_voyageList_rv);
        layOut(voyages, 2000);
        // The 调度出库 entry lists only YL20261217003, the voyage that openLoading's check shows is
        // absent from 发车出库.
        assertEquals(1, voyages.getChildCount());
        assertEquals("YL20261217003", text(voyages, 0, R.id.item_voyage_load_list_voyageNo_tv));
    }

    @Test
    public void newVoyageNeedsItsDestinationAndIsStored() {
        ActivityController<VoyageLoadListActivity> screen = TransportSteps.openEntryScreen(VoyageLoadListActivity.class, "发车出库");
        VoyageLoadListActivity list = screen.get();
        VoyageAddActivity add = TransportSteps.openVoyageAdd(screen);

        TestSteps.pastDoubleTapGuard();
        // Confirming the empty form is refused with 请输入运达部门 before fillVoyage runs.
        add.findViewById(R.id.voyageAdd_confirm_btn).performClick();
        TestSteps.settle();
        assertEquals("请输入运达部门", ShadowToast.getTextOfLatestToast());

        TransportSteps.fillVoyage(add);
        int voyages = TransportSteps.storeVoyage(add, backend);
        JsonObject stored = backend.rows("voyages").get(voyages);
        // The filled form stores destination 12, loading place 10 and status 11401 in the appended
        // row.
        assertEquals("12", stored.get("discPlaceId").getAsString());
        assertEquals("10", stored.get("loadPlaceId").getAsString());
        assertEquals("11401", stored.get("voyageStatus").getAsString());

        // its loading screen offers the department's stock; two scanned pieces count on their waybill
        ActivityController<VoyageLoadingActivity> loading = Robolectric.buildActivity(VoyageLoadingActivity.class, nextStarted()).setup();
        TestSteps.settle();
        RecyclerView rows = loading.get().findViewById(R.id.voyageLoading_voyageLoadItem_rv);
        layOut(rows, 2000);
        assertEquals(2, rows.getChildCount());
        TestSteps.pastDoubleTapGuard();
        TransportSteps.scan("2412170001001");
        TestSteps.pastDoubleTapGuard();
        // Two pieces of 2412170001 are scanned in a row, each after its own pastDoubleTapGuard.
        TransportSteps.scan("2412170001003");
        layOut(rows, 2000);
        assertEquals("2412170001", text(rows, 0, R.id.item_voyage_loading_orderNo_tv));
        assertEquals("2", text(rows, 0, R.id.item_voyage_loading_loadQty_tv));
        // Of that waybill's three pieces, 2 are now loaded and 1 stays in stock.
        assertEquals("1", text(rows, 0, R.id.item_voyage_loading_stockQty_tv));

        // back on the list: the new voyage with its number and today's date, after the seeded one
        loading.pause().stop();
        screen.restart().resume();
        TestSteps.settle();
        RecyclerView voyageRows = list.findViewById(R.id.voyageLoadList_voyageList_rv);
        layOut(voyageRows, 2000);
        assertEquals(2, voyageRows.getChildCount());
        assertEquals("YL20261217001", text(voyageRows, 0, R.id.item_voyage_load_list_voyageNo_tv));
        assertEquals("YL20261217004", text(voyageRows, 1, R.id.item_voyage_load_list_voyageNo_tv));
        // Only the date prefix of the creation time is compared. It is formatted yyyy-MM-dd in
        // Locale.US so the digits match the screen's text.
        assertTrue(text(voyageRows, 1, R.id.item_voyage_load_list_createTime_tv)
                .startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())));
        // with the two scanned pieces of one waybill and their weight
        assertEquals("1", text(voyageRows, 1, R.id.item_voyage_load_list_loadedCount_tv));
        assertEquals("2", text(voyageRows, 1, R.id.item_voyage_load_list_loadedQty_tv));
        // The list row sums the loaded pieces: 1 waybill, 2 pieces, and their combined weight and
        // volume.
        assertEquals("30.5Kg/0.0M³", text(voyageRows, 1, R.id.item_voyage_load_list_loadedKgs_tv));

        // the seeded voyage's stock of 2412170001: the one piece that neither voyage loaded
        TestSteps.pastDoubleTapGuard();
        // Pressing the seeded voyage's row starts its loading screen, which is built from that
        // intent.
        voyageRows.getChildAt(0).findViewById(R.id.item_voyage_load_list_root_ll).performClick();
        RecyclerView seeded = Robolectric.buildActivity(VoyageLoadingActivity.class, nextStarted()).setup().get()
                .findViewById(R.id.voyageLoading_voyageLoadItem_rv);
        TestSteps.settle();
        layOut(seeded, 2000);
        assertEquals("2412170001", text(seeded, 1, R.id.item_voyage_loading_orderNo_tv));
        // Stock of 1 follows from 3 pieces minus the 2 scanned into the new voyage.
        assertEquals("1", text(seeded, 1, R.id.item_voyage_loading_stockQty_tv));
    }

    @Test
    public void voyageDepartedThroughItsDialogKeepsItsFareAndTakesTheScannedTruck() {
        VoyageAddActivity add = TransportSteps.openVoyageAdd(TransportSteps.openEntryScreen(VoyageLoadListActivity.class, "发车出库"));
        TransportSteps.fillVoyage(add);
        ((EditText) add.findViewById(R.id.voyageAdd_amountFare_et)).setText("100");
        // Only the fare is typed after fillVoyage, so the dialog below must show that fare.
        int voyages = TransportSteps.storeVoyage(add, backend);
        VoyageLoadingActivity loading = Robolectric.buildActivity(VoyageLoadingActivity.class, nextStarted()).setup().get();
        TestSteps.settle();
        TestSteps.pastDoubleTapGuard();
        // One piece is loaded, so the voyage does not depart empty.
        TransportSteps.scan("2412170001001");

        // the department departs its voyages through the dialog that completes the voyage
        ConfigSystemBean throughDialog = new ConfigSystemBean();
        throughDialog.setParamCode("createVoyageOnlyDisc");
        throughDialog.setParamValue("1");
        // The setting is written to the local config store only after the voyage was created and
        // loaded the usual way.
        new ConfigSystemAccess(RuntimeEnvironment.getApplication()).insert(throughDialog);
        TestSteps.pastDoubleTapGuard();
        loading.findViewById(R.id.voyageLoading_confirmVoyage_btn).performClick();
        TestSteps.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog opens with the fare from the add form, shown as the double 100.0.
        assertEquals("100.0", ((EditText) dialog.findViewById(R.id.voyageAddDialog_amountFare_et)).getText().toString());

        // the truck's bar code, scanned from the dialog
        dialog.findViewById(R.id.voyageAddDialog_truckCodeScan_iv).performClick();
        // The scan icon starts an activity for result, and the test answers that same intent with
        // SCAN_RESULT_DATA TN0002.
        ShadowActivity.IntentForResult scan = shadowOf(loading).getNextStartedActivityForResult();
        shadowOf(loading).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT_DATA", "TN0002"));
        TestSteps.settle();
        // The field shows 粤B67890, not TN0002, so the scanned code is turned into a truck before
        // it is shown.
        assertEquals("粤B67890", ((EditText) dialog.findViewById(R.id.voyageAddDialog_truckCode_autv)).getText().toString());

        TestSteps.pastDoubleTapGuard();
        dialog.findViewById(R.id.voyageAddDialog_confirm_btn).performClick();
        // Confirming the dialog departs the voyage and closes the loading screen.
        TestSteps.waitFor(loading::isFinishing);
        JsonObject stored = backend.rows("voyages").get(voyages);
        // The stored voyage keeps the fare as prepayAmount 100 and takes the truck chosen by the
        // scan.
        assertEquals(100, stored.get("prepayAmount").getAsDouble(), 0);
        assertEquals("粤B67890", stored.get("truckCode").getAsString());
    }

    @Test
    public void loadWithoutBarCodeAsksForOne() {
        VoyageLoadingActivity loading = openLoading();
        assertTrue(loading.findViewById(R.id.voyageLoading_load_btn).isShown());
        // a planned voyage is not locked: 锁定 stands in for 发车 only on passage
        assertFalse(loading.findViewById(R.id.voyageLoading_lock_btn).isShown());
        TestSteps.pastDoubleTapGuard();
        // With the bar code field empty, load is refused with 标签号为空，请重试 and nothing is sent.
        loading.findViewById(R.id.voyageLoading_load_btn).performClick();
        TestSteps.settle();
        assertEquals("标签号为空，请重试", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens 发车出库 and the first voyage of its list.
     */
    private VoyageLoadingActivity openLoading() {
        // The controller is kept so openFirst can pause and stop the list.
        ActivityController<VoyageLoadListActivity> screen = TransportSteps.openEntryScreen(VoyageLoadListActivity.class, "发车出库");
        VoyageLoadListActivity list = screen.get();
        RecyclerView voyages = list.findViewById(R.id.voyageLoadList_voyageList_rv);
        layOut(voyages, 2000);
        // the unsent voyages of 发车出库: the one on its way and the dispatch one are not listed
        assertEquals(1, voyages.getChildCount());
        assertEquals("YL20261217001", text(voyages, 0, R.id.item_voyage_load_list_voyageNo_tv));
        return openFirst(screen);
    }

    /**
     * Opens the first voyage of the list.
     */
    private static VoyageLoadingActivity openFirst(ActivityController<VoyageLoadListActivity> screen) {
        // Relies on the list already holding rows for the entry; the rows are laid out so child 0
        // exists.
        RecyclerView voyages = screen.get().findViewById(R.id.voyageLoadList_voyageList_rv);
        layOut(voyages, 2000);
        TestSteps.pastDoubleTapGuard();
        voyages.getChildAt(0).findViewById(R.id.item_voyage_load_list_root_ll).performClick();
        Intent opened = nextStarted();
        // the list goes to the back and stops listening to the scanner
        screen.pause().stop();
        VoyageLoadingActivity loading = Robolectric.buildActivity(VoyageLoadingActivity.class, opened).setup().get();
        // settle lets the loading screen's waybill rows arrive before a test lays them out.
        TestSteps.settle();
        return loading;
    }

    /**
     * Reads a row's text view by id. The list must already be laid out, or getChildAt returns null
     * and the cast fails.
     */
    private static String text(RecyclerView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }
}
