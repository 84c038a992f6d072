/*
 * Checks the leg-freight request list and its apply screen under Robolectric, with a fresh stub
 * backend and a signed-in user for each test. The list starts the apply screen for a result. The
 * first test therefore builds that screen from the list's started intent, and after the commit it
 * hands RESULT_OK back so the list reloads. The same screen, opened from a row's audit button,
 * acts as the audit view. requests() moves the list to one fixed day through its query dialog. The
 * revoke and audit tests then act on the one request listed there and check the first stored row's
 * applyStatus.
 */
package com.prironor.main.moduleorder.ui.orderfreight;

import static com.prironor.main.TestSteps.layOut;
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
import android.app.Dialog;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 一二段运费: a leg-freight request for a looked-up waybill is stored with the waybill's goods and
 * freight, which its audit screen shows; a listed request is revoked or audited.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFreightTest {
    /**
     * Assigned in setUp and stopped in tearDown; the tests read orderFreightApplies from it.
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
    public void requestForALookedUpWaybillIsStored() {
        OrderFreightListActivity list = open("/order/OrderFreightListActivity", "Z.01.01.18", OrderFreightListActivity.class);
        View add = list.findViewById(R.id.order_freight_list_add_bt);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        // peek leaves the started intent queued; the later getNextStartedActivityForResult still
        // needs that intent to hand the result back to the list.
        OrderFreightApplyActivity apply = Robolectric.buildActivity(OrderFreightApplyActivity.class,
                shadowOf(list).peekNextStartedActivityForResult().intent).setup().get();
        // a new request offers no audit, nor its fields
        assertFalse(apply.findViewById(R.id.order_freight_apply_reject_bt).isShown());
        // A new request hides the reject button and the audit remark field; these appear only when
        // the screen is opened for audit.
        assertFalse(apply.findViewById(R.id.weight_volume_manager_audit_remark_at).isShown());
        pastDoubleTapGuard();
        apply.findViewById(R.id.order_freight_apply_commit_btn).performClick();
        TestSteps.idle();
        // Committing before a waybill is looked up is refused with this toast, so the commit needs
        // the query first.
        assertEquals("请先查询运单信息！", ShadowToast.getTextOfLatestToast());

        ((EditText) apply.findViewById(R.id.order_freight_apply_order_no_edt)).setText("2412170001");
        apply.findViewById(R.id.order_freight_apply_query_bt).performClick();
        TextView disc = apply.findViewById(R.id.order_freight_apply_disc_dept_tv);
        // The department text fills in only after the lookup returns, which shows the waybill was
        // found.
        waitFor(() -> disc.getText().toString().contains("深圳网点"));
        ((EditText) apply.findViewById(R.id.order_freight_apply_item_kgs_tv)).setText("50");
        ((EditText) apply.findViewById(R.id.order_freight_apply_item_cbm_tv)).setText("0.7");
        ((EditText) apply.findViewById(R.id.order_freight_apply_apply_reason_tv)).setText("复秤超重");
        // A second guard is needed because the commit was already pressed once on this screen.
        pastDoubleTapGuard();
        apply.findViewById(R.id.order_freight_apply_commit_btn).performClick();

        waitFor(apply::isFinishing);
        // back on the list of today's requests, which now holds it
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        RecyclerView rows = list.findViewById(R.id.base_include_recycler);
        // The list opens on today's requests, and the only one today is the request just
        // committed.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        List<JsonObject> stored = backend.rows("orderFreightApplies");
        // Two rows: the one the stub backend already held, plus the new one at index 1.
        assertEquals(2, stored.size());
        assertEquals("2412170001", stored.get(1).get("orderNo").getAsString());
        // itemKgs holds the typed 50, while itemDesc and itemKgsOld (45.5) come from the looked-up
        // waybill.
        assertEquals("50", stored.get(1).get("itemKgs").getAsString());
        assertEquals("66201", stored.get(1).get("applyStatus").getAsString());
        assertEquals("电子配件", stored.get(1).get("itemDesc").getAsString());
        assertEquals("45.5", stored.get(1).get("itemKgsOld").getAsString());
        // The applicant name is filled in even though the test never typed it.
        assertEquals("张经理", stored.get(1).get("applyUserName").getAsString());

        // its audit screen shows the waybill's goods and freight that the request holds
        layOut(rows, 2000);
        assertEquals("2412170001", ((TextView) rows.getChildAt(0).findViewById(R.id.item_order_freight_orderNo_tv)).getText().toString());
        pastDoubleTapGuard();
        rows.getChildAt(0).findViewById(R.id.item_order_freight_audit_bt).performClick();
        OrderFreightApplyActivity audit = next(OrderFreightApplyActivity.class);
        TextView reason = audit.findViewById(R.id.order_freight_apply_apply_reason_tv);
        // The audit screen fills its fields after loading, so the test waits for the reason and
        // then settles before reading the other fields.
        waitFor(() -> "复秤超重".equals(reason.getText().toString()));
        TestSteps.settle();
        // Only the start of the goods line is checked: the description and the piece count.
        assertTrue(((TextView) audit.findViewById(R.id.order_freight_apply_item_info_tv)).getText().toString().startsWith("电子配件  3件"));
        // The freight line joins the amount, with two decimals and 元, to the payment mode.
        assertEquals("120.00元  现付", ((TextView) audit.findViewById(R.id.order_freight_apply_freight_info_tv)).getText().toString());
        assertEquals("120.00", ((TextView) audit.findViewById(R.id.order_freight_apply_audit_amount_freightFac1_tv)).getText().toString());
    }

    @Test
    public void listedRequestIsRevoked() {
        RecyclerView rows = requests();
        rows.getChildAt(0).findViewById(R.id.item_order_freight_back_out_bt).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Revoking first asks for confirmation in a dialog; only its confirm button sends the
        // revoke.
        confirm.findViewById(R.id.dialogMessage_confirm_btn).performClick();

        // The backend row is polled, since the revoke is applied only after the dialog closes.
        waitFor(() -> "66202".equals(backend.rows("orderFreightApplies").get(0).get("applyStatus").getAsString()));
        // the revoked request offers no more 撤销, 修改 or 审核
        waitFor(() -> {
            // Laying out inside the poll means each check reads the row as it is bound after the
            // reload.
            layOut(rows, 2000);
            return "已撤销".equals(((TextView) rows.getChildAt(0).findViewById(R.id.item_order_freight_apply_type_tv)).getText().toString());
        });
        assertFalse(rows.getChildAt(0).findViewById(R.id.item_order_freight_back_out_bt).isShown());
        // A revoked row hides both its revoke button and its audit button.
        assertFalse(rows.getChildAt(0).findViewById(R.id.item_order_freight_audit_bt).isShown());
    }

    @Test
    public void listedRequestIsAudited() {
        RecyclerView rows = requests();
        rows.getChildAt(0).findViewById(R.id.item_order_freight_audit_bt).performClick();
        OrderFreightApplyActivity audit = next(OrderFreightApplyActivity.class);
        EditText remark = audit.findViewById(R.id.weight_volume_manager_audit_remark_at);
        // settle lets the screen finish loading before the remark is typed into it.
        TestSteps.settle();
        remark.setText("同意");
        // The audit button is shown only when the screen is opened from a row's audit button.
        assertTrue(audit.findViewById(R.id.order_freight_apply_audit_bt).isShown());
        pastDoubleTapGuard();
        audit.findViewById(R.id.order_freight_apply_audit_bt).performClick();

        waitFor(audit::isFinishing);
        assertEquals("66203", backend.rows("orderFreightApplies").get(0).get("applyStatus").getAsString());
        // audited with 罚款 and 差价 left empty, the list of that day still reads: the row shows its new status
        Activity list = (Activity) rows.getContext();
        // Handing RESULT_OK back to the list is what makes it reload after the audit.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // the list is emptied while it reloads
        waitFor(() -> rows.getChildCount() > 0 && "已审核".equals(((TextView) rows.getChildAt(0).findViewById(R.id.item_order_freight_apply_type_tv)).getText().toString()));
    }

    private RecyclerView requests() {
        // Opens the freight list from the same route and code as the first test.
        OrderFreightListActivity list = open("/order/OrderFreightListActivity", "Z.01.01.18", OrderFreightListActivity.class);
        RecyclerView rows = list.findViewById(R.id.base_include_recycler);
        // the requests of 2024-12-17, through the query dialog (the list opens on today's)
        list.findViewById(R.id.toolbar_optionIv).performClick();
        Dialog query = ShadowDialog.getLatestDialog();
        ((EditText) query.findViewById(R.id.dialog_order_freight_query_apply_date_bgn_et)).setText("2024-12-17");
        ((EditText) query.findViewById(R.id.dialog_order_freight_query_apply_date_end_et)).setText("2024-12-17");
        // Both dates are set to the same day, so the query returns that day's one request.
        query.findViewById(R.id.dialog_order_freight_query_btn).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        layOut(rows, 2000);
        // The listed request is a different waybill from the one the first test creates.
        assertEquals("2412170002", ((TextView) rows.getChildAt(0).findViewById(R.id.item_order_freight_orderNo_tv)).getText().toString());
        // The guard is passed here so that the caller's first press on a row counts.
        pastDoubleTapGuard();
        return rows;
    }
}
