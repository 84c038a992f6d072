/*
 * Stand-in for the Baidu map SDK's reverse geocode answer
 * (com.baidu.mapapi.search.geocode.ReverseGeoCodeResult): the points of interest at a place.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    private List<PoiInfo> poiList;

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
