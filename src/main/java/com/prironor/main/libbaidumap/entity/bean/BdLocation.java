/*
 * Holds one location fix: latitude, longitude, city and address, with plain getters and setters.
 * LocationActivity and LocationSuggestActivity take the city from it as their search city, and
 * LocationActivity also uses its coordinates to center the map at start.
 */
package com.prironor.main.libbaidumap.entity.bean;

/**
 * Func: 定位信息
 */
public class BdLocation {
    private double latitude; //纬度
    private double longitude; //经度
    private String city; //城市
    private String address; //地址

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
