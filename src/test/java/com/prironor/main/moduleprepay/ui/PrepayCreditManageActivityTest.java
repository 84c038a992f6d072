/*
 * Drives the top-up list, the add form and the list's query dialog against a fresh backend per
 * test, logged in as the finance clerk. The add form's department field is an AutoCompleteTextView
 * whose suggestions are DepartmentBean items; pick imitates a tap on one by calling the field's
 * item-click listener. The first test keeps the list's controller so it can stop the list while
 * the form is open and restart it to reload. The second builds the form on its own and checks
 * which department a top-up goes to after the field's text is changed. The third narrows the list
 * by type through the dialog.
 */
package com.prironor.main.moduleprepay.ui;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduleprepay.FinanceSteps.open;
import static com.prironor.main.moduleprepay.FinanceSteps.openScreen;
import static com.prironor.main.moduleprepay.FinanceSteps.rows;
import static com.prironor.main.moduleprepay.FinanceSteps.started;
import static com.prironor.main.moduleprepay.FinanceSteps.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.moduleprepay.FinanceSteps;
import com.prironor.main.moduleprepay.R;
import com.prironor.main.moduleprepay.adapter.PrePayCreditRecordAdapter;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * 充值管理: the top-ups the backend keeps; an offline top-up for a picked department is stored,
 * credited to the department's account and listed with its account, clerk and date; the query
 * dialog narrows the list to a top-up type.
 */
@RunWith(RobolectricTestRunner.class)
public class PrepayCreditManageActivityTest {
    /**
     * A new backend for each test; the tests count and read its prepayCredits and prepayAccounts
     * tables.
     */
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
    public void topUpsShowAndAnOfflineTopUpIsStored() {
        // The controller is kept so the list can be stopped while the form covers it and brought
        // back to reload.
        ActivityController<PrepayCreditManageActivity> screen = openScreen(ArouterUtil.PRE_PAY_CREDIT_MANAGE, PrepayCreditManageActivity.class);
        PrepayCreditManageActivity manage = screen.get();
        RecyclerView credits = manage.findViewById(R.id.paepayCreditList_creditRecord_rv);
        // Two top-ups are seeded; the list fills in once the backend answers.
        waitFor(() -> rows(credits) == 2);

        // Waits out the screen's guard against taps that come too close together before tapping
        // add.
        pastDoubleTapGuard();
        manage.findViewById(R.id.paepayCreditList_addCredit_btn).performClick();
        screen.pause().stop();
        PrepayAddCreditActivity add = started(PrepayAddCreditActivity.class);
        // The department has to be chosen from the suggestions; pick fails the test if 佛山网点 is not
        // offered.
        pick(add.findViewById(R.id.creditAdd_money_deptName_et), "佛山网点");
        ((EditText) add.findViewById(R.id.creditAdd_money_amount_et)).setText("650.5");
        ((EditText) add.findViewById(R.id.creditAdd_money_remark_et)).setText("门店转账");
        add.findViewById(R.id.creditAdd_money_commit_bt).performClick();

        // The form finishes itself after the backend has accepted the top-up, so by now the row is
        // stored.
        waitFor(add::isFinishing);
        List<JsonObject> stored = backend.rows("prepayCredits");
        assertEquals(3, stored.size());
        JsonObject credit = stored.get(2);
        // The picked suggestion's id, 12, is stored along with its name, and the top-up type is
        // stored as 线下充值.
        assertEquals("12", credit.get("deptId").getAsString());
        assertEquals("佛山网点", credit.get("deptName").getAsString());
        assertEquals("650.5", credit.get("creditAmount").getAsString());
        assertEquals("线下充值", credit.get("creditTypeValue").getAsString());
        // the department's account holds the top-up
        assertEquals(1450.5, backend.rows("prepayAccounts").get(1).get("availableAmount").getAsDouble(), 0);

        // back on the list: the older top-ups and the new one, on the department's account, by
        // the clerk who made it, today
        screen.restart().resume();
        // Restarting and resuming the list reloads it: the two seeded top-ups and the new one.
        waitFor(() -> rows(credits) == 3);
        layOut(credits, 3000);
        View added = credits.getChildAt(2);
        // Row 2, the new top-up, got YF0012 and row 0 holds YF0011, so the new top-up is listed
        // last.
        assertEquals("YF0012", text(added, R.id.pre_pay_credit_record_orderNo_tv));
        // The row joins the department name and the clerk's name with " | ".
        assertEquals("佛山网点 | 王财务", text(added, R.id.pre_pay_credit_record_departName_tv));
        assertTrue(text(added, R.id.pre_pay_credit_record_time_tv).startsWith(today()));
        assertEquals("YF0011", text(credits.getChildAt(0), R.id.pre_pay_credit_record_orderNo_tv));
    }

