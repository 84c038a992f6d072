/*
 * Runs the advanced-charge payment flow as a logged-in finance user against a stub backend. The
 * search screen takes a department name and opens the charge list, whose first row's pay button
 * opens the payment screen. There a journal type is picked and the payment saved. The test then
 * checks that the payment screen returned RESULT_OK and that only the paid charge changed in the
 * backend.
 */
package com.prironor.tms.moduleamountpay.ui;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduleprepay.FinanceSteps.open;
import static com.prironor.main.moduleprepay.FinanceSteps.pick;
import static com.prironor.main.moduleprepay.FinanceSteps.rows;
import static com.prironor.main.moduleprepay.FinanceSteps.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.moduleprepay.FinanceSteps;
import com.prironor.stub.backend.Backend;
import com.prironor.tms.moduleamountpay.R;

import org.angmarch.views.NiceSpinner;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 垫付费支付: the advanced charges of the typed department; paying one writes it off in the backend
 * with the chosen journal type.
 */
@RunWith(RobolectricTestRunner.class)
public class AmountDffSearchActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
        // Logs in after the backend is up, since the finance screens query it on behalf of the
        // logged-in user.
        FinanceSteps.logIn();
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void anAdvancedChargeOfTheDepartmentIsPaid() {
        AmountDffSearchActivity search = open(ArouterUtil.AMOUNT_DFF_PAY, AmountDffSearchActivity.class);
        ((EditText) search.findViewById(R.id.deptName_et)).setText("深圳网点");
        pastDoubleTapGuard();
        search.findViewById(R.id.search_btn).performClick();

        AmountDffListActivity list = started(AmountDffListActivity.class);
        RecyclerView charges = list.findViewById(R.id.recyclerView);
        // 深圳网点's advanced charges only (codes 10201, 10202)
        waitFor(() -> rows(charges) == 1);
        layOut(charges, 3000);
        assertEquals("2412170001", ((TextView) charges.getChildAt(0).findViewById(R.id.item_amount_dff_list_orderNo_tv)).getText().toString());
        charges.getChildAt(0).findViewById(R.id.item_amount_dff_list_pay_btn).performClick();

        AmountPayActivity pay = started(AmountPayActivity.class);
        TextView amount = pay.findViewById(R.id.amountPay_journalAmount_tv);
        // The amount is loaded from the backend, so the test waits for it before saving.
        waitFor(() -> "120".equals(amount.getText().toString()));
        NiceSpinner journalType = pay.findViewById(R.id.amountPay_journalType_spn);
        // An empty spinner text means its options have not arrived yet, and picking before then
        // would have nothing to select.
        waitFor(() -> journalType.getText().length() > 0);
        pick(journalType, 2);
        pay.findViewById(R.id.amountPay_save_btn).performClick();

        // The payment screen closes itself after a successful save, so finishing marks the end of
        // the request.
        waitFor(pay::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(pay).getResultCode());
        JsonObject charge = backend.rows("paymentCharges").get(0);
        assertEquals("1", charge.get("paidStatus").getAsString());
        assertEquals("2", charge.get("journalType").getAsString());
        // The 120 shown on screen is stored as the decimal 120.0.
        assertEquals("120.0", charge.get("journalAmount").getAsString());
        // The second charge stays unpaid, showing that the write-off touched only the chosen row.
        assertEquals("0", backend.rows("paymentCharges").get(1).get("paidStatus").getAsString());
    }
}
