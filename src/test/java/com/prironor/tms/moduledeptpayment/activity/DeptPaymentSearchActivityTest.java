/*
 * Runs the department remittance screens end to end in Robolectric. The search screen starts the
 * list, a row's buttons start the detail, and the detail starts the add-payment screen for a
 * result. The test builds that screen by hand from the captured intent and hands the result back
 * with receiveResult. Each test starts its own backend and logs in. Assertions read both views and
 * backend tables, with waitFor around every asynchronous answer. A private helper reads a
 * TextView's text by id.
 */
package com.prironor.tms.moduledeptpayment.activity;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduleprepay.FinanceSteps.open;
import static com.prironor.main.moduleprepay.FinanceSteps.pick;
import static com.prironor.main.moduleprepay.FinanceSteps.rows;
import static com.prironor.main.moduleprepay.FinanceSteps.started;
import static com.prironor.main.moduleprepay.FinanceSteps.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.moduleprepay.FinanceSteps;
import com.prironor.stub.backend.Backend;
import com.prironor.tms.moduledeptpayment.R;

import org.angmarch.views.NiceSpinner;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 部门回款单: the unaudited remittances of the typed department; one opens with its amounts and
 * received payments, a payment is added to it (a date is required), its paid and remaining amounts
 * take it, and it is audited; the balance dates keep the remittances of their range; a new
 * remittance is made of the ticked pending charges (none ticked is refused) and listed with the
 * older ones, with its charges' totals and the next number, and its 提付 and 现付 (by the freight
 * type of the charges' waybills) add up to its 合计; an audited one is recalled; two deleted one
 * after the other, before the backend has answered, both leave the list.
 */
