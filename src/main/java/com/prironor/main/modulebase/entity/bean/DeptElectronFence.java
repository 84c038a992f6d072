/*
 * Stores one fence vertex as a longitude/latitude pair of doubles; unset coordinates read as 0.0
 * and the setters accept any value without range checks.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 部门电子围栏的一个顶点
 */
public class DeptElectronFence {
    private double xLong; //经度
    private double yLati; //纬度

    public double getXLong() {
        return xLong;
    }

    public void setXLong(double xLong) {
        this.xLong = xLong;
    }

    public double getYLati() {
        return yLati;
    }

    public void setYLati(double yLati) {
        this.yLati = yLati;
    }
}
