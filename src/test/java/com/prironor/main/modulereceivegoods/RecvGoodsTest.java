/*
 * Drives the pick-up task and pick-up confirm screens against a stub backend that is started
 * before and stopped after each test, then reads the backend's stored rows to check what the app
 * sent. Robolectric does not launch screens that are started for a result, so each test takes the
 * started intent from the shadow, builds that activity itself and, where needed, hands its result
 * back to the caller. Every check on a list first waits through waitFor for its rows and then lays
 * the list out before touching its children.
 */
package com.prironor.main.modulereceivegoods;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduledispatch.DeliverySteps.openEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.modulereceivegoods.recvconfirm.RecvConfirmListActivity;
import com.prironor.main.modulereceivegoods.recvconfirm.RecvGoodsFailActivity;
import com.prironor.main.modulereceivegoods.recvtask.detail.RecvTaskDetailListActivity;
import com.prironor.main.modulereceivegoods.recvtask.list.RecvTaskListActivity;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * 接货任务 and 接货确认: the driver sees the pick-up tasks assigned to him, their waybills, and
 * accepts one; the picked-up goods are confirmed, or reported failed with a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class RecvGoodsTest {
    /**
     * Stub backend for the current test: its rows are the data the screens load and the place
     * where updates land.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // A new backend is started for each test, so row changes made in one test do not reach the
        // other.
        backend = TestSteps.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        // Stops the backend even when the test fails, because JUnit runs @After either way.
        TestSteps.stopBackend(backend);
    }

    @Test
    public void assignedTaskShowsItsWaybillsAndIsAccepted() throws Exception {
        Activity tasks = openEntry("接货任务");
        RecyclerView list = tasks.findViewById(R.id.recv_task_recycler);
        // Waits for the single assigned task to arrive from the backend before its row is touched.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Lays the list out at 1200 px so the RecyclerView creates child views; getChildAt has
        // nothing to return before layout.
        layOut(list, 1200);
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.item_recvTask_time_tv)).getText().toString().startsWith("2024-12-17 "));

        list.getChildAt(0).findViewById(R.id.item_recvTask_lookDetail_tv).performClick();
        // The detail screen is started for a result, so its intent is read from the shadow and the
        // activity is built by hand with that intent.
        Intent detail = shadowOf(tasks).getNextStartedActivityForResult().intent;
        Activity details = Robolectric.buildActivity(RecvTaskDetailListActivity.class, detail).setup().get();
        RecyclerView waybills = details.findViewById(R.id.recv_task_detail_recycler);
        // The task's detail list is expected to hold exactly one waybill.
        waitFor(() -> waybills.getAdapter().getItemCount() == 1);

        // Accept is clicked on the task list's row, which is still laid out after the detail
        // activity was built.
        list.getChildAt(0).findViewById(R.id.item_recvTask_accept_btn).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // Once the task leaves the list, the backend's first receiveTasks row is expected to hold
        // status 24302.
        assertEquals("24302", backend.rows("receiveTasks").get(0).get("receiveStatus").getAsString());
    }

    @Test
    public void pickUpIsConfirmedOrReportedFailed() throws Exception {
        Activity confirm = openEntry("接货确认");
        RecyclerView list = confirm.findViewById(R.id.recv_confirm_recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layOut(list, 1200);

        // The fail button starts RecvGoodsFailActivity for a result; its intent is kept so that
        // the same request can be answered further down.
        list.getChildAt(0).findViewById(R.id.item_recv_confirm_list_fail_btn).performClick();
        ShadowActivity.IntentForResult toFail = shadowOf(confirm).getNextStartedActivityForResult();
        Activity fail = Robolectric.buildActivity(RecvGoodsFailActivity.class, toFail.intent).setup().get();
        Spinner reason = fail.findViewById(R.id.recvgoods_fail_type_spn);
        // The reason spinner fills after a backend load, so the test waits for an adapter with
        // three reasons before it selects the second one.
        waitFor(() -> reason.getAdapter() != null && reason.getAdapter().getCount() == 3);
        reason.setSelection(1);
        // Lays out the whole window so the fail screen's views have sizes before the remark is
        // typed and the button is clicked; the idle call then runs what the selection posted.
        layOut(fail.getWindow().getDecorView(), 1200);
        TestSteps.idle();
        ((EditText) fail.findViewById(R.id.recvgoods_fail_remark_edit)).setText("电话无人接");
        fail.findViewById(R.id.recvgoods_fail_btn).performClick();
        // Passes the fail screen's result code and data back to the confirm screen, which
        // Robolectric does not do by itself.
        shadowOf(confirm).receiveResult(toFail.intent, shadowOf(fail).getResultCode(), shadowOf(fail).getResultIntent());

        // The first receiveDtls row may not have completedStatus yet, so the condition checks
        // has() before reading the field and keeps waiting for 29605.
        waitFor(() -> backend.rows("receiveDtls").get(0).has("completedStatus")
                && "29605".equals(backend.rows("receiveDtls").get(0).get("completedStatus").getAsString()));
        JsonObject failed = backend.rows("receiveDtls").get(0);
        // The chosen reason is expected to be stored as failStatus 29701, and the typed text as
        // remark.
        assertEquals("29701", failed.get("failStatus").getAsString());
        assertEquals("电话无人接", failed.get("remark").getAsString());

        // After the failure the same row is still listed, so it can be finished next.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layOut(list, 1200);
        list.getChildAt(0).findViewById(R.id.item_recv_confirm_list_finish_btn).performClick();
        // Finishing that same row is expected to change its completedStatus to 29604.
        waitFor(() -> "29604".equals(backend.rows("receiveDtls").get(0).get("completedStatus").getAsString()));
    }
}
