/*
 * Drives a transport task end to end under Robolectric against a stub backend started before each
 * test and stopped after it. The query screen's controller is kept so the screen can be stopped
 * while the create, loading and list screens run, then restarted. Each next screen is built from
 * the intent the previous one started. Each step is checked against the backend's transportHdrs,
 * loadPieces and uploadFiles rows as well as the toasts and list rows. text is package-visible and
 * is also used by TransportLoadingActivityTest.
 */
package com.prironor.main.moduletransport.ui;

import static com.prironor.main.TestSteps.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.moduletransport.R;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 发车任务, 任务创建: a task without its destination is refused; a complete one is stored and
 * opens its loading screen, where a scanned piece of the department's stock is loaded and counted,
 * and the task departs; the query then lists it with its number and time, and its contract is
 * uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportCreateActivityTest {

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
    public void taskNeedsItsDestinationAndIsStoredThenLoadsAScannedPiece() throws Exception {
        // openEntryScreen returns the controller, not the activity, so the query screen can be
        // paused, stopped and later restarted.
        ActivityController<TransportQueryActivity> query = TransportSteps.openEntryScreen(TransportQueryActivity.class, "发车任务");
        // The toolbar option starts the create screen.
        query.get().findViewById(R.id.toolbar_optionTv).performClick();
        Intent opened = shadowOf(query.get()).getNextStartedActivity();
        query.pause().stop();
        ActivityController<TransportCreateActivity> screen = Robolectric.buildActivity(TransportCreateActivity.class, opened).setup();
        TransportCreateActivity create = screen.get();
        TestSteps.settle();

        TestSteps.pastDoubleTapGuard();
        // Confirming an empty form is refused with the destination toast, and nothing is stored.
        create.findViewById(R.id.transport_create_confirm_btn).performClick();
        TestSteps.settle();
        assertEquals("运达部门不存在，请检查！", ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.transport_create_discPlaceName_autv)).setText("深圳网点");
        ((EditText) create.findViewById(R.id.transport_create_truckCode_autv)).setText("粤A12345");
        ((EditText) create.findViewById(R.id.transport_create_driver_autv)).setText("王师傅");
        ((EditText) create.findViewById(R.id.transport_create_driver_mobile_autv)).setText("13900000001");
        ((EditText) create.findViewById(R.id.transport_create_amountFare_et)).setText("300");
        TestSteps.pastDoubleTapGuard();
        create.findViewById(R.id.transport_create_confirm_btn).performClick();
        // The backend already holds two tasks, so the new one is the third row, at index 2.
        TestSteps.waitFor(() -> backend.rows("transportHdrs").size() == 3);
        JsonObject stored = backend.rows("transportHdrs").get(2);
        // The stored place ids, truck code and transport type are what the backend recorded from
        // the filled form.
        assertEquals("10", stored.get("loadPlaceId").getAsString());
        assertEquals("11", stored.get("discPlaceId").getAsString());
        assertEquals("粤A12345", stored.get("truckCode").getAsString());
        assertEquals("12501", stored.get("transportType").getAsString());
        TestSteps.settle();
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

        // the new task opens its loading screen, which lists the department's stock
        Intent loadingIntent = TestSteps.nextStarted();
        // The create screen is sent to the back before the loading screen it started is built.
        screen.pause().stop();
        TransportLoadingActivity loading = Robolectric.buildActivity(TransportLoadingActivity.class, loadingIntent).setup().get();
        RecyclerView rows = loading.findViewById(R.id.transport_load_voyageLoadItem_rv);
        TestSteps.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        TestSteps.pastDoubleTapGuard();
        // Scanning piece 2412170001002 loads it: that piece's loadPieces row is marked loaded, and
        // the waybill's row shows 1 loaded and 2 left in stock.
        TransportSteps.scan("2412170001002");
        assertEquals("装车成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", backend.rows("loadPieces").get(1).get("isLoaded").getAsString());
        // The RecyclerView needs a layout pass before its child rows exist to be read.
        layOut(rows, 2000);
        assertEquals("2412170001", text(rows.getChildAt(0), R.id.item_transport_loading_orderNo_tv));
        assertEquals("1", text(rows.getChildAt(0), R.id.item_transport_loading_loadQty_tv));
        assertEquals("2", text(rows.getChildAt(0), R.id.item_transport_loading_stockQty_tv));
        // text takes a View, so the screen's decor view is passed to reach the loaded total.
        assertEquals("1", text(loading.getWindow().getDecorView(), R.id.transport_load_loadedQty_tv));

        // 发车: the task departs
        TestSteps.pastDoubleTapGuard();
        loading.findViewById(R.id.transport_load_confirmVoyage_btn).performClick();
        // 发车 asks for confirmation in a dialog; the dialog's confirm button sends the departure.
        ShadowDialog.getLatestDialog().findViewById(com.prironor.libdialog.R.id.dialogMessage_confirm_btn).performClick();
        TestSteps.waitFor(loading::isFinishing);
        assertEquals("发车成功", ShadowToast.getTextOfLatestToast());
        // After departure the task's status in the backend reads 23102.
        assertEquals("23102", backend.rows("transportHdrs").get(2).get("transportStatus").getAsString());

        // back on 发车任务: the days from the first seeded task's to today list the new task under
        // its number and today's time, after the seeded ones; its contract is uploaded
        query.restart().resume();
        // yyyy-MM-dd strings compare in date order, so begin gets the earlier and end the later of
        // today and the seeded task's day, and the range covers both whichever comes first.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        String seeded = "2026-12-01";
        ((EditText) query.get().findViewById(R.id.transport_transport_date_begin)).setText(today.compareTo(seeded) < 0 ? today : seeded);
        ((EditText) query.get().findViewById(R.id.transport_transport_date_end)).setText(today.compareTo(seeded) < 0 ? seeded : today);
        TestSteps.pastDoubleTapGuard();
        query.get().findViewById(R.id.transport_search_btn).performClick();
        TransportQueryListActivity list = Robolectric.buildActivity(TransportQueryListActivity.class, TestSteps.nextStarted()).setup().get();
        RecyclerView tasks = list.findViewById(R.id.transport_query_list_rv);
        // More than one item means both the seeded tasks and the new one have loaded.
        TestSteps.waitFor(() -> tasks.getAdapter().getItemCount() > 1);
        layOut(tasks, 2000);
        // The new task is listed after the seeded ones, so it is taken as the last child.
        View created = tasks.getChildAt(tasks.getChildCount() - 1);
        assertEquals("YS20261201001", text(tasks.getChildAt(0), R.id.transport_item_query_transport_no_tv));
        assertEquals("YS20261202002", text(created, R.id.transport_item_query_transport_no_tv));
        assertTrue(text(created, R.id.transport_item_query_transport_time_tv).startsWith(today));
        assertEquals("整车", text(created, R.id.transport_item_query_transport_type_tv));
        assertEquals("9.6米厢车", text(created, R.id.transport_item_query_transport_truck_type_tv));

        assertTrue(created.findViewById(R.id.transport_item_query_transport_up_contract_btn).isShown());
        TestSteps.pastDoubleTapGuard();
        created.findViewById(R.id.transport_item_query_transport_up_contract_btn).performClick();
        TransportUpContractActivity contract = Robolectric.buildActivity(TransportUpContractActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Request code 102 with a list of selected paths stands in for the photo picker returning;
        // the screen then uploads the photo, adding one uploadFiles row.
        shadowOf(contract).callOnActivityResult(102, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_result_selection_path", TestSteps.photos("contract3")));
        TestSteps.waitFor(() -> backend.rows("uploadFiles").size() == 1);
        TestSteps.settle();
        // Saving the contract stores the uploaded file's url on the task, so both url values must
        // match.
        contract.findViewById(R.id.transport_up_contract_btn).performClick();
        TestSteps.waitFor(contract::isFinishing);
        assertEquals(backend.rows("uploadFiles").get(0).get("url").getAsString(),
                backend.rows("transportHdrs").get(2).get("contractUrl").getAsString());
    }

    /**
     * Reads the text of a TextView found by id under view; the id must name a TextView.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
