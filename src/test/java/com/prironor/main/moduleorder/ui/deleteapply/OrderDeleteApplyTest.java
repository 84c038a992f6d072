package com.prironor.main.moduleorder.ui.deleteapply;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduleorder.OrderSteps.next;
import static com.prironor.main.moduleorder.OrderSteps.open;
import static com.prironor.main.moduleorder.OrderSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.moduleorder.R;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 运单删除管理: requests found by the query are audited or cancelled; a new request is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDeleteApplyTest {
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
    public void pendingRequestIsFoundAndAudited() {
        RecyclerView rows = pendingRequests();
        rows.getChildAt(0).findViewById(R.id.item_order_delete_audit_btn).performClick();

        OrderDeleteApplyAuditActivity audit = next(OrderDeleteApplyAuditActivity.class);
        TextView billDept = audit.findViewById(R.id.order_delete_apply_bill_dept_name_tv);
        waitFor(() -> "深圳网点".equals(billDept.getText().toString()));
        assertEquals("重复开单", ((TextView) audit.findViewById(R.id.order_delete_apply_applyReason_et)).getText().toString());
        ((EditText) audit.findViewById(R.id.order_delete_apply_audit_remark_et)).setText("同意");
        pastDoubleTapGuard();
        audit.findViewById(R.id.order_delete_apply_audit_audit_btn).performClick();

        waitFor(audit::isFinishing);
        JsonObject stored = backend.rows("orderDeleteApplies").get(0);
        assertEquals("41903", stored.get("applyStatus").getAsString());
        assertEquals("同意", stored.get("auditRemark").getAsString());
    }

    @Test
    public void pendingRequestIsCancelled() {
        RecyclerView rows = pendingRequests();
        rows.getChildAt(0).findViewById(R.id.item_order_delete_repeal_btn).performClick();

        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals("41902", backend.rows("orderDeleteApplies").get(0).get("applyStatus").getAsString());
    }

    @Test
    public void requestForATypedWaybillIsStored() {
        OrderDeleteApplyActivity apply = Robolectric.buildActivity(OrderDeleteApplyActivity.class).setup().get();
        pastDoubleTapGuard();
        apply.findViewById(R.id.order_delete_apply_apply_btn).performClick();
        TestSteps.idle();
        assertEquals("请先获取运单信息！", ShadowToast.getTextOfLatestToast());

        ((EditText) apply.findViewById(R.id.order_delete_apply_orderNo_et)).setText("2412170002");
        TextView billDept = apply.findViewById(R.id.order_delete_apply_bill_dept_name_tv);
        waitFor(() -> "广州总部".equals(billDept.getText().toString()));
        ((EditText) apply.findViewById(R.id.order_delete_apply_applyReason_et)).setText("客户取消");
        pastDoubleTapGuard();
        apply.findViewById(R.id.order_delete_apply_apply_btn).performClick();

        waitFor(apply::isFinishing);
        List<JsonObject> stored = backend.rows("orderDeleteApplies");
        assertEquals(2, stored.size());
        assertEquals("2412170002", stored.get(1).get("orderNo").getAsString());
        assertEquals("客户取消", stored.get(1).get("applyReason").getAsString());
        assertEquals("41901", stored.get(1).get("applyStatus").getAsString());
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
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        layOut(rows, 2000);
        assertEquals("2412170003", ((TextView) rows.getChildAt(0).findViewById(R.id.item_order_delete_orderNo_tv)).getText().toString());
        pastDoubleTapGuard();
        return rows;
    }
}
