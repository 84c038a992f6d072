/*
 * Drives the 移库入库 screens against a test backend. The first test adds a move for one sub-order of
 * waybill 2412170001 through MoveWarehouseAddActivity on the plan tab. It checks the stored row in
 * the backend's moveWarehouses table, then refreshes the plan list to see it. The second test
 * takes the listed move in on the confirm tab and presses its label print, which must pass the
 * waybill to the reprint route. standInFor registers that route with ARouter when none exists, so
 * the navigation leaves an intent to inspect.
 */
package com.prironor.main.modulemovewarehouse.ui;

import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulestock.StockSteps.pressEntry;
import static com.prironor.main.modulestock.StockSteps.rows;
import static com.prironor.main.modulestock.StockSteps.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulemovewarehouse.R;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 移库入库: the plan tab adds a move of a waybill's picked sub-orders to another department; the
 * confirm tab takes a move into the user's department; a move's label prints through the waybill
 * reprint screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MoveWarehouseActivityTest {
    /**
     * ARouter path of the waybill reprint screen that the label print button navigates to.
     */
    private static final String REPRINT = "/order/OrderReprintActivity";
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
    public void plannedMoveStoresThePickedSubOrders() {
        MoveWarehouseActivity moves = start(pressEntry("移库入库"));
        RecyclerView planned = moves.findViewById(R.id.move_warehouse_recycle_view);
        // Before anything is added, the plan tab lists one move, in status 移库中.
        assertArrayEquals(new String[]{"移库中"}, rows(planned, R.id.move_warehouse_move_status_tv));

        moves.findViewById(R.id.move_warehouse_create_btn).performClick();
        MoveWarehouseAddActivity add = start(shadowOf(moves).getNextStartedActivity());
        EditText orderNo = add.findViewById(R.id.move_warehouse_add_orderNo_et);
        // The waybill number is entered between gaining and losing focus, as a user would, before
        // its three sub-orders are read.
        orderNo.requestFocus();
        orderNo.setText("2412170001");
        orderNo.clearFocus();
        RecyclerView subOrders = add.findViewById(R.id.move_warehouse_add_orderNo_recy);
        assertEquals(3, rows(subOrders, R.id.item_move_warehouse_add_orderBarNo_tv).length);

        // no department typed: the app's own message
        CheckBox all = add.findViewById(R.id.move_warehouse_add_selectAll_cbx);
        TextView picked = add.findViewById(R.id.move_warehouse_add_selectNum_tv);
        // Select-all shows the picked count over the total.
        all.setChecked(true);
        assertEquals("3/3", picked.getText().toString());
        // only the last piece moves
        all.setChecked(false);
        // Called for its effect, so the list holds child rows before getChildAt. Index 2 is the
        // third piece, whose bar number 2412170001003 is the one stored below.
        rows(subOrders, R.id.item_move_warehouse_add_orderBarNo_tv);
        subOrders.getChildAt(2).findViewById(R.id.item_move_warehouse_add_select_cbx).performClick();
        assertEquals("1/3", picked.getText().toString());
        pastDoubleTapGuard();
        add.findViewById(R.id.move_warehouse_add_save_btn).performClick();
        waitFor(() -> ShadowToast.showedToast("请填写移库部门"));

        DepartmentAccess departments = new DepartmentAccess(RuntimeEnvironment.getApplication());
        // Waits until the local department cache holds 深圳网点 with an id, then types the name.
        waitFor(() -> departments.queryByDeptName("深圳网点").getDeptId() != null);
        ((EditText) add.findViewById(R.id.move_warehouse_add_move_deptment_aut)).setText("深圳网点");
        ((EditText) add.findViewById(R.id.move_warehouse_add_move_reason_edt)).setText("库区调整");
        pastDoubleTapGuard();
        add.findViewById(R.id.move_warehouse_add_save_btn).performClick();
        waitFor(add::isFinishing);
        List<JsonObject> stored = backend.rows("moveWarehouses");
        // Rows come back in stored order, so the last one is the move just saved.
        JsonObject move = stored.get(stored.size() - 1);
        // The department typed by name is stored as an id, and only the one picked bar number is
        // stored.
        assertEquals("11", move.get("intoDeptId").getAsString());
        assertEquals("2412170001003", move.get("orderBarNos").getAsString());
        assertEquals("1", move.get("moveUser").getAsString());
        // the plan tab lists the new move under its waybill
        ((BGARefreshLayout) moves.findViewById(R.id.move_warehouse_refresh_layout)).beginRefreshing();
        // After the refresh there are two rows: the seed move plus the new one, both under the
        // same waybill.
        waitFor(() -> planned.getAdapter().getItemCount() == 2);
        assertArrayEquals(new String[]{"2412170001", "2412170001"}, rows(planned, R.id.move_warehouse_move_orderNum_tv));
        // with its department, its one piece and today's time
        assertEquals("深圳网点", rows(planned, R.id.move_warehouse_move_depart_tv)[1]);
        assertEquals("1", rows(planned, R.id.move_warehouse_move_num_tv)[1]);
        assertTrue(rows(planned, R.id.move_warehouse_move_time_tv)[1].startsWith(DateUtil.getCurrentDate()));
    }

    @Test
    public void confirmTabTakesTheMoveInAndPrintsItsLabel() {
        MoveWarehouseActivity moves = start(pressEntry("移库入库"));
        ((CommonTabLayout) moves.findViewById(R.id.move_activity_move_warehouse_tab)).setCurrentTab(1);
        // Lets the tab switch finish before the second fragment's view is read.
        TestSteps.settle();
        // the confirm tab's own list (both tabs' lists have the same id)
        RecyclerView list = moves.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.move_warehouse_recycle_view);
        // Called for its effect, so the confirm list holds a first row to click.
        rows(list, R.id.move_warehouse_move_status_tv);
        list.getChildAt(0).findViewById(R.id.move_warehouse_sure_into_btn).performClick();
        // The wait polls the backend's stored status for the move, not the screen.
        waitFor(() -> "20202".equals(backend.rows("moveWarehouses").get(0).get("moveStatus").getAsString()));

        // The route is registered before the click, so the navigation produces an intent instead
        // of failing.
        standInFor(REPRINT);
        list.getChildAt(0).findViewById(R.id.move_warehouse_printLabel_btn).performClick();
        Intent reprint = nextStarted();
        // Label printing passes the waybill's number and id as string extras.
        assertEquals("2412170001", reprint.getStringExtra("orderNo"));
        assertEquals("1", reprint.getStringExtra("orderId"));
    }

    /**
     * The reprint screen comes with the waybill package; until its route is in the build, a
     * stand-in route records where the label print goes.
     */
    private static void standInFor(String path) {
        // completion throws NoRouteFoundException only when the path has no route. Only then is
        // one added, so a route already in the build is kept.
        try {
            LogisticsCenter.completion(ARouter.getInstance().build(path));
        } catch (NoRouteFoundException e) {
            // Maps the path to a plain Activity in group order. Navigation then records a started
            // intent that nextStarted can read the extras from.
            ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                    RouteMeta.build(RouteType.ACTIVITY, Activity.class, path, "order", null, -1, Integer.MIN_VALUE)));
        }
    }
}
