package com.prironor.tms.main.modulerenounce.ui.activity;

import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.open;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.openEntry;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.rows;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.prironor.main.TestSteps;
import com.prironor.stub.backend.Backend;
import com.prironor.tms.main.modulerenounce.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 弃货管理: an application typed on the apply screen is stored as an applied case; without a
 * reason the app shows its message and stores nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RenounceOrderListActivityTest {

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
    public void applicationIsStoredAsAnAppliedCase() {
        RenounceOrderListActivity list = openEntry("弃货管理", RenounceOrderListActivity.class);
        rows(list, R.id.renounceApplied_recyclerView, 1);
        list.findViewById(R.id.renounceApplied_apply_btn).performClick();
        RenounceApplyActivity apply = open(RenounceApplyActivity.class, nextStarted());
        EditText orderNo = apply.findViewById(R.id.renounceApply_orderNo_et);
        EditText reason = apply.findViewById(R.id.renounceApply_applyReason_et);

        orderNo.setText("2412170003");
        assertFalse(apply.findViewById(R.id.renounceApply_applyConfirm_btn).isEnabled());
        TestSteps.pastDoubleTapGuard();
        apply.findViewById(R.id.renounceApply_applyConfirm_btn).performClick();
        TestSteps.idle();
        assertTrue(ShadowToast.showedToast("请输入申请原因"));
        assertEquals(2, backend.rows("orderRenounces").size());

        reason.setText("收货人拒收");
        TestSteps.pastDoubleTapGuard();
        apply.findViewById(R.id.renounceApply_applyConfirm_btn).performClick();
        waitFor(apply::isFinishing);
        assertTrue(ShadowToast.showedToast("已申请成功"));
        assertEquals("18701", status(backend, "orderRenounces", "orderNo", "2412170003", "renounceStatus"));
    }
}
