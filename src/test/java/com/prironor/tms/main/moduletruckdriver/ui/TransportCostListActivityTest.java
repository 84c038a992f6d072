/*
 * Exercises the transport cost list, edit and audit screens against a stub backend. The test first
 * queries December 2024 through the toolbar dialog. It changes one cost item of the first row and
 * audits that row, then adds a cost. Finally it queries again up to today and reads the laid-out
 * rows to check totals, audit state and dates. Because list, edit and audit screens act on the
 * same backend rows, each later step sees the earlier ones. The query helper fixes the start date,
 * and the text helper reads a cell from a laid-out row.
 */
package com.prironor.tms.main.moduletruckdriver.ui;

import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulepay.PaySteps.dialogWith;
import static com.prironor.main.modulepay.PaySteps.open;
import static com.prironor.main.modulepay.PaySteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.TestSteps;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulepay.PaySteps;
import com.prironor.stub.backend.Backend;
import com.prironor.tms.main.moduletruckdriver.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 运输成本: a transport cost is changed (its total follows its cost items) and then audited; a
 * new one is listed under today with the total of its items, after the older ones.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportCostListActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = PaySteps.startBackend();
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void transportCostIsEditedAuditedAndAdded() {
        TransportCostListActivity list = open("/truckdriver/TransportCostListActivity", TransportCostListActivity.class);
        RecyclerView rows = list.findViewById(R.id.transport_cost_info_rv);
        // the costs applied in December 2024, picked in the query dialog
        query(list, "2024-12-31");
        // Only the two seeded costs fall in December 2024.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        // getChildAt returns only views that have been laid out, so the list is laid out before a
        // row's button is clicked.
        TestSteps.layOut(rows, 4000);
        PaySteps.clickRow(rows, 0, R.id.item_transport_cost_edit_btn);
        TransportCostEditActivity edit = started(TransportCostEditActivity.class);
        EditText other = edit.findViewById(R.id.transport_cost_edit_amount_ots4_et);
        // The edit screen shows the stored amount as a decimal, so 20 appears as "20.0", and 35 is
        // later stored as "35.0".
        assertEquals("20.0", other.getText().toString());
        other.setText("35");
        edit.findViewById(R.id.transport_cost_edit_operate_btn).performClick();
        waitFor(() -> ShadowToast.showedToast("修改成功！"));
        assertEquals("35.0", backend.rows("transportCosts").get(0).get("amountOts4").getAsString());

        PaySteps.clickRow(rows, 0, R.id.item_transport_cost_audit_btn);
        TransportCostAuditActivity audit = started(TransportCostAuditActivity.class);
        // not audited yet: no audit time
        assertEquals("", ((TextView) audit.findViewById(R.id.transport_cost_audit_time_tv)).getText().toString());
        audit.findViewById(R.id.transport_cost_audit_audit_btn).performClick();
        waitFor(() -> ShadowToast.showedToast("审核成功！"));
        // Row 0 in the backend is the row edited and audited above; auditStatus "1" marks it
        // audited and the list shows it as 已审核.
        assertEquals("1", backend.rows("transportCosts").get(0).get("auditStatus").getAsString());

        list.findViewById(R.id.transport_cost_info_add_btn).performClick();
        TransportCostEditActivity add = started(TransportCostEditActivity.class);
        ((EditText) add.findViewById(R.id.transport_cost_edit_truck_et)).setText("粤B67890");
        ((EditText) add.findViewById(R.id.transport_cost_edit_bill_place_et)).setText("深圳");
        ((EditText) add.findViewById(R.id.transport_cost_edit_disc_place_et)).setText("东莞");
        ((EditText) add.findViewById(R.id.transport_cost_edit_amount_ots1_et)).setText("120");
        ((EditText) add.findViewById(R.id.transport_cost_edit_amount_ots3_et)).setText("18.5");
        // Items 2 and 4 are left blank, so the total comes from items 1 and 3 alone.
        add.findViewById(R.id.transport_cost_edit_operate_btn).performClick();
        waitFor(() -> ShadowToast.showedToast("新增成功！"));

        // from December 2024 to today: the older costs (the changed total, audited) and the new one of today
        query(list, DateUtil.getCurrentDateStr());
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        TestSteps.layOut(rows, 4000);
        // The edit raised amountOts4 from 20 to 35, so this row's total grew by 15; 415.0 means
        // its items summed to 400 before.
        assertEquals("415.0", text(rows, 0, R.id.item_transport_cost_total_amount_tv));
        assertEquals("已审核", text(rows, 0, R.id.item_transport_cost_audit_status_tv));
        assertEquals(DateUtil.getCurrentDateStr(), text(rows, 0, R.id.item_transport_cost_audit_time_tv).substring(0, 10));
        assertEquals("粤B67890", text(rows, 2, R.id.item_transport_cost_truck_code_tv));
        // 120 + 18.5 from the two filled items gives 138.5; it is listed last, after the two older
        // costs.
        assertEquals("138.5", text(rows, 2, R.id.item_transport_cost_total_amount_tv));
        assertEquals(DateUtil.getCurrentDateStr(), text(rows, 2, R.id.item_transport_cost_apply_time_tv).substring(0, 10));
        // not audited yet, so stored without an audit time
        assertFalse(backend.rows("transportCosts").get(2).has("auditTime"));
    }

    /**
     * Queries the costs applied from 2024-12-01 to the given day in the query dialog.
     */
    private static void query(TransportCostListActivity list, String end) {
        // query runs twice in this test, and it waits past the tap guard each time so the toolbar
        // click is not dropped.
        TestSteps.pastDoubleTapGuard();
        list.findViewById(R.id.toolbar_optionIv).performClick();
        // Finds the open dialog by its search button, since the dialog is built by the list screen
        // and not held by the test.
        Dialog query = dialogWith(R.id.dialog_transport_cost_search_btn);
        ((EditText) query.findViewById(R.id.dialog_transport_cost_bgn_date_et)).setText("2024-12-01");
        ((EditText) query.findViewById(R.id.dialog_transport_cost_end_date_et)).setText(end);
        query.findViewById(R.id.dialog_transport_cost_search_btn).performClick();
    }

    /**
     * Takes a child view index, not an adapter position, so the rows must be laid out first.
     */
    private static String text(RecyclerView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }
}
