/*
 * Drives the customer sign-off screens against a stub backend. These are the query screen opened
 * from the 客户签收 menu entry, the sign-off list it starts, the per-waybill sign screen, and the
 * signature pad, exception and print steps reached from that screen. Each screen the tests build
 * comes from the intent its caller started, found with started, and results are passed back with
 * receiveResult. Checks read the backend rows signOrders, customerSignins, uploadFiles and
 * printRecords. The print test sets static PrintConfig fields, and tearDown resets the Bluetooth
 * flag and both printer addresses.
 */
package com.prironor.main.modulecustomersign;

import static com.prironor.main.TestSteps.idle;
import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.paired;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduledispatch.DeliverySteps.openEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tscdll.TSCActivity;
import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.core.util.SignatureBitmapUtil;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.bean.Printer;
import com.prironor.main.moduleprint.utils.SharedPreferencesPrinter;
import com.prironor.main.modulecustomersign.ui.CustomerSignExceptionSignActivity;
import com.prironor.main.modulecustomersign.ui.CustomerSignOrderActivity;
import com.prironor.main.modulecustomersign.ui.CustomerSignOrderBarActivity;
import com.prironor.main.modulecustomersign.ui.CustomerSignQueryActivity;
import com.prironor.stub.backend.Backend;
import com.prironor.tms.main.libsignature.SignatureAndUpActivity;
import com.prironor.tms.main.libsignature.SignatureAndUpActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.angmarch.views.NiceSpinner;

import java.util.Collections;


