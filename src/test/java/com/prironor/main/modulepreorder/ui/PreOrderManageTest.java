package com.prironor.main.modulepreorder.ui;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduleorder.OrderSteps.next;
import static com.prironor.main.moduleorder.OrderSteps.open;
import static com.prironor.main.moduleorder.OrderSteps.signIn;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.modulepreorder.R;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 订单管理: today's pre-orders awaiting acceptance are listed with their details; one is voided
 * with a reason; the query's list confirms one into a waybill.
 */
@RunWith(RobolectricTestRunner.class)
public class PreOrderManageTest {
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
    public void preOrderIsShownAndVoided() {
        PreOrderManageListActivity manage = open("/preorder/PreOrderManageListActivity", "Z.01.14.05", PreOrderManageListActivity.class);
        RecyclerView rows = manage.findViewById(R.id.preorderManageList_recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        layOut(rows, 3000);
        assertEquals("YD0001", ((TextView) rows.getChildAt(0).findViewById(R.id.item_preOrder_manage_preOrderNo_tv)).getText().toString());

        rows.getChildAt(0).performClick();
        PreOrderDetailsActivity details = next(PreOrderDetailsActivity.class);
        TextView consignee = details.findViewById(R.id.pre_order_details_consignee_tv);
        waitFor(() -> consignee.getText().toString().contains("深圳新城电子"));

        pastDoubleTapGuard();
        View obsolete = rows.getChildAt(0).findViewById(R.id.item_preOrder_manage_obsolete_btn);
        assertEquals(View.VISIBLE, obsolete.getVisibility());
        obsolete.performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.base_dialog_reason_et)).setText("客户取消");
        pastDoubleTapGuard();
        reason.findViewById(R.id.base_dialog_reason_commit_bt).performClick();

        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        JsonObject voided = backend.rows("preOrderHdrs").get(0);
        assertEquals("22209", voided.get("preOrderStatus").getAsString());
        assertEquals("客户取消", voided.get("cancelRemark").getAsString());
    }

    @Test
    public void queriedPreOrderIsConfirmedIntoAWaybill() {
        PreOrderQueryActivity query = open("/preorder/PreOrderQueryActivity", "Z.01.14", PreOrderQueryActivity.class);
        ((EditText) query.findViewById(R.id.preorderQuery_shipperMobile_et)).setText("13600000002");
        query.findViewById(R.id.preorderQuery_confirm_btn).performClick();

        PreOrderListActivity list = next(PreOrderListActivity.class);
        RecyclerView rows = list.findViewById(R.id.preOrderUnconfirm_recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        pastDoubleTapGuard();
        list.findViewById(R.id.preOrderUnconfirm_confirm_btn).performClick();
        TestSteps.idle();
        assertEquals("请至少选择一条", ShadowToast.getTextOfLatestToast());

        layOut(rows, 2000);
        ((CheckBox) rows.getChildAt(0).findViewById(R.id.item_preOrder_unconfirm_select_cbx)).setChecked(true);
        pastDoubleTapGuard();
        list.findViewById(R.id.preOrderUnconfirm_confirm_btn).performClick();

        waitFor(() -> "22206".equals(backend.rows("preOrderHdrs").get(1).get("preOrderStatus").getAsString()));
        List<JsonObject> waybills = backend.rows("orderHdrs");
        JsonObject made = waybills.get(waybills.size() - 1);
        assertEquals("YD0002", made.get("orderNo").getAsString());
        assertEquals("佛山美家家居", made.get("shipper").getAsString());
        assertEquals(made.get("orderId").getAsString(), backend.rows("preOrderHdrs").get(1).get("orderId").getAsString());
    }
}
