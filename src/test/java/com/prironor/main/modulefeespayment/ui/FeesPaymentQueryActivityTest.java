/*
 * Walks the pending-charge screens in one test, after FinanceSteps.logIn has run against a freshly
 * started backend. The query button opens the list, and the first listed charge is audited, which
 * sets its stored auditStatus. Two add screens follow. The first is filled through its spinners
 * and fields, and the second is saved untouched. After each save the add screen's intent is fed
 * back to the list as RESULT_OK, and the list must then show one more row. started and
 * startedScreen pick up the activity the last click launched. pastDoubleTapGuard precedes each
 * click that opens a screen.
 */
package com.prironor.main.modulefeespayment.ui;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduleprepay.FinanceSteps.open;
import static com.prironor.main.moduleprepay.FinanceSteps.pick;
import static com.prironor.main.moduleprepay.FinanceSteps.rows;
import static com.prironor.main.moduleprepay.FinanceSteps.started;
import static com.prironor.main.moduleprepay.FinanceSteps.startedScreen;
import static com.prironor.main.moduleprepay.FinanceSteps.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulefeespayment.R;
import com.prironor.main.moduleprepay.FinanceSteps;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * 日常费用挂账: the pending charges; an unaudited one is audited, and a new charge is booked on the
 * level-4 account whose parent accounts the backend gives, and listed with the names of its
 * accounts and types.
 */
@RunWith(RobolectricTestRunner.class)
public class FeesPaymentQueryActivityTest {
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
    public void aChargeIsAuditedAndANewOneIsBooked() {
        FeesPaymentQueryActivity query = open(ArouterUtil.FEES_PAYMENT, FeesPaymentQueryActivity.class);
        // Called before each click that opens another screen: here and before both add clicks.
        pastDoubleTapGuard();
        query.findViewById(R.id.fees_payment_query_btn).performClick();

        FeesPaymentListActivity list = started(FeesPaymentListActivity.class);
        RecyclerView charges = list.findViewById(R.id.fees_payment_list_recyclerView);
        // rows counts the adapter's items, and two charges must arrive before any row is tapped.
        waitFor(() -> rows(charges) == 2);
        // The value passed to layOut grows with the rows to read (4000, 6000, 8000), so the row
        // being checked is laid out as a child.
        layOut(charges, 4000);
        charges.getChildAt(0).findViewById(R.id.item_fees_payment_list_audit_btn).performClick();
        FeesPaymentAuditActivity audit = started(FeesPaymentAuditActivity.class);
        // The audit screen shows the charge's account names from the highest level down to level
        // 4, joined with '-'.
        assertEquals("销售费用-运输费-车辆费用-油费", ((TextView) audit.findViewById(R.id.fees_payment_audit_account_tv)).getText().toString());
        audit.findViewById(R.id.fees_payment_audit_audit_btn).performClick();
        waitFor(audit::isFinishing);
        // Row 0 of chargePendings is the charge just audited, and its auditStatus becomes "1".
        assertEquals("1", backend.rows("chargePendings").get(0).get("auditStatus").getAsString());

        pastDoubleTapGuard();
        list.findViewById(R.id.fees_payment_list_add_btn).performClick();
        // The controller is kept, not only the activity, because its intent is later handed to the
        // list's receiveResult.
        ActivityController<FeesPaymentAddActivity> addScreen = startedScreen(FeesPaymentAddActivity.class);
        FeesPaymentAddActivity add = addScreen.get();
        // Picking position 2 of the level-4 spinner makes the screen fetch the parent accounts, so
        // the joined account text is polled until it reads the 路桥费 path.
        pick(add.findViewById(R.id.fees_payment_add_account_code4_spn), 2);
        TextView account = add.findViewById(R.id.fees_payment_add_above_account_tv);
        waitFor(() -> "销售费用-运输费-车辆费用-路桥费".equals(account.getText().toString()));
        // The positions picked here come back as the stored codes: position 2 gives paidType "2"
        // and position 1 gives chargeType "1".
        pick(add.findViewById(R.id.fees_payment_add_paid_type_spn), 2);
        pick(add.findViewById(R.id.fees_payment_add_charge_type_spn), 1);
        ((EditText) add.findViewById(R.id.fees_payment_add_charge_amount_aet)).setText("120");
        ((EditText) add.findViewById(R.id.fees_payment_add_charge_content_aet)).setText("东莞过桥费");
        add.findViewById(R.id.fees_payment_add_save_btn).performClick();

        waitFor(add::isFinishing);
        // Two charges existed before, so the new one is read at index 2.
        JsonObject booked = backend.rows("chargePendings").get(2);
        assertEquals("6601010102", booked.get("accountCode4").getAsString());
        // accountCode1 "6601" is the first four digits of the level-4 code "6601010102".
        assertEquals("6601", booked.get("accountCode1").getAsString());
        assertEquals("2", booked.get("paidType").getAsString());
        assertEquals("1", booked.get("chargeType").getAsString());
        assertEquals("11", booked.get("ownerDeptId").getAsString());
        assertEquals("0", booked.get("auditStatus").getAsString());
        assertEquals("120", booked.get("chargeAmount").getAsString());
        // ownerDeptId, auditStatus and applyUserName are not typed on the add screen, so their
        // stored values are filled in without input from this screen.
        assertEquals("王财务", booked.get("applyUserName").getAsString());

        // back on the list: the older charges and the new one, with the names of its accounts,
        // payment type and charge type
        shadowOf(list).receiveResult(addScreen.getIntent(), Activity.RESULT_OK, null);
        waitFor(() -> rows(charges) == 3);
        layOut(charges, 6000);
        View added = charges.getChildAt(2);
        assertEquals("销售费用-运输费-车辆费用-路桥费", text(added, R.id.item_fees_payment_account_name_tv));
        assertEquals("支出", text(added, R.id.item_fees_payment_list_paid_type_tv));
        assertEquals("现金", text(added, R.id.item_fees_payment_list_charge_type_tv));
        // Only the date prefix is compared, so any time part after today() is ignored.
        assertTrue(text(added, R.id.item_fees_payment_list_charge_date_tv).startsWith(today()));

        // a charge saved with the amount left empty: the list still reads
        pastDoubleTapGuard();
        list.findViewById(R.id.fees_payment_list_add_btn).performClick();
        ActivityController<FeesPaymentAddActivity> emptyScreen = startedScreen(FeesPaymentAddActivity.class);
        // Save is clicked without picking or typing anything, and the charge is still stored and
        // listed.
        emptyScreen.get().findViewById(R.id.fees_payment_add_save_btn).performClick();
        waitFor(emptyScreen.get()::isFinishing);
        shadowOf(list).receiveResult(emptyScreen.getIntent(), Activity.RESULT_OK, null);
        waitFor(() -> rows(charges) == 4);
        layOut(charges, 8000);
        // The amount left empty is listed as "0.0".
        assertEquals("0.0", text(charges.getChildAt(3), R.id.item_fees_payment_list_charge_amount_tv));
    }

    /**
     * Reads one text view of an already laid-out row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
