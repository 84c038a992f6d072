/*
 * Robolectric tests for the delivery scan screen and for the routes of the delivery menu group.
 * The scan tests open the screen by its menu label through DeliverySteps, type bar numbers and
 * click scan. They then check the toasts, the waybill list, the counters and the "deliveryScans"
 * rows of a stub backend started for each test. The routing test resolves each path with ARouter's
 * LogisticsCenter without starting a screen and compares the class it reaches.
 */
package com.prironor.main.moduledispatch;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduledispatch.DeliverySteps.openEntry;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.TestSteps;
import com.prironor.main.modulecustomersign.ui.CustomerSignQueryActivity;
import com.prironor.main.moduledispatch.dispatchcarlist.DispatchCarSendOrderActivity;
import com.prironor.main.moduledispatch.ui.DeliveryOrderScanActivity;
import com.prironor.main.moduledispatch.ui.DispatchConfirmActivity;
import com.prironor.main.modulereceivegoods.recvconfirm.RecvConfirmListActivity;
import com.prironor.main.modulereceivegoods.recvtask.list.RecvTaskListActivity;
import com.prironor.stub.backend.Backend;
import com.prironor.tms.modulereceipt.activity.ReceiptAcceptListActivity;
import com.prironor.tms.modulereceipt.activity.ReceiptSendListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 配送扫描: a typed bar number is scanned at the backend and its waybill shows with the pieces
 * scanned; a second piece of the same waybill replaces its row. Also: every menu path of the
 * delivery group reaches its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryOrderScanActivityTest {
    /**
     * Started in setUp and stopped in tearDown, so every test sees the backend's starting data.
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
    public void scannedPiecesShowTheirWaybillOnce() throws Exception {
        // The screen is found by its label on the main menu, so this also checks that the
        // logged-in user is shown the entry.
        Activity scan = openEntry("配送扫描");
        EditText barNo = scan.findViewById(R.id.delivery_order_scan_orderBarNo_et);

        // Padded with spaces; the single row and "2/3" later show that the padded number still
        // found its waybill.
        barNo.setText(" 2412170001001 ");
        scan.findViewById(R.id.delivery_order_scan_btn).performClick();
        // the same number again while its answer is on its way
        barNo.setText("2412170001001");
        // Clicked again before the main looper has run the first request.
        scan.findViewById(R.id.delivery_order_scan_btn).performClick();
        // Runs the queued work so that the refusal toast of the second click is the latest one.
        TestSteps.idle();
        assertEquals("正在执行...请勿重复操作!", ShadowToast.getTextOfLatestToast());
        RecyclerView list = scan.findViewById(R.id.order_move_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        barNo.setText("2412170001002");
        scan.findViewById(R.id.delivery_order_scan_btn).performClick();
        // The cleared field is the sign that the scan of the second piece has finished.
        waitFor(() -> "".equals(barNo.getText().toString()));

        // Laid out so that row 0 exists as a child before it is read.
        layOut(list, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        // Two of three pieces: the double click counted the first piece once.
        assertEquals("2/3", ((TextView) list.getChildAt(0).findViewById(R.id.item_delivery_order_scan_scan_qty_tv)).getText().toString());
        // One waybill and two pieces in all, counted over the scans.
        assertEquals("1", ((TextView) scan.findViewById(R.id.delivery_order_scan_count_tv)).getText().toString());
        assertEquals("2", ((TextView) scan.findViewById(R.id.delivery_order_scan_qty_tv)).getText().toString());
        // typed, not scanned
        assertEquals("0", backend.rows("deliveryScans").get(1).get("scanType").getAsString());
    }

    @Test
    public void emptyAndUnknownBarNumbersAreRefused() throws Exception {
        Activity scan = openEntry("配送扫描");
        // Scan is clicked with the field untouched, so the check is made on an empty number.
        scan.findViewById(R.id.delivery_order_scan_btn).performClick();
        TestSteps.idle();
        assertEquals("移货单号不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) scan.findViewById(R.id.delivery_order_scan_orderBarNo_et)).setText("9999");
        scan.findViewById(R.id.delivery_order_scan_btn).performClick();
        // Waited for, since this refusal comes back from the backend, unlike the empty-field
        // toast.
        waitFor(() -> "条码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown number adds no row.
        assertEquals(0, ((RecyclerView) scan.findViewById(R.id.order_move_rv)).getAdapter().getItemCount());
    }

    @Test
    public void menuPathsReachTheirScreens() throws Exception {
        // The paths span the customer-sign, dispatch, receive-goods and receipt modules; each must
        // resolve to its own activity class.
        assertEquals(CustomerSignQueryActivity.class, destination("/customerSign/CustomerSignQueryActivity"));
        assertEquals(DeliveryOrderScanActivity.class, destination("/dispatch/DeliveryOrderScanActivity"));
        assertEquals(DispatchCarSendOrderActivity.class, destination("/dispatch/DispatchCarSendOrderActivity"));
        assertEquals(DispatchConfirmActivity.class, destination("/dispatch/DispatchConfirmActivity"));
        assertEquals(RecvTaskListActivity.class, destination("/recv/RecvTaskListActivity"));
        assertEquals(RecvConfirmListActivity.class, destination("/recv/RecvConfirmListActivity"));
        assertEquals(ReceiptSendListActivity.class, destination("/receipt/ReceiptSendListActivity"));
        assertEquals(ReceiptAcceptListActivity.class, destination("/receipt/ReceiptAcceptListActivity"));
    }

    private static Class<?> destination(String path) {
        // build only makes a postcard; completion fills in its destination from the route tables
        // without navigating.
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        return postcard.getDestination();
    }
}
