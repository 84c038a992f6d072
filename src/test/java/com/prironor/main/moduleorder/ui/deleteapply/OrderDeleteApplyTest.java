/*
 * Tests the waybill delete-request screens: query, list with status tabs, audit, new request and
 * cancel. Most tests start from pendingRequests, which queries 2024-12-17 and expects the single
 * seeded request 2412170003 in the first tab. Actions are checked both on screen and in the stub
 * backend's orderDeleteApplies rows, whose applyStatus codes are compared as strings. Tests that
 * need more data copy the seeded row in the backend before opening the query screen. Two tests
 * cover list state: paging after returning from the audit screen, and each tab's rows after the
 * activity is recreated.
 */
package com.prironor.main.moduleorder.ui.deleteapply;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduleorder.OrderSteps.next;
import static com.prironor.main.moduleorder.OrderSteps.open;
import static com.prironor.main.moduleorder.OrderSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.moduleorder.R;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 运单删除管理: requests found by the query are audited or cancelled; new requests are listed with
 * the older ones.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDeleteApplyTest {
    /**
     * Stub backend per test; row 0 of orderDeleteApplies is the seeded request that several tests
     * copy or check.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
        // Signed in as admin, who appears as 张经理 on audits and new requests.
        signIn("admin", "admin123");
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void pendingRequestIsFoundAndAudited() {
        // The one pending request, laid out with the double-tap guard already passed, ready for a
        // click.
        RecyclerView rows = pendingRequests();
        rows.getChildAt(0).findViewById(R.id.item_order_delete_audit_btn).performClick();

        OrderDeleteApplyAuditActivity audit = next(OrderDeleteApplyAuditActivity.class);
        TextView billDept = audit.findViewById(R.id.order_delete_apply_bill_dept_name_tv);
        // The audit screen fills the request's details from the backend; waiting on the billing
        // department makes sure they have arrived before reading the reason.
        waitFor(() -> "深圳网点".equals(billDept.getText().toString()));
        assertEquals("重复开单", ((TextView) audit.findViewById(R.id.order_delete_apply_applyReason_et)).getText().toString());
        ((EditText) audit.findViewById(R.id.order_delete_apply_audit_remark_et)).setText("同意");
        pastDoubleTapGuard();
        audit.findViewById(R.id.order_delete_apply_audit_audit_btn).performClick();

        // A successful audit finishes the audit screen, which is the signal that the backend has
        // stored it.
        waitFor(audit::isFinishing);
        JsonObject stored = backend.rows("orderDeleteApplies").get(0);
        // After audit the stored status is code 41903 with 已审核 as its label; the remark typed on
        // the audit screen is kept alongside.
        assertEquals("41903", stored.get("applyStatus").getAsString());
        assertEquals("已审核", stored.get("applyStatusValue").getAsString());
        assertEquals("同意", stored.get("auditRemark").getAsString());
        // the 已审核 tab shows the caller as its auditor
        FragmentActivity list = (FragmentActivity) rows.getContext();
        ((CommonTabLayout) list.findViewById(R.id.order_delete_apply_tabLayout)).setCurrentTab(2);
        // Tab index 2 is the audited tab; its fragment comes from the fragment manager in tab
        // order.
        RecyclerView audited = list.getSupportFragmentManager().getFragments().get(2).requireView().findViewById(R.id.order_fragment_delete_recyclerView);
        waitFor(() -> audited.getAdapter().getItemCount() == 1);
        layOut(audited, 2000);
        assertEquals("张经理", text(audited.getChildAt(0), R.id.item_order_delete_audit_user_tv));
    }

    @Test
    public void approvedRequestOffersNoAuditOrDelete() {
        RecyclerView rows = pendingRequests();
        View pending = rows.getChildAt(0);
        // a pending request offers 审核 and has no audit to show yet
        assertTrue(pending.findViewById(R.id.item_order_delete_audit_btn).isShown());
        assertFalse(pending.findViewById(R.id.item_order_delete_audit_remark_tv).isShown());
        pending.findViewById(R.id.item_order_delete_audit_btn).performClick();
        OrderDeleteApplyAuditActivity audit = next(OrderDeleteApplyAuditActivity.class);
        // The audit screen offers 驳回 alongside 审核.
        assertEquals("驳回", ((TextView) audit.findViewById(R.id.order_delete_apply_audit_reject_btn)).getText().toString());
        TextView billDept = audit.findViewById(R.id.order_delete_apply_bill_dept_name_tv);
        waitFor(() -> "深圳网点".equals(billDept.getText().toString()));
        ((EditText) audit.findViewById(R.id.order_delete_apply_audit_remark_et)).setText("同意");
        pastDoubleTapGuard();
        audit.findViewById(R.id.order_delete_apply_audit_audit_btn).performClick();
        waitFor(audit::isFinishing);

        // tab 已审核 shows its audit and offers neither 审核 nor 删除
        OrderDeleteApplyListActivity list = (OrderDeleteApplyListActivity) rows.getContext();
        ((CommonTabLayout) list.findViewById(R.id.order_delete_apply_tabLayout)).setCurrentTab(2);
        RecyclerView approved = list.getSupportFragmentManager().getFragments().get(2).getView()
                .findViewById(R.id.order_fragment_delete_recyclerView);
        waitFor(() -> approved.getAdapter().getItemCount() > 0);
        layOut(approved, 3000);
        // Every laid-out row of the audited tab is checked, not only the one just audited, so any
        // audited request must hide both buttons.
        for (int i = 0; i < approved.getChildCount(); i++) {
            View row = approved.getChildAt(i);
            assertFalse(row.findViewById(R.id.item_order_delete_audit_btn).isShown());
            assertFalse(row.findViewById(R.id.item_order_delete_repeal_btn).isShown());
            // Only the request audited here is known to carry the remark 同意.
            if ("2412170003".equals(text(row, R.id.item_order_delete_orderNo_tv))) {
                assertTrue(row.findViewById(R.id.item_order_delete_audit_remark_tv).isShown());
                assertEquals("同意", text(row, R.id.item_order_delete_audit_remark_tv));
            }
        }
    }

    @Test
    public void pendingRequestIsCancelled() {
        RecyclerView rows = pendingRequests();
        rows.getChildAt(0).findViewById(R.id.item_order_delete_repeal_btn).performClick();

        // Cancelling removes the row from the pending tab and stores status 41902 on the seeded
        // request.
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals("41902", backend.rows("orderDeleteApplies").get(0).get("applyStatus").getAsString());
    }

    @Test
    public void returningFromTheAuditAfterASecondPageListsEachRequestOnce() {
        // 21 pending requests: a page of 20 and one more
        backend.add("orderDeleteApplies", backend.rows("orderDeleteApplies").get(0), 20);
        OrderDeleteApplyQueryActivity query = open("/order/OrderDeleteApplyQueryActivity", "Z.01.01.17", OrderDeleteApplyQueryActivity.class);
        ((EditText) query.findViewById(R.id.order_delete_apply_query_apply_time_bgn_et)).setText("2024-12-17");
        query.findViewById(R.id.order_delete_apply_query_btn).performClick();
        OrderDeleteApplyListActivity list = next(OrderDeleteApplyListActivity.class);
        RecyclerView rows = list.findViewById(R.id.order_fragment_delete_recyclerView);
        // The first load shows one page of 20; beginLoadingMore then fetches the 21st row.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 20);
        ((BGARefreshLayout) list.findViewById(R.id.order_fragment_delete_refreshLayout)).beginLoadingMore();
        waitFor(() -> rows.getAdapter().getItemCount() == 21);

        layOut(rows, 2000);
        pastDoubleTapGuard();
        rows.getChildAt(0).findViewById(R.id.item_order_delete_audit_btn).performClick();
        // The audit screen is not driven; its result is returned at once as cancelled, which makes
        // the list reload.
        shadowOf(list).receiveResult(nextStarted(), Activity.RESULT_CANCELED, null);
        TestSteps.settle();
        // the list starts again from its first page, and the next page still follows
        assertEquals(20, rows.getAdapter().getItemCount());
        ((BGARefreshLayout) list.findViewById(R.id.order_fragment_delete_refreshLayout)).beginLoadingMore();
        // Loading more after the reload must reach exactly 21: a page counter left from before the
        // reload would skip or repeat rows.
        waitFor(() -> rows.getAdapter().getItemCount() == 21);
    }

    @Test
    public void requestsForTypedWaybillsAreListedWithTheSeededOne() {
        OrderDeleteApplyQueryActivity query = open("/order/OrderDeleteApplyQueryActivity", "Z.01.01.17", OrderDeleteApplyQueryActivity.class);
        // Applying before any waybill is fetched is refused with a toast, and the same screen is
        // then used for a real request.
        OrderDeleteApplyActivity apply = newRequest(query);
        pastDoubleTapGuard();
        apply.findViewById(R.id.order_delete_apply_apply_btn).performClick();
        TestSteps.idle();
        assertEquals("请先获取运单信息！", ShadowToast.getTextOfLatestToast());
        typeAndApply(apply, "2412170001", "客户取消");
        // A second request screen is opened from the same query screen for the other waybill.
        typeAndApply(newRequest(query), "2412170002", "重复开单");
        List<JsonObject> stored = backend.rows("orderDeleteApplies");
        // Seeded request plus the two new ones; index 1 is the first new request, for 2412170001.
        assertEquals(3, stored.size());
        assertEquals("客户取消", stored.get(1).get("applyReason").getAsString());

        // the apply time runs from 2024-12-17 to today: the seeded request and both new ones
        ((EditText) query.findViewById(R.id.order_delete_apply_query_apply_time_bgn_et)).setText("2024-12-17");
        query.findViewById(R.id.order_delete_apply_query_btn).performClick();
        RecyclerView rows = next(OrderDeleteApplyListActivity.class).findViewById(R.id.order_fragment_delete_recyclerView);
        // Only the start date is set, so the range runs to today and includes requests created
        // during this test.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        layOut(rows, 3000);
        // Rows come in stored order: the seeded request first and the last new request,
        // 2412170002, at index 2.
        assertEquals("2412170003", text(rows.getChildAt(0), R.id.item_order_delete_orderNo_tv));
        View added = rows.getChildAt(2);
        assertEquals("2412170002", text(added, R.id.item_order_delete_orderNo_tv));
        assertEquals("申请中", text(added, R.id.item_order_delete_status_tv));
        assertEquals("广州总部", text(added, R.id.item_order_delete_apply_dept_name_tv));
        assertEquals("张经理", text(added, R.id.item_order_delete_apply_user_tv));
        // The apply time starts with today's date string, since the request was made during the
        // test.
        assertTrue(text(added, R.id.item_order_delete_apply_time_tv).startsWith(DateUtil.getCurrentDateStr()));

        // the new request can be cancelled, and audited
        pastDoubleTapGuard();
        // Cancelling the third row leaves two rows and stores 41902 on backend row 2, the request
        // for 2412170002.
        added.findViewById(R.id.item_order_delete_repeal_btn).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("41902", backend.rows("orderDeleteApplies").get(2).get("applyStatus").getAsString());
        layOut(rows, 3000);
        pastDoubleTapGuard();
        // With one row removed, child 1 is now the request for 2412170001, whose reason 客户取消 the
        // audit screen must show.
        rows.getChildAt(1).findViewById(R.id.item_order_delete_audit_btn).performClick();
        OrderDeleteApplyAuditActivity audit = next(OrderDeleteApplyAuditActivity.class);
        TextView billDept = audit.findViewById(R.id.order_delete_apply_bill_dept_name_tv);
        waitFor(() -> "广州总部".equals(billDept.getText().toString()));
        assertEquals("客户取消", ((TextView) audit.findViewById(R.id.order_delete_apply_applyReason_et)).getText().toString());
    }

    @Test
    public void turningTheScreenKeepsEachTabsRequests() {
        // one more request of 2024-12-17, already audited
        JsonObject audited = backend.rows("orderDeleteApplies").get(0);
        audited.addProperty("orderNo", "2412170004");
        audited.addProperty("applyStatus", "41903");
        backend.add("orderDeleteApplies", audited, 1);
        OrderDeleteApplyQueryActivity query = open("/order/OrderDeleteApplyQueryActivity", "Z.01.01.17", OrderDeleteApplyQueryActivity.class);
        ((EditText) query.findViewById(R.id.order_delete_apply_query_apply_time_bgn_et)).setText("2024-12-17");
        ((EditText) query.findViewById(R.id.order_delete_apply_query_apply_time_end_et)).setText("2024-12-17");
        query.findViewById(R.id.order_delete_apply_query_btn).performClick();
        // Built from the started intent through an ActivityController so the test can recreate and
        // destroy it.
        ActivityController<OrderDeleteApplyListActivity> screen = Robolectric.buildActivity(OrderDeleteApplyListActivity.class, nextStarted()).setup();
        RecyclerView before = screen.get().findViewById(R.id.order_fragment_delete_recyclerView);
        // Only 2412170003 is pending in this date range; the copy with status 41903 stays off the
        // first tab.
        waitFor(() -> before.getAdapter() != null && before.getAdapter().getItemCount() == 1);

        // Recreating rebuilds the activity and its fragments as after a rotation.
        screen.recreate();
        // the tabs that the system restores (the first four) each list the requests of their status
        List<Fragment> tabs = screen.get().getSupportFragmentManager().getFragments();
        // Tab 0 holds only the pending seeded request and tab 2 only the audited copy; onlyRequest
        // fails if either tab holds more than one.
        assertEquals("2412170003", onlyRequest(tabs.get(0)));
        assertEquals("2412170004", onlyRequest(tabs.get(2)));
        // Destroyed explicitly because this activity was built outside next().
        screen.destroy();
    }

    /**
     * Opens the request screen from the query screen's 新增.
     */
    private static OrderDeleteApplyActivity newRequest(OrderDeleteApplyQueryActivity query) {
        // The toolbar's option text is the 新增 action on the query screen.
        query.findViewById(R.id.toolbar_optionTv).performClick();
        return next(OrderDeleteApplyActivity.class);
    }

    /**
     * Types the waybill number, waits for its waybill and applies with the reason.
     */
    private static void typeAndApply(OrderDeleteApplyActivity apply, String orderNo, String reason) {
        ((EditText) apply.findViewById(R.id.order_delete_apply_orderNo_et)).setText(orderNo);
        TextView billDept = apply.findViewById(R.id.order_delete_apply_bill_dept_name_tv);
        // Typing the number makes the screen fetch the waybill; its billing department 广州总部
        // appearing means it is fetched and applying is allowed.
        waitFor(() -> "广州总部".equals(billDept.getText().toString()));
        ((EditText) apply.findViewById(R.id.order_delete_apply_applyReason_et)).setText(reason);
        pastDoubleTapGuard();
        apply.findViewById(R.id.order_delete_apply_apply_btn).performClick();
        // The request screen finishes once the backend accepts the request, so each call leaves
        // exactly one new stored row.
        waitFor(apply::isFinishing);
    }

    /**
     * Refreshes the tab from its first page and returns the waybill number of its one request.
     */
    private static String onlyRequest(Fragment tab) {
        ((BGARefreshLayout) tab.requireView().findViewById(R.id.order_fragment_delete_refreshLayout)).beginRefreshing();
        RecyclerView rows = tab.requireView().findViewById(R.id.order_fragment_delete_recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // Settling after the first rows arrive lets any further load finish before exactly one row
        // is required.
        TestSteps.settle();
        assertEquals(1, rows.getAdapter().getItemCount());
        layOut(rows, 2000);
        return text(rows.getChildAt(0), R.id.item_order_delete_orderNo_tv);
    }

    /**
     * Text of a row's TextView with the given id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Queries the requests of 2024-12-17 and returns the list of the first tab (申请中).
     */
    private RecyclerView pendingRequests() {
        OrderDeleteApplyQueryActivity query = open("/order/OrderDeleteApplyQueryActivity", "Z.01.01.17", OrderDeleteApplyQueryActivity.class);
        ((EditText) query.findViewById(R.id.order_delete_apply_query_apply_time_bgn_et)).setText("2024-12-17");
        ((EditText) query.findViewById(R.id.order_delete_apply_query_apply_time_end_et)).setText("2024-12-17");
        query.findViewById(R.id.order_delete_apply_query_btn).performClick();

        OrderDeleteApplyListActivity list = next(OrderDeleteApplyListActivity.class);
        RecyclerView rows = list.findViewById(R.id.order_fragment_delete_recyclerView);
        // Waiting for a non-null adapter with exactly one row: the adapter is set only after the
        // tab's fragment is created.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        layOut(rows, 2000);
        assertEquals("2412170003", ((TextView) rows.getChildAt(0).findViewById(R.id.item_order_delete_orderNo_tv)).getText().toString());
        pastDoubleTapGuard();
        return rows;
    }
}
