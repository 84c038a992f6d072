/*
 * Runs the departure-task query flow against a stub backend that is started fresh for each test.
 * The query form's dates lead to the list screen. On that screen, the single row's contract button
 * and edit button each open another screen, and what those screens do is checked in the backend's
 * stored rows. Each screen is built with Robolectric from the intent the previous screen started,
 * so every step relies on the step before it having launched something. A second test checks the
 * driver field's suggestions for a typed prefix.
 */
package com.prironor.main.moduletransport.ui;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/**
 * 发车任务: the query form sends its dates to the list screen, which shows the backend's
 * departure tasks of those days; a task's contract photo is uploaded and stored with it, and an
 * edited task is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportQueryActivityTest {

    /**
     * Stub backend started before each test and stopped after it; assertions read its stored rows
     * by table name, here uploadFiles and transportHdrs.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when the test fails, so the backend is stopped in every case.
        TestSteps.stopBackend(backend);
    }

    @Test
    public void queryShowsTheTasksOfThePickedDays() throws Exception {
        // Opens the query screen through the menu entry named 发车任务.
        TransportQueryActivity query = TransportSteps.openEntry(TransportQueryActivity.class, "发车任务");
        // as the date picker would set them
        ((EditText) query.findViewById(R.id.transport_transport_date_begin)).setText("2026-12-01");
        ((EditText) query.findViewById(R.id.transport_transport_date_end)).setText("2026-12-01");
        TestSteps.pastDoubleTapGuard();
        query.findViewById(R.id.transport_search_btn).performClick();

        // The search click only starts the list screen. The test takes that intent and builds the
        // list activity from it, so whatever the form put into the intent reaches the list.
        Intent opened = nextStarted();
        assertEquals(TransportQueryListActivity.class.getName(), opened.getComponent().getClassName());
        TransportQueryListActivity list = Robolectric.buildActivity(TransportQueryListActivity.class, opened).setup().get();
        RecyclerView rows = list.findViewById(R.id.transport_query_list_rv);
        // The rows arrive asynchronously, so the test waits for at least one before laying the
        // list out. RecyclerView only has child views after a layout pass.
        TestSteps.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        layOut(rows, 2000);
        // Exactly one task falls on 2026-12-01, and its number and route are read from the first
        // row.
        assertEquals(1, rows.getChildCount());
        assertEquals("YS20261201001", ((TextView) rows.getChildAt(0).findViewById(R.id.transport_item_query_transport_no_tv)).getText().toString());
        assertEquals("广州总部→深圳网点", ((TextView) rows.getChildAt(0).findViewById(R.id.transport_item_query_transport_line_tv)).getText().toString());

        // the task's contract photo, as the picker returns it
        assertTrue(rows.getChildAt(0).findViewById(R.id.transport_item_query_transport_up_contract_btn).isShown());
        TestSteps.pastDoubleTapGuard();
        rows.getChildAt(0).findViewById(R.id.transport_item_query_transport_up_contract_btn).performClick();
        // The contract screen is built from the intent that the list's shadow recorded;
        // Robolectric does not start it on its own.
        TransportUpContractActivity contract = Robolectric.buildActivity(TransportUpContractActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Delivers the picker's result directly: request code 102, RESULT_OK, and a path list
        // holding the test photo contract1 under extra_result_selection_path.
        shadowOf(contract).callOnActivityResult(102, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_result_selection_path", TestSteps.photos("contract1")));
        // Picking the photo starts the upload without any further click, so wait until uploadFiles
        // holds one row before confirming.
        TestSteps.waitFor(() -> backend.rows("uploadFiles").size() == 1);
        TestSteps.settle();
        contract.findViewById(R.id.transport_up_contract_btn).performClick();
        TestSteps.waitFor(contract::isFinishing);
        // The stored task's contractUrl must equal the url recorded for the upload, which ties the
        // photo to the task.
        assertEquals(backend.rows("uploadFiles").get(0).get("url").getAsString(),
                backend.rows("transportHdrs").get(0).get("contractUrl").getAsString());

        // 编辑: the task's form opens with its stored values, and the changed truck is stored
        assertTrue(rows.getChildAt(0).findViewById(R.id.transport_item_query_transport_edit_btn).isShown());
        TestSteps.pastDoubleTapGuard();
        rows.getChildAt(0).findViewById(R.id.transport_item_query_transport_edit_btn).performClick();
        // Editing reuses the create screen, which fills its fields asynchronously. Waiting for the
        // stored truck code 粤A12345 makes sure the form is loaded before the field is changed.
        TransportCreateActivity edit = Robolectric.buildActivity(TransportCreateActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        EditText truck = edit.findViewById(R.id.transport_create_truckCode_autv);
        TestSteps.waitFor(() -> "粤A12345".equals(truck.getText().toString()));
        truck.setText("粤B67890");
        TestSteps.pastDoubleTapGuard();
        edit.findViewById(R.id.transport_create_confirm_btn).performClick();
        TestSteps.waitFor(edit::isFinishing);
        // Row 0 now holds the new truck and still has task number YS20261201001, so the confirm
        // updated the existing row instead of adding one.
        assertEquals("粤B67890", backend.rows("transportHdrs").get(0).get("truckCode").getAsString());
        assertEquals("YS20261201001", backend.rows("transportHdrs").get(0).get("transportNo").getAsString());
    }

    @Test
    public void driverFieldOffersTheDrivers() {
        TransportQueryActivity query = TransportSteps.openEntry(TransportQueryActivity.class, "发车任务");
        AutoCompleteTextView driver = query.findViewById(R.id.transport_transport_user_auto);
        driver.setText("王");
        // Typing the single character 王 must narrow the suggestions to exactly one. The null check
        // makes a missing adapter a failed assertion instead of an exception.
        assertTrue(driver.getAdapter() != null && driver.getAdapter().getCount() == 1);
        assertEquals("王师傅", driver.getAdapter().getItem(0));
    }
}
