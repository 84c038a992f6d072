/*
 * Checks the payment screens under Robolectric. PaySteps.startBackend supplies the stub backend
 * and also fills the permission and dictionary caches, and the tests have no sign-in step. Screens
 * are reached by route through PaySteps.open. Each screen the app starts next is built from its
 * intent by started, which also asserts its class. Dialogs are fetched by dialogWith once they
 * hold an expected view. A payment runs from 待支付 through the cashier dialog and the cashier screen
 * to the result screen. The tests then check the lists and the backend's payments and
 * paymentOrders rows that reflect it.
 */
package com.prironor.main.modulepay.ui;

import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulepay.PaySteps.clickRow;
import static com.prironor.main.modulepay.PaySteps.dialogWith;
import static com.prironor.main.modulepay.PaySteps.open;
import static com.prironor.main.modulepay.PaySteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.modulepay.PaySteps;
import com.prironor.main.modulepay.R;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 待支付, 支付助手, 历史订单 and shipper receipts: an unpaid order is paid in cash at the cashier
 * with the type picked for it and leaves the list, its payments are shown, another is cancelled;
 * the payments and the paid orders of a period; a shipper's waybills are settled and paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentListsTest {

    /**
     * Assigned in setUp and stopped in tearDown; the tests read its payments and paymentOrders
     * rows.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = PaySteps.startBackend();
    }

    @After
    public void tearDown() {
        // Both isForeground flags are cleared before the backend stops, so the next test starts
        // with them false even if a payment screen was left showing.
        PaySteps.leavePaymentScreens();
        TestSteps.stopBackend(backend);
    }

    @Test
    public void pendingOrderIsPaidAtTheCashier() {
        PendingPaymentActivity pending = open("/pay/PendingPaymentActivity", PendingPaymentActivity.class);
        RecyclerView rows = pending.findViewById(R.id.pendingPayment_recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        TestSteps.layOut(rows, 2000);
        // The unpaid amount is shown with ¥ and one decimal place.
        assertEquals("¥100.0", text(rows.getChildAt(0).findViewById(R.id.itemWaitPay_unpaidAmountTv)));

        clickRow(rows, 0, R.id.itemWaitPay_paymentDetailBtn);
        PaymentDetailsActivity details = started(PaymentDetailsActivity.class);
        RecyclerView payments = details.findViewById(R.id.paymentDetails_recyclerView);
        waitFor(() -> payments.getAdapter().getItemCount() == 1);
        TestSteps.layOut(payments, 2000);
        // The order already holds an earlier POS payment, which is listed in its payment details.
        assertEquals("付款方式:POS刷卡", text(payments.getChildAt(0).findViewById(R.id.paymentDetailsItem_payTypeTv)));

        // the order was started with the wallet's code; the customer pays it in cash
        clickRow(rows, 0, R.id.itemWaitPay_paymentBtn);
        Dialog cashier = dialogWith(R.id.dialogCashier_searchBtn);
        // The cashier dialog opens with the order's unpaid amount already filled in.
        assertEquals("100.0", text(cashier.findViewById(R.id.dialogCashier_transactionAmountEdtTxt)));
        cashier.findViewById(R.id.dialogCashier_paymentTypeLl).performClick();
        Dialog types = dialogWith(R.id.payTypeDialog_recyclerView);
        // The first entry in the type dialog is the one picked; the cashier screen then shows it
        // as 现金.
        clickRow(types.findViewById(R.id.payTypeDialog_recyclerView), 0, R.id.itemPayTYpe_linearLayout);
        // The dialog's search button is what starts CashierActivity with the chosen type and
        // amount.
        cashier.findViewById(R.id.dialogCashier_searchBtn).performClick();

        CashierActivity cashierScreen = started(CashierActivity.class);
        assertEquals("现金", text(cashierScreen.findViewById(R.id.cashier_paymentTypeTv)));
        assertEquals("100.0", text(cashierScreen.findViewById(R.id.cashier_unpaidAmountEdtTxt)));
        cashierScreen.findViewById(R.id.cashier_payBtn).performClick();
        PaymentResultActivity result = started(PaymentResultActivity.class);
        assertEquals("已支付", text(result.findViewById(R.id.result_respNameTv)));

        // the paid order leaves 待支付, and 支付助手 lists today's cash payment
        PendingPaymentActivity again = open("/pay/PendingPaymentActivity", PendingPaymentActivity.class);
        RecyclerView left = again.findViewById(R.id.pendingPayment_recyclerView);
        // A count of zero is also true before the load finishes, so the test settles first instead
        // of polling for zero.
        TestSteps.settle();
        assertEquals(0, left.getAdapter().getItemCount());
        PaymentAssistantActivity assistant = open("/pay/PaymentAssistantActivity", PaymentAssistantActivity.class);
        RecyclerView today = assistant.findViewById(R.id.paymentAssistant_recyclerView);
        // The assistant opens on today's payments, so it lists only the cash payment just made.
        waitFor(() -> today.getAdapter().getItemCount() == 1);
        TestSteps.layOut(today, 2000);
        assertEquals("现金", text(today.getChildAt(0).findViewById(R.id.paymentAssistantItem_payTypeTv)));
        assertEquals("¥100.0", text(today.getChildAt(0).findViewById(R.id.paymentAssistantItem_transAmountTv)));
    }

    @Test
    public void amountTypedFromItsDecimalPointIsPaidAtTheCashier() {
        PendingPaymentActivity pending = open("/pay/PendingPaymentActivity", PendingPaymentActivity.class);
        RecyclerView rows = pending.findViewById(R.id.pendingPayment_recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        clickRow(rows, 0, R.id.itemWaitPay_paymentBtn);
        Dialog cashier = dialogWith(R.id.dialogCashier_searchBtn);
        cashier.findViewById(R.id.dialogCashier_paymentTypeLl).performClick();
        Dialog types = dialogWith(R.id.payTypeDialog_recyclerView);
        clickRow(types.findViewById(R.id.payTypeDialog_recyclerView), 0, R.id.itemPayTYpe_linearLayout);
        cashier.findViewById(R.id.dialogCashier_searchBtn).performClick();

        // the customer pays 0.5 in cash, typed key by key as ".5"
        CashierActivity cashierScreen = started(CashierActivity.class);
        EditText amount = cashierScreen.findViewById(R.id.cashier_unpaidAmountEdtTxt);
        // The amount is cleared and then typed one key at a time, so the input begins with a bare
        // "." as a user's would.
        amount.setText("");
        amount.append(".");
        amount.append("5");
        cashierScreen.findViewById(R.id.cashier_payBtn).performClick();
        started(PaymentResultActivity.class);
        // The last payments row is the one this payment just added.
        JsonObject payment = backend.rows("payments").get(backend.rows("payments").size() - 1);
        // The stored amount is 0.5, so ".5" was read as 0.5 and not rejected or read as zero.
        assertEquals(0.5, payment.get("paymentAmount").getAsDouble(), 0);
    }

    @Test
    public void cancelledOrderLeavesThePendingList() {
        PendingPaymentActivity pending = open("/pay/PendingPaymentActivity", PendingPaymentActivity.class);
        RecyclerView rows = pending.findViewById(R.id.pendingPayment_recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        clickRow(rows, 0, R.id.itemWaitPay_cancelBtn);
        // The toast shows the cancel succeeded; the list must then empty and trxId 9001 must leave
        // paymentOrders.
        waitFor(() -> ShadowToast.showedToast("订单取消成功!"));
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertTrue(backend.rows("paymentOrders").stream().noneMatch(row -> row.get("trxId").getAsString().equals("9001")));
    }

    @Test
    public void assistantAndHistoryShowThePeriod() {
        PaymentAssistantActivity assistant = open("/pay/PaymentAssistantActivity", PaymentAssistantActivity.class);
        RecyclerView payments = assistant.findViewById(R.id.paymentAssistant_recyclerView);
        // The assistant opens on today, which has no payments, so it starts empty.
        TestSteps.settle();
        assertEquals(0, payments.getAdapter().getItemCount());
        ((EditText) assistant.findViewById(R.id.paymentAssistant_startDateEdt)).setText("2024-12-18");
        ((EditText) assistant.findViewById(R.id.paymentAssistant_endDateEdt)).setText("2024-12-19");
        // Calling the refresh listener directly reloads the list with the dates typed above.
        assistant.onBGARefreshLayoutBeginRefreshing(null);
        waitFor(() -> payments.getAdapter().getItemCount() == 2);
        ((EditText) assistant.findViewById(R.id.paymentAssistant_endDateEdt)).setText("2024-12-18");
        assistant.onBGARefreshLayoutBeginRefreshing(null);
        // Narrowing the range from 18 to 19 down to 18 alone drops the count from 2 to 1.
        waitFor(() -> payments.getAdapter().getItemCount() == 1);

        PaymentHistoryActivity history = open("/pay/PaymentHistoryActivity", PaymentHistoryActivity.class);
        RecyclerView orders = history.findViewById(R.id.paymentHistory_recyclerView);
        ((EditText) history.findViewById(R.id.paymentHistory_startDateEdt)).setText("2024-12-01");
        ((EditText) history.findViewById(R.id.paymentHistory_endDateEdt)).setText("2024-12-31");
        // The history list reloads for all of December, where only order 9002 is paid.
        history.onBGARefreshLayoutBeginRefreshing(null);
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
        TestSteps.layOut(orders, 2000);
        assertEquals("订单号：9002", text(orders.getChildAt(0).findViewById(R.id.itemHistoryPay_orderNumberTv)));
    }

    @Test
    public void shipperWaybillsAreSettled() {
        ShipperReceiptActivity receipt = open("/pay/shipperReceiptActivity", ShipperReceiptActivity.class);
        RecyclerView rows = receipt.findViewById(R.id.include_recyclerView);
        // The adapter can be null at first, so it is checked before its count is read.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        receipt.findViewById(R.id.toolbar_optionIv).performClick();
        Dialog search = dialogWith(R.id.shipperReceipt_searchBtn);
        ((EditText) search.findViewById(R.id.shipperReceipt_shipperEdtTxt)).setText("广州鸿运贸易");
        search.findViewById(R.id.shipperReceipt_searchBtn).performClick();
        // Filtering by shipper leaves two of the three waybills.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        clickRow(rows, 1, R.id.itemSearchList_selectCbk);
        // Selecting the second row makes the total 60.0.
        assertEquals("60.0", text(receipt.findViewById(R.id.deliveryReceipt_totalAmountTv)));
        receipt.findViewById(R.id.deliveryReceipt_settleBtn).performClick();
        Dialog cashier = dialogWith(R.id.dialogCashier_searchBtn);
        // Search is pressed without picking a type, and the cashier screen still shows 现金.
        cashier.findViewById(R.id.dialogCashier_searchBtn).performClick();
        CashierActivity cashierScreen = started(CashierActivity.class);
        assertEquals("现金", text(cashierScreen.findViewById(R.id.cashier_paymentTypeTv)));
        // Index 2 is the order the settle created, after the stub's two earlier ones. orderList
        // holds the single selected waybill as a JSON array string.
        JsonObject order = backend.rows("paymentOrders").get(2);
        assertEquals("[\"103\"]", order.get("orderList").getAsString());
        assertEquals("1", order.get("businessType").getAsString());
        cashierScreen.findViewById(R.id.cashier_payBtn).performClick();
        assertEquals("已支付", text(started(PaymentResultActivity.class).findViewById(R.id.result_respNameTv)));

        // 历史订单 of today lists the paid order with its waybill
        PaymentHistoryActivity history = open("/pay/PaymentHistoryActivity", PaymentHistoryActivity.class);
        RecyclerView orders = history.findViewById(R.id.paymentHistory_recyclerView);
        // The history list opens on today, so it lists only the order just paid.
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
        TestSteps.layOut(orders, 2000);
        View row = orders.getChildAt(0);
        // The row's order number is the trxId that the backend gave the settle order.
        assertEquals("订单号：" + order.get("trxId").getAsString(), text(row.findViewById(R.id.itemHistoryPay_orderNumberTv)));
        assertEquals("支付运单数：1", text(row.findViewById(R.id.itemHistoryPay_orderCountTv)));
        assertEquals("支付状态：已支付", text(row.findViewById(R.id.itemHistoryPay_paymentStatusTv)));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
