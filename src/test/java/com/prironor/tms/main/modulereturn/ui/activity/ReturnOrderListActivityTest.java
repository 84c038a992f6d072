package com.prironor.tms.main.modulereturn.ui.activity;

import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.inRow;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.open;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.openEntry;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.rows;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.TestSteps;
import com.prironor.stub.backend.Backend;
import com.prironor.tms.main.modulereturn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 退货管理: the audit button of an applied case opens the case, whose audit moves it to the audited
 * tab; an application needs a waybill the backend finds, then is stored as an applied case.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnOrderListActivityTest {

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
    public void auditedCaseMovesToTheAuditedTab() {
        ReturnOrderListActivity list = openEntry("退货管理", ReturnOrderListActivity.class);
        RecyclerView applied = rows(list, R.id.returnApplied_recyclerView, 1);
        inRow(applied, 0, R.id.item_return_applied_auditApply_btn).performClick();

        ReturnOrderActivity order = open(ReturnOrderActivity.class, nextStarted());
        waitFor(() -> "TH2412180001".equals(((TextView) order.findViewById(R.id.returnNo_tv)).getText().toString()));
        assertEquals(View.VISIBLE, order.findViewById(R.id.audit_btn).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.cancel_btn).getVisibility());
        order.findViewById(R.id.audit_btn).performClick();

        waitFor(order::isFinishing);
        assertEquals("16404", status(backend, "orderReturns", "returnId", "1", "returnStatus"));
    }

    @Test
    public void applicationNeedsAFoundWaybillThenIsStored() {
        ReturnOrderListActivity list = openEntry("退货管理", ReturnOrderListActivity.class);
        rows(list, R.id.returnApplied_recyclerView, 1);
        list.findViewById(R.id.returnApplied_apply_btn).performClick();
        ReturnApplyActivity apply = open(ReturnApplyActivity.class, nextStarted());
        EditText orderNo = apply.findViewById(R.id.orderNo_et);
        EditText reason = apply.findViewById(R.id.applyReason_et);

        orderNo.requestFocus();
        orderNo.setText("2412179999");
        reason.requestFocus();
        TestSteps.settle();
        reason.setText("收货人拒收");
        TestSteps.pastDoubleTapGuard();
        apply.findViewById(R.id.applyConfirm_btn).performClick();
        TestSteps.idle();
        assertTrue(ShadowToast.showedToast("请先获取运单信息！"));

        orderNo.requestFocus();
        orderNo.setText("2412170003");
        reason.requestFocus();
        TextView consignee = apply.findViewById(R.id.consignee_tv);
        waitFor(() -> !consignee.getText().toString().isEmpty());
        TestSteps.pastDoubleTapGuard();
        apply.findViewById(R.id.applyConfirm_btn).performClick();

        waitFor(apply::isFinishing);
        assertEquals("16401", status(backend, "orderReturns", "orderId", "3", "returnStatus"));
    }
}
