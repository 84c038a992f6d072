/*
 * Builds report queries through RequestManager, which is chosen by a report name, and turns the
 * resulting parameter objects into maps with ConvertMapUtils so the posted fields can be asserted.
 * setUp fills the permission cache with three report menus and the department cache with one
 * department. One test fills the receiving dialog, three turn a list query plus a tapped row's
 * JSON into a detail query, and one checks that a name with no menu yields no query.
 */
package com.prironor.main.modulereport.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.request.view.ReportQueryDialogSHTJ;

import org.angmarch.views.NiceSpinner;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

/**
 * What a report posts: the dialog's filters as codes, ids and whole days, and for a detail report
 * the list's filters narrowed by the tapped row.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportQueryParamTest {
    /**
     * The Robolectric application, used as the context for the caches and for RequestManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Menus are stored with a permission code and a name, and these names match the report
        // names passed to RequestManager below.
        HomeMenuPerissionBean rcv = new HomeMenuPerissionBean();
        rcv.setPermissionCode("Z.02.01");
        rcv.setName("收货统计");
        HomeMenuPerissionBean returnBill = new HomeMenuPerissionBean();
        returnBill.setPermissionCode("Z.02.25");
        returnBill.setName("返程中转(开)");
        HomeMenuPerissionBean returnDisc = new HomeMenuPerissionBean();
        returnDisc.setPermissionCode("Z.02.26");
        returnDisc.setName("返程中转(到)");
        new PermissionAccess(app, true).insert(Arrays.asList(rcv, returnBill, returnDisc));
        // The only cached department; typing its name in the dialog is expected to post its id,
        // 11.
        DepartmentBean dept = new DepartmentBean();
        dept.setDeptId("11");
        dept.setDeptName("深圳网点");
        new DepartmentAccess(app, true).insert(Arrays.asList(dept));
    }

    @Test
    public void receivingDialogPostsCodesIdsAndWholeDays() throws Exception {
        // The report name decides which query dialog and which request config the manager builds.
        RequestManager manager = new RequestManager(app, "收货统计");
        // The dialog is shown before its views are looked up and filled.
        Dialog dialog = shown(manager);
        ((EditText) dialog.findViewById(R.id.reportDialogSHTJ_billDeptName_et)).setText("深圳网点");
        ((NiceSpinner) dialog.findViewById(R.id.reportDialogSHTJ_billDeptType_spn)).setSelectedIndex(2);
        ((NiceSpinner) dialog.findViewById(R.id.reportDialogSHTJ_amountFreightPt_spn)).setSelectedIndex(2);
        ((NiceSpinner) dialog.findViewById(R.id.reportDialogSHTJ_orderType_spn)).setSelectedIndex(2);

        // Reads the parameter after the edits, so the posted map reflects the typed name and the
        // three spinner choices, each at index 2.
        Map<String, String> posted = ConvertMapUtils.objectToMap(manager.getQueryDialog().getQueryParam());

        // The department name resolves to id 11 through the department cache filled in setUp.
        assertEquals("11", posted.get("billDeptId"));
        // Index 2 in each of the three spinners posts the codes 12002, 10302 and 11302.
        assertEquals("12002", posted.get("billDeptType"));
        assertEquals("10302", posted.get("amountFreightPt"));
        assertEquals("11302", posted.get("orderType"));
        // an untouched type spinner (全部) posts no filter, an empty name no id
        assertEquals("", posted.get("discDeptType"));
        assertFalse(posted.containsKey("discDeptId"));
        // The dates default to today and are posted as epoch milliseconds in the device time zone,
        // from the first to the last millisecond of the day.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        SimpleDateFormat millis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        assertEquals(String.valueOf(millis.parse(today + " 00:00:00.000").getTime()), posted.get("startOrderDate"));
        assertEquals(String.valueOf(millis.parse(today + " 23:59:59.999").getTime()), posted.get("endOrderDate"));
        // module carries the report name the manager was built with.
        assertEquals("收货统计", posted.get("module"));
    }

    @Test
    public void detailQueryKeepsTheListFiltersAndTakesTheTappedRowsDepartment() throws Exception {
        RequestManager manager = new RequestManager(app, "收货统计");
        // The list query is the dialog's parameter with paging set, as if the list had moved to
        // page 3 with 20 rows per page.
        BaseQueryParam list = manager.getQueryDialog().getQueryParam();
        list.setPageNum(3);
        list.setPageSize(20);

        // The tapped row arrives as its JSON; billDeptId is expected to replace the list's
        // department, and orderCount is not asserted.
        BaseQueryParam detail = manager.getRequestConfig().getReportDetailQueryParam(list,
                "{\"billDeptId\":\"10\",\"billDeptName\":\"广州总部\",\"orderCount\":2}");
        Map<String, String> posted = ConvertMapUtils.objectToMap(detail);

        assertEquals("10", posted.get("billDeptId"));
        assertEquals("收货统计", posted.get("module"));
        // The list's page number is carried into the detail query.
        assertEquals("3", posted.get("pageNum"));
        // The receiving report's detail data is expected from report/orderRcvDtlReport.
        assertEquals("report/orderRcvDtlReport", manager.getRequestConfig().getReportDetailUrl());
    }

    @Test
    public void returnTransferDetailAsksForTheRowsDepartmentOnly() throws Exception {
        // The departure return transfer report builds a different detail query, one that names a
        // single department by name.
        RequestManager manager = new RequestManager(app, "返程中转(开)");
        BaseQueryParam list = manager.getQueryDialog().getQueryParam();
        list.setPageNum(2);

        Map<String, String> posted = ConvertMapUtils.objectToMap(manager.getRequestConfig().getReportDetailQueryParam(list,
                "{\"billDeptName\":\"深圳网点\",\"discDeptName\":\"广州总部\",\"sumType\":\"0\"}"));

        // deptName is taken from the row's billDeptName, and deptIds is posted empty.
        assertEquals("深圳网点", posted.get("deptName"));
        assertEquals("", posted.get("deptIds"));
        // This detail query carries the report name as moduleCode rather than as module.
        assertEquals("返程中转(开)", posted.get("moduleCode"));
        // the list's sum type (by billing department) is kept
        assertEquals("0", posted.get("sumType"));
    }

    @Test
    public void returnTransferArrivalDetailKeepsTheListsSumType() throws Exception {
        // The arrival variant gets the dialog's untouched query and a row that has no sumType.
        RequestManager manager = new RequestManager(app, "返程中转(到)");

        Map<String, String> posted = ConvertMapUtils.objectToMap(manager.getRequestConfig().getReportDetailQueryParam(
                manager.getQueryDialog().getQueryParam(), "{\"billDeptName\":\"深圳网点\",\"discDeptName\":\"广州总部\"}"));

        // Here deptName is taken from the row's discDeptName, the arrival department.
        assertEquals("广州总部", posted.get("deptName"));
        // summed by arrival department, so the detail names an arrival department too
        assertEquals("1", posted.get("sumType"));
    }

    @Test
    public void anUnknownReportHasNoQuery() {
        // A name with no cached menu and no configured dialog.
        RequestManager manager = new RequestManager(app, "未知报表");
        // The toast is posted to the main looper, so the looper is idled before the latest toast
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("未配置查询弹窗!", ShadowToast.getTextOfLatestToast());
        // The dialog and the request config both exist but carry no query parameter and no data
        // URL.
        assertNull(manager.getQueryDialog().getQueryParam());
        assertNull(manager.getRequestConfig().getReportDataUrl());
    }

    /**
     * Shows the manager's dialog and returns it through ShadowDialog.getLatestDialog.
     */
    private static Dialog shown(RequestManager manager) {
        manager.getQueryDialog().show();
        return ShadowDialog.getLatestDialog();
    }
}
