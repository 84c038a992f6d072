/*
 * Runs the POS card flows against a stub backend, with the terminal's payment service replaced by
 * ITransfarPayment.Stub. The answer scripted with Stub.answer (a response code and text) decides
 * each sale's outcome, and requests() records each call the app made to the terminal. setUp pins
 * the device model to N5 and registers a Binder for the terminal's bind intent so that binding
 * succeeds. tearDown clears the scripted answer and the AidlService singleton's terminal.
 * payByCard walks the shared path from the arrived list to the result screen, and the tests
 * compare that screen with the payments and paymentOrders rows and the recorded terminal requests.
 */
package com.prironor.main.modulepay.ui;

import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulepay.PaySteps.clickRow;
import static com.prironor.main.modulepay.PaySteps.dialogWith;
import static com.prironor.main.modulepay.PaySteps.open;
import static com.prironor.main.modulepay.PaySteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nexgo.payment.ITransfarPayment;
import com.prironor.main.TestSteps;
import com.prironor.main.modulepay.PaySteps;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulemain.MainSteps;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulepay.service.AidlService;
import com.prironor.main.modulepay.service.PosExceptionService;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

/**
 * POS抵现 and POS助手 on the N5 terminal (the menu shows POS助手 on that model only): a card sale that the terminal approves or declines shows
 * its result and is reported to the backend (an approved one pays its order), and without a
 * terminal the sale ends on the failure screen; the assistant's settlement and the POS exception
 * service report the sales still in process that the terminal approved.
 */
