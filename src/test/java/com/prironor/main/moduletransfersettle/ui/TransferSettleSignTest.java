/*
 * Drives the 转货签收 screens under Robolectric against a stub backend that each test starts in setUp
 * and stops in tearDown. Robolectric does not launch the next screen itself, so every step builds
 * the next activity from the intent the previous one started. Results from the exception screen
 * are handed back to the confirm screen by hand. The outcome is checked in the backend's
 * signOrders and printRecords rows, through the shared backend field and order. The printer
 * settings live in static PrintConfig fields, so tearDown resets them after every test.
 */
package com.prironor.main.moduletransfersettle.ui;

import static com.prironor.main.TestSteps.idle;
import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.paired;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduletransfersettle.TransferSettleSteps.openEntry;
import static com.prironor.main.moduletransfersettle.TransferSettleSteps.row;
import static com.prironor.main.moduletransfersettle.TransferSettleSteps.rows;
import static com.prironor.main.moduletransfersettle.TransferSettleSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tscdll.TSCActivity;
import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.bean.Printer;
import com.prironor.main.moduleprint.utils.SharedPreferencesPrinter;
import com.prironor.main.moduletransfersettle.R;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * 转货签收: the query form opens the list of transferred waybills; ticked ones are signed for on the
 * confirm screen, one of them as an exception; the sign-status filter; a signed waybill is signed
 * back; signing with nothing ticked; a waybill of the list printed.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferSettleSignTest {
    /**
     * Set in setUp before every test and stopped in tearDown; order and the print test read its
     * tables.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
        // the printer switches stay in static fields: none is left on for the next test
        PrintConfig.IS_BLUE_ENABLE = false;
        PrintConfig.ADDRESS_ORDER = "";
        PrintConfig.ADDRESS_LABEL = "";
    }

    @Test
    public void tickedWaybillsAreSignedOneAsAnException() {
        // Status position 0 is 全部 (see the positions listed in the third test), so the list holds
        // every transferred waybill.
        Activity list = query(0);
        RecyclerView orders = rows(list, R.id.transferSettleOrder_transferSettleOrderItem_rv, 3);
        assertEquals("3", text(list, R.id.transferSettleOrder_queryCount_tv));
        row(orders, R.id.item_transfer_settle_order_orderNo_tv, "2412170301").findViewById(R.id.item_transfer_settle_order_select_cbx).performClick();
        row(orders, R.id.item_transfer_settle_order_orderNo_tv, "2412170302").findViewById(R.id.item_transfer_settle_order_select_cbx).performClick();
        // Ticking the two checkboxes updates the selected count and the receivable total, which is
        // the sum over the two ticked waybills.
        assertEquals("2", text(list, R.id.transferSettleOrder_selectCount_tv));
        assertEquals("75.5", text(list, R.id.transferSettleOrder_totalAmountYingShou_tv));
        // The sign button starts the confirm screen; nextStarted takes that intent so the confirm
        // screen can be built from it.
        list.findViewById(R.id.transferSettleOrder_sign_btn).performClick();

        Activity confirm = Robolectric.buildActivity(TransferSettleOrderBarActivity.class, nextStarted()).setup().get();
        RecyclerView signed = rows(confirm, R.id.transfer_settle_orderBar_list_recycler, 2);
        assertEquals("75.5", text(confirm, R.id.transfer_settle_orderBar_totalAmount_tv));
        // 2412170302 goes as an exception: one piece short
        row(signed, R.id.item_sign_orderNum_tv, "2412170302").findViewById(R.id.item_sign_exceptionSign_btn).performClick();
        // The exception screen is started for a result; keeping the IntentForResult lets its
        // intent be matched when the result is delivered by hand below.
        ShadowActivity.IntentForResult started = shadowOf(confirm).getNextStartedActivityForResult();
        Activity exception = Robolectric.buildActivity(TransferSettleExceptionSignActivity.class, started.intent).setup().get();
        Spinner type = exception.findViewById(R.id.sign_exception_type_spn);
        // The type spinner fills only after its dictionary entries arrive, so the test polls until
        // code 02 is present rather than selecting at once.
        waitFor(() -> position(type, "02") >= 0);
        // The entry is found by its dictionary code, not by a fixed index, so the order of the
        // entries does not matter.
        type.setSelection(position(type, "02")); // 少件
        // Lets the spinner's selection callback run before the count and remark are typed.
        idle();
        ((EditText) exception.findViewById(R.id.sign_exception_order_count_edit)).setText("1");
        ((EditText) exception.findViewById(R.id.sign_exception_remark_edit)).setText("少一箱");
        exception.findViewById(R.id.sign_exception_btn).performClick();
        // Confirming finishes the exception screen; its result intent is then passed to the
        // confirm screen with RESULT_OK, as Robolectric would not deliver it between separately
        // built activities.
        assertTrue(exception.isFinishing());
        shadowOf(confirm).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(exception).getResultIntent());

        ((EditText) confirm.findViewById(R.id.transfer_settle_orderBar_signin_person_tv)).setText("赵收货");
        ((EditText) confirm.findViewById(R.id.transfer_settle_orderBar_signin_idCard_tv)).setText("430100199001011234");
        // Signing needs the signer's name and ID card typed first; the screen finishes once the
        // backend has accepted the sign.
        confirm.findViewById(R.id.transfer_settle_orderBar_signin_btn).performClick();
        waitFor(confirm::isFinishing);
        assertEquals("签收成功", ShadowToast.getTextOfLatestToast());

        // The waybill signed normally is stored with signinType 1 and the typed name and ID card;
        // the name goes to signinPic.
        JsonObject normal = order("3001");
        assertEquals("10809", normal.get("orderStatus").getAsString());
        assertEquals("1", normal.get("signinType").getAsString());
        assertEquals("赵收货", normal.get("signinPic").getAsString());
        assertEquals("430100199001011234", normal.get("signinIdcard").getAsString());
        // The exception waybill is stored with signinType 2, and with the type, quantity and
        // remark chosen on the exception screen.
        JsonObject short1 = order("3002");
        assertEquals("10809", short1.get("orderStatus").getAsString());
        assertEquals("2", short1.get("signinType").getAsString());
        assertEquals("02", short1.get("errorType").getAsString());
        assertEquals("1", short1.get("errorQty").getAsString());
        assertEquals("少一箱", short1.get("signinRemark").getAsString());
    }

    @Test
    public void twoWaybillsSignedAsExceptionsAreBothSentAsExceptions() {
        Activity list = query(0);
        RecyclerView orders = rows(list, R.id.transferSettleOrder_transferSettleOrderItem_rv, 3);
        row(orders, R.id.item_transfer_settle_order_orderNo_tv, "2412170301").findViewById(R.id.item_transfer_settle_order_select_cbx).performClick();
        row(orders, R.id.item_transfer_settle_order_orderNo_tv, "2412170302").findViewById(R.id.item_transfer_settle_order_select_cbx).performClick();
        list.findViewById(R.id.transferSettleOrder_sign_btn).performClick();

        Activity confirm = Robolectric.buildActivity(TransferSettleOrderBarActivity.class, nextStarted()).setup().get();
        RecyclerView signed = rows(confirm, R.id.transfer_settle_orderBar_list_recycler, 2);
        // Different quantities, 2 and 1, make it visible whether each waybill keeps its own
        // exception rather than one shared value.
        exceptionSign(confirm, signed, "2412170301", "2");
        exceptionSign(confirm, signed, "2412170302", "1");
        confirm.findViewById(R.id.transfer_settle_orderBar_signin_btn).performClick();
        waitFor(confirm::isFinishing);

        // Both rows must carry signinType 2 and their own errorQty: 3001 has 2 and 3002 has 1.
        assertEquals("2", order("3001").get("signinType").getAsString());
        assertEquals("2", order("3001").get("errorQty").getAsString());
        assertEquals("2", order("3002").get("signinType").getAsString());
        assertEquals("1", order("3002").get("errorQty").getAsString());
    }

    @Test
    public void signedFilterShowsTheSignedWaybillWhichIsSignedBack() {
        Activity list = query(2); // 全部, 未签收, 已签收
        // Under the 已签收 filter only one waybill is listed.
        RecyclerView orders = rows(list, R.id.transferSettleOrder_transferSettleOrderItem_rv, 1);
        View signed = row(orders, R.id.item_transfer_settle_order_orderNo_tv, "2412170303");
        // A signed row hides its sign button and offers the unSign button used below instead.
        assertEquals(View.GONE, signed.findViewById(R.id.item_transfer_settle_order_sign_btn).getVisibility());

        // Nothing is ticked, so pressing sign only shows a toast and starts no confirm screen.
        list.findViewById(R.id.transferSettleOrder_sign_btn).performClick();
        idle();
        assertEquals("请选择要签收的运单", ShadowToast.getTextOfLatestToast());

        signed.findViewById(R.id.item_transfer_settle_order_unSign_btn).performClick();
        // Signing back is checked in the backend by polling until the order's status changes to
        // 10808.
        waitFor(() -> order("3003").get("orderStatus").getAsString().equals("10808"));
        // the list asks again with the same filter: the waybill is no longer signed
        rows(list, R.id.transferSettleOrder_transferSettleOrderItem_rv, 0);
    }

    @Test
    public void printedWaybillGoesToThePrinter() {
        // a TSC printer paired with the phone and chosen for waybills, and the templates login fetches
        PrintConfig.IS_REMOTE_ENABLE = false;
        // The default Bluetooth adapter is shadowed as enabled, with one bonded device whose
        // address matches the saved printer's order and label addresses.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(paired(adapter, "00:11:22:33:44:55", "BT-SPP01")));
        // The printer is saved through SharedPreferencesPrinter, where the app reads it, with
        // Bluetooth on and the same device for orders and labels.
        Printer printer = new Printer();
        printer.setBlueEnable(true);
        printer.setBlueOrderAddress("00:11:22:33:44:55");
        printer.setBlueLabelAddress("00:11:22:33:44:55");
        SharedPreferencesPrinter.getInstance().savePrinter(printer, RuntimeEnvironment.getApplication());
        Activity list = query(0);
        // TSCActivity.sent is cleared after the list is open, so the check below only sees what
        // the print button sends.
        TSCActivity.sent.clear();
        RecyclerView orders = rows(list, R.id.transferSettleOrder_transferSettleOrderItem_rv, 3);

        row(orders, R.id.item_transfer_settle_order_orderNo_tv, "2412170302").findViewById(R.id.item_transfer_settle_order_print_btn).performClick();
        // Printing is asynchronous, so the test waits for the backend to store exactly one print
        // record.
        waitFor(() -> backend.rows("printRecords").size() == 1);
        JsonObject record = backend.rows("printRecords").get(0);
        assertEquals("2412170302", record.get("printRefNo").getAsString());
        assertEquals("print", record.get("takeUnion").getAsString());
        // The joined printer commands must carry the waybill number.
        assertTrue(String.join("", TSCActivity.sent).contains("2412170302"));
    }

    /**
     * Opens 转货签收 from the menu, picks the sign status at position status and queries the
     * waybills transferred today; returns the list screen.
     */
    private Activity query(int status) {
        // The menu entry must route to the query form before the form is built from that intent.
        Intent opened = openEntry("转货签收");
        assertEquals(TransferSettleQueryActivity.class.getName(), opened.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(TransferSettleQueryActivity.class, opened).setup().get();
        Spinner carriers = form.findViewById(R.id.transferSettleSignQuery_carrier_spn);
        Spinner statuses = form.findViewById(R.id.transferSettleSignQuery_signStatus_spn);
        // Both spinners load their entries asynchronously; with three entries each, position
        // status exists before it is selected.
        waitFor(() -> carriers.getCount() == 3 && statuses.getCount() == 3);
        statuses.setSelection(status);
        idle();
        form.findViewById(R.id.transferSettleSignQuery_confirm_btn).performClick();
        // Confirming the form finishes it and starts the list screen, which is built from the
        // started intent.
        assertTrue(form.isFinishing());
        return Robolectric.buildActivity(TransferSettleOrderActivity.class, nextStarted()).setup().get();
    }

    /**
     * Signs the waybill of the confirm screen as an exception of type 少件 with qty pieces short.
     */
    private void exceptionSign(Activity confirm, RecyclerView signed, String orderNo, String qty) {
        // Same steps as the exception sign in the first test, without a remark.
        row(signed, R.id.item_sign_orderNum_tv, orderNo).findViewById(R.id.item_sign_exceptionSign_btn).performClick();
        ShadowActivity.IntentForResult started = shadowOf(confirm).getNextStartedActivityForResult();
        Activity exception = Robolectric.buildActivity(TransferSettleExceptionSignActivity.class, started.intent).setup().get();
        Spinner type = exception.findViewById(R.id.sign_exception_type_spn);
        waitFor(() -> position(type, "02") >= 0);
        type.setSelection(position(type, "02"));
        idle();
        ((EditText) exception.findViewById(R.id.sign_exception_order_count_edit)).setText(qty);
        exception.findViewById(R.id.sign_exception_btn).performClick();
        // Without this hand-off the confirm screen would never learn of the exception sign.
        shadowOf(confirm).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(exception).getResultIntent());
    }

    /**
     * The position of the dictionary entry with code in the spinner, -1 when it has none.
     */
    private static int position(Spinner spinner, String code) {
        // A linear scan over the spinner items; each item must be a DictionaryBean or the cast
        // fails.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (code.equals(((DictionaryBean) spinner.getItemAtPosition(i)).getDictionaryCode())) {
                return i;
            }
        }
        // A missing code returns -1, which keeps the waitFor conditions polling until the entries
        // have loaded.
        return -1;
    }

    private JsonObject order(String orderId) {
        // Finds the signOrders row by orderId; an absent id fails the test with an AssertionError
        // naming it, rather than a null dereference later.
        for (JsonObject row : backend.rows("signOrders")) {
            if (orderId.equals(row.get("orderId").getAsString())) {
                return row;
            }
        }
        throw new AssertionError("no order " + orderId);
    }
}
