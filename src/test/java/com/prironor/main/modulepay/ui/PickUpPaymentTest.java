/*
 * Drives the pick-up collection flow through real screens against a stub backend: a search opens
 * the receipt list, the cashier dialog picks a payment type, the cashier screen creates a payment
 * order, the code screen creates a payment, and a push broadcast settles it. Each test checks what
 * the app sent by reading the backend's paymentOrders and payments rows, not the screens alone.
 * setUp starts a fresh backend for each test, and tearDown closes the payment screens before
 * stopping it, so no rows or open activities carry over.
 */
package com.prironor.main.modulepay.ui;

import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulepay.PaySteps.clickRow;
import static com.prironor.main.modulepay.PaySteps.dialogWith;
import static com.prironor.main.modulepay.PaySteps.open;
import static com.prironor.main.modulepay.PaySteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.modulepay.PaySteps;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.jpush.PayReceiver;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 提货收款: the waybills a consignee picks up are settled at the cashier with the wallet's QR code,
 * and the push notice of the payment shows its result.
 */
@RunWith(RobolectricTestRunner.class)
public class PickUpPaymentTest {

    /**
     * Stub server the app talks to during a test; rows(table) gives the records the app created in
     * insertion order, which last() relies on.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = PaySteps.startBackend();
    }

    @After
    public void tearDown() {
        PaySteps.leavePaymentScreens();
        TestSteps.stopBackend(backend);
    }

    @Test
    public void consigneesWaybillsArePaidByWalletCode() {
        OrderSearchActivity search = open("/pay/OrderSearchActivity", OrderSearchActivity.class);
        ((EditText) search.findViewById(R.id.orderSearch_consigneeEdtTxt)).setText("深圳新城电子");
        search.findViewById(R.id.orderSearch_searchBtn).performClick();

        DeliveryReceiptActivity receipt = started(DeliveryReceiptActivity.class);
        RecyclerView list = receipt.findViewById(R.id.include_recyclerView);
        // The adapter is set and filled asynchronously; waiting for exactly 2 rows makes sure both
        // of the consignee's waybills are loaded before select-all acts on them.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        ((CheckBox) receipt.findViewById(R.id.deliveryReceipt_allCbx)).setChecked(true);
        // Select-all sums the two waybills; 150.5 is the total that the cashier screen and the
        // payment code must carry.
        assertEquals("150.5", text(receipt.findViewById(R.id.deliveryReceipt_totalAmountTv)));

        receipt.findViewById(R.id.deliveryReceipt_settleBtn).performClick();
        // The cashier dialog is found by a view it contains; its type starts as 现金, so the wallet
        // must be chosen explicitly.
        Dialog cashier = dialogWith(R.id.dialogCashier_searchBtn);
        assertEquals("现金", text(cashier.findViewById(R.id.dialogCashier_paymentTypeTv)));
        cashier.findViewById(R.id.dialogCashier_paymentTypeLl).performClick();
        Dialog types = dialogWith(R.id.payTypeDialog_recyclerView);
        // Row 1 of the type list is the wallet, as the next assertion confirms by its label.
        clickRow(types.findViewById(R.id.payTypeDialog_recyclerView), 1, R.id.itemPayTYpe_linearLayout);
        assertEquals("物流钱包", text(cashier.findViewById(R.id.dialogCashier_paymentTypeTv)));
        cashier.findViewById(R.id.dialogCashier_searchBtn).performClick();

        CashierActivity cashierScreen = started(CashierActivity.class);
        // The payment order is the newest paymentOrders row; its orderList holds the waybill ids
        // as JSON text rather than an array, hence the string compare.
        JsonObject order = last(backend.rows("paymentOrders"));
        assertEquals("[\"101\",\"102\"]", order.get("orderList").getAsString());
        assertEquals(2, order.get("orderCount").getAsInt());
        assertEquals("2412180102", order.getAsJsonArray("list").get(1).getAsJsonObject().get("orderNo").getAsString());
        assertEquals("提货收款", order.get("businessTypeValue").getAsString());
        assertEquals("6", order.get("payType").getAsString());
        // The cashier screen shows the trxId the backend stored, which ties the screen to this
        // order.
        assertEquals("订单号:" + order.get("trxId").getAsString(), text(cashierScreen.findViewById(R.id.cashier_trxIdTv)));
        assertEquals("物流钱包", text(cashierScreen.findViewById(R.id.cashier_paymentTypeTv)));
        assertEquals("150.5", text(cashierScreen.findViewById(R.id.cashier_unpaidAmountEdtTxt)));
        cashierScreen.findViewById(R.id.cashier_payBtn).performClick();

        PaymentCodeActivity code = started(PaymentCodeActivity.class);
        JsonObject payment = last(backend.rows("payments"));
        // The payment row created by the pay button refers to the same trxId, which links the
        // payment to the order.
        assertEquals(order.get("trxId").getAsString(), payment.get("trxId").getAsString());
        assertEquals("150.5", text(code.findViewById(R.id.paymentCode_transAmountTv)));
        assertNotNull(((ImageView) code.findViewById(R.id.paymentCode_imgView)).getDrawable());
        // the code is not paid yet: the order still waits for its amount
        assertEquals("26401", payment.get("paymentStatus").getAsString());
        assertEquals(150.5, last(backend.rows("paymentOrders")).get("unpaidAmount").getAsDouble(), 0);

        // the push service delivers the wallet's notice that the customer has paid
        String notice = "{\"businessOrderNumber\":\"" + payment.get("businessOrderNumber").getAsString()
                + "\",\"payType\":\"15710\",\"paymentStatus\":\"26405\",\"paymentStatusValue\":\"已支付\","
                + "\"paymentAmount\":150.5,\"fee\":\"0.00\"}";
        // The notice carries the payment's own businessOrderNumber so the receiver can match it to
        // this payment; it is delivered by calling onReceive directly, with the action and extras
        // JPush uses.
        new PayReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                        .putExtra("cn.jpush.android.NOTIFICATION_ID", 1)
                        .putExtra("cn.jpush.android.EXTRA", notice));
        // idle runs the work the receiver posted, so the result screen has been started before
        // started() looks for it.
        TestSteps.idle();
        PaymentResultActivity result = started(PaymentResultActivity.class);
        // The status text and amount shown are those of the notice: 已支付 and 150.5.
        assertEquals("已支付", text(result.findViewById(R.id.result_respNameTv)));
        assertEquals("150.5", text(result.findViewById(R.id.result_paymentTv)));
    }

    @Test
    public void amountAboveTheTotalIsRefused() {
        OrderSearchActivity search = open("/pay/OrderSearchActivity", OrderSearchActivity.class);
        ((EditText) search.findViewById(R.id.orderSearch_orderNoEdtTxt)).setText("2412180103");
        search.findViewById(R.id.orderSearch_searchBtn).performClick();
        DeliveryReceiptActivity receipt = started(DeliveryReceiptActivity.class);
        RecyclerView list = receipt.findViewById(R.id.include_recyclerView);
        // A single waybill number gives exactly one row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Ticking the row's box selects that waybill alone for settling.
        clickRow(list, 0, R.id.itemSearchList_selectCbk);
        receipt.findViewById(R.id.deliveryReceipt_settleBtn).performClick();
        Dialog cashier = dialogWith(R.id.dialogCashier_searchBtn);
        ((EditText) cashier.findViewById(R.id.dialogCashier_transactionAmountEdtTxt)).setText("60.01");
        // Counting paymentOrders before the click lets the last assertion prove that the refused
        // amount created no order.
        int orders = backend.rows("paymentOrders").size();
        cashier.findViewById(R.id.dialogCashier_searchBtn).performClick();
        // settle lets the click's work finish, so the toast has been shown before it is checked.
        TestSteps.settle();
        // 60.01 is above the selected waybill's total, so the dialog refuses it with this toast
        // and starts nothing.
        assertTrue(ShadowToast.showedToast("支付金额不允许大于总金额"));
        assertEquals(orders, backend.rows("paymentOrders").size());
    }

    @Test
    public void searchKeepsTheWaybillsArrivedBetweenThePickedDays() {
        OrderSearchActivity search = open("/pay/OrderSearchActivity", OrderSearchActivity.class);
        // as the date picker would set them
        ((EditText) search.findViewById(R.id.orderSearch_beginDateEdtTxt)).setText("2024-12-18");
        ((EditText) search.findViewById(R.id.orderSearch_endDateEdtTxt)).setText("2024-12-18");
        search.findViewById(R.id.orderSearch_searchBtn).performClick();
        DeliveryReceiptActivity receipt = started(DeliveryReceiptActivity.class);
        RecyclerView list = receipt.findViewById(R.id.include_recyclerView);
        // Waiting for a non-empty list rather than for 2 means a wrong count fails on the
        // assertion instead of timing out in waitFor.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // 2412180103 arrived on the 19th
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /**
     * Shortcut for a view's displayed text as a String.
     */
    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Newest row of a table; it throws IndexOutOfBoundsException when the table is empty.
     */
    private static JsonObject last(List<JsonObject> rows) {
        return rows.get(rows.size() - 1);
    }
}
