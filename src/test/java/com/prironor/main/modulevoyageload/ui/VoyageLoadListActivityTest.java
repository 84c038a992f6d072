/*
 * Tests the voyage list screen across its entries. It covers opening a voyage's loading screen and
 * departing it, unlocking and relocking a voyage on its way, and deleting a planned voyage. It
 * also covers creating voyages from a scanned line code or from the form, plus the row colour and
 * detail controls on a loading screen. Each test starts a fresh backend and checks both what the
 * screens show and what the backend stores. The helper open presses a button on a list row, stops
 * the list and builds the loading screen from the intent it started; confirm presses the confirm
 * button of the latest message dialog.
 */
package com.prironor.main.modulevoyageload.ui;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulevoyageload.R;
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
 * 发车出库, the voyage's state: a loaded voyage departs from its loading screen; a locked voyage on
 * its way is unlocked for more loading and locked again; a planned voyage is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class VoyageLoadListActivityTest {

    /**
     * Stub backend per test; its voyages rows are read by index in the order they are stored.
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
    public void loadedVoyageDeparts() {
        // openEntryScreen returns the controller rather than the activity, so open can later pause
        // and stop the list.
        ActivityController<VoyageLoadListActivity> screen = TransportSteps.openEntryScreen(VoyageLoadListActivity.class, "发车出库");
        VoyageLoadingActivity loading = open(screen, 0, R.id.item_voyage_load_list_root_ll);

        TestSteps.pastDoubleTapGuard();
        loading.findViewById(R.id.voyageLoading_confirmVoyage_btn).performClick();
        // Departing first asks for confirmation in a dialog, and confirm presses that dialog's
        // confirm button.
        confirm();
        TestSteps.waitFor(loading::isFinishing);
        assertTrue(ShadowToast.showedToast("发车成功"));
        // After departing, the first stored voyage holds voyageStatus 11403, which differs from
        // the 11401 a newly created voyage gets.
        assertEquals("11403", backend.rows("voyages").get(0).get("voyageStatus").getAsString());
        // on its way, it takes no more pieces until it is unlocked
        assertEquals("1", backend.rows("voyages").get(0).get("lockedStatus").getAsString());
    }

    @Test
    public void lockedVoyageOnItsWayIsUnlockedForLoadingAndLockedAgain() {
        ActivityController<VoyageLoadListActivity> screen = TransportSteps.openEntryScreen(VoyageLoadListActivity.class, "发车出库");
        ((Spinner) screen.get().findViewById(R.id.voyageLoadList_voyageStatus_spn)).setSelection(3); // 车次在途
        // The spinner selection applies only once search is clicked, and settle lets the reloaded
        // list arrive before its rows are read.
        TestSteps.pastDoubleTapGuard();
        screen.get().findViewById(R.id.voyageLoadList_search_iv).performClick();
        TestSteps.settle();

        // The row's unlock button both opens the loading screen and stores lockedStatus 0 on the
        // second stored voyage. The depart button is then gone, because this voyage is already on
        // its way.
        VoyageLoadingActivity loading = open(screen, 0, R.id.item_voyage_load_list_un_lock_btn);
        assertEquals("0", backend.rows("voyages").get(1).get("lockedStatus").getAsString());
        assertEquals(View.GONE, loading.findViewById(R.id.voyageLoading_confirmVoyage_btn).getVisibility());

        TestSteps.pastDoubleTapGuard();
        // Locking again closes the loading screen, shows 已锁定 and stores lockedStatus 1 on the same
        // voyage.
        loading.findViewById(R.id.voyageLoading_lock_btn).performClick();
        TestSteps.waitFor(loading::isFinishing);
        assertEquals("已锁定", ShadowToast.getTextOfLatestToast());
        assertEquals("1", backend.rows("voyages").get(1).get("lockedStatus").getAsString());
    }

    @Test
    public void plannedVoyageIsDeleted() {
        VoyageLoadListActivity list = TransportSteps.openEntry(VoyageLoadListActivity.class, "发车出库");
        // no voyage scanning configured (scanVoyageNo): its row is off
        assertFalse(list.findViewById(R.id.voyageLoadList_scanBarNo_et).isShown());
        // The query button is hidden as well, together with the scan field checked above.
        assertFalse(list.findViewById(R.id.voyageLoadList_query_bt).isShown());
        RecyclerView voyages = list.findViewById(R.id.voyageLoadList_voyageList_rv);
        // The rows are laid out before reading, since getChildAt returns only views that a layout
        // pass created.
        layOut(voyages, 2000);
        // YL20261217001 holds one loaded piece of 2412170002: one waybill, one piece and its weight
        assertEquals("1", ((TextView) voyages.getChildAt(0).findViewById(R.id.item_voyage_load_list_loadedCount_tv)).getText().toString());
        assertEquals("1", ((TextView) voyages.getChildAt(0).findViewById(R.id.item_voyage_load_list_loadedQty_tv)).getText().toString());
        // The weight text reads weight Kg, a slash, then volume M³, each with one decimal; here
        // that is 40.0Kg/0.0M³.
        assertEquals("40.0Kg/0.0M³", ((TextView) voyages.getChildAt(0).findViewById(R.id.item_voyage_load_list_loadedKgs_tv)).getText().toString());
        TestSteps.pastDoubleTapGuard();
        voyages.getChildAt(0).findViewById(R.id.item_voyage_load_list_delete_btn).performClick();
        // Deletion only happens after the dialog is confirmed. Afterwards, the first stored voyage
        // is the one with voyageId 2, so voyage 1 is gone from the backend, and the re-laid-out
        // list has no rows.
        confirm();
        TestSteps.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", backend.rows("voyages").get(0).get("voyageId").getAsString());
        layOut(voyages, 2000);
        assertEquals(0, voyages.getChildCount());
    }

    @Test
    public void scannedLineCodeCreatesTheVoyageAndOpensItsLoading() {
        // openVoyageAdd opens the add screen from the list. The count of stored voyages taken next
        // is the index the created voyage will get.
        VoyageAddActivity add = TransportSteps.openVoyageAdd(TransportSteps.openEntryScreen(VoyageLoadListActivity.class, "发车出库"));
        int voyages = backend.rows("voyages").size();

        // A scanned line code is enough to create the voyage. The add screen finishes with 创建成功
        // and starts the new voyage's loading screen.
        TransportSteps.scan("CODE0001");
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        assertEquals(VoyageLoadingActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The appended row is read at the index counted before the scan, so seeded voyages don't
        // affect the check.
        JsonObject stored = backend.rows("voyages").get(voyages);
        assertEquals("11", stored.get("discPlaceId").getAsString());
        // 11401 is also the status a voyage created through the form gets in
        // VoyageLoadingActivityTest.
        assertEquals("11401", stored.get("voyageStatus").getAsString());
        // numbered after the seeded voyages, made now
        assertEquals("YL20261217004", stored.get("voyageNo").getAsString());
        // insTime is stored as Unix time. Converting it back must give today's date, so the check
        // holds on whatever day the test runs.
        assertEquals(DateUtil.getCurrentDate(), DateUtil.formatUnixToStringDate(stored.get("insTime").getAsString()));
    }

    @Test
    public void newVoyageIsStoredWithTheSumOfItsFees() {
        VoyageAddActivity add = TransportSteps.openVoyageAdd(TransportSteps.openEntryScreen(VoyageLoadListActivity.class, "发车出库"));
        // fillVoyage fills the form first, and the two amounts are typed after it so that they are
        // the values saved.
        TransportSteps.fillVoyage(add);
        ((EditText) add.findViewById(R.id.voyageAdd_amountFare_et)).setText("100");
        ((EditText) add.findViewById(R.id.voyageAdd_amountArrived_et)).setText("20.5");

        // storeVoyage returns the row index read below. totalAmount must be 100 + 20.5 = 120.5
        // with zero tolerance, which holds because both addends and their sum are exact in binary
        // floating point.
        int voyages = TransportSteps.storeVoyage(add, backend);
        // the total is the fare and the amount paid on arrival
        assertEquals(120.5, backend.rows("voyages").get(voyages).get("totalAmount").getAsDouble(), 0);
    }

    @Test
    public void partlyLoadedWaybillIsMarkedPink() {
        ActivityController<VoyageLoadListActivity> screen = TransportSteps.openEntryScreen(VoyageLoadListActivity.class, "发车出库");
        // Opens the first voyage's loading screen, whose first row is waybill 2412170002 with one
        // of its two pieces loaded.
        VoyageLoadingActivity loading = open(screen, 0, R.id.item_voyage_load_list_root_ll);
        RecyclerView rows = loading.findViewById(R.id.voyageLoading_voyageLoadItem_rv);
        layOut(rows, 2000);
        // 1 of its 2 pieces loaded
        TextView orderNo = rows.getChildAt(0).findViewById(R.id.item_voyage_loading_orderNo_tv);
        assertEquals("2412170002", orderNo.getText().toString());
        // The colour is read from behind the number, not from the text view itself, because the
        // pink background may sit on a parent view.
        assertEquals(loading.getResources().getColor(R.color.base_level_pink), colourBehind(orderNo));
    }

    @Test
    public void unloadingWaybillDetailTakesANumberButNoSelectAll() {
        // Uses the 发车减装 entry, whose waybill detail shows the load quantity field but not
        // select-all.
        ActivityController<VoyageLoadListActivity> screen = TransportSteps.openEntryScreen(VoyageLoadListActivity.class, "发车减装");
        VoyageLoadingActivity unloading = open(screen, 0, R.id.item_voyage_load_list_root_ll);
        RecyclerView rows = unloading.findViewById(R.id.voyageLoading_voyageLoadItem_rv);
        layOut(rows, 2000);
        TestSteps.pastDoubleTapGuard();
        rows.getChildAt(0).findViewById(R.id.item_voyage_loading_detail_btn).performClick();
        // The detail screen is built from the intent that the loading screen's shadow recorded.
        LoadOrderBarNoActivity detail = Robolectric.buildActivity(LoadOrderBarNoActivity.class,
                shadowOf(unloading).getNextStartedActivity()).setup().get();
        // settle lets the detail screen finish loading before its controls' visibility is checked.
        TestSteps.settle();
        assertTrue(detail.findViewById(R.id.loadOrderBarNo_loadQty_et).isShown());
        assertFalse(detail.findViewById(R.id.loadOrderBarNo_selectAll_cbx).isShown());
    }

    /**
     * The colour that a view is seen on: its own background or that of the nearest view around it.
     */
    private static int colourBehind(View view) {
        // Walks up through the parents until one has a background. If that background is not a
        // ColorDrawable, or the top is reached with no background, the test fails with an
        // exception.
        while (view.getBackground() == null) {
            view = (View) view.getParent();
        }
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Presses the button of the list's row (its first shown voyage, YL20261217001 or
     * YL20261217002) and opens the loading screen that it starts.
     */
    private static VoyageLoadingActivity open(ActivityController<VoyageLoadListActivity> screen, int row, int button) {
        // row is a child index among the laid-out rows. The button must be visible on that row, or
        // the assertion fails before anything is clicked.
        RecyclerView voyages = screen.get().findViewById(R.id.voyageLoadList_voyageList_rv);
        layOut(voyages, 2000);
        assertEquals(View.VISIBLE, voyages.getChildAt(row).findViewById(button).getVisibility());
        TestSteps.pastDoubleTapGuard();
        voyages.getChildAt(row).findViewById(button).performClick();
        Intent opened = nextStarted();
        // The list is paused and stopped before the loading screen is set up, as happens when one
        // activity starts another.
        screen.pause().stop();
        VoyageLoadingActivity loading = Robolectric.buildActivity(VoyageLoadingActivity.class, opened).setup().get();
        // settle lets the loading screen's rows arrive before callers lay them out.
        TestSteps.settle();
        return loading;
    }

    private static void confirm() {
        // The button id comes from the dialog library's resources, not this module's, because the
        // confirmation dialog belongs to that library.
        ShadowDialog.getLatestDialog().findViewById(com.prironor.libdialog.R.id.dialogMessage_confirm_btn).performClick();
    }
}
