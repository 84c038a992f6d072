/*
 * Runs the stock-check screens against a stub backend started before and stopped after each test.
 * pressEntry opens a check list from the home menu, and its add button creates a check and starts
 * StockCheckScanActivity. Each scan, manual confirmation or batch of selected bar codes is then
 * checked both on screen and in the backend's stockScans and stockCheckHdrs tables. Backend writes
 * are awaited by polling their row counts, and settle is called before the screen is read again. A
 * click that follows another click is preceded by pastDoubleTapGuard.
 */
package com.prironor.main.modulestock.ui;

import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.TestSteps.photos;
import static com.prironor.main.TestSteps.settle;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulestock.StockSteps.pressEntry;
import static com.prironor.main.modulestock.StockSteps.rows;
import static com.prironor.main.modulestock.StockSteps.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulestock.R;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 滞留盘点 / 运营盘点 / 分拨盘点: the menu's code decides the kind of check (the hub's for a picked
 * area; 滞留 lists today's checks); a new check, numbered and dated today, opens the scan screen,
 * where each scanned piece counts against the pieces the stock expects.
 */
@RunWith(RobolectricTestRunner.class)
public class StockCheckListActivityTest {
    /**
     * The running test's stub backend, whose tables are read to confirm what the screens stored.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Started before each test and stopped by tearDown after it.
        backend = TestSteps.startBackend();
    }

    @After
    public void tearDown() {
        // @After runs even when a test fails.
        TestSteps.stopBackend(backend);
    }

    @Test
    public void newCheckCountsScannedPiecesAgainstTheStock() {
        Intent entry = pressEntry("运营盘点");
        // The entry's Intent carries the menu code in the "code" extra.
        assertEquals("Z.01.07.07", entry.getStringExtra("code"));
        StockCheckListActivity list = start(entry);
        // the open checks of this kind (the finished one is not listed)
        assertArrayEquals(new String[]{"PD2412170001"},
                rows(list.findViewById(R.id.stockCheckList_stockCheckList_rv), R.id.item_stock_check_list_stockNo_tv));

        // Creating a check stores a new header in the backend and starts its scan screen.
        list.findViewById(R.id.stockCheckList_addStockCheck_btn).performClick();
        StockCheckScanActivity scan = start(nextStarted());
        List<JsonObject> checks = backend.rows("stockCheckHdrs");
        // The new check is the last header row, and its stockType is the one this entry creates.
        assertEquals("21002", checks.get(checks.size() - 1).get("stockType").getAsString());
        RecyclerView orders = scan.findViewById(R.id.stockCheckScan_stockOrderList_rv);
        // The stock holds two orders, neither scanned yet.
        assertArrayEquals(new String[]{"0", "0"}, rows(orders, R.id.item_stock_check_scan_scanQty_tv));

        // Scans one piece of the first order.
        scanned(scan, "2412170001002");
        // One stored scan shows that the backend has taken it; the screen is read after settle.
        waitFor(() -> backend.rows("stockScans").size() == 1);
        settle();
        // the scanned order comes first with 1 of its 3 pieces; 1 of the stock's 5 pieces counted
        assertEquals("2412170001", rows(orders, R.id.item_stock_check_scan_orderNo_tv)[0]);
        assertEquals("1", rows(orders, R.id.item_stock_check_scan_scanQty_tv)[0]);
        assertEquals("1", ((TextView) scan.findViewById(R.id.stockCheckScan_scanQtv_tv)).getText().toString());
        assertEquals("5", ((TextView) scan.findViewById(R.id.stockCheckScan_stockQty_tv)).getText().toString());
        // The bar-code field is cleared after a scan that is accepted, ready for the next one.
        assertEquals("", ((EditText) scan.findViewById(R.id.stockCheckScan_orderBarNo_et)).getText().toString());
        // back on the list, the new check follows the open one with its number and today's date
        assertNewCheckListed(list, scan, new String[]{"PD2412170001", "PD2412170004"});
    }

    @Test
    public void retentionCheckListsTheChecksOfToday() {
        // 滞留盘点 lists only today's checks.
        StockCheckListActivity list = start(pressEntry("滞留盘点"));
        // today's check; the one of an earlier day is not listed
        assertArrayEquals(new String[]{"PD2412170003"},
                rows(list.findViewById(R.id.stockCheckList_stockCheckList_rv), R.id.item_stock_check_list_stockNo_tv));
        list.findViewById(R.id.stockCheckList_addStockCheck_btn).performClick();
        StockCheckScanActivity scan = start(nextStarted());
        // Index 4 is the header created here.
        assertEquals("21001", backend.rows("stockCheckHdrs").get(4).get("stockType").getAsString());
        assertNewCheckListed(list, scan, new String[]{"PD2412170003", "PD2412170004"});
    }

    @Test
    public void hubCheckIsCreatedForThePickedArea() {
        StockCheckListActivity list = start(pressEntry("分拨盘点"));
        // Passes the guard before the add click.
        pastDoubleTapGuard();
        list.findViewById(R.id.stockCheckList_addStockCheck_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The hub check asks for an area in a dialog first, instead of starting the scan screen
        // directly.
        assertTrue(dialog.isShowing());
        // the area spinner's popup lists the backend's areas after its placeholder
        dialog.findViewById(R.id.stock_area_create_dialog_stock_single_sp)
                .findViewById(R.id.dictionary_spinner_select_text).performClick();
        // The spinner's choices are in a PopupWindow, found through the application's shadow.
        RecyclerView areas = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.base_single_select_popup_rv);
        // Index 0 is the placeholder, so the areas start at 1.
        assertArrayEquals(new String[]{"请选择", "A区", "B区"}, rows(areas, R.id.item_base_single_select_name_tv));
        // Index 2 picks B区.
        areas.getChildAt(2).performClick();
        // Committing creates the check for the picked area and starts its scan screen.
        dialog.findViewById(R.id.stock_area_create_dialog_commit_bt).performClick();

        // The scan screen is started from the recorded Intent.
        start(nextStarted());
        List<JsonObject> checks = backend.rows("stockCheckHdrs");
        // The new header stores the area name as its stockCode.
        assertEquals("B区", checks.get(checks.size() - 1).get("stockCode").getAsString());
        assertEquals("21003", checks.get(checks.size() - 1).get("stockType").getAsString());
    }

    @Test
    public void aPieceScannedTwiceOrNotInStockIsRefused() {
        // Opens the scan screen of the seeded open check.
        StockCheckScanActivity scan = start(openCheck());
        scanned(scan, "2412170002001");
        EditText barCode = scan.findViewById(R.id.stockCheckScan_orderBarNo_et);
        // The field clears once the first scan is accepted, which marks it as stored.
        waitFor(() -> barCode.getText().length() == 0);

        // Passes the guard so the repeat is sent, not swallowed as a double tap.
        pastDoubleTapGuard();
        scanned(scan, "2412170002001");
        // The same bar code a second time is refused with this toast.
        waitFor(() -> ShadowToast.showedToast("该条码已盘点"));
        pastDoubleTapGuard();
        // A bar code that is not in the stock is refused.
        scanned(scan, "9999");
        waitFor(() -> ShadowToast.showedToast("该条码不在库存中"));
        // Only the first scan was stored; neither refusal wrote anything.
        assertEquals(1, backend.rows("stockScans").size());
    }

    @Test
    public void anOrdersBarCodesShowWhatWasScannedAndItsPhotosAreStored() throws Exception {
        // Opens the scan screen of the seeded open check.
        StockCheckScanActivity scan = start(openCheck());
        scanned(scan, "2412170001003");
        EditText barCode = scan.findViewById(R.id.stockCheckScan_orderBarNo_et);
        // The field clears once the scan is accepted.
        waitFor(() -> barCode.getText().length() == 0);
        RecyclerView orders = scan.findViewById(R.id.stockCheckScan_stockOrderList_rv);
        // Called here only so that it waits for the orders and lays them out.
        rows(orders, R.id.item_stock_check_scan_orderNo_tv);

        pastDoubleTapGuard();
        // The row's detail button starts StockOrderBarNoActivity for a result.
        orders.getChildAt(0).findViewById(R.id.item_stock_check_scan_detail_btn).performClick();
        // Taken from the for-result record so that the result can be handed back to the scan
        // screen below.
        Intent barsIntent = shadowOf(scan).getNextStartedActivityForResult().intent;
        StockOrderBarNoActivity bars = start(barsIntent);
        // Three pieces; the one scanned above is already counted.
        assertArrayEquals(new String[]{"未盘点", "未盘点", "已盘点"},
                rows(bars.findViewById(R.id.stockOrderBarNo_orderBarNoList_rv), R.id.item_stock_orderBarNo_scanStatus_tv));
        // 全选 picks the pieces not counted yet, and 盘点 counts them together
        ((CheckBox) bars.findViewById(R.id.stockOrderBarNo_selectAll_cbx)).setChecked(true);
        // Pressing 盘点 counts the two pieces picked by 全选.
        bars.findViewById(R.id.stockOrderBarNo_stock_btn).performClick();
        // Hands the bar-code screen's result code and Intent back to the scan screen, as Android
        // would when that screen finishes.
        shadowOf(scan).receiveResult(barsIntent, shadowOf(bars).getResultCode(), shadowOf(bars).getResultIntent());
        // 1 earlier scan + 2 picked pieces = 3 stored scans.
        waitFor(() -> backend.rows("stockScans").size() == 3);
        settle();
        // The order's row now reads all 3 pieces scanned.
        assertEquals("3", rows(orders, R.id.item_stock_check_scan_scanQty_tv)[0]);

        pastDoubleTapGuard();
        // The row's photo button starts StockUpPhotoActivity.
        orders.getChildAt(0).findViewById(R.id.item_stock_check_scan_upPhoto_btn).performClick();
        StockUpPhotoActivity photo = start(shadowOf(scan).getNextStartedActivity());
        // Delivers a picker result with request code 102 carrying one photo path under
        // extra_result_selection_path.
        shadowOf(photo).callOnActivityResult(102, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_result_selection_path", photos("piece1")));
        // The photo is uploaded before anything is saved, and the stored URL is read from that
        // upload.
        waitFor(() -> backend.rows("uploadFiles").size() == 1);
        settle();
        ((EditText) photo.findViewById(R.id.stock_remark_edit)).setText("外箱破损");
        // Saving stores one photo record that links the check, the order, the remark and the
        // uploaded URL.
        photo.findViewById(R.id.stock_up_contract_btn).performClick();
        waitFor(() -> backend.rows("stockPhotos").size() == 1);
        JsonObject stored = backend.rows("stockPhotos").get(0);
        // The record points at check 1 and order 1.
        assertEquals("1", stored.get("stockId").getAsString());
        assertEquals("1", stored.get("orderId").getAsString());
        assertEquals("外箱破损", stored.get("stockRemark").getAsString());
        // The stored URL is the one the upload returned.
        assertEquals(backend.rows("uploadFiles").get(0).get("url").getAsString(), stored.get("stockUrl").getAsString());
    }

    @Test
    public void anOrderIsConfirmedWholeByHand() {
        StockCheckScanActivity scan = start(openCheck());
        RecyclerView orders = scan.findViewById(R.id.stockCheckScan_stockOrderList_rv);
        // Before confirming, 2412170002 is the second row.
        assertEquals("2412170002", rows(orders, R.id.item_stock_check_scan_orderNo_tv)[1]);
        // Manual confirmation counts the whole order without scanning its pieces.
        orders.getChildAt(1).findViewById(R.id.item_stock_check_scan_manualConfirm_btn).performClick();
        // One scan is stored for each of the order's two pieces.
        waitFor(() -> backend.rows("stockScans").size() == 2);
        settle();
        // both pieces of the order are counted, and it moves to the top
        assertEquals("2412170002", rows(orders, R.id.item_stock_check_scan_orderNo_tv)[0]);
        assertEquals("2", rows(orders, R.id.item_stock_check_scan_scanQty_tv)[0]);
    }

    @Test
    public void finishingTheCheckClosesIt() {
        // The list of open 运营盘点 checks.
        StockCheckListActivity list = start(pressEntry("运营盘点"));
        RecyclerView checks = list.findViewById(R.id.stockCheckList_stockCheckList_rv);
        // Called here only so that it waits for the checks and lays them out.
        rows(checks, R.id.item_stock_check_list_stockNo_tv);
        // finishing is offered while the check is in progress
        android.view.View finish = checks.getChildAt(0).findViewById(R.id.item_stock_check_list_stockFinish_btn);
        assertEquals(android.view.View.VISIBLE, finish.getVisibility());
        finish.performClick();
        // Finishing writes a new stockStatus to the header.
        waitFor(() -> "21103".equals(backend.rows("stockCheckHdrs").get(0).get("stockStatus").getAsString()));
        // The reloaded list no longer holds the finished check.
        waitFor(() -> checks.getAdapter().getItemCount() == 0);
    }

    /**
     * The new check's scan screen shows its number and today's date, and the list, reloaded as
     * the user returns to it, holds those numbers, the new check last with today's date.
     */
    private static void assertNewCheckListed(StockCheckListActivity list, StockCheckScanActivity scan, String[] numbers) {
        // Today's date as DateUtil formats it; the shown dates are compared by prefix, so text
        // after the date is allowed.
        String today = DateUtil.getCurrentDate();
        // The last of the given numbers is the new check's, shown on its scan screen.
        assertEquals(numbers[numbers.length - 1], ((TextView) scan.findViewById(R.id.stockCheckScan_stockNo_tv)).getText().toString());
        assertTrue(((TextView) scan.findViewById(R.id.stockCheckScan_stockDate_tv)).getText().toString().startsWith(today));
        ((BGARefreshLayout) list.findViewById(R.id.stockCheckList_stockCheckList_refreshLayout)).beginRefreshing();
        // beginRefreshing reloads the list, standing in for the user returning to it.
        RecyclerView checks = list.findViewById(R.id.stockCheckList_stockCheckList_rv);
        // Waits for the exact count, so the rows read below are those of the finished reload.
        waitFor(() -> checks.getAdapter().getItemCount() == numbers.length);
        assertArrayEquals(numbers, rows(checks, R.id.item_stock_check_list_stockNo_tv));
        // Only the last row, the new check, is checked for today's date.
        assertTrue(rows(checks, R.id.item_stock_check_list_stockDate_tv)[numbers.length - 1].startsWith(today));
    }

    /**
     * The scan screen of the seeded open check, as its row's 盘点 button opens it.
     */
    private static Intent openCheck() {
        // The 运营盘点 list holds the seeded open check.
        StockCheckListActivity list = start(pressEntry("运营盘点"));
        RecyclerView checks = list.findViewById(R.id.stockCheckList_stockCheckList_rv);
        // Called here only so that it waits for the row and lays it out.
        rows(checks, R.id.item_stock_check_list_stockNo_tv);
        // The row's 盘点 button starts the scan screen of that check.
        checks.getChildAt(0).findViewById(R.id.item_stock_check_list_stockScan_btn).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName().endsWith("StockCheckScanActivity"));
        // Returned so that the caller starts the scan screen itself.
        return intent;
    }

    /**
     * Types the bar code and presses 盘点.
     */
    private static void scanned(StockCheckScanActivity scan, String barCode) {
        ((EditText) scan.findViewById(R.id.stockCheckScan_orderBarNo_et)).setText(barCode);
        // The search icon sends the typed bar code.
        scan.findViewById(R.id.stockCheckScan_search_iv).performClick();
    }
}
