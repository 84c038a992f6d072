/*
 * Runs LocationDeptActivity against a local backend with a saved user in department "11" and one
 * address set as the suggestion search result. The address found by typing is picked, the
 * departments near it are loaded from the backend, and the first, recommended one is picked and
 * confirmed. A second test checks that confirming with no address shows a message and keeps the
 * screen open.
 */
package com.prironor.main.libbaidumap.ui;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.prironor.main.TestSteps;
import com.prironor.main.libbaidumap.R;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * Company location search: an address found by the (stand-in) suggestion search, the departments
 * near it from the backend, one picked and returned to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationDeptActivityTest {
    /**
     * Started before each test and stopped after it, so each test gets its own backend.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
        // A saved user must be present before the activity is built, since the screen is opened as
        // a logged-in clerk.
        UserBean user = new UserBean();
        user.setLoginCode("clerk");
        user.setDeptId("11");
        SharedPreferencesUser.getInstance().saveUser(RuntimeEnvironment.getApplication(), user);
        // The only suggestion returned for any text; its pt is what the latitude and longitude
        // extras come from.
        SuggestionResult.SuggestionInfo place = new SuggestionResult.SuggestionInfo();
        place.city = "深圳市";
        place.district = "宝安区";
        place.key = "物流大道9号";
        place.pt = new LatLng(22.5551, 113.8831);
        SuggestionSearch.setPlaces(Collections.singletonList(place));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void searchedAddressListsNearestDepartmentsAndReturnsThePickedOne() {
        Activity activity = Robolectric.buildActivity(LocationDeptActivity.class).setup().get();
        ((AutoCompleteTextView) activity.findViewById(R.id.locationDept_search_et)).setText("深圳市宝安区物流");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView addressRcv = activity.findViewById(R.id.locationDept_searchAddrList_rcv);
        // Lays out the list so getChildAt can return the row views.
        layOut(addressRcv, 1280);
        assertEquals(1, addressRcv.getAdapter().getItemCount());
        // Picking the address starts the backend query for the departments near its coordinates.
        addressRcv.getChildAt(0).findViewById(R.id.item_near_address_root_layout).performClick();

        RecyclerView deptRcv = activity.findViewById(R.id.locationDept_nearDept_rcv);
        // The department list is filled after the backend replies, so the test waits for it.
        waitFor(() -> deptRcv.getAdapter().getItemCount() > 0);
        layOut(deptRcv, 1280);
        View nearest = deptRcv.getChildAt(0);
        // The first row is the nearest department and carries the recommended label.
        assertEquals("深圳网点", ((TextView) nearest.findViewById(R.id.item_near_dept_deptName_tv)).getText().toString());
        assertEquals(View.VISIBLE, nearest.findViewById(R.id.item_near_dept_isRecommend_tv).getVisibility());
        nearest.findViewById(R.id.item_near_dept_root_layout).performClick();
        // Confirming after both picks returns the result to the caller.
        activity.findViewById(R.id.locationDept_confirm_btn).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bundle result = shadowOf(activity).getResultIntent().getExtras();
        // The returned deptId is "11", the same id as the saved user's department.
        assertEquals("11", result.getString("deptId"));
        assertEquals("深圳网点", result.getString("deptName"));
        // The address extra is city, district and key run together.
        assertEquals("深圳市宝安区物流大道9号", result.getString("address"));
        // Latitude and longitude are the text forms of the suggestion's pt.
        assertEquals("22.5551", result.getString("latitude"));
        assertEquals("113.8831", result.getString("longitude"));
    }

    @Test
    public void confirmingWithoutAnAddressKeepsTheScreenOpen() {
        Activity activity = Robolectric.buildActivity(LocationDeptActivity.class).setup().get();
        // The confirm button is clicked before any address is picked.
        activity.findViewById(R.id.locationaddress_confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("未选择位置", ShadowToast.getTextOfLatestToast());
        // A missing address keeps the screen open and shows the message only.
        assertFalse(activity.isFinishing());
    }
}