    @Test
    public void aTopUpGoesToTheDepartmentTypedLast() {
        // Built directly rather than from the list, so every field starts empty.
        PrepayAddCreditActivity add = Robolectric.buildActivity(PrepayAddCreditActivity.class).setup().get();
        AutoCompleteTextView dept = add.findViewById(R.id.creditAdd_money_deptName_et);
        ((EditText) add.findViewById(R.id.creditAdd_money_amount_et)).setText("200");
        // picked, then typed over with a name that is no department
        pick(dept, "佛山网点");
        // Typing over the picked name with text that matches no department; the earlier pick must
        // not be used.
        dept.setText("佛山");
        add.findViewById(R.id.creditAdd_money_commit_bt).performClick();
        // Lets any request run out; still two rows and the form still open means the top-up was
        // refused.
        TestSteps.settle();
        assertEquals(2, backend.rows("prepayCredits").size());
        assertTrue(!add.isFinishing());

        // typed over with another department's name
        dept.setText("深圳网点");
        // 深圳网点 is typed, never picked from the suggestions, and still resolves to its department,
        // id 11.
        add.findViewById(R.id.creditAdd_money_commit_bt).performClick();
        waitFor(add::isFinishing);
        JsonObject credit = backend.rows("prepayCredits").get(2);
        assertEquals("11", credit.get("deptId").getAsString());
        assertEquals("深圳网点", credit.get("deptName").getAsString());
        // The 200 goes to account 0 (5400.5 is 200 more than the 5200.5 the prepay list shows);
        // account 1 keeps 800, which the first test's 650.5 brought to 1450.5.
        assertEquals(5400.5, backend.rows("prepayAccounts").get(0).get("availableAmount").getAsDouble(), 0);
        assertEquals(800, backend.rows("prepayAccounts").get(1).get("availableAmount").getAsDouble(), 0);
    }

    /**
     * Reads the text of a TextView inside one list row; the id must name a TextView there or the
     * cast fails.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theQueryDialogNarrowsTheTopUpsToItsType() {
        // open is enough here because the screen is never left.
        PrepayCreditManageActivity manage = open(ArouterUtil.PRE_PAY_CREDIT_MANAGE, PrepayCreditManageActivity.class);
        RecyclerView credits = manage.findViewById(R.id.paepayCreditList_creditRecord_rv);
        waitFor(() -> rows(credits) == 2);

        // The toolbar's option icon opens the query dialog.
        manage.findViewById(R.id.toolbar_optionIv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner type = dialog.findViewById(R.id.report_creditDialog_type_spn);
        // The type choices load after the dialog shows; the test waits for all three before
        // choosing position 2.
        waitFor(() -> type.getAdapter() != null && type.getAdapter().getCount() == 3);
        type.setSelection(2);
        // Lets the selection's listener run before the query is sent.
        TestSteps.idle();
        pastDoubleTapGuard();
        dialog.findViewById(R.id.report_creditDialog_query_bt).performClick();

        // Only one seeded top-up is of the chosen type, the one with id 2.
        waitFor(() -> rows(credits) == 1);
        assertEquals("2", ((PrePayCreditRecordAdapter) credits.getAdapter()).getItem(0).getCreditId());
    }

    /**
     * Picks the department from the field's suggestions, as a tap on the suggestion does.
     */
    static void pick(AutoCompleteTextView field, String deptName) {
        // Setting the text starts filtering; idle lets the filtered suggestions arrive before they
        // are read.
        field.setText(deptName);
        TestSteps.idle();
        ListAdapter suggestions = field.getAdapter();
        // The listener expects an AdapterView as parent, so a ListView on the same adapter is
        // passed as the dropdown.
        ListView list = new ListView(field.getContext());
        list.setAdapter(suggestions);
        for (int i = 0; i < suggestions.getCount(); i++) {
            // Each suggestion is cast to DepartmentBean, and names are compared exactly, so 佛山
            // would not match 佛山网点.
            if (deptName.equals(((DepartmentBean) suggestions.getItem(i)).getDeptName())) {
                // Calls the listener as a tap on that row would, with position and id both i and
                // no view, and stops at the first match.
                field.getOnItemClickListener().onItemClick(list, null, i, i);
                return;
            }
        }
        // No exact match among the suggestions fails the test.
        throw new AssertionError(deptName + " is not suggested");
    }
}
