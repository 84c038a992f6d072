/*
 * Turns each scanner broadcast into a stored result and a follow-up
 * ScanManager.BROADST_SCAN_FINISH broadcast, which tells the app to fetch the value through
 * getScanResult. The receiver is active only between startScan, which registers it on a Context,
 * and endScan, which unregisters it. Every other IScan hook is empty.
 */
package com.prironor.main.core.util.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.KeyEvent;

/**
 * 扫描结果通过广播com.barcode.sendBroadcast下发，条码数据在Extra "BARCODE"中
 */
public class UbxAndroidScan implements IScan {

    private final String TAG = UbxAndroidScan.class.getName();

    //扫描action是com.barcode.sendBroadcast
    private static final String SCANACTION = "com.barcode.sendBroadcast";

    /**
     * Static, so all instances share it; it starts empty and each received scan overwrites it.
     */
    private static String scanResult = "";

    @Override
    public String getScanResult() {
        return scanResult;
    }

    //广播接收者
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter already limits delivery to SCANACTION; the null-first comparison also
            // skips an intent with no action.
            if (null != action && action.equals(SCANACTION)) {
                // Stored as is, so a broadcast without the extra sets the result to null and the
                // finish broadcast is still sent.
                scanResult = intent.getStringExtra("BARCODE");
                Log.i(TAG,"--- scan:" + scanResult);
                //发送广播——扫描结果获取完成
                sendScanFinishBroadcast(context);
            }
        }
    };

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
        // endScan must use the same Context, since Android's unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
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
