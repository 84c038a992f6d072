/*
 * Stand-in for the Baidu map SDK's point of interest (com.baidu.mapapi.search.core.PoiInfo): the
 * fields the app reads.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
