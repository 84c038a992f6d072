/*
 * Drives the department deposit list in Robolectric against a backend started before the test,
 * with a login after it, and stopped afterwards. The test narrows the list to one department and
 * opens the add-payment dialog from its row. It checks that saving with no amount is refused by a
 * toast. It then fills the line type, amount and payer, saves, and reads the stored payment and
 * the deposit total from the backend's tables.
 */
package com.prironor.tms.moduledeptbalance.activity;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduleprepay.FinanceSteps.open;
import static com.prironor.main.moduleprepay.FinanceSteps.pick;
import static com.prironor.main.moduleprepay.FinanceSteps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.moduleprepay.FinanceSteps;
import com.prironor.stub.backend.Backend;
import com.prironor.tms.moduledeptbalance.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 保证金: the departments' deposits, narrowed to the typed department; a payment to its deposit is
 * added in the dialog (an amount is required), stored by the backend and added to the deposit.
 */
@RunWith(RobolectricTestRunner.class)
public class DeptBalanceListActivityTest {
    /**
     * Holds the backend the test reads to check what the screens sent; each test gets the one
     * started in setUp, which tearDown stops again.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The backend is started before FinanceSteps.logIn runs, so the login happens with a
        // backend in place.
        backend = TestSteps.startBackend();
        FinanceSteps.logIn();
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void aPaymentIsAddedToTheDepartmentsDeposit() {
        DeptBalanceListActivity balances = open(ArouterUtil.DEPT_BALANCE, DeptBalanceListActivity.class);
        RecyclerView list = balances.findViewById(R.id.base_include_recycler);
        // Waits for the unfiltered load of three rows to finish before the department filter is
        // typed and queried.
        waitFor(() -> rows(list) == 3);
        ((EditText) balances.findViewById(R.id.dept_balance_dept_name_at)).setText("深圳网点");
        balances.findViewById(R.id.dept_balance_query_bt).performClick();
        waitFor(() -> rows(list) == 1);
        // getChildAt only reaches rows the RecyclerView has laid out, so the list is laid out
        // before its first row is read.
        layOut(list, 3000);
        // The filtered row's remaining amount before the payment, shown with two decimals.
        assertEquals("12400.00", ((TextView) list.getChildAt(0).findViewById(R.id.item_balance_remain_amount_tv)).getText().toString());
        list.getChildAt(0).findViewById(R.id.item_balance_add_payment_bt).performClick();

        // The add-payment button shows a dialog rather than starting an activity, so the test
        // reaches it through the latest dialog ShadowDialog recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("深圳网点", ((TextView) dialog.findViewById(R.id.dialog_balance_add_dept_name_tv)).getText().toString());
        // Steps past the click guard so this save click is not dropped as a double tap following
        // the add-payment click.
        pastDoubleTapGuard();
        dialog.findViewById(R.id.dialog_balance_add_save_bt).performClick();
        // Runs pending main-looper work so the toast raised by the missing-amount check exists
        // before it is read.
        TestSteps.idle();
        assertEquals("请输入交款金额!", ShadowToast.getTextOfLatestToast());

        // Picks spinner index 1; the stored record checked below carries lineTypeCode 1 for it.
        pick(dialog.findViewById(R.id.dialog_balance_add_payment_line_type_sp), 1);
        ((EditText) dialog.findViewById(R.id.dialog_balance_add_payment_amount_et)).setText("5000");
        ((EditText) dialog.findViewById(R.id.dialog_balance_add_user_et)).setText("陈店长");
        pastDoubleTapGuard();
        dialog.findViewById(R.id.dialog_balance_add_save_bt).performClick();

        // The save is sent asynchronously, so the test waits until the backend holds exactly one
        // payment record.
        waitFor(() -> backend.rows("deptBalanceRecords").size() == 1);
        JsonObject paid = backend.rows("deptBalanceRecords").get(0);
        // Department id 11 belongs to the row the dialog was opened from.
        assertEquals("11", paid.get("paidDeptId").getAsString());
        assertEquals("5000", paid.get("paidAmount").getAsString());
        assertEquals("1", paid.get("lineTypeCode").getAsString());
        assertEquals("陈店长", paid.get("paidUser").getAsString());
        // The first deposit row's stored deptAmount is checked after the 5000 payment; it is a
        // different figure from the remaining amount of 12400.00 the list showed.
        assertEquals(25000, backend.rows("deptBalances").get(0).get("deptAmount").getAsInt());
    }
}
