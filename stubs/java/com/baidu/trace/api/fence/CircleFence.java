/*
 * Stand-in for the Baidu track SDK's circular fence (com.baidu.trace.api.fence.CircleFence).
 */
package com.baidu.trace.api.fence;

import com.baidu.trace.model.LatLng;

public class CircleFence {
    private long fenceId;
    private LatLng center;
    private double radius;
    private int denoise;
    private String monitoredPerson;

    /**
     * Nothing in this stub sets these fields, so each getter gives 0 or null.
     */
    public long getFenceId() {
        return fenceId;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public int getDenoise() {
        return denoise;
    }

    public String getMonitoredPerson() {
        return monitoredPerson;
    }
}
