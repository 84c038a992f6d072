/*
 * Wraps the Baidu location SDK in static helpers that get the device position and keep the latest
 * successful fix in shared static fields. initLocationClient builds one long-lived client whose
 * listener keeps taking fixes until one carries an address or more than twenty valid fixes have
 * arrived; refreshLocation starts it again. The two initLocation overloads instead each start a
 * fresh throwaway client that stops after its first result. Every successful path writes
 * isGetLocation and mLocation, so the getters reflect whichever request succeeded last.
 */
package com.prironor.main.libbaidumap.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.prironor.main.libbaidumap.api.Callback;
import com.prironor.main.libbaidumap.entity.bean.BdLocation;

public class LocationUtil {

    private static final String TAG = LocationUtil.class.getName();

    /**
     * The shared client, created once by initLocationClient; while it is null, refreshLocation
     * does nothing.
     */
    private static LocationClient locationClient;

    /**
     * Set true by any of the three listeners on a successful fix and reset to false only by
     * refreshLocation.
     */
    private static boolean isGetLocation;

    /**
     * Latest successful fix from any listener; null until the first one arrives, and not cleared
     * by refreshLocation.
     */
    private static BdLocation mLocation;

    /**
     * Valid fixes received by the shared client since the last refresh, compared against 20 to cap
     * how long it keeps running.
     */
    private static int locationCount;

    /**
     * 初始化 location SDK
     *
     * @param context Context
     */
    public static void initSDK(Context context) {
        SDKInitializer.initialize(context);
    }

    public static boolean isGetLocation() {
        return isGetLocation;
    }


    /**
     * Returns the last stored fix, or null if none has succeeded yet; it may come from the shared
     * client or from a one-off request.
     */
    public static BdLocation ismLocation() {
        return mLocation;
    }

    /**
     * 初始化 百度地图位置信息管理 实例
     *
     * @param context 上下文
     */
    public static void initLocationClient(Context context) {
        // The client and its listener are created only once, so repeated calls never register a
        // second listener, but the options are reapplied and a new request is started every time.
        if (locationClient == null) {
            // The application context keeps this long-lived static client from holding on to the
            // caller's Activity.
            locationClient = new LocationClient(context.getApplicationContext());
            locationClient.registerNotifyLocationListener(new MyBDLocationListener());
        }
        initSetting(locationClient);
        refreshLocation();
    }

    /**
     * 刷新定位
     */
    public static void refreshLocation() {
        if (null == locationClient) {
            return;
        }
        // Resetting the counter gives the listener a fresh budget of 20 fixes, and clearing the
        // flag makes isGetLocation false until a new fix arrives, while mLocation keeps its old
        // value.
        locationCount = 0;
        isGetLocation = false;
        // A running client is restarted and a stopped one started, so either way a new request
        // goes out.
        if (locationClient.isStarted()) {
            locationClient.restart();
        } else {
            locationClient.start();
        }
    }

    /**
     * 调用百度地图 定位获取当前所在地信息
     *
     * @param context  上下文
     * @param callback 定位结果
     */
    public static void initLocation(Context context, final Callback<BdLocation> callback) {
        // A new client per call rather than the shared one, so several requests can run at once
        // and each stops itself after its first fix, good or bad.
        final LocationClient locationClient = new LocationClient(context);
        locationClient.registerNotifyLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The buffer only feeds the success log below.
                StringBuffer sb = new StringBuffer(256);
                sb.append("\nlatitude : ");// 获取纬度信息
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");// 获取经度信息
                sb.append(location.getLongitude());
                sb.append("\ncity:");
                sb.append(location.getCity());
                sb.append("\nradius : ");// 获取定位精准度
                sb.append(location.getRadius());
                sb.append("\nlocationdescribe : ");// 获取地址描述信息
                sb.append(location.getLocationDescribe());
                sb.append("\naddress : ");
                sb.append(location.getAddress() == null ? "" : location.getAddress().address);
                int locType = location.getLocType();
                // Any other type reaches onError as its number in text, so a type value of 62
                // arrives as "62".
                if (!isLocated(locType)) {
                    Log.i(TAG, "定位失败:" + locType);
                    callback.onError(String.valueOf(locType));
                    locationClient.stop();
                    return;
                }
                Log.i(TAG, "定位成功:" + sb.toString());
                BdLocation bdLocation = new BdLocation();
                bdLocation.setLatitude(location.getLatitude());
                bdLocation.setLongitude(location.getLongitude());
                bdLocation.setCity(location.getCity());
                // A missing address object becomes an empty string instead of a
                // NullPointerException.
                bdLocation.setAddress(location.getAddress() == null ? "" : location.getAddress().address);
                // The callback runs before the shared fields are written, so isGetLocation()
                // called inside onSuccess still shows the earlier state.
                callback.onSuccess(bdLocation);
                isGetLocation = true;
                mLocation = bdLocation;
                locationClient.stop();
            }

