/*
 * Drives the receipt send and receive screens in Robolectric. On the send side the test filters
 * batches by the day they were made through the query dialog. It opens a batch's scan screen and
 * loads a receipt by number, takes another receipt off, and sends the batch. On the receive side
 * it opens an arrived batch, returns one receipt with a reason through the refuse screen, and
 * receives it by number. Screens started for a result are built by hand from the captured intent,
 * with results handed back by receiveResult.
 */
package com.prironor.tms.modulereceipt;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduledispatch.DeliverySteps.openEntry;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.stub.backend.Backend;
import com.prironor.tms.modulereceipt.activity.ReceiptAcceptListActivity;
import com.prironor.tms.modulereceipt.activity.ReceiptAcceptScanActivity;
import com.prironor.tms.modulereceipt.activity.ReceiptRefuseActivity;
import com.prironor.tms.modulereceipt.activity.ReceiptSendListActivity;
import com.prironor.tms.modulereceipt.activity.ReceiptSendScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 回单发出 and 回单接收: a batch of the chosen day gets a receipt loaded by its number and is sent;
 * at the other end a receipt of an arrived batch is received, another one sent back with a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {
    /**
     * When the seed's two batches were made.
     */
    private static final long BATCH_PLANNED = 1734408000000L;
    /**
     * Epoch milliseconds of the batch already sent; plannedBatchIsDeleted starts its date range on
     * this day so that both batches are listed.
     */
    private static final long BATCH_SENT = 1734321600000L;

    /**
     * Holds the backend whose receipt and batch tables the assertions read; it is started and
     * stopped around each test.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void receiptIsLoadedOntoTheBatchAndSent() throws Exception {
        Activity batches = openEntry("回单发出");
        // the filter: the day the batches were made
        batches.findViewById(R.id.toolbar_optionIv).performClick();
        // The toolbar icon shows the query dialog, which ShadowDialog returns as the latest
        // dialog.
        Dialog query = ShadowDialog.getLatestDialog();
        ((EditText) query.findViewById(R.id.receipt_query_orderDateBgn_et)).setText(day(BATCH_PLANNED));
        ((EditText) query.findViewById(R.id.receipt_query_orderDateEnd_et)).setText(day(BATCH_PLANNED));
        pastDoubleTapGuard();
        query.findViewById(R.id.receipt_query_query_bt).performClick();
        RecyclerView list = batches.findViewById(R.id.base_include_recycler);
        // With both date fields set to the planned batch's day, only that batch is listed.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layOut(list, 1200);
        assertEquals("HD2412170001", ((TextView) list.getChildAt(0).findViewById(R.id.item_receipt_send_list_transferNo_tv)).getText().toString());
        // The expected time is formatted in the default locale and time zone, so the check holds
        // whatever zone the machine runs in.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(BATCH_PLANNED)),
                ((TextView) list.getChildAt(0).findViewById(R.id.item_receipt_send_list_transferTime_tv)).getText().toString());

        // Tapping the row starts the scan screen for a result; the delete panel stays visible
        // because this batch is still planned.
        list.getChildAt(0).findViewById(R.id.item_receipt_send_list_root_layout).performClick();
        // (a batch still planned may be deleted)
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.item_receipt_send_list_cl).getVisibility());
        Intent opened = shadowOf(batches).getNextStartedActivityForResult().intent;
        // The scan screen is built from the intent the batch list tried to start.
        Activity scan = Robolectric.buildActivity(ReceiptSendScanActivity.class, opened).setup().get();
        RecyclerView receipts = scan.findViewById(R.id.base_include_recycler);
        // the one loaded and the one waiting to be sent to the batch's station
        waitFor(() -> receipts.getAdapter().getItemCount() == 2);

        EditText receiptNo = scan.findViewById(R.id.receipt_send_scan_orderBarNo_et);
        receiptNo.setText("2412179999");
        scan.findViewById(R.id.receipt_send_scan_add_btn).performClick();
        TestSteps.idle();
        // A number not in the batch's list is refused with this toast; idle lets the toast post
        // first.
        assertEquals("2412179999不在配载列表,请刷新重试！", ShadowToast.getTextOfLatestToast());

        receiptNo.setText("2412170032");
        scan.findViewById(R.id.receipt_send_scan_add_btn).performClick();
        // Loading receipt 2412170032 marks the second receipt row as loaded and ties it to batch
        // 1.
        waitFor(() -> "1".equals(backend.rows("orderReceipts").get(1).get("isLoaded").getAsString()));
        assertEquals("1", backend.rows("orderReceipts").get(1).get("transferId").getAsString());

        // the receipt loaded before is taken off again
        layOut(receipts, 1200);
        TextView first = receipts.getChildAt(0).findViewById(R.id.item_receipt_send_scan_orderNo_tv);
        // The order of the two rows is not fixed, so the position of the receipt loaded before is
        // found by its number.
        int loadedBefore = "2412170031".equals(first.getText().toString()) ? 0 : 1;
        receipts.getChildAt(loadedBefore).findViewById(R.id.item_receipt_send_scan_delete_btn).performClick();
        waitFor(() -> "0".equals(backend.rows("orderReceipts").get(0).get("isLoaded").getAsString()));
        // Taking the receipt off marks it unloaded and clears its batch id to an empty string.
        assertEquals("", backend.rows("orderReceipts").get(0).get("transferId").getAsString());

        scan.findViewById(R.id.receipt_send_scan_send_btn).performClick();
        // Sending is checked by the batch row's stored status reaching the value the test waits
        // for.
        waitFor(() -> "13903".equals(backend.rows("transferReceipts").get(0).get("transferStatus").getAsString()));
    }

    /**
     * The day as the app's date fields show it, in this machine's time zone.
     */
    private static String day(long time) {
        // Formats with the default locale and time zone, so the filter matches the date fields
        // whichever zone the machine uses.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }

    @Test
    public void plannedBatchIsDeleted() throws Exception {
        Activity batches = openEntry("回单发出");
        batches.findViewById(R.id.toolbar_optionIv).performClick();
        Dialog query = ShadowDialog.getLatestDialog();
        ((EditText) query.findViewById(R.id.receipt_query_orderDateBgn_et)).setText(day(BATCH_SENT));
        ((EditText) query.findViewById(R.id.receipt_query_orderDateEnd_et)).setText(day(BATCH_PLANNED));
        pastDoubleTapGuard();
        query.findViewById(R.id.receipt_query_query_bt).performClick();
        RecyclerView list = batches.findViewById(R.id.base_include_recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        layOut(list, 1200);
        // a batch already sent cannot be deleted
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.item_receipt_send_list_cl).getVisibility());

        // The first row is the planned batch, and deleting it leaves one row in the list and one
        // batch in the backend.
        list.getChildAt(0).findViewById(R.id.item_receipt_send_list_delete_btn).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, backend.rows("transferReceipts").size());
        assertEquals("HD2412160001", backend.rows("transferReceipts").get(0).get("transferNo").getAsString());
    }

    @Test
    public void arrivedReceiptIsReceivedOrSentBack() throws Exception {
        Activity batches = openEntry("回单接收");
        RecyclerView list = batches.findViewById(R.id.base_include_recycler);
        // The receive entry lists two batches; the second one is opened.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        layOut(list, 1200);
        list.getChildAt(1).findViewById(R.id.item_receipt_list_root_layout).performClick();
        Intent opened = shadowOf(batches).getNextStartedActivityForResult().intent;
        Activity scan = Robolectric.buildActivity(ReceiptAcceptScanActivity.class, opened).setup().get();
        RecyclerView receipts = scan.findViewById(R.id.base_include_recycler);
        waitFor(() -> receipts.getAdapter().getItemCount() == 1);
        layOut(receipts, 1200);

        scan.findViewById(R.id.receiptScan_receive_btn).performClick();
        TestSteps.idle();
        // Receiving with no receipt chosen is refused with this toast.
        assertEquals("请选择回单运单!", ShadowToast.getTextOfLatestToast());

        // sent back: the reason is asked for first
        receipts.getChildAt(0).findViewById(R.id.item_receipt_scan_refuse_btn).performClick();
        // The refuse button starts the reason screen for a result, kept so its intent can be
        // matched when the result is handed back.
        ShadowActivity.IntentForResult toRefuse = shadowOf(scan).getNextStartedActivityForResult();
        Activity refuse = Robolectric.buildActivity(ReceiptRefuseActivity.class, toRefuse.intent).setup().get();
        refuse.findViewById(R.id.receipt_refuse_confirm_btn).performClick();
        TestSteps.idle();
        // Confirming with an empty reason is refused with this toast.
        assertEquals("请输入退回原因", ShadowToast.getTextOfLatestToast());
        ((EditText) refuse.findViewById(R.id.receipt_refuse_reason_et)).setText("回单缺章");
        refuse.findViewById(R.id.receipt_refuse_confirm_btn).performClick();
        // The refuse screen's result code and data are passed back to the scan screen, which then
        // sends the refusal to the backend.
        shadowOf(scan).receiveResult(toRefuse.intent, shadowOf(refuse).getResultCode(), shadowOf(refuse).getResultIntent());
        waitFor(() -> "13905".equals(backend.rows("transferDtls").get(0).get("receiptStatus").getAsString()));
        // The refused receipt's row gets the status value waited for above and stores the typed
        // reason as returnDesc.
        assertEquals("回单缺章", backend.rows("transferDtls").get(0).get("returnDesc").getAsString());

        ((EditText) scan.findViewById(R.id.receiptScan_orderNo_et)).setText("2412160041");
        scan.findViewById(R.id.receiptScan_receive_btn).performClick();
        // Typing the waybill number and receiving moves the same receipt row to another status
        // value.
        waitFor(() -> "13904".equals(backend.rows("transferDtls").get(0).get("receiptStatus").getAsString()));
    }
}
