/*
 * Sets one suggestion as the search result, types into LocationSuggestActivity and checks the
 * address list. A suggestion with coordinates is returned to the caller on click, with address,
 * latitude and longitude as text extras. A suggestion without coordinates is listed, but clicking
 * it does not finish the screen.
 */
package com.prironor.main.libbaidumap.ui;

import static com.prironor.main.TestSteps.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.prironor.main.libbaidumap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Address suggestion: typing lists the (stand-in) suggestions and the picked one goes back to the
 * caller.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationSuggestActivityTest {

    @Test
    public void suggestedAddressIsReturnedToTheCaller() {
        // The only suggestion returned; pt gives the coordinates sent back.
        SuggestionResult.SuggestionInfo place = new SuggestionResult.SuggestionInfo();
        place.city = "佛山市";
        place.district = "南海区";
        place.key = "桂城仓库";
        place.pt = new LatLng(23.021, 113.122);
        // The suggestion is set before the activity is built, so typing gets it.
        SuggestionSearch.setPlaces(Collections.singletonList(place));
        Activity activity = Robolectric.buildActivity(LocationSuggestActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.locationSuggest_search_et)).setText("南海区桂城");
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView addressRcv = activity.findViewById(R.id.locationSuggest_address_rcv);
        // Lays out the list so the row view can be read with getChildAt.
        layOut(addressRcv, 1280);
        assertEquals(1, addressRcv.getAdapter().getItemCount());
        View row = addressRcv.getChildAt(0);
        // The detail line shows city and district only; the key is not part of it.
        assertEquals("佛山市南海区", ((TextView) row.findViewById(R.id.item_address_detail_tv)).getText().toString());
        row.findViewById(R.id.item_near_address_root_layout).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bundle result = shadowOf(activity).getResultIntent().getExtras();
        // The returned address is city, district and key run together.
        assertEquals("佛山市南海区桂城仓库", result.getString("address"));
        assertEquals("23.021", result.getString("latitude"));
        assertEquals("113.122", result.getString("longitude"));
    }

    @Test
    public void suggestionWithoutCoordinatesIsNotReturned() {
        // A city-only suggestion: pt is never set and the district is empty.
        SuggestionResult.SuggestionInfo city = new SuggestionResult.SuggestionInfo();
        city.city = "佛山市";
        city.district = "";
        city.key = "佛山市";
        SuggestionSearch.setPlaces(Collections.singletonList(city));
        Activity activity = Robolectric.buildActivity(LocationSuggestActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.locationSuggest_search_et)).setText("佛山");
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView addressRcv = activity.findViewById(R.id.locationSuggest_address_rcv);
        layOut(addressRcv, 1280);
        // A suggestion without coordinates is still listed.
        assertEquals(1, addressRcv.getAdapter().getItemCount());
        addressRcv.getChildAt(0).findViewById(R.id.item_near_address_root_layout).performClick();

        // Clicking it neither finishes the screen nor returns a result.
        assertFalse(activity.isFinishing());
    }
}
