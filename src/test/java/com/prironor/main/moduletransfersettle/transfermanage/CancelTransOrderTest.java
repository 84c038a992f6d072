/*
 * Drives the cancel-transfer screen under Robolectric against a stub backend that is started fresh
 * for each test and stopped after it. setUp logs in through the main menu and builds the screen
 * from the Intent that the menu entry starts. It then waits until the list holds one transferred
 * waybill, so every test begins from the row 2412170204 and a stock count of 1. Tests tap that
 * row's buttons and check the backend's stored rows or the latest toast; order finds a transfer
 * order by its id in the backend's transferOrders rows.
 */
package com.prironor.main.moduletransfersettle.transfermanage;

import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduletransfersettle.TransferSettleSteps.openEntry;
import static com.prironor.main.moduletransfersettle.TransferSettleSteps.row;
import static com.prironor.main.moduletransfersettle.TransferSettleSteps.rows;
import static com.prironor.main.moduletransfersettle.TransferSettleSteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.moduletransfersettle.R;
import com.prironor.main.moduletransfersettle.apis.TransferSettleService;
import com.prironor.main.moduletransfersettle.transfermanage.canceltransfer.CancelTransOrderActivity;
import com.prironor.main.moduletransfersettle.transfermanage.modifytransorder.ModifyTransOrderActivity;
import com.prironor.main.moduletransfersettle.transfermanage.transbetahquery.TransBetchQueryActivity;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 取消转货: the transferred waybill is cancelled and waits for transfer again; a transfer that is
 * gone by then shows the backend's message; its transfer fees are changed on the modify screen;
 * the search offers the arrival departments.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelTransOrderTest {
    /**
     * Created in setUp and stopped in tearDown; tests read its tables by name through rows.
     */
    private Backend backend;
    private Activity screen;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
        screen = Robolectric.buildActivity(CancelTransOrderActivity.class, openEntry("取消转货")).setup().get();
        // Waiting for exactly one row means the tests never tap a list that is still loading; the
        // list is kept so each test can pick its row without searching the screen again.
        list = rows(screen, R.id.cancelTransfer_order_recycler, 1);
        assertEquals("1", text(screen, R.id.cancelTransfer_stockNum_tv));
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void cancelledTransferPutsTheWaybillBackToWaiting() {
        // The test treats backend order 2004 as this waybill, and checks that order after the tap.
        row(list, R.id.item_details_transfer_orderNum_tv, "2412170204").findViewById(R.id.item_details_transfer_cancelTrans_btn).performClick();
        // The backend check comes first: the detail table must be empty and the order's
        // transferStatus back to "0" before the success toast and the reloaded, now empty list are
        // checked.
        waitFor(() -> backend.rows("orderTransferDtls").isEmpty());
        assertEquals("0", order("2004").get("transferStatus").getAsString());
        waitFor(() -> "取消中转成功！".equals(ShadowToast.getTextOfLatestToast()));
        rows(screen, R.id.cancelTransfer_order_recycler, 0);
    }

    @Test
    public void modifiedFeesAreStored() {
        row(list, R.id.item_details_transfer_orderNum_tv, "2412170204").findViewById(R.id.item_details_transfer_modify_tv).performClick();
        // nextStarted hands over the Intent that the modify tap started, so the modify screen is
        // built with the extras the cancel screen put in it.
        Activity modify = Robolectric.buildActivity(ModifyTransOrderActivity.class, nextStarted()).setup().get();
        // The other fields are read only after the waybill number shows, because the waitFor
        // allows the screen to fill them after setup.
        waitFor(() -> "2412170204".equals(text(modify, R.id.modify_transfer_info_orderNum_tv)));
        assertEquals("长沙", text(modify, R.id.modify_transfer_info_goalAddr_tv));
        // Fee and pay type start from what the backend holds for this transfer; the later edits
        // change both.
        assertEquals("30.0", text(modify, R.id.trans_fee_et));
        // 提付 as the backend has it
        assertEquals(0, ((Spinner) modify.findViewById(R.id.modify_transfee_payType_spn)).getSelectedItemPosition());

        ((EditText) modify.findViewById(R.id.trans_fee_et)).setText("35.5");
        ((Spinner) modify.findViewById(R.id.modify_transfee_payType_spn)).setSelection(1);
        modify.findViewById(R.id.modify_trans_confirm_btn).performClick();
        // Reading the backend only after the screen is finishing makes sure the save request has
        // been answered first.
        waitFor(modify::isFinishing);
        JsonObject transfer = backend.rows("orderTransferDtls").get(0);
        assertEquals("35.5", transfer.get("amountTransfer").getAsString());
        // Selecting spinner position 1 is expected to store this value in amountTransferPt.
        assertEquals("10302", transfer.get("amountTransferPt").getAsString());
    }

    @Test
    public void transferCancelledMeanwhileShowsTheBackendsMessage() {
        // another phone cancels the same transfer first
        RetrofitUtil.init().create(TransferSettleService.class).cancelOrderTransfer("1", "2004").blockingFirst();

        // The call above went straight to the service and blocked until its reply, so the backend
        // no longer has this transfer when the screen asks it to cancel.
        row(list, R.id.item_details_transfer_orderNum_tv, "2412170204").findViewById(R.id.item_details_transfer_cancelTrans_btn).performClick();
        // The toast repeats the text of the backend's reply rather than the screen's success
        // message.
        waitFor(() -> "未找到记录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void searchOffersTheArrivalDepartments() {
        screen.findViewById(R.id.cancelTransfer_search_iv).performClick();
        // The search icon starts its screen for result; that recorded Intent is what builds the
        // query screen.
        Intent search = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity query = Robolectric.buildActivity(TransBetchQueryActivity.class, search).setup().get();
        AutoCompleteTextView arrive = query.findViewById(R.id.transBetchQuery_arriveDept_autv);
        assertEquals(View.VISIBLE, arrive.getVisibility());
        // The arrival-department suggestions come from the backend, which the test expects to
        // offer 3 entries.
        waitFor(() -> arrive.getAdapter() != null && arrive.getAdapter().getCount() == 3);
    }

    /**
     * A linear scan over the backend's rows that compares ids as strings; a missing id fails the
     * test with an AssertionError instead of returning null.
     */
    private JsonObject order(String orderId) {
        List<JsonObject> orders = backend.rows("transferOrders");
        for (JsonObject row : orders) {
            if (orderId.equals(row.get("orderId").getAsString())) {
                return row;
            }
        }
        throw new AssertionError("no order " + orderId);
    }
}
