/*
 * Searches the monthly-account charges as a logged-in finance user against a stub backend. Spinner
 * picks, a one-day date range and the search button open the charge list. The list's settle button
 * opens the shared payment screen, where the test checks the booked amount and charge name.
 * Nothing is saved.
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

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.TestSteps;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.moduleprepay.FinanceSteps;
import com.prironor.stub.backend.Backend;
import com.prironor.tms.moduleamountpay.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 月结运单结算: the monthly-account charges of the chosen kind and settlement state; settling one
 * opens its write-off with the amount the backend books for it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderAmountSettleSearchActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
        FinanceSteps.logIn();
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void unsettledCollectOnDeliveryChargesAreListedAndOneOpensForSettling() {
        OrderAmountSettleSearchActivity search = open(ArouterUtil.ORDER_AMOUNT_SETTLE, OrderAmountSettleSearchActivity.class);
        // Spinner positions are used as they stand; the resulting filter is borne out only by the
        // one waybill listed.
        pick(search.findViewById(R.id.orderAmountSettle_amountPayType_spn), 2);
        pick(search.findViewById(R.id.orderAmountSettle_amountPayStatus_spn), 1);
        // the waybills' 开票日期
        ((EditText) search.findViewById(R.id.orderAmountSettle_dateBgn_et)).setText("2024-12-17");
        ((EditText) search.findViewById(R.id.orderAmountSettle_dateEnd_et)).setText("2024-12-17");
        pastDoubleTapGuard();
        search.findViewById(R.id.orderAmountSettle_search_btn).performClick();

        OrderAmountSettleListActivity list = started(OrderAmountSettleListActivity.class);
        RecyclerView charges = list.findViewById(R.id.orderAmountSettleList_recyclerView);
        waitFor(() -> rows(charges) == 1);
        layOut(charges, 3000);
        assertEquals("2412170002", ((TextView) charges.getChildAt(0).findViewById(R.id.item_order_amount_settle_list_orderNo_tv)).getText().toString());
        charges.getChildAt(0).findViewById(R.id.item_order_amount_settle_list_settle_btn).performClick();

        AmountPayActivity pay = started(AmountPayActivity.class);
        TextView amount = pay.findViewById(R.id.amountPay_journalAmount_tv);
        // The amount arrives from the backend after the screen opens, hence the wait before
        // reading the charge name.
        waitFor(() -> "860".equals(amount.getText().toString()));
        assertEquals("到付月结", ((TextView) pay.findViewById(R.id.amountPay_chargeName_tv)).getText().toString());
    }
}
