/*
 * Stand-in for the Baidu location SDK's listener (com.baidu.location.BDLocationListener). The
 * LocationClient stand-in never calls it, since this device has no location fix to give.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
