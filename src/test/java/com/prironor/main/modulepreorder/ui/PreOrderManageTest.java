/*
 * Exercises the pre-order management, query and confirmed lists through their screens against a
 * stub backend signed in as admin. After each action it checks the backend's preOrderHdrs,
 * orderHdrs and printMobiles rows. tearDown closes the screens, stops the backend and resets the
 * static remote-printing flag, which would otherwise stay set for later tests. Clicks that act
 * come after pastDoubleTapGuard, and lists are laid out with layOut before child rows are read,
 * since rows have no views until they are laid out.
 */
package com.prironor.main.modulepreorder.ui;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduleorder.OrderSteps.closeScreens;
import static com.prironor.main.moduleorder.OrderSteps.next;
import static com.prironor.main.moduleorder.OrderSteps.open;
import static com.prironor.main.moduleorder.OrderSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.moduleorder.ui.OrderTrackActivity;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.bean.Printer;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.utils.SharedPreferencesPrinter;
import com.prironor.stub.backend.Backend;

import org.angmarch.views.NiceSpinner;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 订单管理: today's pre-orders awaiting acceptance are listed with their details; one is voided
 * with a reason; the query's list confirms one into a waybill of its own number, whose route starts
 * with its opening.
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
        closeScreens();
        TestSteps.stopBackend(backend);
        // the remote printing one test chose
        PrintConfig.IS_REMOTE_ENABLE = false;
    }

    @Test
    public void preOrderIsShownAndVoided() {
        PreOrderManageListActivity manage = open("/preorder/PreOrderManageListActivity", "Z.01.14.05", PreOrderManageListActivity.class);
        RecyclerView rows = manage.findViewById(R.id.preorderManageList_recyclerView);
        // Today's list holds two pre-orders awaiting acceptance, with YD0001 first.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        layOut(rows, 3000);
        assertEquals("YD0001", ((TextView) rows.getChildAt(0).findViewById(R.id.item_preOrder_manage_preOrderNo_tv)).getText().toString());

        // Clicking a row opens its details, whose consignee text loads asynchronously.
        rows.getChildAt(0).performClick();
        PreOrderDetailsActivity details = next(PreOrderDetailsActivity.class);
        TextView consignee = details.findViewById(R.id.pre_order_details_consignee_tv);
        waitFor(() -> consignee.getText().toString().contains("深圳新城电子"));

        pastDoubleTapGuard();
        // The list's row is still used after the details screen opens; its void button is visible
        // for a pre-order awaiting acceptance.
        View obsolete = rows.getChildAt(0).findViewById(R.id.item_preOrder_manage_obsolete_btn);
        assertEquals(View.VISIBLE, obsolete.getVisibility());
        obsolete.performClick();
        // The reason dialog is the latest dialog shown.
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.base_dialog_reason_et)).setText("客户取消");
        pastDoubleTapGuard();
        reason.findViewById(R.id.base_dialog_reason_commit_bt).performClick();

        // The voided pre-order drops out of the list, leaving 1.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        JsonObject voided = backend.rows("preOrderHdrs").get(0);
        // preOrderHdrs row 0 is YD0001; voiding sets status 22209 and stores the typed reason as
        // cancelRemark.
        assertEquals("22209", voided.get("preOrderStatus").getAsString());
        assertEquals("客户取消", voided.get("cancelRemark").getAsString());
    }

    @Test
    public void acceptedPreOrdersOfferNoVoidNorExtract() {
        PreOrderManageListActivity manage = open("/preorder/PreOrderManageListActivity", "Z.01.14.05", PreOrderManageListActivity.class);
        RecyclerView rows = manage.findViewById(R.id.preorderManageList_recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // today's accepted ones, through the query screen
        manage.findViewById(R.id.toolbar_optionIv).performClick();
        // The query screen is started for a result; it is built here from the recorded intent,
        // since Robolectric does not launch it.
        Intent toQuery = shadowOf(manage).getNextStartedActivityForResult().intent;
        PreOrderQueryNewActivity query = Robolectric.buildActivity(PreOrderQueryNewActivity.class, toQuery).setup().get();
        ((NiceSpinner) query.findViewById(R.id.preorderQueryNew_preOrderStatus_sp)).setSelectedIndex(2);
        pastDoubleTapGuard();
        query.findViewById(R.id.preorderQueryNew_confirm_btn).performClick();
        // The query's result intent is handed back to the list here, as the system would do when
        // the query screen finishes.
        shadowOf(manage).receiveResult(toQuery, Activity.RESULT_OK, shadowOf(query).getResultIntent());
        // layOut runs inside the poll because the rows are rebound when the new result arrives; a
        // single layout before waiting would read stale row views.
        waitFor(() -> {
            layOut(rows, 3000);
            return "已受理".equals(((TextView) rows.getChildAt(0).findViewById(R.id.item_preOrder_manage_preOrderStatus_tv)).getText().toString());
        });
        // isShown is false when the view or any parent is hidden, so both actions are absent for
        // an accepted pre-order.
        assertFalse(rows.getChildAt(0).findViewById(R.id.item_preOrder_manage_obsolete_btn).isShown());
        assertFalse(rows.getChildAt(0).findViewById(R.id.item_preOrder_manage_extract_btn).isShown());
    }

    @Test
    public void confirmedPreOrdersArePrintedTogether() {
        // remote printing: the print jobs go to the backend
        Printer printer = new Printer();
        // With remote printing enabled, the print jobs go to the backend's printMobiles table.
        printer.setRemoteEnable(true);
        SharedPreferencesPrinter.getInstance().savePrinter(printer, RuntimeEnvironment.getApplication());
        // the label templates that the login downloads
        waitFor(() -> {
            try {
                return new PrintTemplateAccess(RuntimeEnvironment.getApplication()).queryByTemplateType("11002").size() > 0;
            } catch (RuntimeException e) {
                return false;
            }
        });
        PreOrderQueryActivity query = open("/preorder/PreOrderQueryActivity", "Z.01.14", PreOrderQueryActivity.class);
        ((EditText) query.findViewById(R.id.preorderQuery_shipperMobile_et)).setText("13700000001");
        query.findViewById(R.id.preorderQuery_confirm_btn).performClick();
        PreOrderListActivity list = next(PreOrderListActivity.class);
        ((CommonTabLayout) list.findViewById(R.id.preorderList_tab_layout)).setCurrentTab(1);
        TestSteps.settle();

        RecyclerView rows = list.findViewById(R.id.preOrderConfirmed_recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        ((CheckBox) list.findViewById(R.id.preOrderConfirmed_selectAll_cbx)).setChecked(true);
        ((CheckBox) list.findViewById(R.id.preOrderConfirmed_isPrintOrder_cbx)).setChecked(true);
        pastDoubleTapGuard();
        // With every row selected and print ticked, the print button sends the jobs.
        list.findViewById(R.id.preOrderConfirmed_print_btn).performClick();

        // A single printMobiles row holding both waybill numbers shows that they were printed
        // together.
        waitFor(() -> backend.rows("printMobiles").size() == 1);
        String jobs = backend.rows("printMobiles").toString();
        assertTrue(jobs, jobs.contains("2412170001") && jobs.contains("2412170002"));
    }

    @Test
    public void queriedPreOrderIsConfirmedIntoAWaybill() {
        PreOrderQueryActivity query = open("/preorder/PreOrderQueryActivity", "Z.01.14", PreOrderQueryActivity.class);
        ((EditText) query.findViewById(R.id.preorderQuery_shipperMobile_et)).setText("13600000002");
        query.findViewById(R.id.preorderQuery_confirm_btn).performClick();

        PreOrderListActivity list = next(PreOrderListActivity.class);
        RecyclerView rows = list.findViewById(R.id.preOrderUnconfirm_recyclerView);
        // This shipper has one unconfirmed pre-order.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        pastDoubleTapGuard();
        // Confirming without a ticked row only shows a toast.
        list.findViewById(R.id.preOrderUnconfirm_confirm_btn).performClick();
        TestSteps.idle();
        assertEquals("请至少选择一条", ShadowToast.getTextOfLatestToast());

        layOut(rows, 2000);
        ((CheckBox) rows.getChildAt(0).findViewById(R.id.item_preOrder_unconfirm_select_cbx)).setChecked(true);
        pastDoubleTapGuard();
        list.findViewById(R.id.preOrderUnconfirm_confirm_btn).performClick();

        // preOrderHdrs row 1 is the confirmed pre-order; the test waits for its status 22206
        // because the confirm request is asynchronous.
        waitFor(() -> "22206".equals(backend.rows("preOrderHdrs").get(1).get("preOrderStatus").getAsString()));
        List<JsonObject> waybills = backend.rows("orderHdrs");
        // The new waybill is the last orderHdrs row.
        JsonObject made = waybills.get(waybills.size() - 1);
        // a waybill number of its own, after the largest of the seeded ones
        assertEquals("2412170304", made.get("orderNo").getAsString());
        assertEquals("佛山美家家居", made.get("shipper").getAsString());
        // The pre-order keeps the new waybill's orderId and orderNo, which links the two.
        assertEquals(made.get("orderId").getAsString(), backend.rows("preOrderHdrs").get(1).get("orderId").getAsString());
        assertEquals("2412170304", backend.rows("preOrderHdrs").get(1).get("orderNo").getAsString());

        // its route starts with its opening, by the caller
        ARouter.getInstance().build("/order/OrderTrackActivity").withString("orderNo", "2412170304").navigation();
        // The track screen is opened by its route with the new number, as a caller would open it.
        OrderTrackActivity track = next(OrderTrackActivity.class);
        // its details show the consignee's phone
        TextView consignee = track.findViewById(com.prironor.main.moduleorder.R.id.order_order_details_sonsignee_tv);
        waitFor(() -> consignee.getText().toString().startsWith("广州鸿运贸易"));
        assertEquals("广州鸿运贸易13700000001", consignee.getText().toString());
        ((CommonTabLayout) track.findViewById(com.prironor.main.moduleorder.R.id.order_activity_order_track_tab)).setCurrentTab(1);
        // Tab 1 shows the route; settle lets it load.
        TestSteps.settle();
        RecyclerView route = track.findViewById(com.prironor.main.moduleorder.R.id.order_route_recy);
        waitFor(() -> route.getAdapter() != null);
        layOut(route, 1000);
        // The new waybill has a single route step, its opening at 广州总部.
        assertEquals(1, route.getAdapter().getItemCount());
        assertEquals("已开单", text(route.getChildAt(0), com.prironor.main.moduleorder.R.id.order_route_order_staus_tv));
        assertEquals("【广州总部】【张经理】", text(route.getChildAt(0), com.prironor.main.moduleorder.R.id.order_route_order_deptname_tv));
        assertEquals("广州总部已开单", text(route.getChildAt(0), com.prironor.main.moduleorder.R.id.order_route_order_content_tv));
    }

    /**
     * Text of a view inside a laid-out row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
