/*
 * Holds a chosen place together with the outlet it belongs to: address, coordinates, city and
 * district, outlet id and name, and whether the point lies inside the electronic fence. It has
 * plain getters and setters with no checks. Until they are set, the doubles read 0.0, the flag
 * reads false and the strings read null.
 */
package com.prironor.main.libbaidumap.entity.model;

/**
 * Func: 选择的位置和网点
 */
public class LocationDeptModel {
    private String address; //地址
    private double latitude; //纬度
    private double longitude; //经度
    private String city; //城市
    private String district; //区
    private String deptId; //网点id
    private String deptName; //网点名称
    /**
     * The getter is isPtInPoly and the setter is setPtInPoly, so JavaBeans-style tools see this as
     * the property ptInPoly.
     */
    private boolean isPtInPoly; //是否在电子围栏内

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public boolean isPtInPoly() {
        return isPtInPoly;
    }

    public void setPtInPoly(boolean ptInPoly) {
        isPtInPoly = ptInPoly;
    }
}
