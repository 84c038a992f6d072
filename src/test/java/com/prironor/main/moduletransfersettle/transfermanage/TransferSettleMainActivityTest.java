/*
 * Drives the transfer-management screen under Robolectric against a fresh stub backend. setUp sets
 * the device brand before the screen is built, opens the screen from the main-menu entry, and
 * idles so that the pager's fragments exist; page then finds a page's root view by fragment type.
 * Child screens that are started for result are built from the recorded Intent. Their answer goes
 * back through receiveResult, and that is how the waiting and batch lists get reloaded or
 * filtered. The longest test follows the data from the waiting list through the transfer-info
 * list, each waybill's info screen and the confirmation dialog into the backend rows, then on to
 * the batch tab and the batch detail.
 */
package com.prironor.main.moduletransfersettle.transfermanage;

import static com.prironor.main.TestSteps.idle;
import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduletransfersettle.TransferSettleSteps.openEntry;
import static com.prironor.main.moduletransfersettle.TransferSettleSteps.row;
import static com.prironor.main.moduletransfersettle.TransferSettleSteps.rows;
import static com.prironor.main.moduletransfersettle.TransferSettleSteps.text;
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.moduletransfersettle.R;
import com.prironor.main.moduletransfersettle.entity.OrderHdr;
import com.prironor.main.moduletransfersettle.transfermanage.addtransinfo.AddTransferInfoActivity;
import com.prironor.main.moduletransfersettle.transfermanage.addtransinfo.AddTransferInfoListActivity;
import com.prironor.main.moduletransfersettle.transfermanage.transbetahquery.TransBetchQueryActivity;
import com.prironor.main.moduletransfersettle.transfermanage.transbetch.TransBetchFragment;
import com.prironor.main.moduletransfersettle.transfermanage.transbetch.transbetchdetail.OrderListInBetchActivity;
import com.prironor.main.moduletransfersettle.transfermanage.waittrans.WaitTransferFragment;
import com.prironor.main.moduletransfersettle.transfermanage.waittransquery.WaitTransOrderQueryActivity;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 转货管理: two waiting waybills get their transfer information and go to a carrier in one batch,
 * after the app has asked for what is missing; the batch tab and the waybills of a batch; the
 * queries of both tabs; a scanned waybill picked.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferSettleMainActivityTest {
    /**
     * Started in setUp and stopped in tearDown; tests check what the screens wrote by reading its
     * tables by name.
     */
    private Backend backend;
    private FragmentActivity main;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
        // a phone whose scanner is an iData one: its reads arrive as a broadcast
        ShadowBuild.setBrand("alps");
        // The brand is set before the build, so it is already in place when the screen starts.
        main = Robolectric.buildActivity(TransferSettleMainActivity.class, openEntry("转货管理")).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void pickedWaybillsAreTransferredInOneBatch() {
        View waiting = page(WaitTransferFragment.class);
        // The seeded backend holds three waiting waybills, and the stock counter shows the same
        // number as the list.
        RecyclerView orders = rows(waiting, R.id.waitTransfer_order_recycler, 3);
        assertEquals("3", ((TextView) waiting.findViewById(R.id.waitTransfer_stockNum_tv)).getText().toString());
        row(orders, R.id.item_wait_transfer_orderNum_tv, "2412170201").findViewById(R.id.item_wait_transfer_order_select_cbx).performClick();
        row(orders, R.id.item_wait_transfer_orderNum_tv, "2412170202").findViewById(R.id.item_wait_transfer_order_select_cbx).performClick();
        assertEquals("2", ((TextView) waiting.findViewById(R.id.waitTransfer_selectedNum_tv)).getText().toString());
        waiting.findViewById(R.id.waitTransfer_transfer_btn).performClick();
        // This recorded request is used twice: its Intent builds the transfer-info list, and later
        // receiveResult answers it so the waiting list reloads.
        ShadowActivity.IntentForResult transfer = shadowOf(main).getNextStartedActivityForResult();

        Activity list = Robolectric.buildActivity(AddTransferInfoListActivity.class, transfer.intent).setup().get();
        RecyclerView picked = rows(list, R.id.addTransInfo_recycler, 2);
        // Pressing next while neither picked waybill has transfer information only shows a toast,
        // and the list stays open.
        list.findViewById(R.id.addTransInfo_next_btn).performClick();
        idle();
        assertEquals("您有未添加转货信息的运单，请添加后点击下一步", ShadowToast.getTextOfLatestToast());

        // Pay-type position 0 is the one the batch detail later shows as 提付; position 1 shows as
        // 现付.
        addInfo(list, row(picked, R.id.item_add_transfer_info_orderNum_tv, "2412170201"), "SD0201", "25", 0);
        addInfo(list, row(picked, R.id.item_add_transfer_info_orderNum_tv, "2412170202"), "SD0202", "15", 1); // 现付
        // After addInfo hands the info screen's result back, the row shows the typed transfer
        // number.
        assertEquals("SD0202", ((TextView) row(picked, R.id.item_add_transfer_info_orderNum_tv, "2412170202")
                .findViewById(R.id.item_add_transfer_info_refNo_tv)).getText().toString());

        list.findViewById(R.id.addTransInfo_next_btn).performClick();
        // With every waybill filled in, next opens the confirmation dialog instead of a toast.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner carriers = dialog.findViewById(R.id.dialog_trans_confirm_et_carrier_spn);
        Spinner arrive = dialog.findViewById(R.id.dialog_trans_confirm_arriveDept_spn);
        // Both spinners are filled from the backend, so the test waits until each holds two
        // entries.
        waitFor(() -> carriers.getCount() == 2 && arrive.getCount() == 2);
        // Picking arrival department 1 fills in its contact person.
        arrive.setSelection(1);
        idle();
        TextView person = dialog.findViewById(R.id.dialog_trans_confirm_arrivePerson_et);
        TextView mobile = dialog.findViewById(R.id.dialog_trans_confirm_arriveMobile_et);
        assertEquals("刘长沙", person.getText().toString());
        // without anyone to receive it at the arrival station nothing is sent
        person.setText("");
        mobile.setText("");
        // With both the person and the mobile cleared, confirm is refused, and the backend still
        // holds only the one seeded batch.
        dialog.findViewById(R.id.dialog_trans_confirm_confirm_btn).performClick();
        idle();
        assertEquals("请输入到站负责人或到站手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.rows("orderTransferHdrs").size());

        // A mobile number alone is enough to get past the check, even though the person stays
        // empty.
        mobile.setText("13900000102");
        ((EditText) dialog.findViewById(R.id.dialog_trans_confirm_remark_et)).setText("周五前到");
        dialog.findViewById(R.id.dialog_trans_confirm_confirm_btn).performClick();
        waitFor(list::isFinishing);

        // Index 1 is the new batch, because index 0 is the seeded one. The carrier spinner was
        // left at its default selection, and carrierDeptId follows the arrival department picked
        // above.
        JsonObject batch = backend.rows("orderTransferHdrs").get(1);
        assertEquals("1", batch.get("carrierId").getAsString());
        assertEquals("102", batch.get("carrierDeptId").getAsString());
        assertEquals("13900000102", batch.get("managerMobile").getAsString());
        assertEquals("周五前到", batch.get("transRemark").getAsString());
        String transOutId = batch.get("transOutId").getAsString();
        // Counts the detail rows that carry the new batch's transOutId. Orders 2001 and 2002 must
        // have the transfer numbers typed for 2412170201 and 2412170202, so exactly 2 rows are
        // expected.
        int inBatch = 0;
        for (JsonObject order : backend.rows("orderTransferDtls")) {
            if (transOutId.equals(order.get("transOutId").getAsString())) {
                inBatch++;
                assertEquals(order.get("orderId").getAsString().equals("2001") ? "SD0201" : "SD0202", order.get("transOrderNo").getAsString());
            }
        }
        assertEquals(2, inBatch);

        // back on the waiting list only the waybill that was not picked is left
        shadowOf(main).receiveResult(transfer.intent, Activity.RESULT_OK, null);
        // After the result, the list reloads with only the unpicked waybill.
        rows(waiting, R.id.waitTransfer_order_recycler, 1);

        // the batch tab holds the older batch and the new one, numbered on from it, of today
        ((ViewPager) main.findViewById(R.id.transferMain_main_frame)).setCurrentItem(1);
        idle();
        // The batch page reuses the waiting page's list id; it now holds the seeded batch and the
        // new one.
        RecyclerView batches = rows(page(TransBetchFragment.class), R.id.waitTransfer_order_recycler, 2);
        row(batches, R.id.item_trans_betch_orderNo_tv, "ZH2412170001");
        // The new batch number follows the seeded ZH2412170001 with 0002.
        View added = row(batches, R.id.item_trans_betch_orderNo_tv, "ZH2412170002");
        // The date text must begin with today's date followed by a space; the rest of it is not
        // checked.
        assertTrue(((TextView) added.findViewById(R.id.item_trans_betch_date_tv)).getText().toString().startsWith(DateUtil.getCurrentDate() + " "));
        assertEquals("顺达物流", ((TextView) added.findViewById(R.id.item_trans_betch_carrierName_tv)).getText().toString());
        // The view with id item_trans_betch_transOrderCount_tv is expected to show this text.
        assertEquals("张经理", ((TextView) added.findViewById(R.id.item_trans_betch_transOrderCount_tv)).getText().toString());
        // its waybills with their fees and how each is paid
        added.performClick();
        // Tapping a batch row starts its detail screen, which is built from that Intent.
        Activity detail = Robolectric.buildActivity(OrderListInBetchActivity.class, nextStarted()).setup().get();
        RecyclerView transferred = rows(detail, R.id.orderListInBetch_order_recycler, 2);
        // Each amount is the fee with one decimal place, followed by the pay-type word that was
        // picked on the info screen.
        assertEquals("25.0提付", ((TextView) row(transferred, R.id.item_details_transfer_orderNum_tv, "2412170201")
                .findViewById(R.id.item_details_transfer_amount_transfer_tv)).getText().toString());
        assertEquals("15.0现付", ((TextView) row(transferred, R.id.item_details_transfer_orderNum_tv, "2412170202")
                .findViewById(R.id.item_details_transfer_amount_transfer_tv)).getText().toString());
    }

    @Test
    public void scannedWaybillIsPickedForTransfer() {
        View waiting = page(WaitTransferFragment.class);
        rows(waiting, R.id.waitTransfer_order_recycler, 3);
        // A scan is simulated as an app-wide broadcast with the SCANRESULT action, carrying the
        // waybill number in the value extra.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("android.intent.action.SCANRESULT").putExtra("value", "2412170203"));
        idle();

        waiting.findViewById(R.id.waitTransfer_transfer_btn).performClick();
        // The transfer button passes the picked waybills as a serialized list of OrderHdr in
        // addTransInfoList; only the scanned waybill is in it.
        List<?> picked = (List<?>) shadowOf(main).getNextStartedActivityForResult().intent.getSerializableExtra("addTransInfoList");
        assertEquals(1, picked.size());
        assertEquals("2412170203", ((OrderHdr) picked.get(0)).getOrderNo());
    }

    @Test
    public void scannedWaybillShowsTickedAndCounted() {
        View waiting = page(WaitTransferFragment.class);
        RecyclerView orders = rows(waiting, R.id.waitTransfer_order_recycler, 3);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("android.intent.action.SCANRESULT").putExtra("value", "2412170203"));
        idle();

        // A scan ticks the matching row and raises the selected count, just as a tap on its
        // checkbox would.
        assertEquals("1", ((TextView) waiting.findViewById(R.id.waitTransfer_selectedNum_tv)).getText().toString());
        assertTrue(((CheckBox) row(orders, R.id.item_wait_transfer_orderNum_tv, "2412170203")
                .findViewById(R.id.item_wait_transfer_order_select_cbx)).isChecked());
    }

    @Test
    public void batchTabShowsTheBatchAndItsWaybills() {
        ((ViewPager) main.findViewById(R.id.transferMain_main_frame)).setCurrentItem(1);
        idle();
        // Before any new transfer, the batch tab holds only the seeded batch.
        RecyclerView batches = rows(page(TransBetchFragment.class), R.id.waitTransfer_order_recycler, 1);
        View batch = row(batches, R.id.item_trans_betch_orderNo_tv, "ZH2412170001");
        assertEquals("顺达物流", ((TextView) batch.findViewById(R.id.item_trans_betch_carrierName_tv)).getText().toString());
        batch.performClick();

        Activity detail = Robolectric.buildActivity(OrderListInBetchActivity.class, nextStarted()).setup().get();
        RecyclerView orders = rows(detail, R.id.orderListInBetch_order_recycler, 1);
        View order = row(orders, R.id.item_details_transfer_orderNum_tv, "2412170204");
        // The same fee and pay type that the cancel tests find on the modify screen.
        assertEquals("30.0提付", ((TextView) order.findViewById(R.id.item_details_transfer_amount_transfer_tv)).getText().toString());
    }

    @Test
    public void waitingQueryKeepsTheWaybillsForOneDestination() {
        View waiting = page(WaitTransferFragment.class);
        rows(waiting, R.id.waitTransfer_order_recycler, 3);
        waiting.findViewById(R.id.waitTransfer_search_iv).performClick();
        ShadowActivity.IntentForResult search = shadowOf(main).getNextStartedActivityForResult();
        // The query screen is built from the search request's Intent, and the destination filters
        // are typed as free text.
        Activity query = Robolectric.buildActivity(WaitTransOrderQueryActivity.class, search.intent).setup().get();
        ((EditText) query.findViewById(R.id.waitTransQuery_arriveDept_autv)).setText("深圳网点");
        ((EditText) query.findViewById(R.id.waitTransQuery_goalAddr_autv)).setText("武汉");
        query.findViewById(R.id.waitTransQuery_query_btn).performClick();
        // The query button finishes the screen at once; its result Intent carries the filters.
        assertTrue(query.isFinishing());

        // Handing the query's result Intent back to the main screen reloads the waiting list with
        // the filters applied, which leaves one waybill.
        shadowOf(main).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(query).getResultIntent());
        row(rows(waiting, R.id.waitTransfer_order_recycler, 1), R.id.item_wait_transfer_orderNum_tv, "2412170203");
    }

    @Test
    public void batchQueryKeepsTheBatchesOfOneCarrier() {
        ((ViewPager) main.findViewById(R.id.transferMain_main_frame)).setCurrentItem(1);
        idle();
        View batches = page(TransBetchFragment.class);
        rows(batches, R.id.waitTransfer_order_recycler, 1);
        batches.findViewById(R.id.waitTransfer_moreQuery_tv).performClick();
        ShadowActivity.IntentForResult search = shadowOf(main).getNextStartedActivityForResult();
        Activity query = Robolectric.buildActivity(TransBetchQueryActivity.class, search.intent).setup().get();
        Spinner carriers = query.findViewById(R.id.transBetchQuery_transDept_autv);
        // The carrier choices arrive from the backend, so the test waits for both entries before
        // selecting one.
        waitFor(() -> carriers.getCount() == 2);
        carriers.setSelection(1); // 通远快运, which has no batch yet
        idle();
        query.findViewById(R.id.transBetchQuery_query_btn).performClick();
        assertTrue(query.isFinishing());

        shadowOf(main).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(query).getResultIntent());
        // A carrier without batches leaves the batch list empty.
        rows(batches, R.id.waitTransfer_order_recycler, 0);
    }

    /**
     * Opens the transfer information of a picked waybill, types it and brings it back.
     */
    private void addInfo(Activity list, View pickedRow, String transOrderNo, String fee, int payType) {
        // The info screen is started for result from the picked row; its result is handed back to
        // the list at the end.
        pickedRow.findViewById(R.id.item_add_transfer_info_add_btn).performClick();
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        Activity info = Robolectric.buildActivity(AddTransferInfoActivity.class, started.intent).setup().get();
        View confirm = info.findViewById(R.id.trans_confirm_btn);
        ((EditText) info.findViewById(R.id.transfer_transOrderNo_et)).setText(transOrderNo);
        // A transfer number alone does not enable confirm. Only after the fee and the pay type are
        // set does it become enabled, and pressing it finishes the screen.
        assertFalse(confirm.isEnabled());
        ((EditText) info.findViewById(R.id.trans_fee_et)).setText(fee);
        ((Spinner) info.findViewById(R.id.transfee_payType_spn)).setSelection(payType);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        assertTrue(info.isFinishing());
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(info).getResultIntent());
    }

    /**
     * Returns the view of the first fragment of the given type among the activity's fragments.
     * requireView throws if that fragment has no view yet, and a missing page fails the test.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
