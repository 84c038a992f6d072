/*
 * Robolectric tests that drive the 代收款 slip list, the two-page add and edit screen, and the query
 * screen against a stub backend. setUp starts the backend and then logs in before each test, and
 * tearDown stops it. Every test first waits for the list to show two slips. Steps run through
 * FinanceSteps and TestSteps helpers, which open screens, wait on conditions and lay lists out.
 * The checks read both the text on screen and the rows the backend stored.
 */
package com.example.moudleaddpayment.paymentmanage;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduleprepay.FinanceSteps.open;
import static com.prironor.main.moduleprepay.FinanceSteps.openScreen;
import static com.prironor.main.moduleprepay.FinanceSteps.page;
import static com.prironor.main.moduleprepay.FinanceSteps.pick;
import static com.prironor.main.moduleprepay.FinanceSteps.rows;
import static com.prironor.main.moduleprepay.FinanceSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.moudleaddpayment.R;
import com.example.moudleaddpayment.paymentadd.PaymentAddActivity;
import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.moduleprepay.FinanceSteps;
import com.prironor.stub.backend.Backend;

import org.angmarch.views.NiceSpinner;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * 代收款转账单: the slips the backend keeps; a new slip is made in two steps, the waybills whose
 * collected amounts it pays, then the payee; a payee without a mobile number is refused; the new
 * slip is listed below the older ones with its collected total, fee and bank, and its 修改 lists
 * its waybills, which can't be added twice; the query
 * screen narrows the list to the slips of its payee and payment state.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentManageActivityTest {
    /**
     * Started in setUp and stopped in tearDown around each test; the assertions read its
     * codPaymentHdrs rows.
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
    public void aSlipForTypedWaybillsIsStored() {
        // openScreen hands back the controller rather than the activity, so this test can later
        // stop and restart the list screen.
        ActivityController<PaymentManageActivity> screen = openScreen(ArouterUtil.COD_PAYMENT_MANAGE, PaymentManageActivity.class);
        PaymentManageActivity manage = screen.get();
        RecyclerView slips = manage.findViewById(R.id.recyclerView);
        // Wait for the two slips already in the backend before touching the list.
        waitFor(() -> rows(slips) == 2);

        pastDoubleTapGuard();
        manage.findViewById(R.id.payment_manage_order_next_btn).performClick();
        // Stopped here so that restart().resume() below brings the list back through its
        // lifecycle; the test then waits for the third slip to appear.
        screen.pause().stop();
        PaymentAddActivity add = started(PaymentAddActivity.class);
        // Page 0 of the pager is the waybill step, and page 1 is the payee step.
        View orders = page(add, R.id.payment_add_viewPager, 0);
        ((EditText) orders.findViewById(R.id.payment_add_order_orderNo_edit)).setText("2412170001");
        orders.findViewById(R.id.payment_add_order_add_tv).performClick();
        TextView count = orders.findViewById(R.id.payment_add_order_totalCount_tv);
        // Each add is awaited through the count text, so the second number is not typed until the
        // first one is listed.
        waitFor(() -> "1".equals(count.getText().toString()));
        ((EditText) orders.findViewById(R.id.payment_add_order_orderNo_edit)).setText("2412170002");
        orders.findViewById(R.id.payment_add_order_add_tv).performClick();
        waitFor(() -> "2".equals(count.getText().toString()));
        // Both totals cover the two waybills together, as the screen shows them.
        assertEquals("800.0", ((TextView) orders.findViewById(R.id.payment_add_order_totalAmount_tv)).getText().toString());
        assertEquals("8.0", ((TextView) orders.findViewById(R.id.payment_add_order_sxfAmount_tv)).getText().toString());
        orders.findViewById(R.id.payment_add_order_next_btn).performClick();

        View payee = page(add, R.id.payment_add_viewPager, 1);
        NiceSpinner bank = payee.findViewById(R.id.payment_info_bankName_spn);
        // The bank spinner has text only once its banks have loaded; index 1 is the bank whose
        // code the stored slip is later checked against.
        waitFor(() -> bank.getText().length() > 0);
        pick(bank, 1);
        ((EditText) payee.findViewById(R.id.payment_info_name_et)).setText("广州鸿运贸易");
        ((EditText) payee.findViewById(R.id.payment_info_bankAccount_et)).setText("6227000077778888");
        // The first save has no mobile number, so it must be refused with a toast and the screen
        // must stay open.
        payee.findViewById(R.id.payment_add_order_save_btn).performClick();
        // Runs pending main-thread work so the toast has been shown before it is read.
        TestSteps.idle();
        assertEquals("收款人手机不能为空！", ShadowToast.getTextOfLatestToast());

        ((EditText) payee.findViewById(R.id.payment_info_mobile_et)).setText("13700000001");
        payee.findViewById(R.id.payment_add_order_save_btn).performClick();
        // With the mobile number filled in, saving finishes the add screen.
        waitFor(add::isFinishing);
        assertEquals(3, backend.rows("codPaymentHdrs").size());
        // Index 2: the new slip follows the two already stored.
        JsonObject slip = backend.rows("codPaymentHdrs").get(2);
        // The ids of the two waybills, joined by a comma.
        assertEquals("1,2", slip.get("orderIds").getAsString());
        // The number continues the series of the stored slips, ZZ2412160001 and ZZ2412160002.
        assertEquals("ZZ2412160003", slip.get("paymentNo").getAsString());
        assertEquals("CCB", slip.get("bankName").getAsString());
        assertEquals("17602", slip.get("paymentType").getAsString());
        assertEquals("待申请", slip.get("paymentStatusValue").getAsString());

        // back on the list: the older slips and the new one, whose collected total is the
        // waybills', paid out less the fee, to the bank named
        screen.restart().resume();
        waitFor(() -> rows(slips) == 3);
        // Lays the list out so that getChildAt(2) has a view for the third slip.
        layOut(slips, 3000);
        View added = slips.getChildAt(2);
        assertEquals("800.0", text(added, R.id.item_payment_manage_amount_tv));
        assertEquals("8.0", text(added, R.id.item_payment_manage_totalAmountStaff_tv));
        // Paid out: 800.0 collected less the 8.0 fee gives 792.0.
        assertEquals("792.0", text(added, R.id.item_payment_manage_totalAmount_tv));
        // The stored bank code shows as its bank name followed by the account number.
        assertEquals("建设银行6227000077778888", text(added, R.id.item_payment_manage_bankNum_tv));
        assertEquals("待申请", text(added, R.id.item_payment_manage_paidStatus_tv));

        // 修改 opens the slip with its waybills: adding one again is refused and the totals stay
        added.findViewById(R.id.item_payment_manage_modify_btn).performClick();
        // started picks up the add screen again, now opened to edit the new slip.
        PaymentAddActivity edit = started(PaymentAddActivity.class);
        View editOrders = page(edit, R.id.payment_add_viewPager, 0);
        RecyclerView waybills = editOrders.findViewById(R.id.RecyclerView);
        waitFor(() -> rows(waybills) == 2);
        layOut(waybills, 1000);
        assertEquals("2412170001", text(waybills.getChildAt(0), R.id.item_payment_add_orderNo_tv));
        assertEquals("2412170002", text(waybills.getChildAt(1), R.id.item_payment_add_orderNo_tv));
        ((EditText) editOrders.findViewById(R.id.payment_add_order_orderNo_edit)).setText("2412170001");
        editOrders.findViewById(R.id.payment_add_order_add_tv).performClick();
        // The repeat is refused with a toast naming the waybill, and the list keeps its two rows.
        waitFor(() -> "您已添加单号为2412170001的运单！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, rows(waybills));
        editOrders.findViewById(R.id.payment_add_order_next_btn).performClick();
        // Saved straight away, so the payee fields come from the slip being edited.
        page(edit, R.id.payment_add_viewPager, 1).findViewById(R.id.payment_add_order_save_btn).performClick();
        waitFor(edit::isFinishing);
        // Re-reads the same row: the waybill ids and the 800 collected total are unchanged by the
        // refused add.
        slip = backend.rows("codPaymentHdrs").get(2);
        assertEquals("1,2", slip.get("orderIds").getAsString());
        assertEquals(800, slip.get("totalCod").getAsDouble(), 0);
    }

    @Test
    public void aSlipOpenedForEditingPostsTheFeesOfItsWaybills() {
        // open hands back the activity itself, because this test needs no lifecycle control.
        PaymentManageActivity manage = open(ArouterUtil.COD_PAYMENT_MANAGE, PaymentManageActivity.class);
        RecyclerView slips = manage.findViewById(R.id.recyclerView);
        waitFor(() -> rows(slips) == 2);
        // Laid out so the row view of the second slip exists and its 修改 button can be clicked.
        layOut(slips, 3000);

        // ZZ2412160002 pays waybill 2412170002, whose kf total is 4 and transfer fee 1
        slips.getChildAt(1).findViewById(R.id.item_payment_manage_modify_btn).performClick();
        PaymentAddActivity edit = started(PaymentAddActivity.class);
        View orders = page(edit, R.id.payment_add_viewPager, 0);
        RecyclerView waybills = orders.findViewById(R.id.RecyclerView);
        waitFor(() -> rows(waybills) == 1);
        orders.findViewById(R.id.payment_add_order_next_btn).performClick();
        View payee = page(edit, R.id.payment_add_viewPager, 1);
        NiceSpinner bank = payee.findViewById(R.id.payment_info_bankName_spn);
        waitFor(() -> bank.getText().length() > 0);
        // Saved without any change to the payee page.
        payee.findViewById(R.id.payment_add_order_save_btn).performClick();
        waitFor(edit::isFinishing);

        // Row 1 is the second stored slip, the one clicked at list position 1.
        JsonObject slip = backend.rows("codPaymentHdrs").get(1);
        assertEquals("ZZ2412160002", slip.get("paymentNo").getAsString());
        assertEquals(4, slip.get("totalAmountKf").getAsDouble(), 0);
        assertEquals(1, slip.get("transferCodStuff").getAsDouble(), 0);
    }

    /**
     * Reads the text of a TextView inside a list row; an id missing from the row gives a
     * NullPointerException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theQueryNarrowsTheSlipsToItsPayeeAndState() {
        PaymentManageActivity manage = open(ArouterUtil.COD_PAYMENT_MANAGE, PaymentManageActivity.class);
        RecyclerView slips = manage.findViewById(R.id.recyclerView);
        waitFor(() -> rows(slips) == 2);

        manage.findViewById(R.id.toolbar_optionIv).performClick();
        // Robolectric only records the started activity, so the query screen is built by hand from
        // the captured intent.
        Intent queryIntent = shadowOf(manage).getNextStartedActivityForResult().intent;
        PaymentQueryActivity query = Robolectric.buildActivity(PaymentQueryActivity.class, queryIntent).setup().get();
        Spinner paidStatus = query.findViewById(R.id.payment_query_paidstatus_spn);
        // Wait until the paid-state spinner has its two entries; selection 1 then picks the second
        // one.
        waitFor(() -> paidStatus.getAdapter() != null && paidStatus.getAdapter().getCount() == 2);
        paidStatus.setSelection(1);
        ((EditText) query.findViewById(R.id.payment_query_name_et)).setText("深圳新城电子");
        // Runs pending main-thread work so the selection and the typed name are in place before
        // searching.
        TestSteps.idle();
        query.findViewById(R.id.payment_query_search_btn).performClick();

        // Searching ends the query screen with its result at once.
        assertTrue(query.isFinishing());
        // The result is handed back to the list by hand, together with the request intent.
        shadowOf(manage).receiveResult(queryIntent, Activity.RESULT_OK, shadowOf(query).getResultIntent());
        waitFor(() -> rows(slips) == 1);
        // The adapter's item, not the row view, gives the number of the one remaining slip.
        assertEquals("ZZ2412160001", ((com.example.moudleaddpayment.adapter.PaymentManageAdapter) slips.getAdapter()).getItem(0).getPaymentNo());
    }
}
