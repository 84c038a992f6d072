/*
 * Drives the claim screens end to end under Robolectric against a stub backend started fresh for
 * each test, so every test begins from the same seeded tables; the size checks show that
 * orderClaims starts with two claims, one on the applied tab and one on the accepted tab. Each
 * test enters through the 理赔管理 menu entry with openEntry. It then moves from the list to a claim,
 * accept or apply screen by clicking a row or list button and opening the Intent that the click
 * started, taken with nextStarted. Results are checked on the screen, in toasts, dialogs and row
 * texts, and in the backend's stored rows, read with status or backend.rows.
 */
package com.prironor.tms.main.moduleclaim.ui.activity;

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
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.stub.backend.Backend;
import com.prironor.tms.main.moduleclaim.R;
import com.prironor.tms.main.moduleclaim.adapter.ClaimAppliedAdapter;

import org.angmarch.views.NiceSpinner;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 理赔管理: the audit button of an applied claim opens the claim, whose audit accepts it; a deal
 * record sent on an accepted claim is added to it, and so is a duty share once its employee is
 * picked; an application with a scanned waybill is refused
 * until its type is picked, then stored and listed as of today; an edited claim shows its stored
 * level, service and quantity and takes the place of the stored one, keeping its apply time; a
 * cancel without a reason is refused with the app's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimOrderListActivityTest {

    /**
     * Set anew in setUp and stopped in tearDown, so a change stored by one test never reaches the
     * next; the tests read its tables directly to see what the screens sent.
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
    public void auditedClaimIsAccepted() {
        // openClaim returns only once the claim shows the status 已申请, so the audit click below
        // acts on a loaded claim.
        ClaimOrderActivity claim = openClaim(R.id.item_claim_applied_auditApply_btn);
        claim.findViewById(R.id.claimOrder_audit_btn).performClick();

        // The audit answer arrives asynchronously, and the screen finishing is the sign that it
        // has come back; the toast and the stored status are checked only after that.
        waitFor(claim::isFinishing);
        assertTrue(ShadowToast.showedToast("已审批申请"));
        // Claim 1 is the one on the applied tab; its stored claimStatus goes from 17901, which the
        // cancel test still finds, to 17904.
        assertEquals("17904", status(backend, "orderClaims", "claimId", "1", "claimStatus"));
    }

    @Test
    public void cancelWithoutReasonIsRefused() {
        ClaimOrderActivity claim = openClaim(R.id.item_claim_applied_cancelApply_btn);
        claim.findViewById(R.id.claimOrder_cancel_btn).performClick();

        // The latest dialog is the app's message dialog; its text view id comes from the libdialog
        // module's R rather than this module's.
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals("请输入取消原因", ((TextView) message.findViewById(com.prironor.libdialog.R.id.dialogMessage_message_tv)).getText().toString());
        // The status is still 17901, so the refused cancel changed nothing on the stored claim.
        assertEquals("17901", status(backend, "orderClaims", "claimId", "1", "claimStatus"));
    }

    @Test
    public void dealRecordIsAddedToTheAcceptedClaim() {
        RecyclerView accepted = openAcceptedTab();
        // the accepted claim shows when it was accepted
        assertTrue(textInRow(accepted, 0, R.id.item_claim_accepted_applyTime_tv).matches("受理时间 \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // The deal record button on the accepted row starts ClaimAcceptActivity, whose Intent is
        // opened next.
        inRow(accepted, 0, R.id.item_claim_accepted_dealRecord_btn).performClick();

        ClaimAcceptActivity claim = open(ClaimAcceptActivity.class, nextStarted());
        // Waiting for exactly 1 row, the seeded record, makes the later count of 2 prove that one
        // record was added.
        RecyclerView records = rows(claim, R.id.claimDealRecord_recyclerView, 1);
        ((EditText) claim.findViewById(R.id.claimDealRecord_message_et)).setText("同意按货值赔付");
        claim.findViewById(R.id.claimDealRecord_send_btn).performClick();

        waitFor(() -> records.getAdapter().getItemCount() == 2);
        // Index 1 is the second stored claim, the accepted one (claimId 2, as the finish test
        // shows); index 1 of its deal list is the record just sent, after the seeded one at 0.
        JsonObject stored = backend.rows("orderClaims").get(1);
        assertEquals("同意按货值赔付", stored.getAsJsonArray("orderClaimDealList").get(1).getAsJsonObject().get("dealContent").getAsString());
        // Sending the record also moves the claim's status to 17905.
        assertEquals("17905", stored.get("claimStatus").getAsString());
    }

    @Test
    public void dutyShareNeedsItsEmployeeThenIsAdded() {
        RecyclerView accepted = openAcceptedTab();
        inRow(accepted, 0, R.id.item_claim_accepted_claimDuty_btn).performClick();
        ClaimAcceptActivity claim = open(ClaimAcceptActivity.class, nextStarted());
        // Waits for the one seeded duty row so that the apply button acts on a loaded screen.
        rows(claim, R.id.claimFixDuty_recyclerView, 1);
        claim.findViewById(R.id.claimFixDuty_apply_btn).performClick();
        ClaimAddFixDutyActivity duty = open(ClaimAddFixDutyActivity.class, nextStarted());
        ViewGroup types = duty.findViewById(R.id.claimAddFixDuty_dutyType_tag);
        ViewGroup picTypes = duty.findViewById(R.id.claimAddFixDuty_dutyDeptType_tag);
        // Both tag groups fill from the backend; waiting for 2 children each keeps the clicks
        // below from hitting an empty group.
        waitFor(() -> types.getChildCount() == 2 && picTypes.getChildCount() == 2);
        // The second duty type is picked, which is why the stored dutyType below is 02; the first
        // person-in-charge type is also picked.
        types.getChildAt(1).performClick();
        picTypes.getChildAt(0).performClick();
        ((EditText) duty.findViewById(R.id.claimAddFixDuty_punishAmount_et)).setText("50");

        // This first press has no employee picked, so it must stop at the message dialog and add
        // nothing.
        duty.findViewById(R.id.claimAddFixDuty_addClaimDuty_btn).performClick();
        assertEquals("请选择员工编号!", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(com.prironor.libdialog.R.id.dialogMessage_message_tv)).getText().toString());
        AutoCompleteTextView employee = duty.findViewById(R.id.claimAddFixDuty_dutyPicCode_et);
        employee.setText("李开单");
        // Typing a name alone does not pick an employee, so the suggestion click is made by
        // calling the listener directly with position 0, the first suggestion for 李开单, and a null
        // parent and view.
        employee.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // The mobile number is filled from the picked employee, which shows that the pick took.
        assertEquals("13800000002", ((TextView) duty.findViewById(R.id.claimAddFixDuty_dutyPicMobile_tv)).getText().toString());
        duty.findViewById(R.id.claimAddFixDuty_addClaimDuty_btn).performClick();

        waitFor(duty::isFinishing);
        // The new duty is index 1 of the accepted claim's duty list, after the seeded one at 0;
        // its code E002 comes from the employee picked by name.
        JsonObject added = backend.rows("orderClaims").get(1).getAsJsonArray("orderClaimDutyList").get(1).getAsJsonObject();
        assertEquals("E002", added.get("dutyPicCode").getAsString());
        assertEquals("02", added.get("dutyType").getAsString());
    }

    @Test
    public void scannedApplicationNeedsItsTypeThenIsStored() {
        ClaimOrderListActivity list = openEntry("理赔管理", ClaimOrderListActivity.class);
        rows(list, R.id.claimApplied_recyclerView, 1);
        list.findViewById(R.id.claimApplied_apply_btn).performClick();
        // Kept so that it can be handed back to the list with receiveResult once the claim is
        // stored.
        Intent applying = nextStarted();
        ClaimApplyActivity apply = open(ClaimApplyActivity.class, applying);
        // The camera permission is granted before the scan icon is pressed, so that the press
        // starts ScanActivity for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestSteps.pastDoubleTapGuard();
        apply.findViewById(R.id.claimApply_scan_iv).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner's answer is fed back by hand under SCAN_RESULT_DATA; the padded " 2412170003
        // " still leads to a claim stored with orderNo 2412170003, which the lookups below find.
        shadowOf(apply).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT_DATA", " 2412170003 "));
        // Waits until the scanned waybill's consignee is shown before filling the rest of the
        // form.
        fillFoundWaybillsClaim(apply);

        apply.findViewById(R.id.claimApply_applyConfirm_btn).performClick();
        // idle runs the pending work so the toast has been shown, and the table still holds its 2
        // seeded rows, so nothing was sent without a type.
        TestSteps.idle();
        assertTrue(ShadowToast.showedToast("请选择理赔类型"));
        assertEquals(2, backend.rows("orderClaims").size());

        ((ViewGroup) apply.findViewById(R.id.claimApply_claimType_tag)).getChildAt(1).performClick();
        apply.findViewById(R.id.claimApply_applyConfirm_btn).performClick();
        waitFor(apply::isFinishing);
        // The new claim is found by its waybill: type 02 from the second tag, level 15301 after
        // the level spinner was set to index 1, and the status 17901 that the applied claim also
        // has.
        assertEquals("02", status(backend, "orderClaims", "orderNo", "2412170003", "claimType"));
        assertEquals("15301", status(backend, "orderClaims", "orderNo", "2412170003", "claimLevel"));
        assertEquals("17901", status(backend, "orderClaims", "orderNo", "2412170003", "claimStatus"));
        // back on the list, the new claim is dated today
        shadowOf(list).receiveResult(applying, Activity.RESULT_OK, new Intent());
        // Handing back the result lets the list reload; waiting for 2 rows means the new claim is
        // listed.
        RecyclerView applied = rows(list, R.id.claimApplied_recyclerView, 2);
        // Row 1 is the new claim, listed after the seeded one at row 0.
        assertTrue(textInRow(applied, 1, R.id.item_claim_applied_applyTime_tv).startsWith("申请时间 " + today()));
        // with its type's name and the caller as applicant
        assertTrue(textInRow(applied, 1, R.id.item_claim_applied_cliamType_tv).contains("货差"));
        assertTrue(textInRow(applied, 1, R.id.item_claim_applied_applyUser_tv).contains("张经理"));
    }

    @Test
    public void deselectedTypeIsNotSent() {
        ClaimOrderListActivity list = openEntry("理赔管理", ClaimOrderListActivity.class);
        rows(list, R.id.claimApplied_recyclerView, 1);
        list.findViewById(R.id.claimApplied_apply_btn).performClick();
        ClaimApplyActivity apply = open(ClaimApplyActivity.class, nextStarted());
        EditText orderNo = apply.findViewById(R.id.claimApply_orderNo_et);
        orderNo.setText("2412170003");
        // The focus listener is called directly with hasFocus false, as when focus leaves the
        // field; fillFoundWaybillsClaim then waits for the waybill's consignee.
        orderNo.getOnFocusChangeListener().onFocusChange(orderNo, false);
        fillFoundWaybillsClaim(apply);
        // the type is picked, then picked off again
        ViewGroup types = apply.findViewById(R.id.claimApply_claimType_tag);
        types.getChildAt(1).performClick();
        // A second click on the same tag takes the pick off again, so no type is selected when
        // confirming.
        types.getChildAt(1).performClick();

        TestSteps.pastDoubleTapGuard();
        apply.findViewById(R.id.claimApply_applyConfirm_btn).performClick();
        TestSteps.idle();
        assertTrue(ShadowToast.showedToast("请选择理赔类型"));
        // Still the 2 seeded rows, so the confirm sent nothing.
        assertEquals(2, backend.rows("orderClaims").size());
    }

    @Test
    public void acceptedClaimIsFinishedFromItsFinishButton() {
        RecyclerView accepted = openAcceptedTab();
        View finish = inRow(accepted, 0, R.id.item_claim_accepted_claimFinish_btn);
        // The finish button must be visible on the accepted row before it is pressed.
        assertEquals(View.VISIBLE, finish.getVisibility());
        finish.performClick();

        ClaimAcceptActivity claim = open(ClaimAcceptActivity.class, nextStarted());
        claim.findViewById(R.id.claimPay_claimFinish_btn).performClick();
        waitFor(claim::isFinishing);
        // claimId 2 is the accepted claim, and finishing it stores 17906.
        assertEquals("17906", status(backend, "orderClaims", "claimId", "2", "claimStatus"));
    }

    @Test
    public void editedClaimKeepsItsValuesAndReplacesTheStoredOne() {
        ClaimOrderListActivity list = openEntry("理赔管理", ClaimOrderListActivity.class);
        RecyclerView applied = rows(list, R.id.claimApplied_recyclerView, 1);
        // Read before the edit so it can be compared with the row shown after the list reloads.
        String applyTime = textInRow(applied, 0, R.id.item_claim_applied_applyTime_tv);
        inRow(applied, 0, R.id.item_claim_applied_updateApply_btn).performClick();
        Intent editing = nextStarted();
        ClaimApplyActivity apply = open(ClaimApplyActivity.class, editing);
        EditText amount = apply.findViewById(R.id.claimApply_applyAmount_et);
        // The edit screen loads the stored claim; once the amount shows 200.0 the load is done, so
        // the checks below see stored values rather than defaults.
        waitFor(() -> "200.0".equals(amount.getText().toString()));
        // the stored level, service and quantity are shown as they are
        assertEquals("一般", ((NiceSpinner) apply.findViewById(R.id.claimApply_claimLevel_spn)).getSelectedItem().toString());
        assertEquals("普通", ((NiceSpinner) apply.findViewById(R.id.claimApply_claimService_spn)).getSelectedItem().toString());
        assertEquals("1", ((EditText) apply.findViewById(R.id.claimApply_errorQty_et)).getText().toString());
        amount.setText("180");

        apply.findViewById(R.id.claimApply_applyConfirm_btn).performClick();
        waitFor(apply::isFinishing);
        assertTrue(ShadowToast.showedToast("申请成功"));
        // back on the list, the one claim shows its new amount
        shadowOf(list).receiveResult(editing, Activity.RESULT_OK, new Intent());
        ClaimAppliedAdapter listed = (ClaimAppliedAdapter) applied.getAdapter();
        // The wait ends when the first row's amount is 180, or as soon as the list no longer has
        // exactly one row, so that an added row fails the rows check below instead of keeping the
        // wait running.
        waitFor(() -> listed.getItemCount() != 1 || listed.getItem(0).getApplyAmount() == 180);
        // rows is called again because the reload binds new row views that must be laid out before
        // their texts are read.
        applied = rows(list, R.id.claimApplied_recyclerView, 1);
        assertEquals("180.0", textInRow(applied, 0, R.id.item_claim_applied_applyAmount_tv));
        // and the time it was applied for, not that of the edit
        assertEquals(applyTime, textInRow(applied, 0, R.id.item_claim_applied_applyTime_tv));
        // Still 2 rows, so the edit replaced claim 1 instead of adding a claim.
        assertEquals(2, backend.rows("orderClaims").size());
        assertEquals("1", status(backend, "orderClaims", "claimId", "1", "abnormalQty"));
        // The quantity and level shown on the edit screen are the ones still stored on claim 1.
        assertEquals("一般", status(backend, "orderClaims", "claimId", "1", "claimLevelValue"));
    }

    /**
     * Opens the claim of the applied tab's row by one of its buttons.
     */
    private ClaimOrderActivity openClaim(int button) {
        ClaimOrderListActivity list = openEntry("理赔管理", ClaimOrderListActivity.class);
        RecyclerView applied = rows(list, R.id.claimApplied_recyclerView, 1);
        inRow(applied, 0, button).performClick();
        ClaimOrderActivity claim = open(ClaimOrderActivity.class, nextStarted());
        // The status text becomes 已申请 only once the claim has loaded, so callers can press its
        // buttons right away.
        waitFor(() -> "已申请".equals(((TextView) claim.findViewById(R.id.claimOrder_claimStatus_tv)).getText().toString()));
        return claim;
    }

    /**
     * Opens the accepted tab and waits for its one claim.
     */
    private RecyclerView openAcceptedTab() {
        ClaimOrderListActivity list = openEntry("理赔管理", ClaimOrderListActivity.class);
        ((CommonTabLayout) list.findViewById(R.id.claimOrderList_tabLayout)).setCurrentTab(3);
        View acceptedTab = list.getSupportFragmentManager().getFragments().get(3).getView();
        // The accepted tab's list uses the same view id as the applied tab's list, so it must be
        // looked up inside that tab's view.
        RecyclerView accepted = acceptedTab.findViewById(R.id.claimApplied_recyclerView);
        waitFor(() -> accepted.getAdapter().getItemCount() == 1);
        TestSteps.layOut(accepted, 4000);
        return accepted;
    }

    /** Waits for the waybill's consignee, then fills level, service, amount and reason. */
    private static void fillFoundWaybillsClaim(ClaimApplyActivity apply) {
        TextView consignee = apply.findViewById(R.id.claimApply_consignee_tv);
        // The consignee is filled once the waybill lookup has returned, so the fields set below
        // are filled on a form with its waybill found.
        waitFor(() -> !consignee.getText().toString().isEmpty());
        ((NiceSpinner) apply.findViewById(R.id.claimApply_claimLevel_spn)).setSelectedIndex(1);
        ((NiceSpinner) apply.findViewById(R.id.claimApply_claimService_spn)).setSelectedIndex(1);
        ((EditText) apply.findViewById(R.id.claimApply_applyAmount_et)).setText("150");
        ((EditText) apply.findViewById(R.id.claimApply_applyReason_et)).setText("外包装破损");
    }
}
