/*
 * Stand-in for the Baidu map SDK's place search (com.baidu.mapapi.search.poi.PoiSearch), an outside
 * service that no registry serves. It searches only the places it has been given with setPlaces
 * (none unless a run or test gives some): a place is found when its name or address contains the
 * keyword and, when a city is asked for, its city starts with that city. The answer comes on the
 * main thread, as the SDK's does; with no match it is "nothing found" (RESULT_NOT_FOUND, empty
 * list).
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private static final List<PoiInfo> places = new ArrayList<>();
    private OnGetPoiSearchResultListener listener;

    /**
     * The places this stand-in searches, in place of the map service's data.
     */
    public static void setPlaces(List<PoiInfo> list) {
        places.clear();
        places.addAll(list);
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        final PoiResult result = new PoiResult();
        result.pois = new ArrayList<>();
        String keyword = option.keyword == null ? "" : option.keyword;
        for (PoiInfo place : places) {
            boolean inCity = option.city == null || option.city.isEmpty() || place.city.startsWith(option.city);
            boolean named = place.name.contains(keyword) || place.address.contains(keyword);
            if (!keyword.isEmpty() && named && inCity) {
                result.pois.add(place);
            }
        }
        if (result.pois.isEmpty()) {
            result.error = PoiResult.ERRORNO.RESULT_NOT_FOUND;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
