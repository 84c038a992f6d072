/*
 * Stand-in for the Baidu track SDK's coordinate (com.baidu.trace.model.LatLng): a latitude and a
 * longitude.
 */
package com.baidu.trace.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
