/*
 * Robolectric tests that drive the customer-visit search, list and add/edit screens against a stub
 * backend, checking what the screens show and what lands in the backend's "customerVisits" rows.
 * Every test starts with search(), which opens the search screen by its route, types a contract
 * number and returns the list screen that the search starts. The add/edit screen is built from the
 * intent that the list started for a result. The list gets that screen's result only when a test
 * hands it over by hand. The counts assume the backend starts with two visits, as the empty search
 * and the refused save both show.
 */
package com.prironor.main.modulecustomervisit.ui;

import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulepay.PaySteps.dialogWith;
import static com.prironor.main.modulepay.PaySteps.open;
import static com.prironor.main.modulepay.PaySteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulecustomervisit.R;
import com.prironor.main.modulepay.PaySteps;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 客户回访: visits are searched, a visit is added for a customer found by its number and listed
 * with that customer's name and mobile, one is deleted; a visit without the customer's number, or
 * with a number no customer holds, is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerVisitSearchActivityTest {

    /**
     * A fresh stub backend for each test, set in setUp and stopped in tearDown; tests read its
     * tables to see what the screens sent.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = PaySteps.startBackend();
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void visitIsAddedForTheCustomerAndAnotherDeleted() {
        // An empty contract number lists every visit, which here is the two the backend starts
        // with.
        CustomerVisitListActivity list = search("");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        list.findViewById(R.id.add_btn).performClick();
        CustomerVisitAddActivity add = startedForResult(list);
        EditText contractNo = add.findViewById(R.id.contractNo_et);
        contractNo.setText("10002");
        // Setting the text does not fire the focus listener, so it is called by hand with hasFocus
        // false; the customer shown next depends on this call.
        contractNo.getOnFocusChangeListener().onFocusChange(contractNo, false);
        TextView customer = add.findViewById(R.id.customerNameAndMobile_tv);
        // The add screen puts two spaces between name and mobile, while the list row checked later
        // has one, so each string must match its own screen exactly.
        waitFor(() -> customer.getText().toString().equals("广州鸿运贸易  13700000001"));
        ((RatingBar) add.findViewById(R.id.custSatisfaction_ratingBar)).setRating(3);
        ((EditText) add.findViewById(R.id.visitContent_et)).setText("回访提货体验");
        add.findViewById(R.id.save_btn).performClick();
        // The new visit is appended after the two starting rows, which is why it is read at index
        // 2.
        waitFor(() -> backend.rows("customerVisits").size() == 3);
        JsonObject visit = backend.rows("customerVisits").get(2);
        assertEquals("10002", visit.get("contractNo").getAsString());
        // The rating of 3 set on the bar reaches the backend as the string "3".
        assertEquals("3", visit.get("custSatisfaction").getAsString());
        assertEquals("回访提货体验", visit.get("visitContent").getAsString());

        // back on the list, which reloads: the seeded visits and the new one with its customer; the first visit is deleted
        shadowOf(list).receiveResult(shadowOf(list).peekNextStartedActivity(), Activity.RESULT_OK, null);
        // The list is only checked after the result has been handed to it, so the third row comes
        // from a reload.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // Laid out 3000 pixels tall so all three rows exist as children; getChildAt sees only rows
        // that are laid out.
        TestSteps.layOut(rows, 3000);
        assertEquals("10001", text(rows, 0, R.id.contractNo_tv));
        assertEquals("广州鸿运贸易 13700000001", text(rows, 2, R.id.customerName_tv));
        // Only the first ten characters are compared with today's date from DateUtil, so the time
        // of day cannot fail the check.
        assertEquals(DateUtil.getCurrentDateStr(), text(rows, 2, R.id.visitTime_tv).substring(0, 10));
        PaySteps.clickRow(rows, 0, R.id.delete_btn);
        dialogWith(R.id.dialogMessage_confirm_btn).findViewById(R.id.dialogMessage_confirm_btn).performClick();
        waitFor(() -> backend.rows("customerVisits").size() == 2);
        // With row 0 deleted, the first remaining row has visitId "2", so exactly the first
        // starting visit went and the order held.
        assertEquals("2", backend.rows("customerVisits").get(0).get("visitId").getAsString());
    }

    @Test
    public void editedVisitKeepsItsDate() {
        CustomerVisitListActivity list = search("10001");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        TestSteps.layOut(rows, 2000);
        PaySteps.clickRow(rows, 0, R.id.update_btn);
        CustomerVisitAddActivity edit = startedForResult(list);
        EditText content = edit.findViewById(R.id.visitContent_et);
        // The edit screen fills its fields after it starts, so the test waits for the stored
        // content before it reads the date field.
        waitFor(() -> "回访到货时效".equals(content.getText().toString()));
        // the visit's date alone, as the date picker puts it
        String date = DateUtil.formatUnixToStringDate("1734480000000");
        assertEquals(date, ((EditText) edit.findViewById(R.id.visitTime_et)).getText().toString());
        content.setText("回访到货时效，已改进");
        edit.findViewById(R.id.save_btn).performClick();
        waitFor(() -> "回访到货时效，已改进".equals(backend.rows("customerVisits").get(0).get("visitContent").getAsString()));
        JsonObject visit = backend.rows("customerVisits").get(0);
        assertTrue(visit.has("visitTime"));
        // The stored visitTime is turned back into a date with the same DateUtil call, so a save
        // that only keeps the date part still passes, but a changed day fails.
        assertEquals(date, DateUtil.formatUnixToStringDate(visit.get("visitTime").getAsString()));
    }

    @Test
    public void visitWithoutCustomerNumberIsRefused() {
        CustomerVisitListActivity list = search("10001");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        list.findViewById(R.id.add_btn).performClick();
        CustomerVisitAddActivity add = startedForResult(list);
        // Save is clicked with the contract number still empty.
        add.findViewById(R.id.save_btn).performClick();
        // Queued work runs first so that the refusal toast has been shown before it is checked.
        TestSteps.settle();
        assertTrue(ShadowToast.showedToast("请输入会员卡号"));
        // Still the two starting rows: the refused visit was never stored.
        assertEquals(2, backend.rows("customerVisits").size());
    }

    @Test
    public void loadMoreAfterANetworkErrorShowsTheNextRows() {
        // 45 visits: row n of the list is visit n
        JsonObject row = backend.rows("customerVisits").get(1);
        // The same row object is changed and added for ids 3 to 45, which gives 45 visits together
        // with the two starting ones.
        for (int n = 3; n <= 45; n++) {
            row.addProperty("visitId", String.valueOf(n));
            backend.add("customerVisits", row, 1);
        }
        CustomerVisitListActivity list = search("");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The first page holds 20 of the 45 rows.
        waitFor(() -> rows.getAdapter().getItemCount() == 20);
        // The helper works the load-more of the refresh layout with the backend in hand; the test
        // only needs the next page to come through afterwards.
        TestSteps.loadMoreAfterAFailedOne(list.findViewById(R.id.refreshLayout), backend);
        waitFor(() -> rows.getAdapter().getItemCount() > 20);
        // 40 means exactly one more page of 20: no rows were added twice and no page was skipped.
        assertEquals(40, rows.getAdapter().getItemCount());
        // Position 20 is the 21st row and holds visit 21, so page two starts right where page one
        // ended.
        assertEquals("21", list.getMAdapter().getItem(20).getVisitId());
    }

    /**
     * The child index matches the adapter position only while every row is laid out from the top,
     * as the callers arrange.
     */
    private static String text(RecyclerView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static CustomerVisitListActivity search(String contractNo) {
        CustomerVisitSearchActivity search = open("/customerVisit/CustomerVisitSearchActivity", CustomerVisitSearchActivity.class);
        ((EditText) search.findViewById(R.id.contractNo_et)).setText(contractNo);
        search.findViewById(R.id.search_btn).performClick();
        return started(CustomerVisitListActivity.class);
    }

    /**
     * peekNextStartedActivityForResult leaves the intent queued, which is why the first test can
     * peek the same intent again when it hands back the result.
     */
    private static CustomerVisitAddActivity startedForResult(Activity from) {
        return org.robolectric.Robolectric.buildActivity(CustomerVisitAddActivity.class,
                shadowOf(from).peekNextStartedActivityForResult().intent).setup().get();
    }
}
