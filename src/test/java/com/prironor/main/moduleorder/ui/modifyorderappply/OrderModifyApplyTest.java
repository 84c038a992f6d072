/*
 * Checks the change-request list and its detail screen under Robolectric, against a stub backend
 * that is started, and signed into, before each test and stopped after it. Each audit test lists
 * the single request through requests() and opens its detail through detailOfFirst. It then
 * presses one detail button and checks the editStatus that the backend stored in orderEditApplies.
 * Two of these tests then search again and read the first row's label through status. The last
 * test checks only that a new request with no waybill number shows a toast and keeps its screen
 * open.
 */
package com.prironor.main.moduleorder.ui.modifyorderappply;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduleorder.OrderSteps.next;
import static com.prironor.main.moduleorder.OrderSteps.open;
import static com.prironor.main.moduleorder.OrderSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.TestSteps;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.ui.modifyorderappply.detail.OrderModifyDetailActivity;
import com.prironor.main.moduleorder.ui.modifyorderappply.list.OrderModifyApplyListActivity;
import com.prironor.main.moduleorder.ui.modifyorderappply.modify.OrderModifyApplyActivity;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 改单申请: the change requests are listed with their changes; one is approved, another view
 * shows its detail and is revoked or rejected there (the list then shows its status); a new request
 * needs a waybill number.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderModifyApplyTest {
    /**
     * Assigned in setUp and passed to stopBackend in tearDown; the tests read its rows to see what
     * the screens wrote.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
        signIn("admin", "admin123");
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void requestIsListedAndApproved() {
        RecyclerView rows = requests();
        // The row lists each changed field as its old value, an arrow and its new value, and ends
        // it with ";".
        assertEquals("收货人电话:13600000001→13600000011;",
                ((TextView) rows.getChildAt(0).findViewById(R.id.item_order_modify_apply_content_tv)).getText().toString());
        // the list row offers no audit of its own: its detail does
        assertFalse(rows.getChildAt(0).findViewById(R.id.item_order_modify_approve_btn).isShown());
        OrderModifyDetailActivity detail = detailOfFirst(rows);
        detail.findViewById(R.id.order_modify_detail_passApply_btn).performClick();
        // The detail closes once the approval is done; the list has not reloaded yet, so it still
        // shows the old label.
        waitFor(detail::isFinishing);

        // The stored status is polled before the list searches again, so the search cannot pick up
        // the status from before the approval.
        waitFor(() -> "18103".equals(backend.rows("orderEditApplies").get(0).get("editStatus").getAsString()));
        ((Activity) rows.getContext()).findViewById(R.id.order_modify_query_search_iv).performClick();
        // status lays the rows out again on each poll, so the label comes from the row as it is
        // bound now, not from the first layout.
        waitFor(() -> "已审核".equals(status(rows)));
        // the approved request's detail offers no more 撤销, 驳回 or 通过
        OrderModifyDetailActivity approved = detailOfFirst(rows);
        assertFalse(approved.findViewById(R.id.order_modify_detail_passApply_btn).isShown());
        assertFalse(approved.findViewById(R.id.order_modify_detail_revertApply_btn).isShown());
    }

    @Test
    public void requestRejectedInItsDetailShowsItsStatusOnTheList() {
        RecyclerView rows = requests();
        OrderModifyDetailActivity detail = detailOfFirst(rows);
        ((EditText) detail.findViewById(R.id.order_modify_detail_approveRemark_et)).setText("电话无误");
        // The remark typed above is sent with the rejection; only the stored status is checked.
        detail.findViewById(R.id.order_modify_detail_rejectApply_btn).performClick();
        waitFor(detail::isFinishing);
        // Unlike in the approval test, the status is read once, right after the detail closes,
        // with no polling.
        assertEquals("18104", backend.rows("orderEditApplies").get(0).get("editStatus").getAsString());

        ((Activity) rows.getContext()).findViewById(R.id.order_modify_query_search_iv).performClick();
        waitFor(() -> "已驳回".equals(status(rows)));
    }

    @Test
    public void requestDetailShowsItsReasonAndCanBeRevoked() {
        RecyclerView rows = requests();
        OrderModifyDetailActivity detail = detailOfFirst(rows);
        // The revoke is pressed with no remark typed.
        detail.findViewById(R.id.order_modify_detail_revertApply_btn).performClick();

        waitFor(detail::isFinishing);
        assertEquals("18102", backend.rows("orderEditApplies").get(0).get("editStatus").getAsString());
    }

    /**
     * Opens the detail of the first listed request, with its reason shown.
     */
    private static OrderModifyDetailActivity detailOfFirst(RecyclerView rows) {
        // Clicking the row starts the detail; idle lets that start go through before next picks up
        // the new screen.
        rows.getChildAt(0).performClick();
        TestSteps.idle();
        OrderModifyDetailActivity detail = next(OrderModifyDetailActivity.class);
        TextView reason = detail.findViewById(R.id.order_modify_detail_reason_et);
        // Waiting for the reason means the detail has loaded the request before a caller presses
        // its buttons.
        waitFor(() -> "收货人电话有误".equals(reason.getText().toString()));
        return detail;
    }

    @Test
    public void newRequestWithoutNumberGoesNoFurther() {
        // This opens the list without searching, because the test needs no rows, only the add
        // button.
        OrderModifyApplyListActivity list = open("/order/OrderModifyApplyListActivity", "Z.01.13", OrderModifyApplyListActivity.class);
        list.findViewById(R.id.order_modify_query_addModifyApply_btn).performClick();
        OrderModifyApplyActivity apply = next(OrderModifyApplyActivity.class);
        // Placed before the first press on the new screen so that the press is not dropped as a
        // repeated tap.
        pastDoubleTapGuard();
        apply.findViewById(R.id.order_modify_apply_next_btn).performClick();
        TestSteps.idle();

        assertEquals("请输入运单号", ShadowToast.getTextOfLatestToast());
        // The screen stays open, so the empty number stops the flow at this step.
        assertEquals(false, apply.isFinishing());
    }

    /**
     * The status label of the first row, as the list shows it now.
     */
    private static String status(RecyclerView rows) {
        // The rows are laid out again so that getChildAt(0) reflects the adapter's current data.
        layOut(rows, 2000);
        return ((TextView) rows.getChildAt(0).findViewById(R.id.item_order_modify_orderStatus_tv)).getText().toString();
    }

    private RecyclerView requests() {
        OrderModifyApplyListActivity list = open("/order/OrderModifyApplyListActivity", "Z.01.13", OrderModifyApplyListActivity.class);
        list.findViewById(R.id.order_modify_query_search_iv).performClick();
        RecyclerView rows = list.findViewById(R.id.base_include_recycler);
        // Exactly one request must load; every helper caller reads row 0 as that request, and the
        // next assertion checks its order number.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        layOut(rows, 2000);
        assertEquals("2412170001", ((TextView) rows.getChildAt(0).findViewById(R.id.item_order_modify_orderNo_tv)).getText().toString());
        return rows;
    }
}
