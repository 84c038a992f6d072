/*
 * Drives the prepay management screen and its withdrawal form against a backend started fresh for
 * each test, logged in as the finance clerk. The first test opens the list through its route and
 * keeps the list's controller. That lets it stop the list while the apply form covers it, bring it
 * back afterwards, and check both the stored rows and the refreshed figures. The second logs in as
 * a user whose department has no account and records any uncaught error on the test thread. The
 * third builds the apply form on its own from an Intent and checks its two refusals through toasts
 * and an unchanged row count.
 */
package com.prironor.main.moduleprepay.ui;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduleprepay.FinanceSteps.openScreen;
import static com.prironor.main.moduleprepay.FinanceSteps.rows;
import static com.prironor.main.moduleprepay.FinanceSteps.started;
import static com.prironor.main.moduleprepay.FinanceSteps.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulemain.MainSteps;
import com.prironor.main.moduleprepay.FinanceSteps;
import com.prironor.main.moduleprepay.R;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 预付管理: the department's prepay account and its withdrawals; a withdrawal application up to the
 * withdrawable amount is stored and frozen on the account by the backend and listed, dated today,
 * below the older ones; one above it is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PrePayManageActivityTest {
    /**
     * A new backend for each test, so every test starts from the seeded rows; the tests read its
     * tables back to check what the screens sent.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
        FinanceSteps.logIn();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so the next test never meets this backend or its changed
        // rows.
        TestSteps.stopBackend(backend);
    }

    @Test
    public void accountShowsAndAWithdrawalIsApplied() {
        // openScreen rather than open: the controller is needed to stop this screen while the
        // apply form is up and to restart it afterwards.
        ActivityController<PrePayManageActivity> screen = openScreen(ArouterUtil.PRE_PAY_MANAGE, PrePayManageActivity.class);
        PrePayManageActivity manage = screen.get();
        TextView withdrawable = manage.findViewById(R.id.pre_pay_manage_account_liquidationAmount);
        // The screen fills in its figures once the backend answers; waiting on the withdrawable
        // text makes sure the account answer is shown before the other account fields are read.
        waitFor(() -> "1200.0".equals(withdrawable.getText().toString()));
        assertEquals("5200.5", ((TextView) manage.findViewById(R.id.pre_pay_manage_account_availableAmount)).getText().toString());
        // the withdrawals of 深圳网点 only
        RecyclerView withdrawals = manage.findViewById(R.id.pre_pay_manage_withdraw_apply_info_rv);
        // Only one row is listed, although the table holds two (three after the new one, as
        // checked below), so the list is narrowed to the clerk's department.
        waitFor(() -> rows(withdrawals) == 1);

        // Taps that come too soon after an earlier one can be swallowed by the screen's guard, so
        // the test waits it out before tapping apply.
        pastDoubleTapGuard();
        manage.findViewById(R.id.pre_pay_manage_withdraw_apply_bt).performClick();
        // Pausing and stopping the list does what Android does when the form covers it; it lets
        // restart().resume() later run the list's return path.
        screen.pause().stop();
        // started first checks that the Intent the button fired names the apply form, then builds
        // the form from that Intent.
        PrePayWithdrawApplyActivity apply = started(PrePayWithdrawApplyActivity.class);
        // The commit button turns enabled once the form has finished its setup; typing happens
        // only after that.
        waitFor(() -> apply.findViewById(R.id.pre_pay_apply_money_commit_bt).isEnabled());
        // The form shows the withdrawable amount the list handed it, the same 1200.0 shown on the
        // list.
        assertEquals("当前可提现金额1200.0元", ((TextView) apply.findViewById(R.id.pre_pay_apply_money_info_tv)).getText().toString());
        type(apply, "300", "深圳网点", "6222000011118888");
        ((Spinner) apply.findViewById(R.id.pre_pay_apply_money_bank_name_sp)).setSelection(1);
        apply.findViewById(R.id.pre_pay_apply_money_commit_bt).performClick();

        // The form finishes itself after the backend has accepted the application, so by now the
        // row is stored.
        waitFor(apply::isFinishing);
        List<JsonObject> stored = backend.rows("prepayLiquidations");
        // The two seeded rows plus the new one, which is stored last.
        assertEquals(3, stored.size());
        JsonObject applied = stored.get(2);
        assertEquals("300", applied.get("liquidationAmount").getAsString());
        // The bank picked at spinner position 1 is stored as the code CCB; the list later shows it
        // as 建设银行.
        assertEquals("CCB", applied.get("bankName").getAsString());
        assertEquals("6222000011118888", applied.get("bankAccount").getAsString());
        // The department of the logged-in clerk, 深圳网点, has id 11.
        assertEquals("11", applied.get("applyDeptId").getAsString());
        // the amount applied for is frozen and no longer withdrawable
        JsonObject account = backend.rows("prepayAccounts").get(0);
        // Worked numbers: withdrawable 1200 less the 300 applied for gives 900; the frozen amount
        // rises by the same 300 to 600, so it was 300 before.
        assertEquals(900, account.get("liquidationAmount").getAsInt());
        assertEquals(600, account.get("frozenAmount").getAsInt());

        // back on the list: the seeded withdrawal and the new one, applied today to the bank named
        screen.restart().resume();
        // Resuming the list reloads it; the two rows are the seeded withdrawal and the new one.
        waitFor(() -> rows(withdrawals) == 2);
        // 可用 goes down as 冻结 goes up: 可用 + 冻结 still make 账户余额
        waitFor(() -> "900.0".equals(withdrawable.getText().toString()));
        // Available falls by the same 300: 5200.5 − 300 = 4900.5, and 4900.5 + 600.0 frozen =
        // 5500.5, the balance shown.
        assertEquals("4900.5", ((TextView) manage.findViewById(R.id.pre_pay_manage_account_availableAmount)).getText().toString());
        assertEquals("600.0", ((TextView) manage.findViewById(R.id.pre_pay_manage_account_frozenAmount)).getText().toString());
        assertEquals("5500.5", ((TextView) manage.findViewById(R.id.pre_pay_manage_account_remainAmount_tv)).getText().toString());
        // Row views exist only after the list is laid out; without this getChildAt would find
        // nothing.
        layOut(withdrawals, 3000);
        // Child 0 is the seeded withdrawal and child 1 the new one, so a new application lands
        // below the older ones.
        assertEquals("已提现", text(withdrawals.getChildAt(0), R.id.pre_pay_withdraw_info_apply_status_tv));
        View added = withdrawals.getChildAt(1);
        assertEquals("待提现", text(added, R.id.pre_pay_withdraw_info_apply_status_tv));
        assertEquals("300.0", text(added, R.id.pre_pay_withdraw_info_apply_money_tv));
        assertEquals("建设银行", text(added, R.id.pre_pay_withdraw_info_apply_bank_name_tv));
        // Only the date part is compared, because the time of day the row was stored cannot be
        // known in advance.
        assertTrue(text(added, R.id.pre_pay_withdraw_info_apply_apply_time_tv).startsWith(today()));
    }

    @Test
    public void aDepartmentWithoutAPrepayAccountShowsNoAccount() {
        // the manager of 广州总部, which has no prepay account: the account query answers no rows
        MainSteps.logIn("admin", "admin123", false);
        // an error thrown while an answer is shown ends the app; here it is kept to be checked
        AtomicReference<Throwable> crash = new AtomicReference<>();
        // The current handler is kept so the finally block can put it back for later tests, even
        // if opening the screen throws.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // A handler that only records the error lets the test assert on it instead of the run
        // ending.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash.set(e));
        PrePayManageActivity manage;
        try {
            // open builds the screen through setup, so both of its queries have been sent when it
            // returns.
            manage = FinanceSteps.open(ArouterUtil.PRE_PAY_MANAGE, PrePayManageActivity.class);
            // the withdrawals' query dialog closes once answered, after the account's query
            Dialog querying = ShadowDialog.getLatestDialog();
            // At this point the latest dialog is the withdrawals' query dialog; once it closes,
            // both answers have come back.
            waitFor(() -> !querying.isShowing());
            // Runs what the answers posted, so an error thrown while showing the empty account
            // reaches the recording handler before the old one is restored.
            TestSteps.settle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }

        // With no account row the withdrawable field stays blank and the apply button stays
        // disabled, and nothing was thrown.
        assertNull(crash.get());
        assertEquals("", ((TextView) manage.findViewById(R.id.pre_pay_manage_account_liquidationAmount)).getText().toString());
        assertFalse(manage.findViewById(R.id.pre_pay_manage_withdraw_apply_bt).isEnabled());
    }

    /**
     * Reads the text of a TextView inside one list row; the id must name a TextView in that row or
     * the cast fails.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aWithdrawalAboveTheWithdrawableAmountOrWithoutPayeeIsRefused() {
        // The form is built straight from an Intent whose MONEY extra carries the withdrawable
        // amount; the list screen is never opened.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrePayWithdrawApplyActivity.class).putExtra("MONEY", "1200.0");
        PrePayWithdrawApplyActivity apply = Robolectric.buildActivity(PrePayWithdrawApplyActivity.class, intent).setup().get();
        waitFor(() -> apply.findViewById(R.id.pre_pay_apply_money_commit_bt).isEnabled());

        // 1500 is above the 1200.0 passed in, so the form refuses before anything is sent.
        type(apply, "1500", "深圳网点", "6222000011118888");
        apply.findViewById(R.id.pre_pay_apply_money_commit_bt).performClick();
        // Lets the toast be posted before it is read.
        TestSteps.idle();
        assertEquals("提现金额不允许大于最大提现金额", ShadowToast.getTextOfLatestToast());

        // 1200 equals the limit, so this time the amount is not what is refused; the blank payee
        // is.
        type(apply, "1200", "", "6222000011118888");
        apply.findViewById(R.id.pre_pay_apply_money_commit_bt).performClick();
        TestSteps.idle();
        assertEquals("收款人不能为空！", ShadowToast.getTextOfLatestToast());
        // Lets any request the clicks might have started run out; two rows still means neither
        // attempt was stored.
        TestSteps.settle();
        assertEquals(2, backend.rows("prepayLiquidations").size());
        // The form stays open so the user can correct the entries.
        assertTrue(!apply.isFinishing());
    }

    /**
     * Sets all three fields on every call, so a blank payee replaces an earlier one; the bank
     * spinner is left as it is.
     */
    private static void type(PrePayWithdrawApplyActivity apply, String amount, String payee, String account) {
        ((EditText) apply.findViewById(R.id.pre_pay_apply_money_et)).setText(amount);
        ((EditText) apply.findViewById(R.id.pre_pay_apply_money_payee_et)).setText(payee);
        ((EditText) apply.findViewById(R.id.pre_pay_apply_money_bank_account_et)).setText(account);
    }
}
