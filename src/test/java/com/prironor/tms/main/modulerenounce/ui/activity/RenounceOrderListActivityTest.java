package com.prironor.tms.main.modulerenounce.ui.activity;

import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.open;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.openEntry;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.rows;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.status;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.textInRow;
import static com.prironor.tms.main.moduleclaim.AfterSalesSteps.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.TestSteps;
import com.prironor.stub.backend.Backend;
import com.prironor.tms.main.modulerenounce.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 弃货管理: an application typed on the apply screen is listed as an applied case beside the
 * seeded one, with its number, date and its waybill's goods; without a reason the app shows its
 * message, and for a waybill the server doesn't hold the server refuses it; neither is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class RenounceOrderListActivityTest {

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
    public void applicationIsListedAsAnAppliedCase() {
        RenounceOrderListActivity list = openEntry("弃货管理", RenounceOrderListActivity.class);
        rows(list, R.id.renounceApplied_recyclerView, 1);
        list.findViewById(R.id.renounceApplied_apply_btn).performClick();
        Intent applyIntent = nextStarted();
        RenounceApplyActivity apply = open(RenounceApplyActivity.class, applyIntent);
        EditText orderNo = apply.findViewById(R.id.renounceApply_orderNo_et);
        EditText reason = apply.findViewById(R.id.renounceApply_applyReason_et);

        orderNo.setText("2412170003");
        assertFalse(apply.findViewById(R.id.renounceApply_applyConfirm_btn).isEnabled());
        TestSteps.pastDoubleTapGuard();
        apply.findViewById(R.id.renounceApply_applyConfirm_btn).performClick();
        TestSteps.idle();
        assertTrue(ShadowToast.showedToast("请输入申请原因"));
        assertEquals(2, backend.rows("orderRenounces").size());

        // a waybill the server doesn't hold is refused, and nothing is stored
        orderNo.setText("2412179999");
        reason.setText("收货人拒收");
        TestSteps.pastDoubleTapGuard();
        apply.findViewById(R.id.renounceApply_applyConfirm_btn).performClick();
        waitFor(() -> ShadowToast.showedToast("运单不存在"));
        assertEquals(2, backend.rows("orderRenounces").size());

        orderNo.setText("2412170003");
        TestSteps.pastDoubleTapGuard();
        apply.findViewById(R.id.renounceApply_applyConfirm_btn).performClick();
        waitFor(apply::isFinishing);
        assertTrue(ShadowToast.showedToast("已申请成功"));
        assertEquals("18701", status(backend, "orderRenounces", "orderNo", "2412170003", "renounceStatus"));
        // the case holds its waybill's goods
        assertEquals("样品", status(backend, "orderRenounces", "orderNo", "2412170003", "itemDesc"));

        // back on the list: the seeded case and the new one, with its number and today's date
        shadowOf(list).receiveResult(applyIntent, Activity.RESULT_OK, null);
        RecyclerView applied = rows(list, R.id.renounceApplied_recyclerView, 2);
        assertEquals("QH2412180001", textInRow(applied, 0, R.id.item_renounce_order_renounceNo_tv));
        assertEquals("QH2412180003", textInRow(applied, 1, R.id.item_renounce_order_renounceNo_tv));
        assertEquals("已申请", textInRow(applied, 1, R.id.item_renounce_order_orderStatus_tv));
        assertEquals("深圳网点", textInRow(applied, 1, R.id.item_renounce_order_returnDeptName_tv));
        assertTrue(textInRow(applied, 1, R.id.item_renounce_order_applyTime_tv).startsWith(today()));
    }
}
