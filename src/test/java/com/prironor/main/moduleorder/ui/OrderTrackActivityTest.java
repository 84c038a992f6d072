/*
 * Tests waybill tracking reached two ways: the home screen's number look-up, and a parcel route
 * opened by its router path. The look-up test follows the started intent into the tracking screen,
 * reads details and the route tab, expands a parcel row, then adds a route event and checks the
 * row the stub backend stored. The added event carries the signed-in clerk's department and name,
 * so the clerk must be logged in through the main menu first. No test here signs in in setUp.
 */
package com.prironor.main.moduleorder.ui;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduleorder.OrderSteps.next;
import static com.prironor.main.modulemain.MainSteps.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.ui.activity.OrderAddRouteActivity;
import com.prironor.main.moduleorder.ui.activity.OrderDtlRouteActivity;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 运单跟踪: the home tab's look-up opens the waybill's details and its route from the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTrackActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Fresh stub backend per test; the add-route check counts its eventRoutes rows before and
        // after saving.
        backend = TestSteps.startBackend();
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void lookUpShowsTheWaybillAndItsRoute() {
        // logIn supplies the intent for the main menu, and the clerk's identity later shows up in
        // the stored route event.
        FragmentActivity menu = Robolectric.buildActivity(MainMenuActivity.class, logIn("clerk", "clerk123", false)).setup().get();
        EditText number = menu.findViewById(com.prironor.main.modulemain.R.id.homePage_orderNum_edit);
        number.setText("2412170001");
        // The search action on the number field starts tracking; nextStarted returns that intent
        // without launching it, so the test builds the activity from it.
        number.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent opened = nextStarted();
        assertEquals(OrderTrackActivity.class.getName(), opened.getComponent().getClassName());

        FragmentActivity track = Robolectric.buildActivity(OrderTrackActivity.class, opened).setup().get();
        TextView shipper = track.findViewById(R.id.order_order_details_shipper_tv);
        waitFor(() -> shipper.getText().toString().contains("13700000001"));
        assertTrue(((TextView) track.findViewById(R.id.order_order_details_sonsignee_tv)).getText().toString().startsWith("深圳新城电子"));

        ((CommonTabLayout) track.findViewById(R.id.order_activity_order_track_tab)).setCurrentTab(1);
        // Switching tabs loads the route fragment, whose adapter is set only later, hence the wait
        // for a non-null adapter.
        TestSteps.settle();
        RecyclerView route = track.findViewById(R.id.order_route_recy);
        waitFor(() -> route.getAdapter() != null);
        layOut(route, 3000);
        // newest event first, then the waybill's parcels
        TextView newest = route.getChildAt(0).findViewById(R.id.order_route_order_content_tv);
        assertEquals("已装车发往【深圳网点】", newest.getText().toString());
        // Two waybill events plus three parcel rows; with the events first, child 2 is the first
        // parcel row.
        assertEquals(2 + 3, route.getAdapter().getItemCount());
        // a parcel row shows its status and where it is
        assertEquals("网点收货", ((TextView) route.getChildAt(2).findViewById(R.id.order_subunit_route_order_staus_tv)).getText().toString());
        assertEquals("【广州总部】", ((TextView) route.getChildAt(2).findViewById(R.id.order_subunit_route_deptname_tv)).getText().toString());
        // a parcel opens its own route
        route.getChildAt(2).performClick();
        RecyclerView parcel = route.getChildAt(2).findViewById(R.id.order_subunit_route_recy);
        waitFor(() -> parcel.getVisibility() == View.VISIBLE);
        layOut(parcel, 500);
        assertEquals("子单2412170001001已装车",
                ((TextView) parcel.getChildAt(0).findViewById(R.id.order_route_order_content_tv)).getText().toString());

        // a route event added to the waybill
        track.findViewById(R.id.order_route_add_btn).performClick();
        OrderAddRouteActivity add = next(OrderAddRouteActivity.class);
        assertEquals("2412170001", ((TextView) add.findViewById(R.id.order_add_route_orderNo_tv)).getText().toString());
        // a route of the waybill offers no parcel to pick
        assertFalse(add.findViewById(R.id.order_add_route_subunit_spin).isShown());
        add.findViewById(R.id.order_add_route_save_btn).performClick();
        TestSteps.idle();
        assertEquals("请输入事件内容", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.order_add_route_content_edt)).setText("客户要求改约明天送货");
        // Counted just before saving, so if n rows existed the new event is at index n, read below
        // with get(events).
        int events = backend.rows("eventRoutes").size();
        add.findViewById(R.id.order_add_route_save_btn).performClick();
        waitFor(() -> backend.rows("eventRoutes").size() == events + 1);
        JsonObject added = backend.rows("eventRoutes").get(events);
        assertEquals("2412170001", added.get("eventNo").getAsString());
        assertEquals("1", added.get("eventId").getAsString());
        assertEquals("客户要求改约明天送货", added.get("eventLog").getAsString());
        // the caller's department and name
        assertEquals("深圳网点", added.get("deptName").getAsString());
        assertEquals("李开单", added.get("userName").getAsString());
    }

    @Test
    public void parcelRouteOpensByItsPathWithTheParcelsEvents() {
        // Opened only through the router with the parcel's orderBarNo, without the waybill screen
        // in between.
        ARouter.getInstance().build("/order/OrderDtlRouteActivity").withString("orderBarNo", "2412170001001").navigation();
        OrderDtlRouteActivity parcel = next(OrderDtlRouteActivity.class);
        RecyclerView events = parcel.findViewById(R.id.orderDtlRoute_recyclerView);
        waitFor(() -> events.getAdapter().getItemCount() == 1);
        layOut(events, 500);
        assertEquals("子单2412170001001已装车",
                ((TextView) events.getChildAt(0).findViewById(R.id.order_route_order_content_tv)).getText().toString());
    }
}
