package com.prironor.tms.main.moduleclaim.ui.activity;

import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.inRow;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.open;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.openEntry;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.rows;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.TestSteps;
import com.prironor.stub.backend.Backend;
import com.prironor.tms.main.moduleclaim.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 理赔管理: the audit button of an applied claim opens the claim, whose audit accepts it; a cancel
 * without a reason is refused with the app's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimOrderListActivityTest {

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
    public void auditedClaimIsAccepted() {
        ClaimOrderActivity claim = openClaim(R.id.item_claim_applied_auditApply_btn);
        claim.findViewById(R.id.claimOrder_audit_btn).performClick();

        waitFor(claim::isFinishing);
        assertTrue(ShadowToast.showedToast("已审批申请"));
        assertEquals("17904", status(backend, "orderClaims", "claimId", "1", "claimStatus"));
    }

    @Test
    public void cancelWithoutReasonIsRefused() {
        ClaimOrderActivity claim = openClaim(R.id.item_claim_applied_cancelApply_btn);
        claim.findViewById(R.id.claimOrder_cancel_btn).performClick();

        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals("请输入取消原因", ((TextView) message.findViewById(com.prironor.libdialog.R.id.dialogMessage_message_tv)).getText().toString());
        assertEquals("17901", status(backend, "orderClaims", "claimId", "1", "claimStatus"));
    }

    /**
     * Opens the claim of the applied tab's row by one of its buttons.
     */
    private ClaimOrderActivity openClaim(int button) {
        ClaimOrderListActivity list = openEntry("理赔管理", ClaimOrderListActivity.class);
        RecyclerView applied = rows(list, R.id.claimApplied_recyclerView, 1);
        inRow(applied, 0, button).performClick();
        ClaimOrderActivity claim = open(ClaimOrderActivity.class, nextStarted());
        waitFor(() -> "已申请".equals(((TextView) claim.findViewById(R.id.claimOrder_claimStatus_tv)).getText().toString()));
        return claim;
    }
}
