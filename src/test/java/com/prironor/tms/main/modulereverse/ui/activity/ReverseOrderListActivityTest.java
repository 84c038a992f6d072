/*
 * Drives the reverse-settlement screens under Robolectric against a stub backend started fresh for
 * each test; the backend's seeded orderReverses table holds two rows, one of them shown on the
 * applied tab. Each test enters through the 反结算管理 menu entry with openEntry. openApply waits for
 * that row and opens the apply screen from the Intent that the apply button started. The waybill
 * is either typed, with focus then moved to the reason field, or scanned, with the scanner's
 * answer fed back by hand. The consignee shown is the sign that the lookup returned. After an
 * application, the list shows the new case once it is pulled to refresh.
 */
package com.prironor.tms.main.modulereverse.ui.activity;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.TestSteps;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.stub.backend.Backend;
import com.prironor.tms.main.modulereverse.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * 反结算管理: the applied tab lists the backend's applied cases; auditing one moves it to the
 * audited tab; an application for a waybill the server doesn't hold is refused, one for a
 * waybill it finds is listed beside the seeded case with its number and date.
 */
@RunWith(RobolectricTestRunner.class)
public class ReverseOrderListActivityTest {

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
    public void auditedCaseLeavesTheAppliedTab() {
        ReverseOrderListActivity list = openEntry("反结算管理", ReverseOrderListActivity.class);
        RecyclerView applied = rows(list, R.id.reverseApplied_recyclerView, 1);
        // FJ2412180001 is the seeded case's number, and it is checked again on the list after an
        // application.
        assertEquals("FJ2412180001", ((TextView) inRow(applied, 0, R.id.item_reverse_applied_reserveNo_tv)).getText().toString());

        // The audit is made from the row itself with no case screen, and waiting for 0 rows means
        // the case has left the applied tab.
        inRow(applied, 0, R.id.item_reverse_applied_audit_btn).performClick();
        rows(list, R.id.reverseApplied_recyclerView, 0);

        assertTrue(ShadowToast.showedToast("已成功审核"));
        // reverseId 1, the seeded case, is now stored as 19903.
        assertEquals("19903", status(backend, "orderReverses", "reverseId", "1", "reverseStatus"));
    }

    @Test
    public void applicationFindsItsWaybillAndIsListed() {
        ReverseOrderListActivity list = openEntry("反结算管理", ReverseOrderListActivity.class);
        ReverseApplyActivity apply = openApply(list);
        EditText orderNo = apply.findViewById(R.id.reverseApply_orderNo_et);
        EditText reason = apply.findViewById(R.id.reverseApply_applyReason_et);

        // a waybill the server doesn't hold is refused, and nothing is stored
        orderNo.requestFocus();
        orderNo.setText("2412179999");
        reason.requestFocus();
        reason.setText("运费多收");
        // settle lets the lookup for the unknown number run before the confirm is pressed.
        TestSteps.settle();
        TestSteps.pastDoubleTapGuard();
        apply.findViewById(R.id.reverseApply_applyConfirm_btn).performClick();
        // The refusal comes back from the server's answer, so the toast is waited for rather than
        // checked right away.
        waitFor(() -> ShadowToast.showedToast("运单不存在"));
        // Still the 2 seeded rows, so the refused application stored nothing.
        assertEquals(2, backend.rows("orderReverses").size());

        orderNo.requestFocus();
        orderNo.setText("2412170002");
        reason.requestFocus();
        TextView consignee = apply.findViewById(R.id.reverseApply_consignee_tv);
        // 佛山美家家居 is the consignee of waybill 2412170002; once it is shown the lookup has returned
        // and the confirm sends a found waybill.
        waitFor(() -> "佛山美家家居".equals(consignee.getText().toString()));
        TestSteps.pastDoubleTapGuard();
        apply.findViewById(R.id.reverseApply_applyConfirm_btn).performClick();

        waitFor(apply::isFinishing);
        // The new case is found by its reason, and its orderId is 2, the id of the found waybill.
        assertEquals("2", status(backend, "orderReverses", "applyReason", "运费多收", "orderId"));
        // back on the list, pulled to refresh: the seeded case and the new one, with its number
        // and today's date
        ((BGARefreshLayout) list.findViewById(R.id.reverseApplied_refreshLayout)).beginRefreshing();
        // Waiting for 2 rows after the refresh means the new case is listed beside the seeded one.
        RecyclerView applied = rows(list, R.id.reverseApplied_recyclerView, 2);
        assertEquals("FJ2412180001", textInRow(applied, 0, R.id.item_reverse_applied_reserveNo_tv));
        // Row 1 is the new case, listed after the seeded one at row 0.
        assertEquals("FJ2412180003", textInRow(applied, 1, R.id.item_reverse_applied_reserveNo_tv));
        assertEquals("已申请", textInRow(applied, 1, R.id.item_reverse_applied_orderStatus_tv));
        assertEquals("2412170002", textInRow(applied, 1, R.id.item_reverse_applied_orderNo_tv));
        assertTrue(textInRow(applied, 1, R.id.item_reverse_applied_applyTime_tv).startsWith(today()));
    }

    @Test
    public void scannedWaybillIsFilledInAndApplied() {
        ReverseApplyActivity apply = openApply(openEntry("反结算管理", ReverseOrderListActivity.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The permission was granted just before, so the scan icon starts ScanActivity for a
        // result.
        apply.findViewById(R.id.reverseApply_orderNoScan_iv).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner's answer is fed back by hand under SCAN_RESULT_DATA.
        shadowOf(apply).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT_DATA", "2412170002"));
        TextView consignee = apply.findViewById(R.id.reverseApply_consignee_tv);
        waitFor(() -> "佛山美家家居".equals(consignee.getText().toString()));
        // The scanned number is also written into the waybill field.
        assertEquals("2412170002", ((EditText) apply.findViewById(R.id.reverseApply_orderNo_et)).getText().toString());

        ((EditText) apply.findViewById(R.id.reverseApply_applyReason_et)).setText("运费多收");
        // With a found waybill and a reason filled in, the confirm button is enabled.
        assertTrue(apply.findViewById(R.id.reverseApply_applyConfirm_btn).isEnabled());
        TestSteps.pastDoubleTapGuard();
        apply.findViewById(R.id.reverseApply_applyConfirm_btn).performClick();
        waitFor(apply::isFinishing);
        // The case stored with this reason holds the scanned waybill number.
        assertEquals("2412170002", status(backend, "orderReverses", "applyReason", "运费多收", "orderNo"));
    }

    /**
     * Waits for the applied tab's one seeded row, so the list has loaded, then presses apply and
     * opens the screen from the Intent that the press started.
     */
    private static ReverseApplyActivity openApply(ReverseOrderListActivity list) {
        rows(list, R.id.reverseApplied_recyclerView, 1);
        list.findViewById(R.id.reverseApplied_apply_btn).performClick();
        return open(ReverseApplyActivity.class, nextStarted());
    }
}
