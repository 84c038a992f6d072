/*
 * Stand-in for the Baidu map SDK's marker (com.baidu.mapapi.map.Marker): the overlay made from
 * MarkerOptions.
 */
package com.baidu.mapapi.map;

public class Marker extends Overlay {

    Marker(BaiduMap map) {
        super(map);
    }
}
