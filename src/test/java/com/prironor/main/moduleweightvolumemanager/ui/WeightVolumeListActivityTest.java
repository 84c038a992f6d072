/*
 * Exercises the weight-and-volume check flow against a stub backend that is started and stopped
 * around each test. From the list, the add button opens the apply screen for a result. A lookup
 * there fills the billed figures, and moving focus off the checked weight recomputes the freight
 * and its difference. On submit, a row is stored in weightVolumeChecks. Other tests cover the
 * confirm dialog that backs a check out, the audit screen opened from a row, and the older check
 * screen built directly. The shared helper checkFirstWaybill feeds the same 60 kg and 0.6 m³ into
 * several tests.
 */
package com.prironor.main.moduleweightvolumemanager.ui;

import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulemain.MainSteps.logIn;
import static com.prironor.main.modulestock.StockSteps.pressEntry;
import static com.prironor.main.modulestock.StockSteps.rows;
import static com.prironor.main.modulestock.StockSteps.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.moduleweightvolumemanager.R;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 偷重偷方: a check of a waybill's weight and volume against what was billed, with the freight
 * the checked figures come to; its back-out and audit; the older check screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WeightVolumeListActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void checkedFiguresAreStoredWithTheFreightDifference() {
        WeightVolumeListActivity checks = start(pressEntry("偷重偷方"));
        // One seeded check, for waybill 2412170001, is listed before anything is added.
        assertArrayEquals(new String[]{"2412170001"},
                rows(checks.findViewById(R.id.base_include_recycler), R.id.item_weight_volume_orderNo_tv));

        // Called before each click that opens a screen, as in the other tests here, so that the
        // click is not taken as a repeat of the previous one.
        pastDoubleTapGuard();
        checks.findViewById(R.id.weight_volume_list_add_bt).performClick();
        // The add button starts the apply screen for a result; the test builds that screen from
        // the recorded intent.
        WeightVolumeApplyActivity apply = start(shadowOf(checks).getNextStartedActivityForResult().intent);
        // no waybill looked up yet: the app's own message
        apply.findViewById(R.id.weight_volume_manager_btn).performClick();
        // The submit is refused while nothing has been looked up, and no row is written.
        waitFor(() -> ShadowToast.showedToast("请先查询运单信息！"));

        // leaving the checked weight asks for the freight of the route: 2.5 a kg (over 200 a m³
        // and the 30 minimum), less the 120.00 billed
        EditText kgs = checkFirstWaybill(apply);
        // Worked through: 60 kg × 2.5 = 150.00, which is above 0.6 m³ × 200 = 120 and above 30, so
        // the freight is 150.00; less the 120.00 billed, the difference is 30.00.
        EditText freight = apply.findViewById(R.id.weight_volume_manager_inspection_amount_edt);
        EditText differ = apply.findViewById(R.id.weight_volume_manager_price_difference_edt);
        waitFor(() -> "30.00".equals(differ.getText().toString()));
        assertEquals("150.00", freight.getText().toString());
        // the freight follows the weight
        kgs.setText("80");
        // Leaving the field is simulated by calling its focus listener directly, since typing
        // alone does not trigger the recalculation. Now 80 × 2.5 = 200.00 against 120 by volume,
        // so the difference is 200.00 − 120.00 = 80.00.
        kgs.getOnFocusChangeListener().onFocusChange(kgs, false);
        waitFor(() -> "80.00".equals(differ.getText().toString()));
        assertEquals("200.00", freight.getText().toString());
        ((EditText) apply.findViewById(R.id.weight_volume_manager_reason_edt)).setText("复核超重");
        apply.findViewById(R.id.weight_volume_manager_btn).performClick();
        // Two rows means the seeded check plus the new one, so the new check is at index 1.
        waitFor(() -> backend.rows("weightVolumeChecks").size() == 2);
        JsonObject stored = backend.rows("weightVolumeChecks").get(1);
        // The checked weight is stored as typed, 80, while both money fields keep two decimals.
        assertEquals("80", stored.get("totalKgsFact").getAsString());
        assertEquals("200.00", stored.get("amountFreightFact").getAsString());
        assertEquals("80.00", stored.get("amountFreightDiffer").getAsString());
        // The new check is stored with status 66701; the audit test below expects 66702 after an
        // audit.
        assertEquals("66701", stored.get("checkStatus").getAsString());
        // back on the list, the new check shows the waybill's billed weight beside the checked one
        ((BGARefreshLayout) checks.findViewById(R.id.base_include_refreshLayout)).beginRefreshing();
        RecyclerView list = checks.findViewById(R.id.base_include_recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Both rows are for waybill 2412170001, so each shows its billed 45.5 kg rather than the
        // checked weight.
        assertArrayEquals(new String[]{"45.5", "45.5"}, rows(list, R.id.item_weight_volume_total_kge_tv));
    }

    @Test
    public void aNumberTypedAfterTheLookupIsNotStoredWithTheLookedUpFreight() {
        WeightVolumeListActivity checks = start(pressEntry("偷重偷方"));
        pastDoubleTapGuard();
        checks.findViewById(R.id.weight_volume_list_add_bt).performClick();
        WeightVolumeApplyActivity apply = start(shadowOf(checks).getNextStartedActivityForResult().intent);
        checkFirstWaybill(apply);
        EditText differ = apply.findViewById(R.id.weight_volume_manager_price_difference_edt);
        // A difference of 30.00 shows that the lookup for 2412170001 has finished before the
        // number is changed.
        waitFor(() -> "30.00".equals(differ.getText().toString()));
        // another waybill's number, submitted without leaving the field: its own figures are not
        // looked up yet
        ((EditText) apply.findViewById(R.id.weight_volume_manager_order_no_edt)).setText("2412170002");
        apply.findViewById(R.id.weight_volume_manager_btn).performClick();
        // Pending work is allowed to finish, so a write that should not happen would have had time
        // to appear.
        TestSteps.settle();
        // Only the seeded row remains: the lookup made for the first waybill is not used for the
        // second number.
        assertEquals(1, backend.rows("weightVolumeChecks").size());
        assertEquals("请先查询运单信息！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOlderCheckScreenStoresTheCheckedFigures() {
        // no entry or path opens this screen; it is started as the manifest declares it
        logIn("admin", "admin123", false);
        // This screen is not opened by pressEntry, so the test logs in itself before building it
        // with Robolectric.
        WeightVolumeManagerActivity check = Robolectric.buildActivity(WeightVolumeManagerActivity.class).setup().get();
        ((EditText) check.findViewById(R.id.weight_volume_manager_order_no_edt)).setText("2412170002");
        check.findViewById(R.id.weight_volume_manager_search_iv).performClick();
        EditText billedKgs = check.findViewById(R.id.weight_volume_manager_weight_edt);
        // The billed weight filling in signals that the lookup is done; only then are the checked
        // figures entered.
        waitFor(() -> billedKgs.getText().length() > 0);
        ((EditText) check.findViewById(R.id.weight_volume_manager_inspection_weight_edt)).setText("30");
        ((EditText) check.findViewById(R.id.weight_volume_manager_inspection_volume_edt)).setText("0.5");
        check.findViewById(R.id.weight_volume_manager_btn).performClick();
        // The count rises to 2 once the submit is stored, so the new row is read from index 1.
        waitFor(() -> backend.rows("weightVolumeChecks").size() == 2);
        JsonObject stored = backend.rows("weightVolumeChecks").get(1);
        assertEquals("2412170002", stored.get("orderNo").getAsString());
        assertEquals("30", stored.get("totalKgsFact").getAsString());
        // The success message is awaited separately, since it may appear after the row is written.
        waitFor(() -> ShadowToast.showedToast("提交成功"));
    }

    @Test
    public void backOutRemovesTheCheckOnceConfirmed() {
        WeightVolumeListActivity checks = start(pressEntry("偷重偷方"));
        RecyclerView list = checks.findViewById(R.id.base_include_recycler);
        // The result is not used; the call is made so that the list's rows exist before the first
        // child is reached.
        rows(list, R.id.item_weight_volume_orderNo_tv);
        pastDoubleTapGuard();
        // Pressing back-out on the first row only opens a dialog.
        list.getChildAt(0).findViewById(R.id.item_weight_volume_back_out_bt).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Before confirming, the seeded check is still stored, so the button alone removes
        // nothing.
        assertEquals(1, backend.rows("weightVolumeChecks").size());
        confirm.findViewById(R.id.dialogMessage_confirm_btn).performClick();
        // After confirmation, both the backend table and the list must empty; the list is checked
        // after the table.
        waitFor(() -> backend.rows("weightVolumeChecks").isEmpty());
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void auditPassesTheCheck() {
        WeightVolumeListActivity checks = start(pressEntry("偷重偷方"));
        RecyclerView list = checks.findViewById(R.id.base_include_recycler);
        rows(list, R.id.item_weight_volume_orderNo_tv);
        pastDoubleTapGuard();
        // The audit button opens the apply screen for a result, loaded with the stored check.
        list.getChildAt(0).findViewById(R.id.item_weight_volume_audit_bt).performClick();
        WeightVolumeApplyActivity audit = start(shadowOf(checks).getNextStartedActivityForResult().intent);
        EditText checkedKgs = audit.findViewById(R.id.weight_volume_manager_inspection_weight_edt);
        // Seeing 60.00 in the checked-weight field shows that the stored check has loaded into the
        // audit screen.
        waitFor(() -> "60.00".equals(checkedKgs.getText().toString()));
        ((EditText) audit.findViewById(R.id.weight_volume_manager_audit_remark_at)).setText("属实");
        audit.findViewById(R.id.weight_volume_manager_audit_bt).performClick();
        // The audit updates the same row in place, index 0, rather than adding one, and stores the
        // typed remark with it.
        waitFor(() -> "66702".equals(backend.rows("weightVolumeChecks").get(0).get("checkStatus").getAsString()));
        assertEquals("属实", backend.rows("weightVolumeChecks").get(0).get("auditRemark").getAsString());
    }

    /**
     * Looks up waybill 2412170001, checks it at 60 kg and 0.6 m³ and leaves the weight's field.
     */
    private static EditText checkFirstWaybill(WeightVolumeApplyActivity apply) {
        ((EditText) apply.findViewById(R.id.weight_volume_manager_order_no_edt)).setText("2412170001");
        apply.findViewById(R.id.weight_volume_manager_search_iv).performClick();
        EditText billedKgs = apply.findViewById(R.id.weight_volume_manager_weight_edt);
        // A billed weight of 45.5 marks the lookup as finished; typing before that could be
        // overwritten by the lookup.
        waitFor(() -> "45.5".equals(billedKgs.getText().toString()));
        EditText kgs = apply.findViewById(R.id.weight_volume_manager_inspection_weight_edt);
        kgs.setText("60");
        ((EditText) apply.findViewById(R.id.weight_volume_manager_inspection_volume_edt)).setText("0.6");
        // The volume is set before focus leaves the weight field, so the recalculation sees both
        // figures. The weight field is returned so that callers can change it and recalculate
        // again.
        kgs.getOnFocusChangeListener().onFocusChange(kgs, false);
        return kgs;
    }
}
