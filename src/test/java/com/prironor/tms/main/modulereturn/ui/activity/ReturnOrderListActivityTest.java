/*
 * Drives the return screens under Robolectric against a stub backend started fresh for each test;
 * the backend's seeded orderReturns table holds one applied case. Each test enters through the
 * 退货管理 menu entry with openEntry, waits for the applied tab's row, and opens the apply or case
 * screen from the Intent that the click started. On the apply screen the waybill is typed with
 * focus in its field, and focus then moves to the reason field; the test waits for the consignee
 * before confirming. After a case screen finishes, its Intent is handed back to the list so that
 * the list reloads, and the results are checked in toasts, row texts and the stored status.
 */
package com.prironor.tms.main.modulereturn.ui.activity;

import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.inRow;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.open;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.openEntry;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.rows;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.status;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.textInRow;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
 * tab; an application needs a waybill the backend finds, then is listed beside the seeded case
 * with its number, waybill and date, and rejecting it takes it off the applied tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnOrderListActivityTest {

    /**
     * Set anew in setUp and stopped in tearDown, so stored changes never pass from one test to the
     * next.
     */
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
        // Waits for the case number so that the visibility checks see the loaded case: the audit
        // button opened it with audit shown and cancel hidden.
        waitFor(() -> "TH2412180001".equals(((TextView) order.findViewById(R.id.returnNo_tv)).getText().toString()));
        assertEquals(View.VISIBLE, order.findViewById(R.id.audit_btn).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.cancel_btn).getVisibility());
        order.findViewById(R.id.audit_btn).performClick();

        waitFor(order::isFinishing);
        // returnId 1, the seeded case, is now stored as 16404.
        assertEquals("16404", status(backend, "orderReturns", "returnId", "1", "returnStatus"));
    }

    @Test
    public void applicationNeedsAFoundWaybillThenIsListedAndRejected() {
        ReturnOrderListActivity list = openEntry("退货管理", ReturnOrderListActivity.class);
        rows(list, R.id.returnApplied_recyclerView, 1);
        list.findViewById(R.id.returnApplied_apply_btn).performClick();
        Intent applyIntent = nextStarted();
        ReturnApplyActivity apply = open(ReturnApplyActivity.class, applyIntent);
        EditText orderNo = apply.findViewById(R.id.orderNo_et);
        EditText reason = apply.findViewById(R.id.applyReason_et);

        // With an unknown waybill no waybill information is held, so the confirm must be refused
        // with the toast checked next.
        confirmUnknownWaybill(apply, orderNo, reason);
        assertTrue(ShadowToast.showedToast("请先获取运单信息！"));

        orderNo.requestFocus();
        orderNo.setText("2412170003");
        reason.requestFocus();
        TextView consignee = apply.findViewById(R.id.consignee_tv);
        // The consignee shows only once the lookup for 2412170003 has returned, so the confirm
        // below sends a found waybill.
        waitFor(() -> !consignee.getText().toString().isEmpty());
        TestSteps.pastDoubleTapGuard();
        apply.findViewById(R.id.applyConfirm_btn).performClick();

        waitFor(apply::isFinishing);
        // The new case is found by orderId 3, the id the backend gives the found waybill, and is
        // stored as 16401.
        assertEquals("16401", status(backend, "orderReturns", "orderId", "3", "returnStatus"));

        // back on the list: the seeded case and the new one, with its number, waybill and date
        shadowOf(list).receiveResult(applyIntent, Activity.RESULT_OK, null);
        // Handing back the apply Intent reloads the list, and waiting for 2 rows means the new
        // case is listed.
        RecyclerView applied = rows(list, R.id.returnApplied_recyclerView, 2);
        assertEquals("TH2412180001", textInRow(applied, 0, R.id.item_return_applied_returnNo_tv));
        // Row 1 is the new case, listed after the seeded TH2412180001 at row 0.
        assertEquals("TH2412180003", textInRow(applied, 1, R.id.item_return_applied_returnNo_tv));
        assertEquals("已申请", textInRow(applied, 1, R.id.item_return_applied_returnStatus_tv));
        assertEquals("2412170003", textInRow(applied, 1, R.id.item_return_applied_orderNo_tv));
        assertEquals("广州总部", textInRow(applied, 1, R.id.item_return_applied_applyDeptName_tv));
        assertEquals("深圳网点", textInRow(applied, 1, R.id.item_return_applied_returnDeptName_tv));
        assertTrue(textInRow(applied, 1, R.id.item_return_applied_applyTime_tv).startsWith(today()));

        // the new case opens with its waybill, and its reject leaves the applied tab
        inRow(applied, 1, R.id.item_return_applied_reject_btn).performClick();
        Intent orderIntent = nextStarted();
        ReturnOrderActivity order = open(ReturnOrderActivity.class, orderIntent);
        TextView shipper = order.findViewById(R.id.shipper_tv);
        // The shipper is shown once the case's waybill has loaded, so the reject below acts on a
        // loaded case.
        waitFor(() -> "深圳新城电子".equals(shipper.getText().toString()));
        ((EditText) order.findViewById(R.id.rejectReason_et)).setText("已与收货人协商");
        order.findViewById(R.id.reject_btn).performClick();
        waitFor(order::isFinishing);
        // The rejected case is stored as 16403.
        assertEquals("16403", status(backend, "orderReturns", "orderId", "3", "returnStatus"));
        shadowOf(list).receiveResult(orderIntent, Activity.RESULT_OK, null);
        // Waiting for 1 row after the reload means only the seeded case is left on the applied
        // tab.
        rows(list, R.id.returnApplied_recyclerView, 1);
    }

    @Test
    public void waybillChangedToOneNotFoundFilesNoReturnForTheEarlierOne() {
        ReturnOrderListActivity list = openEntry("退货管理", ReturnOrderListActivity.class);
        rows(list, R.id.returnApplied_recyclerView, 1);
        list.findViewById(R.id.returnApplied_apply_btn).performClick();
        ReturnApplyActivity apply = open(ReturnApplyActivity.class, nextStarted());
        EditText orderNo = apply.findViewById(R.id.orderNo_et);
        EditText reason = apply.findViewById(R.id.applyReason_et);
        orderNo.requestFocus();
        orderNo.setText("2412170003");
        reason.requestFocus();
        TextView consignee = apply.findViewById(R.id.consignee_tv);
        waitFor(() -> !consignee.getText().toString().isEmpty());

        // A found waybill is loaded first and then replaced with an unknown one, so the refusal
        // shows that the earlier lookup is not used.
        confirmUnknownWaybill(apply, orderNo, reason);
        assertTrue(ShadowToast.showedToast("请先获取运单信息！"));
        // status returns null when no row has orderId 3, so no case was filed for the earlier
        // waybill.
        assertNull(status(backend, "orderReturns", "orderId", "3", "returnStatus"));
    }

    /**
     * Types a waybill the backend doesn't hold and a reason, and confirms the application.
     */
    private void confirmUnknownWaybill(ReturnApplyActivity apply, EditText orderNo, EditText reason) {
        orderNo.requestFocus();
        orderNo.setText("2412179999");
        reason.requestFocus();
        // settle lets the lookup for the unknown number run before the reason is typed and the
        // confirm is pressed.
        TestSteps.settle();
        reason.setText("收货人拒收");
        TestSteps.pastDoubleTapGuard();
        apply.findViewById(R.id.applyConfirm_btn).performClick();
        // idle runs the pending work so that the caller can check the toast right away.
        TestSteps.idle();
    }
}
