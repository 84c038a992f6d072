/*
 * Receives the scanner service's broadcasts while registered, stores the "scannerdata" text of
 * each, and signals ScanManager.BROADST_SCAN_FINISH so that getScanResult can be read. startScan
 * registers the receiver on the given Context and endScan removes it from its own Context
 * argument, so the two calls need the same Context. The remaining IScan hooks are empty, and key
 * events are not consumed.
 */
package com.prironor.main.core.util.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.KeyEvent;

/**
 * 华腾扫描
 */
public class XbScan implements IScan {

    //华腾的扫描action是com.android.server.scannerservice.broadcast
    private String SCAN_XB = "com.android.server.scannerservice.broadcast";

    /**
     * Per instance; an empty string until the first broadcast arrives, then the last value
     * received.
     */
    private String mScanResult = "";

    //广播接收者
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter from startScan admits only SCAN_XB, so broadcasts delivered through that
            // registration pass this check.
            if (intent.getAction().equals(SCAN_XB)) {
                // Stored as is, so a broadcast without the extra sets the result to null, and the
                // finish broadcast is sent anyway.
                mScanResult = intent.getStringExtra("scannerdata");
                Log.i("", "---xb scan:" + mScanResult);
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
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(SCAN_XB);
        //华腾扫描必须动态注册BroadcastReceiver
        context.registerReceiver(broadcastReceiver, mIntentFilter);
    }

    @Override
    public void endScan(Context context) {
        //2.取消注册
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(SCAN_XB);
        //取消注册广播接收者
        context.unregisterReceiver(broadcastReceiver);

    }

    @Override
    public String getScanResult() {
        return mScanResult;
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