@RunWith(RobolectricTestRunner.class)
public class PosPaymentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = PaySteps.startBackend();
        // The menu entry and the assistant depend on the model; N5 is the one on which POS助手 is
        // shown.
        ShadowBuild.setModel("N5");
        // the terminal's payment service answers the app's bind intent
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.nexgo.payment.aidl.ITransfarPayment").setPackage("com.nexgo.payment"),
                new ComponentName("com.nexgo.payment", "com.nexgo.payment.PaymentService"), new Binder());
    }

    @After
    public void tearDown() {
        // Clears the scripted answer; unavailableTerminalEndsOnTheFailureScreen sets none and so
        // relies on this reset.
        ITransfarPayment.Stub.answer(null, null);
        // Drops the terminal a screen bound, so that payByCard's wait on getiWizarPayment() in the
        // next test sees a newly bound terminal and not this one.
        AidlService.getInstance().setiWizarPayment(null);
        PaySteps.leavePaymentScreens();
        TestSteps.stopBackend(backend);
    }

    @Test
    public void approvedCardSaleIsPaid() {
        ITransfarPayment.Stub.answer("00", "交易成功");
        PaymentResultActivity result = payByCard();
        assertEquals("已支付", text(result.findViewById(R.id.result_respNameTv)));
        JsonObject payment = last(backend.rows("payments"));
        // The app copies the terminal's respCode and terminal id into the payment row.
        assertEquals("00", payment.get("respCode").getAsString());
        assertEquals("26405", payment.get("paymentStatus").getAsString());
        assertEquals("T0000001", payment.get("terminalID").getAsString());
        JsonObject order = last(backend.rows("paymentOrders"));
        assertEquals("26405", order.get("paymentStatus").getAsString());
        // The sale's TransAmount is 100.0, and the order's unpaid amount drops from 100.0 to 0.
        assertEquals(0, order.get("unpaidAmount").getAsDouble(), 0);
        // sale() is the first transact request sent to the terminal; it also serves as the
        // assertion message, so a failure prints the request.
        String sale = sale();
        assertTrue(sale, sale.contains("\"TransAmount\":\"100.0\""));
        // The sale's tradeIdData is the payment's businessOrderNumber, which is what a later query
        // of the sale refers to.
        assertTrue(sale, sale.contains("\"tradeIdData\":\"" + payment.get("businessOrderNumber").getAsString() + "\""));
    }

    @Test
    public void approvedCardSaleWhoseReplyIsLostIsPaidFromTheQuery() {
        ITransfarPayment.Stub.answer("00", "交易成功");
        // the sale's own reply is lost: only the query of the sale tells its outcome
        PaymentResultActivity result = payByCard(terminal -> (ITransfarPayment) Proxy.newProxyInstance(
                ITransfarPayment.class.getClassLoader(), new Class<?>[]{ITransfarPayment.class}, (proxy, call, args) -> {
                    // Every call still reaches the terminal first, so the sale is performed and
                    // recorded; only transact's return value is replaced by an empty string,
                    // leaving the app to learn the outcome from its query.
                    Object answer = call.invoke(terminal, args);
                    return call.getName().equals("transact") ? "" : answer;
                }));
        assertEquals("已支付", text(result.findViewById(R.id.result_respNameTv)));
        JsonObject payment = last(backend.rows("payments"));
        assertEquals("00", payment.get("respCode").getAsString());
        assertEquals("26405", payment.get("paymentStatus").getAsString());
        // The query's 00 alone is enough to pay the order down to 0.
        assertEquals(0, last(backend.rows("paymentOrders")).get("unpaidAmount").getAsDouble(), 0);
    }

    @Test
    public void declinedCardSaleShowsTheTerminalsAnswer() {
        ITransfarPayment.Stub.answer("51", "余额不足");
        PaymentResultActivity result = payByCard();
        assertEquals("余额不足", text(result.findViewById(R.id.result_respNameTv)));
        // A declined sale shows the terminal's own message and stores its code, 51 here.
        assertEquals("51", last(backend.rows("payments")).get("respCode").getAsString());
    }

    @Test
    public void unavailableTerminalEndsOnTheFailureScreen() {
        // no terminal is fitted: it gives no information, and the app reports P0
        PaymentResultActivity result = payByCard();
        // With no scripted answer the app falls back to its own code P0 and this message.
        assertEquals("POS无法签到", text(result.findViewById(R.id.result_respNameTv)));
        ImageView status = result.findViewById(R.id.result_ivStatus);
        // getCreatedFromResId tells which resource the status image was built from, here the error
        // image.
        assertEquals(R.mipmap.kawaii_error, shadowOf(status.getDrawable()).getCreatedFromResId());
        JsonObject payment = last(backend.rows("payments"));
        assertEquals("P0", payment.get("respCode").getAsString());
        assertEquals("26403", payment.get("paymentStatus").getAsString());
        // Nothing is paid, so the unpaid amount stays at the full 100.0.
        assertEquals(100.0, last(backend.rows("paymentOrders")).get("unpaidAmount").getAsDouble(), 0);
    }

    @Test
    public void settlementReportsTheApprovedSaleInProcess() {
        ITransfarPayment.Stub.answer("00", "交易成功");
        PosAssistantActivity assistant = open("/pay/PosAssistantActivity", PosAssistantActivity.class);
        // Opening the assistant binds the terminal asynchronously; a click before the bind would
        // reach no terminal.
        waitFor(() -> AidlService.getInstance().getiWizarPayment() != null);
        // main_imageView7 starts the settlement.
        assistant.findViewById(R.id.main_imageView7).performClick();
        // the batch is settled only once the sale still in process has been reported
        waitFor(() -> ITransfarPayment.Stub.requests().stream().anyMatch(r -> r.startsWith("settleTrade ")));
        // payments row 1 is the seeded sale still in process; it gets a respCode only through the
        // report, and the row's text is the failure message.
        assertTrue(backend.rows("payments").get(1).toString(), backend.rows("payments").get(1).has("respCode"));
        assertEquals("00", backend.rows("payments").get(1).get("respCode").getAsString());
        List<String> requests = ITransfarPayment.Stub.requests();
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("settleTrade ")));
        // The sale was looked up on the terminal by its tradeIdData 8002 before it was reported.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("queryTransResult ") && r.contains("\"tradeIdData\":\"8002\"")));
    }

    @Test
    public void exceptionServiceReportsTheSaleTheTerminalApproved() {
        ITransfarPayment.Stub.answer("00", "交易成功");
        // the terminal as a payment screen has bound it
        AidlService.getInstance().setiWizarPayment(ITransfarPayment.Stub.asInterface(new Binder()));
        // create followed by startCommand(0, 1) runs the service as a start request would; it is
        // destroyed in finally so it stops even when an assertion fails.
        ServiceController<PosExceptionService> service = Robolectric.buildService(PosExceptionService.class).create().startCommand(0, 1);
        try {
            waitFor(() -> backend.rows("payments").get(1).has("respCode"));
            assertEquals("00", backend.rows("payments").get(1).get("respCode").getAsString());
            assertEquals("T0000001", backend.rows("payments").get(1).get("terminalID").getAsString());
            // 8002 is paid now, and its 40.0 paid on order 9001
            assertEquals("26405", backend.rows("payments").get(1).get("paymentStatus").getAsString());
            // Order 9001 is paymentOrders row 0; 60 is left after the 40.0 of sale 8002, so it
            // held 100 before.
            assertEquals(60, backend.rows("paymentOrders").get(0).get("unpaidAmount").getAsDouble(), 0);
        } finally {
            service.destroy();
        }
    }

    @Test
    public void menuShowsThePosAssistantOnlyOnTheN5() {
        assertTrue(menuEntries().contains("POS助手"));
        // Each menuEntries call logs in again and builds a new menu, so it sees the model set just
        // before it.
        ShadowBuild.setModel("N6");
        assertFalse(menuEntries().contains("POS助手"));
    }

    /**
     * The entries of the home menu that admin's login opens.
     */
    private static List<String> menuEntries() {
        Intent login = MainSteps.logIn("admin", "admin123", false);
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, login).setup().get();
        RecyclerView groups = menu.findViewById(com.prironor.main.modulemain.R.id.main_home_recycle);
        waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 1);
        // Laying the outer list out with a size of 20000 creates a child view for each group,
        // since a RecyclerView makes views only for rows that fit.
        TestSteps.layOut(groups, 20000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < groups.getChildCount(); i++) {
            RecyclerView entries = groups.getChildAt(i).findViewById(com.prironor.main.modulemain.R.id.home_menu_child_recycle);
            // A group row without a child list gives null and is skipped.
            for (int j = 0; entries != null && j < entries.getChildCount(); j++) {
                names.add(text(entries.getChildAt(j).findViewById(com.prironor.main.modulemain.R.id.home_menu_child_name_tv)));
            }
        }
        return names;
    }

    /**
     * POS抵现: the first waybill is settled by card at the cashier.
     */
    private static PaymentResultActivity payByCard() {
        // The identity function leaves the bound terminal as it is.
        return payByCard(terminal -> terminal);
    }

    /**
     * POS抵现 with the terminal that the cashier screen bound, as fit makes it.
     */
    private static PaymentResultActivity payByCard(UnaryOperator<ITransfarPayment> fit) {
        PosArrivedActivity arrived = open("/pay/posArrivedActivity", PosArrivedActivity.class);
        RecyclerView rows = arrived.findViewById(R.id.include_recyclerView);
        // The arrived list holds 3 waybills; row 0 is the one paid.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        clickRow(rows, 0, R.id.itemSearchList_selectCbk);
        arrived.findViewById(R.id.deliveryReceipt_settleBtn).performClick();
        Dialog cashier = dialogWith(R.id.dialogCashier_searchBtn);
        cashier.findViewById(R.id.dialogCashier_paymentTypeLl).performClick();
        Dialog types = dialogWith(R.id.payTypeDialog_recyclerView);
        // Row 3 of the type list is card payment, which the cashier screen confirms by showing
        // POS刷卡.
        clickRow(types.findViewById(R.id.payTypeDialog_recyclerView), 3, R.id.itemPayTYpe_linearLayout);
        cashier.findViewById(R.id.dialogCashier_searchBtn).performClick();

        CashierActivity cashierScreen = started(CashierActivity.class);
        assertEquals("POS刷卡", text(cashierScreen.findViewById(R.id.cashier_paymentTypeTv)));
        // The cashier screen binds the terminal asynchronously; fit can only wrap it once it is
        // set.
        waitFor(() -> AidlService.getInstance().getiWizarPayment() != null);
        // Swapping the terminal before pressing pay makes the sale go through fit's wrapper.
        AidlService.getInstance().setiWizarPayment(fit.apply(AidlService.getInstance().getiWizarPayment()));
        cashierScreen.findViewById(R.id.cashier_payBtn).performClick();
        return started(PaymentResultActivity.class);
    }

    private static String sale() {
        // Returns the first transact request, or an empty string when none was sent, which then
        // fails the contains checks.
        for (String request : ITransfarPayment.Stub.requests()) {
            if (request.startsWith("transact ")) {
                return request;
            }
        }
        return "";
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Newest row of a table; it throws when the table is empty.
     */
    private static JsonObject last(List<JsonObject> rows) {
        return rows.get(rows.size() - 1);
    }
}
