/*
 * Stand-in for the Baidu map SDK's place search listener
 * (com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener): the one answer the app takes.
 */
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);
}
