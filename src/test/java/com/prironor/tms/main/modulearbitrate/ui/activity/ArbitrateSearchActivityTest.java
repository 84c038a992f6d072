package com.prironor.tms.main.modulearbitrate.ui.activity;

import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.inRow;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.open;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.openEntry;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.rows;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.status;
import static org.junit.Assert.assertEquals;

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
 * 仲裁管理: the search opens the list of cases; a case withdrawn from the applied tab is canceled.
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
}
