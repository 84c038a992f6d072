/*
 * Stand-in for the Baidu map SDK's overlay (com.baidu.mapapi.map.Overlay): something placed on a
 * BaiduMap stand-in, which it can be removed from again.
 */
package com.baidu.mapapi.map;

public class Overlay {
    private final BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void remove() {
        map.overlays.remove(this);
    }
}