/**
 * 客户签收: a waybill found by its number is signed off with the consignee's signature, and the
 * backend records the sign-off; a waybill whose goods are not released cannot be signed.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerSignTest {
    /**
     * Bluetooth hardware address of the paired fake device, saved as both the order printer and
     * the label printer.
     */
    private static final String PRINTER = "00:11:22:33:44:55";

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // A fresh stub backend per test, so each test starts from the seeded waybill statuses.
        backend = TestSteps.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        TestSteps.stopBackend(backend);
        // the printer chosen here stays out of the other tests
        PrintConfig.IS_BLUE_ENABLE = false;
        PrintConfig.ADDRESS_ORDER = "";
        PrintConfig.ADDRESS_LABEL = "";
    }

    @Test
    public void waybillIsSignedOffWithTheSignature() throws Exception {
        // The search opens the sign-off list for one waybill number.
        Activity orders = search("2412170001");
        RecyclerView list = orders.findViewById(R.id.customerSignOrder_customerSignOrderItem_rv);
        layOut(list, 1600);
        assertEquals("2412170001", ((TextView) list.getChildAt(0).findViewById(R.id.item_customer_sign_order_orderNo_tv)).getText().toString());
        list.getChildAt(0).findViewById(R.id.item_customer_sign_order_sign_btn).performClick();
        // Skips any screen started earlier, such as the login's menu, and takes the intent of the
        // sign screen.
        ShadowActivity.IntentForResult toBar = started(orders, CustomerSignOrderBarActivity.class);

        Activity bar = Robolectric.buildActivity(CustomerSignOrderBarActivity.class, toBar.intent).setup().get();
        EditText signer = bar.findViewById(R.id.customer_sign_orderBar_signin_person_tv);
        // The signer field is filled from the loaded waybill; the wait ends when it shows the
        // consignee's name.
        waitFor(() -> "深圳新城电子".equals(signer.getText().toString()));
        // The total is shown with one decimal.
        assertEquals("120.0", ((TextView) bar.findViewById(R.id.customer_sign_orderBar_totalAmount_tv)).getText().toString());

        // the user may sign electronically: the signature pad comes first
        bar.findViewById(R.id.customer_sign_orderBar_signinConfirm_btn).performClick();
        // Confirm starts the signature pad before anything is sent.
        ShadowActivity.IntentForResult toPad = started(bar, SignatureAndUpActivity.class);
        Activity pad = Robolectric.buildActivity(SignatureAndUpActivity.class, toPad.intent).setup().get();
        // Draws on the pad with the helper from the pad's own test.
        SignatureAndUpActivityTest.sign(pad);
        pad.findViewById(com.prironor.tms.main.libsignature.R.id.signature_commit_bt).performClick();
        // Committing uploads the drawing and finishes the pad.
        waitFor(pad::isFinishing);

        // without the signer's name nothing is signed
        signer.setText("");
        // The pad's real result intent is handed back to the sign screen after the signer's name
        // has been cleared.
        shadowOf(bar).receiveResult(toPad.intent, Activity.RESULT_OK, shadowOf(pad).getResultIntent());
        idle();
        assertEquals("请输入签收人姓名!", ShadowToast.getTextOfLatestToast());
        // Nothing is sent: the waybill's status stays at 10808.
        assertEquals("10808", backend.rows("signOrders").get(0).get("orderStatus").getAsString());

        signer.setText("王收货");
        // With a signer's name set, confirm is pressed again and the test waits for the sign
        // screen to finish.
        bar.findViewById(R.id.customer_sign_orderBar_signinConfirm_btn).performClick();
        waitFor(bar::isFinishing);
        // the sign-off is recorded, and the waybill carries its signer and signature
        assertEquals(1, backend.rows("customerSignins").size());
        JsonObject order = backend.rows("signOrders").get(0);
        // The status moves from 10808 to 10809.
        assertEquals("10809", order.get("orderStatus").getAsString());
        // The signer's name is stored in signinPic.
        assertEquals("王收货", order.get("signinPic").getAsString());
        // The signature url is the one the pad uploaded, in the first uploadFiles row.
        assertEquals(backend.rows("uploadFiles").get(0).get("url").getAsString(), order.get("signatureImgUrl").getAsString());
        // The sign screen finishes with result code 2011.
        assertEquals(2011, shadowOf(bar).getResultCode());
    }

    @Test
    public void signedWaybillsDeliveryCopyIsPrinted() throws Exception {
        // a TSC printer paired and chosen in the print settings; the templates downloaded
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter reports itself enabled, with the printer as its only bonded device.
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(paired(adapter, PRINTER, "BT-SPP01")));
        Printer printer = new Printer();
        printer.setBlueEnable(true);
        printer.setBlueOrderAddress(PRINTER);
        printer.setBlueLabelAddress(PRINTER);
        printer.setOrderLabel(true);
        // The saved printer settings turn Bluetooth on and use the same device for both orders and
        // labels.
        SharedPreferencesPrinter.getInstance().savePrinter(printer, RuntimeEnvironment.getApplication());
        // Remote printing is switched off so printing takes the Bluetooth path.
        PrintConfig.IS_REMOTE_ENABLE = false;
        // Clears what the TSC printer library recorded as sent, so only this test's output is
        // checked.
        TSCActivity.sent.clear();
        Activity orders = search("2412170001");
        RecyclerView list = orders.findViewById(R.id.customerSignOrder_customerSignOrderItem_rv);
        layOut(list, 1600);
        list.getChildAt(0).findViewById(R.id.item_customer_sign_order_sign_btn).performClick();
        Activity bar = Robolectric.buildActivity(CustomerSignOrderBarActivity.class, started(orders, CustomerSignOrderBarActivity.class).intent).setup().get();
        RecyclerView rows = bar.findViewById(R.id.customer_sign_orderBar_list_recycler);
        // Waits for the sign screen's goods list to hold its one row.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);

        // Sign-and-print also starts the signature pad.
        bar.findViewById(R.id.customer_sign_orderBar_signinPrint_btn).performClick();
        ShadowActivity.IntentForResult toPad = started(bar, SignatureAndUpActivity.class);
        // Instead of drawing, the test returns the pad's intent with a signature path under the
        // key named after SignatureBitmapUtil.
        shadowOf(bar).receiveResult(toPad.intent, Activity.RESULT_OK,
                new Intent(toPad.intent).putExtra(SignatureBitmapUtil.class.getName(), "/upload/files/1/signature.png"));

        // Printing leaves one printRecords row in the backend.
        waitFor(() -> backend.rows("printRecords").size() == 1);
        assertEquals("print", backend.rows("printRecords").get(0).get("takeUnion").getAsString());
        // Everything sent to the printer is joined into one string, which must hold the delivery
        // copy's heading and the waybill number line.
        String sent = String.join("", TSCActivity.sent);
        assertTrue(sent, sent.contains("派送联") && sent.contains("运单号:2412170001"));
    }

    @Test
    public void unreleasedWaybillIsNotSigned() throws Exception {
        Activity orders = search("");
        RecyclerView list = orders.findViewById(R.id.customerSignOrder_customerSignOrderItem_rv);
        // the two waybills waiting at the station, one of them not released
        assertEquals(2, list.getAdapter().getItemCount());
        ((CheckBox) orders.findViewById(R.id.customerSignOrder_selectAll_cbx)).setChecked(true);
        // Selecting every waybill sums their receivable amounts to 180.0.
        assertEquals("180.0", ((TextView) orders.findViewById(R.id.customerSignOrder_totalAmountYingShou_tv)).getText().toString());

        // Both waybills are signed at once.
        orders.findViewById(R.id.customerSignOrder_sign_btn).performClick();

        // The dialog names 2412170003 as a waybill whose goods are not released.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(com.prironor.libdialog.R.id.dialogMessage_message_tv))
                .getText().toString().contains("2412170003的运单还没有办理放货业务"));
        // Drains every screen this list started and checks that none of them is the sign screen.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(orders).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(CustomerSignOrderBarActivity.class.getName(), next.intent.getComponent().getClassName());
        }
    }

    @Test
    public void exceptionSignOffSendsTheExceptionAndSignedWaybillIsCancelled() throws Exception {
        Activity orders = search("2412170001");
        RecyclerView list = orders.findViewById(R.id.customerSignOrder_customerSignOrderItem_rv);
        layOut(list, 1600);
        list.getChildAt(0).findViewById(R.id.item_customer_sign_order_sign_btn).performClick();
        Activity bar = Robolectric.buildActivity(CustomerSignOrderBarActivity.class, started(orders, CustomerSignOrderBarActivity.class).intent).setup().get();
        RecyclerView rows = bar.findViewById(R.id.customer_sign_orderBar_list_recycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        layOut(rows, 800);

        // one piece missing: 异常签收
        rows.getChildAt(0).findViewById(R.id.item_sign_exceptionSign_btn).performClick();
        // The exception screen, opened from the row's 异常签收 button.
        ShadowActivity.IntentForResult toException = started(bar, CustomerSignExceptionSignActivity.class);
        Activity exception = Robolectric.buildActivity(CustomerSignExceptionSignActivity.class, toException.intent).setup().get();
        Spinner type = exception.findViewById(R.id.sign_exception_type_spn);
        // The type spinner fills from dictionary entries after the screen opens; the wait needs
        // more than one entry so that index 1 exists.
        waitFor(() -> type.getAdapter() != null && type.getAdapter().getCount() > 1);
        // The whole window is laid out so the spinner and fields can take the selection and the
        // clicks.
        layOut(exception.getWindow().getDecorView(), 1200);
        type.setSelection(1); // 少件
        idle();
        // The selected entry's code is read rather than written out, and is matched in the request
        // below.
        String errorType = ((DictionaryBean) type.getSelectedItem()).getDictionaryCode();
        ((EditText) exception.findViewById(R.id.sign_exception_exceptionQty_et)).setText("1");
        exception.findViewById(R.id.sign_exception_btn).performClick();
        // The exception screen's own result code and intent are handed back to the sign screen.
        shadowOf(bar).receiveResult(toException.intent, shadowOf(exception).getResultCode(), shadowOf(exception).getResultIntent());

        bar.findViewById(R.id.customer_sign_orderBar_signinConfirm_btn).performClick();
        ShadowActivity.IntentForResult toPad = started(bar, SignatureAndUpActivity.class);
        // The same shortcut as the print test: a stored signature path instead of a drawing.
        shadowOf(bar).receiveResult(toPad.intent, Activity.RESULT_OK,
                new Intent(toPad.intent).putExtra(SignatureBitmapUtil.class.getName(), "/upload/files/1/signature.png"));
        waitFor(() -> backend.rows("customerSignins").size() == 1);
        // The customerSignins field of the backend row holds the submitted sign-offs as JSON text,
        // so the checks below are substring matches.
        String signed = backend.rows("customerSignins").get(0).get("customerSignins").getAsString();
        // Sign-in type 13402, with the chosen error type and a quantity of 1.
        assertTrue(signed, signed.contains("\"signinType\":\"13402\"") && signed.contains("\"errorType\":\"" + errorType + "\"")
                && signed.contains("\"errorQty\":\"1\""));

        // the waybill is now signed, beside the one signed before; its sign-off is cancelled
        assertEquals("10809", backend.rows("signOrders").get(0).get("orderStatus").getAsString());
        // A second query screen, searched by sign status rather than by number.
        Activity query = openEntry("客户签收");
        ((NiceSpinner) query.findViewById(R.id.customerSignQuery_signStatus_spn)).setSelectedIndex(1);
        query.findViewById(R.id.customerSignQuery_search_btn).performClick();
        // The list of signed waybills opened from that query.
        Activity signedOrders = Robolectric.buildActivity(CustomerSignOrderActivity.class, started(query, CustomerSignOrderActivity.class).intent).setup().get();
        RecyclerView signedList = signedOrders.findViewById(R.id.customerSignOrder_customerSignOrderItem_rv);
        // Two signed waybills: this one and one already signed in the seed data.
        waitFor(() -> signedList.getAdapter().getItemCount() == 2);
        layOut(signedList, 1600);
        assertEquals("2412170001", ((TextView) signedList.getChildAt(0).findViewById(R.id.item_customer_sign_order_orderNo_tv)).getText().toString());
        // Cancels the sign-off of the first row, 2412170001.
        signedList.getChildAt(0).findViewById(R.id.item_customer_sign_order_unSign_btn).performClick();
        // The list drops to one row, and the waybill's status goes back to 10808.
        waitFor(() -> signedList.getAdapter().getItemCount() == 1);
        assertEquals("10808", backend.rows("signOrders").get(0).get("orderStatus").getAsString());
    }

    /**
     * The screen that was started last from the given one (the login's menu may come before it).
     */
    private static ShadowActivity.IntentForResult started(Activity from, Class<?> screen) {
        // Takes intents off the shadow's started queue in start order and returns the first for
        // the given screen; intents taken before it are dropped, and later calls do not see them.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (next.intent.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        // The test fails when no matching screen is left in the queue.
        throw new AssertionError(screen.getName() + " was not started");
    }

    /**
     * The query screen with the waybill number (or none: the waybills waiting at the station) and
     * the sign-off list it opens, once the list has arrived.
     */
    private static Activity search(String orderNo) throws Exception {
        // Each search opens the query screen anew through its menu entry.
        Activity query = openEntry("客户签收");
        ((EditText) query.findViewById(R.id.customerSignQuery_orderNo_et)).setText(orderNo);
        query.findViewById(R.id.customerSignQuery_search_btn).performClick();
        // The list screen is built from the intent the search button started.
        Intent opened = started(query, CustomerSignOrderActivity.class).intent;
        Activity orders = Robolectric.buildActivity(CustomerSignOrderActivity.class, opened).setup().get();
        RecyclerView list = orders.findViewById(R.id.customerSignOrder_customerSignOrderItem_rv);
        // Returns only once the list holds at least one waybill, so callers can count or lay out
        // rows at once.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return orders;
    }
}
