/*
 * Reports connectivity through ConnectivityManager's NetworkInfo, and offers a dialog that sends
 * the user to the wireless settings screen. Each method queries the system service afresh and
 * nothing is cached.
 */
package com.prironor.main.core.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager!=null){
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // If there is no active network or no ConnectivityManager, the method falls through to
            // false.
            if (networkInfo!=null)
                return networkInfo.isAvailable(); //存在网络
        }
        return false; //无网络
    }

    public static boolean isWifiAvailable(Context context) {
        boolean isWifiAvailable = false;
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Wi-Fi counts only when it is both available and connected. A null context returns
            // false.
            if (info != null && info.isAvailable() && info.isConnected()) {
                isWifiAvailable =  true;
            }
        }
        return isWifiAvailable;
    }

    public static String getNetworkType(Context context) {
        String netType = "无网络";
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        // Network types other than mobile and Wi-Fi, such as Ethernet, keep the default "无网络"
        // label even though a network is active.
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            netType = "移动网络已连接";
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = "WIFI已连接";
        }
        return netType;
    }

    public static void openSettingNetwork(Context context)
    {
        // The context must be an Activity for the dialog to show. The positive button opens the
        // system wireless settings from that same context, and the negative button only dismisses
        // the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("网络设置提示").setMessage("网络连接不可用,是否进行设置?");
        builder.setPositiveButton("设置", (dialog, which) ->
                context.startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS)))
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
