package com.prironor.tms.main.moduletruckdriver.ui;

import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulepay.PaySteps.clickRow;
import static com.prironor.main.modulepay.PaySteps.dialogWith;
import static com.prironor.main.modulepay.PaySteps.open;
import static com.prironor.main.modulepay.PaySteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.TestSteps;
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
 * 运输成本: a transport cost is changed and then audited.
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
    public void transportCostIsEditedThenAudited() {
        TransportCostListActivity list = open("/truckdriver/TransportCostListActivity", TransportCostListActivity.class);
        RecyclerView rows = list.findViewById(R.id.transport_cost_info_rv);
        // the costs applied in December 2024, picked in the query dialog
        list.findViewById(R.id.toolbar_optionIv).performClick();
        Dialog query = dialogWith(R.id.dialog_transport_cost_search_btn);
        ((EditText) query.findViewById(R.id.dialog_transport_cost_bgn_date_et)).setText("2024-12-01");
        ((EditText) query.findViewById(R.id.dialog_transport_cost_end_date_et)).setText("2024-12-31");
        query.findViewById(R.id.dialog_transport_cost_search_btn).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        clickRow(rows, 0, R.id.item_transport_cost_edit_btn);
        TransportCostEditActivity edit = started(TransportCostEditActivity.class);
        EditText other = edit.findViewById(R.id.transport_cost_edit_amount_ots4_et);
        assertEquals("20.0", other.getText().toString());
        other.setText("35");
        edit.findViewById(R.id.transport_cost_edit_operate_btn).performClick();
        waitFor(() -> ShadowToast.showedToast("修改成功！"));
        assertEquals("35.0", backend.rows("transportCosts").get(0).get("amountOts4").getAsString());

        clickRow(rows, 0, R.id.item_transport_cost_audit_btn);
        TransportCostAuditActivity audit = started(TransportCostAuditActivity.class);
        audit.findViewById(R.id.transport_cost_audit_audit_btn).performClick();
        waitFor(() -> ShadowToast.showedToast("审核成功！"));
        assertEquals("1", backend.rows("transportCosts").get(0).get("auditStatus").getAsString());
    }
}
