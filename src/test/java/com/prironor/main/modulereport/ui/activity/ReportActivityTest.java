/*
 * Drives the report screens under Robolectric against a stub backend that is started before each
 * test and stopped after it. Each test opens a screen by its REPORT_TYPE extra and waits for the
 * query dialog. It then fills the dialog's fields, presses search and polls with waitFor until a
 * table, a list or the "暂无数据！" toast appears. The values, cell, footer and plain helpers read
 * cells by column title and compare numbers without trailing zeros, so the screen's figures can be
 * checked against the backend's seeded rows. The turnover tests take the second-tab path through
 * ReportMainActivity and ReportSecondDetailsActivity, whose RecyclerViews must be laid out before
 * their rows can be read.
 */
package com.prironor.main.modulereport.ui.activity;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.TestSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.ReportSteps;
import com.prironor.main.modulereport.second.activity.ReportMainActivity;
import com.prironor.main.modulereport.second.activity.ReportSecondDetailsActivity;
import com.prironor.stub.backend.Backend;
import com.prironor.view.form.core.SmartTable;
import com.prironor.view.form.data.column.Column;
import com.prironor.view.form.data.table.TableData;

import org.angmarch.views.NiceSpinner;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A report screen: its columns come from the backend, the query dialog opens, the chosen filters
 * are posted and the rows fill the table (账户管理 as the home menu opens it, 收货统计 from the
 * report tab with its detail).
 */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    /**
     * The running test's stub backend; tests read its seeded tables through rows(...) to compare
     * them with what the screens show.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // A new backend is started before each test, and tearDown stops it, so each test starts
        // one of its own.
        backend = ReportSteps.startBackend();
    }

    @After
    public void tearDown() {
        // @After runs even when the test fails, so the backend is stopped either way.
        backend.stop();
    }

    @Test
    public void accountReportShowsTheChosenDepartmentsAccounts() {
        ReportActivity activity = open("账户管理");
        query("深圳网点");
        SmartTable table = activity.findViewById(R.id.report_activity_report_table);
        // The answer arrives asynchronously and getTableData() stays null until the rows are
        // bound, so the test polls rather than reading at once.
        waitFor(() -> table.getTableData() != null);

        TableData<Object> data = table.getTableData();
        assertEquals(View.VISIBLE, table.getVisibility());
        // the mobile definition of the columns, in its order; keys it has no label for stay out
        assertEquals("[账户编号, 账户名称, 网点名称, 可用余额, 冻结金额, 账户余额, 最低余额, 清算金额]", names(data.getColumns()));
        // Only the department typed into the dialog is queried, so a single account row comes
        // back.
        assertEquals(1, data.getT().size());
        Object row = data.getT().get(0);
        // format(row) gives the text the cell draws: column 0 holds the account number, column 2
        // the department and column 3 the available balance with two decimals.
        assertEquals("YF0011", data.getColumns().get(0).format(row));
        assertEquals("深圳网点", data.getColumns().get(2).format(row));
        assertEquals("5200.50", data.getColumns().get(3).format(row));
        // The first column, the account number, is marked fixed.
        assertTrue(data.getColumns().get(0).isFixed());
    }

    @Test
    public void aDepartmentWithoutAccountsShowsNoData() {
        ReportActivity activity = open("账户管理");
        Dialog dialog = query("广州总部");
        // An empty answer is reported with this toast instead of filling the table.
        waitFor(() -> "暂无数据！".equals(ShadowToast.getTextOfLatestToast()));

        SmartTable table = activity.findViewById(R.id.report_activity_report_table);
        // The table stays hidden when nothing came back, yet the dialog is still closed by the
        // search.
        assertEquals(View.INVISIBLE, table.getVisibility());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void turnoverDetailTotalsCountThePiecesOfItsRows() {
        // Searches 营业额统计 with no 开单网点 typed and opens the detail of the first summary row.
        ReportSecondDetailsActivity details = firstRowDetails(turnover(""));
        View total = details.findViewById(R.id.report_details_total_bt);
        // The total button only shows once the detail rows have loaded, so its visibility is the
        // signal that they can be read.
        waitFor(() -> total.getVisibility() == View.VISIBLE);
        RecyclerView rows = details.findViewById(R.id.report_details_recycler);
        // Without a layout pass the RecyclerView has no child views, and getChildCount() would
        // return 0.
        layOut(rows, 1280);
        // Adds up the 件数 of each laid-out row, so the sum covers the rows that fit in the layout.
        int pieces = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals("件数", text(rows.getChildAt(i), R.id.item_report_title1_tv));
            pieces += Integer.parseInt(text(rows.getChildAt(i), R.id.item_report_context1_tv));
        }
        // The totals dialog must show the same sum as the rows just added.
        total.performClick();
        View totals = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("件数", text(totals, R.id.item_report_title1_tv));
        assertEquals(String.valueOf(pieces), text(totals, R.id.item_report_context1_tv));
    }

    @Test
    public void aTappedRowOpensTheDetailOfItsDepartment() {
        UserBean user = new UserBean();
        user.setLoginCode("admin");
        user.setEmpId("1");
        // An admin user with empId 1 is stored in SharedPreferencesUser before the screen opens.
        SharedPreferencesUser.getInstance().saveUser(RuntimeEnvironment.getApplication(), user);
        ReportActivity activity = open("收货统计");
        // From and to are the same day, so the range covers a single day.
        queryOrderDates("2024-12-17", "2024-12-17");
        SmartTable table = activity.findViewById(R.id.report_activity_report_table);
        waitFor(() -> table.getTableData() != null);
        TableData<Object> data = table.getTableData();
        // Two summary rows come back; the first belongs to 广州总部, which is passed as the tapped
        // cell's value below.
        assertEquals(2, data.getT().size());
        Column first = data.getColumns().get(0);
        assertEquals("开单网点", first.getColumnName());
        // Calls the column's click listener directly with column, value, row and index 0, standing
        // in for a tap on the table; the listener starts ReportDetailsActivity.
        first.getOnColumnItemClickListener().onClick(first, "广州总部", data.getT().get(0), 0);

        // Robolectric records started activities instead of launching them, so the Intent is taken
        // here and the details screen is built from it by hand.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportDetailsActivity.class.getName(), detail.getComponent().getClassName());
        ReportDetailsActivity details = Robolectric.buildActivity(ReportDetailsActivity.class, detail).setup().get();
        SmartTable detailTable = details.findViewById(R.id.report_activity_report_details_table);
        waitFor(() -> detailTable.getTableData() != null);
        TableData<Object> rows = detailTable.getTableData();
        assertEquals("收货统计详情", rows.getTableName());
        assertEquals("运单号", rows.getColumns().get(0).getColumnName());
        // 广州总部's waybills only
        assertEquals("[2412170001, 2412170002]", values(rows, "运单号").toString());
        // the footer reads what the rows add up to: 0.6 + 1.2 m³
        assertEquals("1.8", footer(detailTable, "体积"));
        // the tapped row reads what its waybills add up to, and each waybill's row its own figures
        Object summary = data.getT().get(0);
        // 票数 must equal the number of detail rows, 2 here.
        assertEquals(String.valueOf(rows.getT().size()), cell(data, "票数", summary));
        // For each summed column, the detail cells are added as BigDecimal, so no float rounding
        // creeps in.
        for (String name : new String[]{"件数", "重量", "体积", "运费", "代收款", "净运费", "一段运费", "二段运费", "分拨", "费用合计"}) {
            BigDecimal sum = BigDecimal.ZERO;
            for (Object row : rows.getT()) {
                sum = sum.add(new BigDecimal(cell(rows, name, row)));
            }
            // Both sides drop trailing zeros, so "1.80" in the summary matches a sum of "1.8"; the
            // first argument names the column in a failure message.
            assertEquals(name, plain(cell(data, name, summary)), sum.stripTrailingZeros().toPlainString());
        }
        // Indexes the backend's orderHdrs by orderNo so that each detail row can be matched to its
        // own waybill.
        Map<String, JsonObject> waybills = new HashMap<>();
        for (JsonObject order : backend.rows("orderHdrs")) {
            waybills.put(order.get("orderNo").getAsString(), order);
        }
        // Pairs of a column title and the backend field it shows; 净运费 is checked against
        // amountFreight, as 运费 is.
        String[][] figures = {{"件数", "itemQty"}, {"重量", "itemKgs"}, {"体积", "itemCbm"}, {"运费", "amountFreight"},
                {"净运费", "amountFreight"}, {"费用合计", "totalAmount"}};
        for (Object row : rows.getT()) {
            JsonObject waybill = waybills.get(cell(rows, "运单号", row));
            for (String[] figure : figures) {
                // Both sides go through plain, so differences only in decimal scale pass.
                assertEquals(figure[0], plain(waybill.get(figure[1]).getAsString()), plain(cell(rows, figure[0], row)));
            }
        }
    }

    @Test
    public void stockDetailLoadMoreAsksForTheNextPage() throws Exception {
        UserBean user = new UserBean();
        user.setLoginCode("admin");
        user.setEmpId("1");
        SharedPreferencesUser.getInstance().saveUser(RuntimeEnvironment.getApplication(), user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportOrderStockDeptDetailsActivity.class);
        intent.putExtra("reservoirAreaId", "1");
        intent.putExtra("deptId", "10");
        // Opens the stock detail directly with reservoirAreaId 1 and deptId 10, without a report
        // list in front of it.
        ReportOrderStockDeptDetailsActivity details = Robolectric.buildActivity(ReportOrderStockDeptDetailsActivity.class, intent).setup().get();
        SmartTable table = details.findViewById(R.id.report_activity_report_details_table);
        waitFor(() -> table.getTableData() != null);
        // The first load asks for page 1.
        assertEquals("1", ConvertMapUtils.objectToMap(details.getBaseQueryParam()).get("pageNum"));

        // a longer stock's first page: 20 of 45 rows
        JsonArray page = new JsonArray();
        // Builds a page by hand from 20 copies of the first seeded stock row, and passes 45 as the
        // total below, so more rows remain to load.
        for (int i = 0; i < 20; i++) {
            page.add(backend.rows("distDeliverStocks").get(0));
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("itemQty", "60");
        // Shows the hand-built page with a totals object of itemQty 60 and a total count of 45.
        details.showReportDetalisTableDates(page, totals, 45);
        // onLoadMore is called with a null layout; it raises pageNum to 2 and queries again.
        details.onLoadMore(null);

        assertEquals("2", ConvertMapUtils.objectToMap(details.getBaseQueryParam()).get("pageNum"));
        // the branch's second page is empty here, and the first page's rows stay
        waitFor(() -> "暂无数据！".equals(ShadowToast.getTextOfLatestToast()));
        // The empty second page leaves the 20 rows from the first page in place.
        assertEquals(20, table.getTableData().getT().size());
    }

    @Test
    public void aDateRangeWithoutWaybillsShowsNoData() {
        ReportActivity activity = open("收货统计");
        // A range in which no seeded waybill lies.
        queryOrderDates("2001-01-01", "2001-01-02");
        waitFor(() -> "暂无数据！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.report_activity_report_table).getVisibility());
    }

    @Test
    public void aDepartureRangeKeepsOnlyTheDeparturesBetweenItsDates() {
        ReportActivity activity = open("发车统计");
        // the departures' day in this machine's zone (2024-12-17 in China)
        String day = DateUtil.formatUnixToStringDate(backend.rows("voyageReportHdrs").get(0).get("transportTime").getAsString());
        // The same day is used as both ends of the range.
        queryDepartDates(day, day);
        SmartTable table = activity.findViewById(R.id.report_activity_report_table);
        waitFor(() -> table.getTableData() != null);
        // Both departures of that day, in the order the table lists them.
        assertEquals("[FC2412170001, FC2412170002]", values(table.getTableData(), "发车批次").toString());

        // showDialog reopens the query dialog, so a second search runs on the same screen and the
        // same table.
        activity.showDialog();
        queryDepartDates("2025-01-01", "2025-01-31");
        waitFor(() -> "暂无数据！".equals(ShadowToast.getTextOfLatestToast()));
        // A range without departures hides the table again rather than keeping the earlier rows on
        // view.
        assertEquals(View.INVISIBLE, table.getVisibility());
    }

    @Test
    public void aReportWithoutTotalsShowsItsRows() {
        // 开票信息统计 sums no column, so its answer holds "totalInfo": null
        ReportActivity activity = open("开票信息统计");
        // Passes the double-tap guard before clicking, as every search in this class does.
        pastDoubleTapGuard();
        // Searches with the dialog's default filters.
        ShadowDialog.getLatestDialog().findViewById(R.id.reportDialogKPXXTJ_search_btn).performClick();
        SmartTable table = activity.findViewById(R.id.report_activity_report_table);
        waitFor(() -> table.getTableData() != null);
        // The rows are shown even though the answer carries no totals.
        assertEquals("[广州总部, 深圳网点]", values(table.getTableData(), "开单网点").toString());
    }

    @Test
    public void aReportOnTheMobileColumnsOpensItsQuery() {
        // 应回款统计 asks for its columns under "<name>Mobile"; the dialog opens only once they came
        open("应回款统计");
        // This only passes once the columns have arrived under the mobile name, since the dialog
        // waits for them.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static ReportActivity open(String report) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class);
        intent.putExtra("REPORT_TYPE", report);
        // setup() runs the create, start and resume steps, during which the screen asks the
        // backend for its columns.
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // the query dialog opens once the columns have arrived
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The returned screen's dialog is the latest one, which the query helpers fill.
        return activity;
    }

    private static Dialog query(String deptName) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AutoCompleteTextView) dialog.findViewById(R.id.reportDialogYFKZHGL_deptName_et)).setText(deptName);
        // The guard is passed after typing and before the click.
        pastDoubleTapGuard();
        dialog.findViewById(R.id.reportDialogYFKZHGL_search_btn).performClick();
        // Returned so that callers can check whether the dialog closed.
        return dialog;
    }

    private static void queryOrderDates(String from, String to) {
        // The date fields and search button of the 收货统计 dialog.
        queryDates(R.id.reportDialogSHTJ_orderDateBgn_et, R.id.reportDialogSHTJ_orderDateEnd_et, R.id.reportDialogSHTJ_search_btn, from, to);
    }

    private static void queryDepartDates(String from, String to) {
        // The date fields and search button of the 发车统计 dialog.
        queryDates(R.id.reportDialogFCTJ_departDateBgn_et, R.id.reportDialogFCTJ_departDateEnd_et, R.id.reportDialogFCTJ_search_btn, from, to);
    }

    /**
     * Types the dates into the open query dialog's two date fields and searches.
     */
    private static void queryDates(int fromField, int toField, int search, String from, String to) {
        // The dialog opened last is the query dialog of the screen now on top.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(fromField)).setText(from);
        ((TextView) dialog.findViewById(toField)).setText(to);
        pastDoubleTapGuard();
        // Dates are typed as text in the dialog's own format, for example "2024-12-17".
        dialog.findViewById(search).performClick();
    }

    /**
     * The cells of the column titled name, row by row.
     */
    private static List<String> values(TableData<Object> data, String name) {
        // Values keep the table's row order, so the lists asserted on are order-sensitive.
        List<String> values = new ArrayList<>();
        for (Object row : data.getT()) {
            values.add(cell(data, name, row));
        }
        return values;
    }

    private static String cell(TableData<Object> data, String name, Object row) {
        // The first column whose title equals name exactly is used.
        for (Column column : data.getColumns()) {
            if (column.getColumnName().equals(name)) {
                return column.format(row);
            }
        }
        // A missing title fails the test here instead of returning null.
        throw new AssertionError("no column " + name);
    }

    /**
     * The text that the table draws lowest in the column titled name: its footer.
     */
    private static String footer(SmartTable table, String name) {
        // Records each drawText call as its text, x and y instead of drawing it.
        List<Object[]> drawn = new ArrayList<>();
        // The bitmap takes the table's size; the table must already be laid out, since
        // createBitmap throws on a width or height of zero.
        table.draw(new Canvas(Bitmap.createBitmap(table.getWidth(), table.getHeight(), Bitmap.Config.ARGB_8888)) {
            // Only drawText is replaced, so all other drawing goes to the bitmap as usual.
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(new Object[]{text, x, y});
            }
        });
        // The last drawn text equal to the title gives the column's x; if the title is never
        // drawn, footer stays null and the next loop fails.
        Object[] footer = null;
        for (Object[] title : drawn) {
            footer = title[0].equals(name) ? title : footer;
        }
        // Keeps the text with the largest y at exactly the title's x. For example, with the title
        // at y 40, cells at 80 and 120 and the total at 160, the total is kept.
        for (Object[] text : drawn) {
            footer = text[1].equals(footer[1]) && (float) text[2] > (float) footer[2] ? text : footer;
        }
        // Texts drawn at a different x than the title, such as cells aligned otherwise, are never
        // considered.
        return (String) footer[0];
    }

    private static String plain(String number) {
        // "350.00" becomes "350" and "1.80" becomes "1.8"; text that is not a number throws
        // NumberFormatException.
        return new BigDecimal(number).stripTrailingZeros().toPlainString();
    }

    private static String names(List<Column> columns) {
        List<String> names = new ArrayList<>();
        for (Column column : columns) {
            names.add(column.getColumnName());
        }
        // List.toString() gives the "[a, b]" form that the assertions compare against.
        return names.toString();
    }

    @Test
    public void turnoverListsTheChosenBillingDepartmentAndItsWaybills() {
        // Typing 广州总部 as 开单网点 narrows the summary to that department.
        ReportMainActivity activity = turnover("广州总部");
        RecyclerView list = activity.findViewById(R.id.report_main_recycler);
        // Only the typed department is listed.
        assertEquals(1, list.getChildCount());
        assertEquals("广州总部", text(list.getChildAt(0), R.id.item_report_title_t1_tv));
        // The row's first figure, which must equal the number of waybills the details list below.
        String orderQty = text(list.getChildAt(0), R.id.item_report_context1_tv);

        ReportSecondDetailsActivity details = firstRowDetails(activity);
        RecyclerView rows = details.findViewById(R.id.report_details_recycler);
        // The detail rows load asynchronously, after the screen has been built.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        layOut(rows, 1280);
        List<String> orderNos = titles(rows);
        assertEquals("[2412170001, 2412170002]", orderNos.toString());
        // The summary's first figure equals the number of waybills in the details, 2.
        assertEquals(String.valueOf(orderNos.size()), orderQty);
    }

    @Test
    public void turnoverByArrivalListsEachArrivalDepartmentOfTheSameWaybills() {
        // An empty 到达网点 under 按到达网点 lists every arrival department of the same waybills.
        ReportMainActivity activity = turnover("", "");
        // Three arrival departments, in the order the list shows them.
        assertEquals("[深圳网点, 佛山网点, 广州总部]", titles(activity.findViewById(R.id.report_main_recycler)).toString());
        // 合计 reads what 按开单网点 reads: 3 票, 6 件, 350
        activity.findViewById(R.id.report_main_total_bt).performClick();
        // The totals dialog's texts are read from its window's decor view.
        View totals = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("3", text(totals, R.id.item_report_context1_tv));
        assertEquals("6", text(totals, R.id.item_report_context2_tv));
        // The amount is compared without trailing zeros.
        assertEquals("350", plain(text(totals, R.id.item_report_context3_tv)));

        // Typing 佛山网点 as 到达网点 leaves a single row.
        RecyclerView only = turnover("", "佛山网点").findViewById(R.id.report_main_recycler);
        assertEquals(1, only.getChildCount());
        assertEquals("佛山网点", text(only.getChildAt(0), R.id.item_report_title_t1_tv));
    }

    private static ReportMainActivity turnover(String billDeptName) {
        // A null discDeptName keeps the default report type, 按开单网点.
        return turnover(billDeptName, null);
    }

    /**
     * Opens 营业额统计 as the second report tab (ReportSecondFragment) does, on ReportMainActivity,
     * searches with that 开单网点 typed in (and 按到达网点 with that 到达网点 when discDeptName is
     * given), and lays the summary rows out.
     */
    private static ReportMainActivity turnover(String billDeptName, String discDeptName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportMainActivity.class);
        intent.putExtra("REPORT_TYPE", "营业额统计");
        // Unlike open(), this takes the dialog straight after setup, without waiting for it.
        ReportMainActivity activity = Robolectric.buildActivity(ReportMainActivity.class, intent).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AutoCompleteTextView) dialog.findViewById(R.id.reportDialogYYETJ_billDeptName_et)).setText(billDeptName);
        // The spinner and the 到达网点 field are only touched when an arrival department is given; an
        // empty string still switches to 按到达网点.
        if (discDeptName != null) {
            ((NiceSpinner) dialog.findViewById(R.id.reportDialogYYETJ_reportType_spn)).setSelectedIndex(1);
            ((AutoCompleteTextView) dialog.findViewById(R.id.reportDialogYYETJ_discDeptName_et)).setText(discDeptName);
        }
        pastDoubleTapGuard();
        // Pressed after the guard, as in the other query helpers.
        dialog.findViewById(R.id.reportDialogYYETJ_search_btn).performClick();
        RecyclerView list = activity.findViewById(R.id.report_main_recycler);
        // Waits for at least one summary row; the layout pass below then turns them into child
        // views.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        layOut(list, 1280);
        return activity;
    }

    /**
     * Taps the first summary row and opens the details that it starts.
     */
    private static ReportSecondDetailsActivity firstRowDetails(ReportMainActivity activity) {
        ((RecyclerView) activity.findViewById(R.id.report_main_recycler)).getChildAt(0).performClick();
        // The row click starts ReportSecondDetailsActivity; the recorded Intent is used to build
        // and set it up.
        return Robolectric.buildActivity(ReportSecondDetailsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /**
     * The title of each laid-out row of the list.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only laid-out children are read, so the list must have been laid out first.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), R.id.item_report_title_t1_tv));
        }
        return titles;
    }

    private static String text(View row, int id) {
        // Fails with a ClassCastException if the view is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
