/*
 * Stand-in for the Baidu map SDK's geocode answer (com.baidu.mapapi.search.geocode.GeoCodeResult).
 * The GeoCoder stand-in makes no forward geocode request, so none is made.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
