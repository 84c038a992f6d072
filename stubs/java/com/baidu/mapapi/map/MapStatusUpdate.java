/*
 * Stand-in for the Baidu map SDK's map status change (com.baidu.mapapi.map.MapStatusUpdate): the
 * new centre and, when given, the new zoom.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    final LatLng target;
    final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
