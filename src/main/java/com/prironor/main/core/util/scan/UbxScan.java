/*
 * Listens, between startScan and endScan, for decode broadcasts with the action in SCANACTION and
 * stores the barcode text they carry. Each result is announced with a
 * ScanManager.BROADST_SCAN_FINISH broadcast so the app can read it through getScanResult. The
 * result lives in a per-instance field, unlike the static field in UbxAndroidScan. The scan-line,
 * lifecycle and key hooks do nothing.
 */
package com.prironor.main.core.util.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

/**
 * 优创讯扫描
 */
public class UbxScan implements IScan {

    //优创讯的扫描action是android.intent.ACTION_DECODE_DATA
    private static final String SCANACTION = "android.intent.ACTION_DECODE_DATA";

    //扫描结果
    private String scanResult = "";

    private final String TAG = UbxScan.class.getName();

    //广播接收者
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // The null-first comparison skips intents without an action as well as intents with
            // any other action.
            if (null != action && action.equals(SCANACTION)) {
                // Two extras are tried: "barcode_string" first, then "scannerdata" when the first
                // is null or empty. Example: an intent holding only scannerdata "A1" first reads
                // null, which passes TextUtils.isEmpty, so "A1" is stored. With neither extra
                // present the result is null and the finish broadcast still goes out.
                scanResult = intent.getStringExtra("barcode_string");
                if (TextUtils.isEmpty(scanResult)) {
                    scanResult = intent.getStringExtra("scannerdata");
                }
                Log.i(TAG,"--- scan:" + scanResult);
                //发送广播——扫描结果获取完成
                sendScanFinishBroadcast(context);
            }
        }
    };

    @Override
    public String getScanResult() {
        return scanResult;
    }

    //发送广播——扫描结果获取完成
    private void sendScanFinishBroadcast(Context context) {
        Intent getScanResultIntent = new Intent();
        getScanResultIntent.setAction(ScanManager.BROADST_SCAN_FINISH);
        context.sendBroadcast(getScanResultIntent);
    }

    @Override
    public void startScan(Context context) {
        //1.注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SCANACTION);
        // Unregistered in endScan, which must receive the same Context, or Android throws
        // IllegalArgumentException.
        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void endScan(Context context) {
        //2.取消注册
        context.unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void startScanLine(Context context) {

    }

    @Override
    public void endScanLine(Context context) {

    }

    @Override
    public void onCreate(Context context) {

    }

    @Override
    public void onStart(Context context) {

    }


    @Override
    public void onResume(Context context) {

    }

    @Override
    public void onPause(Context context) {

    }

    @Override
    public void onStop(Context context) {

    }

    @Override
    public void onDestroy(Context context) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
