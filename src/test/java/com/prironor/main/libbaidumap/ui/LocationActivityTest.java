/*
 * Sets two places as the place search results, types a keyword into LocationActivity, runs the
 * search and checks the result list. Picking the row finishes the activity with RESULT_OK, and the
 * extras carry a combined address and the coordinates as text.
 */
package com.prironor.main.libbaidumap.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.prironor.main.libbaidumap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Address search: the (stand-in) place search lists the matching addresses and the picked one
 * goes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {

    @Test
    public void searchedAddressIsReturnedToTheCaller() {
        // Both places are set before the activity is built, so the search returns them.
        PoiSearch.setPlaces(Arrays.asList(
                place("深圳市", "宝安区物流大道8号", "宝安物流园", 22.555, 113.883),
                place("广州市", "白云区货运路1号", "白云货运站", 23.1291, 113.2644)));
        Activity activity = Robolectric.buildActivity(LocationActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.location_search_et)).setText("物流");
        // The search button starts the place search.
        activity.findViewById(R.id.location_search_btn).performClick();
        // Results are delivered through the main looper, so it must be idled before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        ListView searchLv = activity.findViewById(R.id.location_searchAddress_lv);
        assertEquals(View.VISIBLE, searchLv.getVisibility());
        // Only the first place contains the keyword "物流" in its name or address, so one row is
        // listed.
        assertEquals(1, searchLv.getAdapter().getCount());
        // The row view is built by the adapter directly, so no layout pass is needed.
        View row = searchLv.getAdapter().getView(0, null, searchLv);
        assertEquals("宝安物流园", ((TextView) row.findViewById(R.id.item_address_name_tv)).getText().toString());
        // The click goes through the list's item click listener, as a tap on the row would.
        searchLv.performItemClick(row, 0, 0);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bundle result = shadowOf(activity).getResultIntent().getExtras();
        // Both address extras are city, address and name run together, with no separators.
        assertEquals("深圳市宝安区物流大道8号宝安物流园", result.getString("address"));
        assertEquals("深圳市宝安区物流大道8号宝安物流园", result.getString("DetailedAddress"));
        // Coordinates come back as the text form of the double values given to the place.
        assertEquals("22.555", result.getString("latitude"));
        assertEquals("113.883", result.getString("longitude"));
    }

    /**
     * Builds a search result by setting PoiInfo's public fields, with the location as a LatLng.
     */
    private static PoiInfo place(String city, String address, String name, double latitude, double longitude) {
        PoiInfo poiInfo = new PoiInfo();
        poiInfo.city = city;
        poiInfo.address = address;
        poiInfo.name = name;
        poiInfo.location = new LatLng(latitude, longitude);
        return poiInfo;
    }
}