            // Unlike onReceiveLocation, this leaves the client running, so the callback can get
            // this error as well as a location result.
            public void onConnectHotSpotMessage(String s, int i) {
                callback.onError(s);
                Log.i(TAG, "定位失败:" + s);
            }
        });
        initSetting(locationClient);
        locationClient.start();
    }

    /**
     * 调用百度地图 定位获取当前所在地信息
     *
     * @param context  上下文
     */
    public static void initLocation(Context context) {
        // Results only land in the shared fields; no address is copied, so a fix stored from this
        // path has no address set.
        final LocationClient locationClient = new LocationClient(context);
        locationClient.registerNotifyLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                StringBuffer sb = new StringBuffer(256);
                sb.append("\nlatitude : ");// 获取纬度信息
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");// 获取经度信息
                sb.append(location.getLongitude());
                sb.append("\ncity:");
                sb.append(location.getCity());
                sb.append("\nradius : ");// 获取定位精准度
                sb.append(location.getRadius());
                sb.append("\nlocationdescribe : ");// 获取地址描述信息
                sb.append(location.getLocationDescribe());
                int locType = location.getLocType();
                if (!isLocated(locType)) {
                    Log.i(TAG, "定位失败:" + locType);
                    locationClient.stop();
                    return;
                }
                BdLocation bdLocation = new BdLocation();
                bdLocation.setLatitude(location.getLatitude());
                bdLocation.setLongitude(location.getLongitude());
                bdLocation.setCity(location.getCity());
                isGetLocation = true;
                mLocation = bdLocation;
                locationClient.stop();
            }

            // Only logs; the client is not stopped here.
            public void onConnectHotSpotMessage(String s, int i) {
                Log.i(TAG, "定位失败:" + s);
            }
        });
        initSetting(locationClient);
        locationClient.start();
    }

    /**
     * Only a GPS, network or offline fix carries a position; any other type is a failure.
     */
    private static boolean isLocated(int locType) {
        return locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation
                || locType == BDLocation.TypeOffLineLocation;
    }

    /**
     * 设置 定位信息管理实例
     *
     * @param locationClient 定位信息管理实例
     */
    private static void initSetting(LocationClient locationClient) {
        // The same options are used for the shared client and for every one-off client, and each
        // caller applies them before calling start.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回经纬度坐标类型
        option.setScanSpan(0);//设置发起定位请求的间隔，单位ms
        option.setIsNeedAddress(true);//设置需要地址信息
        option.setOpenGps(true);//设置使用gps
        option.setLocationNotify(false );//设置gps有效时不按照1S1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//设置需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);//设置需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//设置在stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);//设置收集CRASH信息
        option.setEnableSimulateGps(false);
        // 5*60*1000 gives 300000 ms, a five-minute Wi-Fi cache timeout.
        option.setWifiCacheTimeOut(5*60*1000);
        locationClient.setLocOption(option);
    }

    /**
     * 实现定位监听器
     */
    private static class MyBDLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            StringBuffer sb = new StringBuffer(256);
            sb.append("\nlatitude : ");// 获取纬度信息
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");// 获取经度信息
            sb.append(location.getLongitude());
            sb.append("\ncity:");
            sb.append(location.getCity());
            sb.append("\nradius : ");// 获取定位精准度
            sb.append(location.getRadius());
            sb.append("\nlocationdescribe : ");// 获取地址描述信息
            sb.append(location.getLocationDescribe());
            sb.append("\naddress : " );
            sb.append(location.getAddress() == null ? "" : location.getAddress().address);
            int locType = location.getLocType();
            // Failed fixes are only logged and not counted, so the client keeps running and the
            // counter stays put.
            if (!isLocated(locType)) {
                Log.i(TAG, "定位失败:" + locType);
                return;
            }
            Log.i(TAG, "定位成功:" + sb.toString());
            BdLocation bdLocation = new BdLocation();
            bdLocation.setLatitude(location.getLatitude());
            bdLocation.setLongitude(location.getLongitude());
            bdLocation.setCity(location.getCity());
            bdLocation.setAddress(location.getAddress() == null ? "" : location.getAddress().address);
            isGetLocation = true;
            mLocation = bdLocation;
            // The client stops as soon as a fix has non-empty address text; otherwise it runs
            // until the 21st valid fix, when the count first exceeds 20.
            locationCount ++;
            if (!TextUtils.isEmpty(bdLocation.getAddress())) {
                locationClient.stop();
            }
            if (locationCount > 20) {
                locationClient.stop();
            }
        }
    }
}
