/*
 * Reads device and app facts: model, a device id, version code and name, tablet screen size, and
 * whether the X5 web core is ready. Each failure path yields a fixed fallback string instead of
 * null.
 */
package com.prironor.main.core.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.smtt.sdk.QbSdk;

/**
 * 设备与应用信息
 */
public class MobileUtil {

    /**
     * 机型，例如 "N5"
     */
    public static String getMobileModel() {
        return Build.MODEL;
    }

    /**
     * 设备号：IMEI，取不到（无权限或新系统不给）时用 ANDROID_ID
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIemiNo(Context context) {
        String imei = null;
        try {
            // getDeviceId can throw SecurityException when the permission is missing or the system
            // withholds it; the catch lets the fallback run.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(imei)) {
            // ANDROID_ID is used whenever no IMEI was read.
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // The result is never null, so callers can use it directly.
        return imei == null ? "" : imei;
    }

    /**
     * 本地版本号，获取失败返回 "-1"
     */
    public static String getLocalVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // The version code is returned as a string, with "-1" when package info is missing.
        return info == null ? "-1" : String.valueOf(info.versionCode);
    }

    /**
     * 本地版本名，获取失败返回 ""
     */
    public static String getLocalVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags of 0 ask for no extra package data; only the version fields are read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 是否平板：屏幕尺寸为 large 及以上
     */
    public static boolean isPad(Context context) {
        // The mask isolates the size bits; the size constants rise from small to xlarge, so large
        // and xlarge screens both count as a pad.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * X5 内核是否已加载；是则网页用 X5 WebView 的布局，否则用系统 WebView 的布局
     */
    public static boolean initX5() {
        // Asks QbSdk whether its core has been initialised.
        return QbSdk.isTbsCoreInited();
    }
}
