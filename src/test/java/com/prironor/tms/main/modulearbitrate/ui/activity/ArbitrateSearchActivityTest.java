/*
 * Tests arbitration cases against a stub backend, started and stopped around each test. openList
 * goes through the menu entry and the search, and the tests then act on the applied tab or another
 * tab's fragment. The AfterSalesSteps helpers wait for row counts, reach views inside rows and
 * read stored fields by arbitrateId. Results from the apply and detail screens are fed back to the
 * list by hand with receiveResult. Each status check reads the backend row for arbitrateId 1.
 */
package com.prironor.tms.main.modulearbitrate.ui.activity;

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

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.flyco.tablayout.CommonTabLayout;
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
 * 仲裁管理: the search opens the list of cases; a new case is listed as applied today; a case
 * withdrawn from the applied tab is canceled; an appeal is refused without its reason, then stored;
 * a case without images shows none; the duty audit totals the amounts and asks for its people;
 * the finished list reloads from its first page after a case's detail.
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
    public void newCaseIsListedAsAppliedToday() {
        ArbitrateListActivity list = openList();
        // The applied tab starts with one case.
        rows(list, R.id.recyclerView, 1);
        list.findViewById(R.id.apply_btn).performClick();
        // The apply screen's intent is kept, because the same intent is used later to return the
        // result to the list.
        Intent applying = nextStarted();
        ArbitrateApplyActivity apply = open(ArbitrateApplyActivity.class, applying);
        EditText orderNo = apply.findViewById(R.id.orderNo_et);
        orderNo.setText("2412170003");
        // the waybill is looked up as its field loses focus (told directly: no window focus here)
        orderNo.getOnFocusChangeListener().onFocusChange(orderNo, false);
        waitFor(() -> !((TextView) apply.findViewById(R.id.consignee_tv)).getText().toString().isEmpty());
        ViewGroup types = apply.findViewById(R.id.arbitrateType_tag);
        // The two case-type tags arrive from the backend, so the test waits for both before
        // picking the first.
        waitFor(() -> types.getChildCount() == 2);
        types.getChildAt(0).performClick();
        ((EditText) apply.findViewById(R.id.respondentDeptName_et)).setText("深圳网点");
        ((EditText) apply.findViewById(R.id.applyAmount_et)).setText("100");
        ((EditText) apply.findViewById(R.id.applyReason_et)).setText("运费少收");
        apply.findViewById(R.id.applyConfirm_btn).performClick();

        waitFor(apply::isFinishing);
        // The list only reloads once the result is delivered to it; after that it shows the new
        // case in row 1, after the seeded one.
        shadowOf(list).receiveResult(applying, Activity.RESULT_OK, new Intent());
        RecyclerView applied = rows(list, R.id.recyclerView, 2);
        assertTrue(textInRow(applied, 1, R.id.item_arbitrate_applied_applyTime_tv).startsWith(today()));
    }

    @Test
    public void withdrawnCaseIsCanceled() {
        ArbitrateListActivity list = openList();
        RecyclerView applied = rows(list, R.id.recyclerView, 1);

        inRow(applied, 0, R.id.item_arbitrate_applied_cancel_btn).performClick();
        // Withdrawing needs the confirm dialog; the cancel button alone stores nothing.
        ShadowDialog.getLatestDialog().findViewById(com.prironor.libdialog.R.id.dialogMessage_confirm_btn).performClick();

        // The list must empty before the stored status is read as 25402.
        rows(list, R.id.recyclerView, 0);
        assertEquals("25402", status(backend, "arbitrates", "arbitrateId", "1", "arbitrateStatus"));
    }

    @Test
    public void appealNeedsItsReasonThenIsStored() {
        ArbitrateDealActivity deal = openDealOfFirstAppliedCase();
        TextView reason = deal.findViewById(R.id.applyReason_tv);
        waitFor(() -> "到付运费争议".equals(reason.getText().toString()));
        // The accept button is hidden for this case, so the deal button is the only way to act.
        assertEquals(View.GONE, deal.findViewById(R.id.accept_btn).getVisibility());

        // Submitting with an empty appeal remark shows a dialog message instead of storing
        // anything.
        deal.findViewById(R.id.deal_btn).performClick();
        assertEquals("请输入上诉原因!", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(com.prironor.libdialog.R.id.dialogMessage_message_tv)).getText().toString());
        ((EditText) deal.findViewById(R.id.dealRemark_et)).setText("责任方不认可");
        deal.findViewById(R.id.deal_btn).performClick();

        waitFor(deal::isFinishing);
        // After the remark is typed, the second submit stores status 25403 together with that
        // remark.
        assertEquals("25403", status(backend, "arbitrates", "arbitrateId", "1", "arbitrateStatus"));
        assertEquals("责任方不认可", status(backend, "arbitrates", "arbitrateId", "1", "dealRemark"));
    }

    @Test
    public void caseWithoutImagesShowsNoImage() {
        ArbitrateDealActivity deal = openDealOfFirstAppliedCase();
        TextView reason = deal.findViewById(R.id.applyReason_tv);
        waitFor(() -> "到付运费争议".equals(reason.getText().toString()));

        // The photo list has an adapter with zero items, rather than a placeholder entry.
        assertEquals(0, ((RecyclerView) deal.findViewById(R.id.photo_rcv)).getAdapter().getItemCount());
    }

    @Test
    public void dutyAuditTotalsTheAmountsAndAsksForAPersonNotPicked() {
        ArbitrateDealActivity deal = openDealOfFirstAppliedCase();
        ((CommonTabLayout) deal.findViewById(R.id.tabLayout)).setCurrentTab(1);
        // The fragment at index 1 is taken as the page for tab 1, which depends on the order the
        // fragments were added.
        View duty = deal.getSupportFragmentManager().getFragments().get(1).getView();
        TextView dept = duty.findViewById(R.id.applyDeptName_tv);
        ViewGroup applyTypes = duty.findViewById(R.id.applyDutyType_tag);
        ViewGroup respondentTypes = duty.findViewById(R.id.respondentDutyType_tag);
        // The department name and both pairs of duty tags load asynchronously, so all three are
        // awaited together.
        waitFor(() -> !dept.getText().toString().isEmpty() && applyTypes.getChildCount() == 2
                && respondentTypes.getChildCount() == 2);
        applyTypes.getChildAt(0).performClick();
        respondentTypes.getChildAt(1).performClick();
        ((EditText) duty.findViewById(R.id.applyPunishAmount_et)).setText("0.1");
        ((EditText) duty.findViewById(R.id.respondentPunishAmount_et)).setText("0.2");
        // The expected total is 0.3, so a plain double sum, whose string form is
        // 0.30000000000000004, would fail this check.
        assertEquals("0.3", ((TextView) duty.findViewById(R.id.punishAmountTotal_et)).getText().toString());
        // typed, not picked from the suggestions
        ((EditText) duty.findViewById(R.id.applyDutyPic_et)).setText("张经理");

        // The person is only typed, not picked, so the audit is refused with a dialog.
        duty.findViewById(R.id.duty_btn).performClick();
        assertEquals("请选择责任人!", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(com.prironor.libdialog.R.id.dialogMessage_message_tv)).getText().toString());
        // The status stays at 25401, showing that nothing was stored.
        assertEquals("25401", status(backend, "arbitrates", "arbitrateId", "1", "arbitrateStatus"));
    }

    @Test
    public void finishedListReloadsItsFirstPageAfterADetail() {
        ArbitrateListActivity list = openList();
        ((CommonTabLayout) list.findViewById(R.id.tabLayout)).setCurrentTab(5);
        // As with the duty tab, the fragment at index 5 is assumed to be the page for tab 5.
        View finishTab = list.getSupportFragmentManager().getFragments().get(5).getView();
        RecyclerView finished = finishTab.findViewById(R.id.recyclerView);
        // The adapter can be null until the tab's first load, so it is checked before its count; a
        // full first page is 20.
        waitFor(() -> finished.getAdapter() != null && finished.getAdapter().getItemCount() == 20);
        ((BGARefreshLayout) finishTab.findViewById(R.id.refreshLayout)).beginLoadingMore();
        waitFor(() -> finished.getAdapter().getItemCount() == 21);
        // Laid out tall so that the first row exists and can be clicked.
        TestSteps.layOut(finished, 4000);

        inRow(finished, 0, R.id.item_arbitrate_applied_root_layout).performClick();
        // The detail screen's intent is taken and fed back as RESULT_OK, which makes the tab
        // reload.
        shadowOf(list).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent());

        // After the reload, the list holds one page of 20 again instead of the 21 loaded before.
        waitFor(() -> finished.getAdapter().getItemCount() == 20);
    }

    private static ArbitrateDealActivity openDealOfFirstAppliedCase() {
        // This helper waits for the single applied case and opens its deal screen from the
        // recorded intent.
        RecyclerView applied = rows(openList(), R.id.recyclerView, 1);
        inRow(applied, 0, R.id.item_arbitrate_applied_deal_btn).performClick();
        return open(ArbitrateDealActivity.class, nextStarted());
    }

    private static ArbitrateListActivity openList() {
        ArbitrateSearchActivity search = openEntry("仲裁管理", ArbitrateSearchActivity.class);
        search.findViewById(R.id.search_btn).performClick();
        // The search is run with empty fields and returns the list screen built from its intent;
        // every test goes through this helper.
        return open(ArbitrateListActivity.class, nextStarted());
    }
}