@RunWith(RobolectricTestRunner.class)
public class DeptPaymentSearchActivityTest {
    /**
     * Holds the backend whose tables the assertions read; it is started in setUp and stopped in
     * tearDown for each test.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
        FinanceSteps.logIn();
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void aRemittanceGetsAPaymentAndIsAudited() {
        DeptPaymentSearchActivity search = open(ArouterUtil.DEPT_PAYMENT, DeptPaymentSearchActivity.class);
        ((EditText) search.findViewById(R.id.deptPaymentSearch_paidDeptName_et)).setText("深圳网点");
        // Steps past the click guard so the search click is not taken for a double tap following
        // the screen's opening.
        pastDoubleTapGuard();
        search.findViewById(R.id.deptPaymentSearch_search_btn).performClick();

        // started returns the DeptPaymentListActivity that the search click launched, carrying the
        // search fields in its intent.
        DeptPaymentListActivity list = started(DeptPaymentListActivity.class);
        RecyclerView remittances = list.findViewById(R.id.deptPaymentList_recyclerView);
        waitFor(() -> rows(remittances) == 1);
        layOut(remittances, 3000);
        // Row buttons exist only once the list is laid out; the row's add-payment button opens the
        // remittance's detail.
        remittances.getChildAt(0).findViewById(R.id.item_dept_payment_list_addPayment_btn).performClick();

        DeptPaymentDetailActivity detail = started(DeptPaymentDetailActivity.class);
        TextView remain = detail.findViewById(R.id.deptPaymentDetail_remainAmount_tv);
        // The detail fills from a backend answer, so the remaining amount of 1000.0 is awaited
        // before the number and payment records are checked.
        waitFor(() -> "1000.0".equals(remain.getText().toString()));
        assertEquals("HK2412170001", ((TextView) detail.findViewById(R.id.deptPaymentDetail_paymentNo_tv)).getText().toString());
        waitFor(() -> rows(detail.findViewById(R.id.deptPaymentDetail_paymentRecord_rcv)) == 1);

        detail.findViewById(R.id.deptPaymentDetail_addPayment_btn).performClick();
        // The detail starts the add screen for a result, which Robolectric does not launch by
        // itself; the captured intent builds the screen and later identifies the result handed
        // back.
        Intent addIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        AddPaymentRecordActivity add = Robolectric.buildActivity(AddPaymentRecordActivity.class, addIntent).setup().get();
        NiceSpinner channel = add.findViewById(R.id.addPaymentRecord_paidChannel_spn);
        // Waits until the channel spinner has loaded an entry; the stored record later carries
        // channel 15701 from it.
        waitFor(() -> channel.getText().length() > 0);
        ((EditText) add.findViewById(R.id.addPaymentRecord_paidAmount_et)).setText("300");
        add.findViewById(R.id.addPaymentRecord_save_btn).performClick();
        TestSteps.idle();
        // With an amount but no date, saving is refused with this toast; idle lets the toast post
        // before it is read.
        assertEquals("请选择缴款日期!", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.addPaymentRecord_paidTime_et)).setText("2024-12-17");
        add.findViewById(R.id.addPaymentRecord_save_btn).performClick();
        // The add screen finishes only once the save has gone through, so finishing marks the end
        // of the save.
        waitFor(add::isFinishing);
        // The detail listed one record before, so the new payment is the second row of the table.
        JsonObject record = backend.rows("paymentDeptRecords").get(1);
        assertEquals("1", record.get("paymentId").getAsString());
        assertEquals("300", record.get("paidAmount").getAsString());
        assertEquals("15701", record.get("paidChannel").getAsString());
        // the remittance's paid and remaining amounts take the payment
        JsonObject remittance = backend.rows("paymentDeptHdrs").get(0);
        // Worked through: the remaining 1000 drops by the 300 paid to 700, and the paid amount
        // rises by the same 300 to 800.
        assertEquals(800, remittance.get("paidAmount").getAsDouble(), 0);
        assertEquals(700, remittance.get("remainAmount").getAsDouble(), 0);

        // Hands RESULT_OK back to the detail, which then reloads its records and lists two.
        shadowOf(detail).receiveResult(addIntent, Activity.RESULT_OK, null);
        waitFor(() -> rows(detail.findViewById(R.id.deptPaymentDetail_paymentRecord_rcv)) == 2);
        pastDoubleTapGuard();
        // The guard is passed first so the audit click is not swallowed after the earlier clicks.
        detail.findViewById(R.id.deptPaymentDetail_audit_btn).performClick();
        waitFor(detail::isFinishing);
        // Auditing sets isAudit to 1 on the remittance, and the detail then finishes.
        assertEquals("1", backend.rows("paymentDeptHdrs").get(0).get("isAudit").getAsString());
    }

    @Test
    public void theBalanceDatesKeepTheRemittancesOfThatRange() {
        DeptPaymentSearchActivity search = open(ArouterUtil.DEPT_PAYMENT, DeptPaymentSearchActivity.class);
        pastDoubleTapGuard();
        search.findViewById(R.id.deptPaymentSearch_search_btn).performClick();
        // today's unaudited remittances: 佛山网点's, balanced on 2024-12-17, is left out
        RecyclerView today = started(DeptPaymentListActivity.class).findViewById(R.id.deptPaymentList_recyclerView);
        waitFor(() -> rows(today) == 1);

        ((EditText) search.findViewById(R.id.deptPaymentSearch_auditDateBgn_et)).setText("2024-12-16");
        ((EditText) search.findViewById(R.id.deptPaymentSearch_auditDateEnd_et)).setText("2024-12-17");
        pastDoubleTapGuard();
        // A second search starts a second list activity; started returns that newer one, which
        // holds the answer for the typed range.
        search.findViewById(R.id.deptPaymentSearch_search_btn).performClick();
        DeptPaymentListActivity list = started(DeptPaymentListActivity.class);
        RecyclerView remittances = list.findViewById(R.id.deptPaymentList_recyclerView);
        waitFor(() -> rows(remittances) == 1);
        layOut(remittances, 3000);
        // The one remittance in the range belongs to the other department, which the plain search
        // did not show.
        assertEquals("佛山网点", ((TextView) remittances.getChildAt(0).findViewById(R.id.item_dept_payment_list_paidDeptName_tv)).getText().toString());
    }

    @Test
    public void anAuditedRemittanceIsRecalled() {
        DeptPaymentSearchActivity search = open(ArouterUtil.DEPT_PAYMENT, DeptPaymentSearchActivity.class);
        ((EditText) search.findViewById(R.id.deptPaymentSearch_paidDeptName_et)).setText("深圳网点");
        // Audit status index 1 makes the list hold audited remittances, whose rows carry the
        // recall button used below.
        pick(search.findViewById(R.id.deptPaymentSearch_auditStatus_spn), 1);
        pastDoubleTapGuard();
        search.findViewById(R.id.deptPaymentSearch_search_btn).performClick();

        DeptPaymentListActivity list = started(DeptPaymentListActivity.class);
        RecyclerView remittances = list.findViewById(R.id.deptPaymentList_recyclerView);
        waitFor(() -> rows(remittances) == 1);
        layOut(remittances, 3000);
        remittances.getChildAt(0).findViewById(R.id.item_dept_payment_list_cancelAudit_btn).performClick();

        // Recalling sets the second header's isAudit back to 0 in the backend.
        waitFor(() -> "0".equals(backend.rows("paymentDeptHdrs").get(1).get("isAudit").getAsString()));
        // the list is asked again and holds no audited remittance of 深圳网点 any more
        waitFor(() -> rows(remittances) == 0);
    }

    @Test
    public void aRemittanceIsMadeOfTheTickedCharges() {
        DeptPaymentSearchActivity search = open(ArouterUtil.DEPT_PAYMENT, DeptPaymentSearchActivity.class);
        pastDoubleTapGuard();
        // The toolbar's option opens the screen that makes a new remittance.
        search.findViewById(R.id.toolbar_optionTv).performClick();
        DeptPaymentAddActivity add = started(DeptPaymentAddActivity.class);
        // The query waits for the payment config, which the add screen loads from the backend
        // first.
        waitFor(() -> add.getPaymentConfig() != null);
        pastDoubleTapGuard();
        add.findViewById(R.id.dept_payment_add_query_btn).performClick();
        RecyclerView charges = add.findViewById(R.id.dept_payment_add_recyclerView);
        // Two pending charge rows are listed for the query.
        waitFor(() -> rows(charges) == 2);

        pastDoubleTapGuard();
        add.findViewById(R.id.dept_payment_add_save_btn).performClick();
        TestSteps.idle();
        // Saving with nothing ticked is refused with this toast before anything is sent.
        assertEquals("请选择要回款的费用信息！", ShadowToast.getTextOfLatestToast());

        layOut(charges, 3000);
        charges.getChildAt(0).findViewById(R.id.item_dept_payment_add_select_cbx).performClick();
        // One tick already totals 480.0; the stored details below still name charges 101 and 102
        // and leave 103 out.
        assertEquals("480.0", ((TextView) add.findViewById(R.id.dept_payment_add_total_payment_tv)).getText().toString());
        pastDoubleTapGuard();
        add.findViewById(R.id.dept_payment_add_save_btn).performClick();

        waitFor(add::isFinishing);
        // Three header rows exist before, so the new remittance is the fourth, and it is stored
        // unaudited.
        JsonObject remittance = backend.rows("paymentDeptHdrs").get(3);
        assertEquals("11", remittance.get("paidDeptId").getAsString());
        assertEquals("10", remittance.get("financeDeptId").getAsString());
        assertEquals("0", remittance.get("isAudit").getAsString());
        String charged = remittance.get("paymentDeptDtlListJson").getAsString();
        // The stored detail JSON is passed as the message, so a failure prints what was sent.
        assertTrue(charged, charged.contains("\"chargeId\":\"101\"") && charged.contains("\"chargeId\":\"102\"") && !charged.contains("103"));

        // today's unaudited remittances: the seeded one and the new one, whose totals are those of
        // its charges, and which opens with the next number
        pastDoubleTapGuard();
        search.findViewById(R.id.deptPaymentSearch_search_btn).performClick();
        RecyclerView remittances = started(DeptPaymentListActivity.class).findViewById(R.id.deptPaymentList_recyclerView);
        // The seeded remittance and the new one; the new one is read from the second row.
        waitFor(() -> rows(remittances) == 2);
        layOut(remittances, 3000);
        View added = remittances.getChildAt(1);
        assertEquals("500.0", text(added, R.id.item_dept_payment_list_totalIncome_tv));
        assertEquals("20.0", text(added, R.id.item_dept_payment_list_totalPaid_tv));
        // The totals follow the charges: 500.0 of income less 20.0 paid gives 480.0, all of it
        // still remaining since nothing is paid yet.
        assertEquals("480.0", text(added, R.id.item_dept_payment_list_totalAmount_tv));
        assertEquals("0.0", text(added, R.id.item_dept_payment_list_paidAmount_tv));
        assertEquals("480.0", text(added, R.id.item_dept_payment_list_remainAmount_tv));
        assertEquals(today(), text(added, R.id.item_dept_payment_list_paidTime_tv));
        added.findViewById(R.id.item_dept_payment_list_addPayment_btn).performClick();
        DeptPaymentDetailActivity detail = started(DeptPaymentDetailActivity.class);
        TextView number = detail.findViewById(R.id.deptPaymentDetail_paymentNo_tv);
        waitFor(() -> "HK2412170003".equals(number.getText().toString()));
        // 提付 and 现付 split its 合计 by the freight type of the charges' waybill (2412170001: 现付)
        View shown = detail.getWindow().getDecorView();
        assertEquals("480.0", text(shown, R.id.deptPaymentDetail_totalAmount_tv));
        assertEquals("20.0", text(shown, R.id.deptPaymentDetail_totalAmountKf_tv));
        assertEquals("0.0", text(shown, R.id.deptPaymentDetail_totalAmountTf_tv));
        // The 480.0 total splits into 0.0 提付 and 480.0 现付, so the two add up to the total; the
        // separate 20.0 figure matches the list's paid total.
        assertEquals("480.0", text(shown, R.id.deptPaymentDetail_totalAmountXf_tv));
    }

    @Test
    public void twoRemittancesDeletedAtOnceBothLeaveTheList() {
        DeptPaymentSearchActivity search = open(ArouterUtil.DEPT_PAYMENT, DeptPaymentSearchActivity.class);
        ((EditText) search.findViewById(R.id.deptPaymentSearch_auditDateBgn_et)).setText("2024-12-16");
        ((EditText) search.findViewById(R.id.deptPaymentSearch_auditDateEnd_et)).setText(today());
        pastDoubleTapGuard();
        search.findViewById(R.id.deptPaymentSearch_search_btn).performClick();
        RecyclerView remittances = started(DeptPaymentListActivity.class).findViewById(R.id.deptPaymentList_recyclerView);
        waitFor(() -> rows(remittances) == 2);
        layOut(remittances, 3000);
        // The second delete is clicked at once, before the first deletion's answer has come back.
        remittances.getChildAt(0).findViewById(R.id.item_dept_payment_list_delete_btn).performClick();
        remittances.getChildAt(1).findViewById(R.id.item_dept_payment_list_delete_btn).performClick();

        // Of the three seeded headers, one is left once both deletions have reached the backend.
        waitFor(() -> backend.rows("paymentDeptHdrs").size() == 1);
        // The list must drop both rows, not just the one whose answer came first.
        waitFor(() -> rows(remittances) == 0);
    }

    /**
     * Reads the text of the TextView with this id under the given view, whether a row or a whole
     * window.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
