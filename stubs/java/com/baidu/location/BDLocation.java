/*
 * Stand-in for the Baidu location SDK's location fix (com.baidu.location.BDLocation). The SDK is
 * not served by any registry here and this device has no Baidu location service, so the
 * LocationClient stand-in never produces one: only the members the app reads are here.
 */
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private double latitude;
    private double longitude;
    private float radius;
    private String city;
    private String locationDescribe;
    private int locType;
    private Address address;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCity() {
        return city;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public int getLocType() {
        return locType;
    }

    public Address getAddress() {
        return address;
    }
}
