/*
 * Stand-in for the Baidu map SDK's address suggestion search
 * (com.baidu.mapapi.search.sug.SuggestionSearch), an outside service that no registry serves. It
 * searches only the places it has been given with setPlaces (none unless a run or test gives
 * some): a place is suggested when its city, district and name together contain the keyword,
 * and, with citylimit(true), its city starts with the requested city. The answer comes on the
 * main thread, as the SDK's does; with no match it is "nothing found" (RESULT_NOT_FOUND, empty
 * list).
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private static final List<SuggestionResult.SuggestionInfo> places = new ArrayList<>();
    private OnGetSuggestionResultListener listener;

    /**
     * The places this stand-in searches, in place of the map service's data.
     */
    public static void setPlaces(List<SuggestionResult.SuggestionInfo> list) {
        places.clear();
        places.addAll(list);
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        final SuggestionResult result = new SuggestionResult();
        result.suggestions = new ArrayList<>();
        String keyword = option.keyword == null ? "" : option.keyword;
        for (SuggestionResult.SuggestionInfo place : places) {
            String text = place.city + place.district + place.key;
            boolean inCity = !option.cityLimit || option.city == null || place.city.startsWith(option.city);
            if (!keyword.isEmpty() && text.contains(keyword) && inCity) {
                result.suggestions.add(place);
            }
        }
        if (result.suggestions.isEmpty()) {
            result.error = SuggestionResult.ERRORNO.RESULT_NOT_FOUND;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
