package com.prironor.tms.main.modulearbitrate.ui.activity;

import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.inRow;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.open;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.openEntry;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.rows;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.status;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.TestSteps;
import com.prironor.stub.backend.Backend;
import com.prironor.tms.main.modulearbitrate.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * 仲裁管理: the search opens the list of cases; a case withdrawn from the applied tab is canceled;
 * an appeal is refused without its reason, then stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ArbitrateSearchActivityTest {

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
    public void withdrawnCaseIsCanceled() {
        ArbitrateSearchActivity search = openEntry("仲裁管理", ArbitrateSearchActivity.class);
        search.findViewById(R.id.search_btn).performClick();
        ArbitrateListActivity list = open(ArbitrateListActivity.class, nextStarted());
        RecyclerView applied = rows(list, R.id.recyclerView, 1);

        inRow(applied, 0, R.id.item_arbitrate_applied_cancel_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.prironor.libdialog.R.id.dialogMessage_confirm_btn).performClick();

        rows(list, R.id.recyclerView, 0);
        assertEquals("25402", status(backend, "arbitrates", "arbitrateId", "1", "arbitrateStatus"));
    }

    @Test
    public void appealNeedsItsReasonThenIsStored() {
        ArbitrateSearchActivity search = openEntry("仲裁管理", ArbitrateSearchActivity.class);
        search.findViewById(R.id.search_btn).performClick();
        ArbitrateListActivity list = open(ArbitrateListActivity.class, nextStarted());
        RecyclerView applied = rows(list, R.id.recyclerView, 1);
        inRow(applied, 0, R.id.item_arbitrate_applied_deal_btn).performClick();
        ArbitrateDealActivity deal = open(ArbitrateDealActivity.class, nextStarted());
        TextView reason = deal.findViewById(R.id.applyReason_tv);
        waitFor(() -> "到付运费争议".equals(reason.getText().toString()));
        assertEquals(View.GONE, deal.findViewById(R.id.accept_btn).getVisibility());

        deal.findViewById(R.id.deal_btn).performClick();
        assertEquals("请输入上诉原因!", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(com.prironor.libdialog.R.id.dialogMessage_message_tv)).getText().toString());
        ((EditText) deal.findViewById(R.id.dealRemark_et)).setText("责任方不认可");
        deal.findViewById(R.id.deal_btn).performClick();

        waitFor(deal::isFinishing);
        assertEquals("25403", status(backend, "arbitrates", "arbitrateId", "1", "arbitrateStatus"));
        assertEquals("责任方不认可", status(backend, "arbitrates", "arbitrateId", "1", "dealRemark"));
    }
}
