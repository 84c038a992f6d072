/*
 * Stand-in for the Baidu map SDK's suggestion listener
 * (com.baidu.mapapi.search.sug.OnGetSuggestionResultListener).
 */
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
