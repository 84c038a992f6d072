/*
 * Stand-in for the Baidu map SDK's tapped map point of interest (com.baidu.mapapi.map.MapPoi).
 * The plain MapView reports no taps, so none is made here.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapPoi {
    private LatLng position;

    public LatLng getPosition() {
        return position;
    }
}
