/*
 * Collects results from the scanner's ACTION_BAR_SCAN broadcasts while its receiver is registered
 * and signals ScanManager.BROADST_SCAN_FINISH after each one, so the app can then call
 * getScanResult. startScan registers on a Context and endScan unregisters from the Context it
 * receives, so both must be the same. The scan-line, lifecycle and key hooks are empty.
 */
package com.prironor.main.core.util.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.KeyEvent;

public class XdlMT60EScan implements IScan {

    //新大陆的扫描action是ACTION_BAR_SCAN
    private final String action = "ACTION_BAR_SCAN";

    //扫描结果
    private String scanResult = "";

    //广播接收者
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        // Handles each delivery without checking its action, relying on the single-action filter
        // from startScan. The EXTRA_SCAN_DATA value is stored even when it is absent, which makes
        // the result null, and a finish broadcast always follows.
        @Override
        public void onReceive(Context context, Intent intent) {
            //获取扫描结果
            scanResult = intent.getStringExtra("EXTRA_SCAN_DATA");
            // String.valueOf prints a null result as the text "null" in the log only; the field
            // itself stays null.
            Log.e("--", String.valueOf(scanResult));
            //发送广播——扫描结果获取完成
            sendScanFinishBroadcast(context);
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
        mIntentFilter.addAction(action);
        //新大陆扫描必须动态注册BroadcastReceiver
        context.registerReceiver(mBroadcastReceiver, mIntentFilter);
    }

    @Override
    public void endScan(Context context) {
        //2.取消注册
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(action);
        //取消注册广播接收者
        context.unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public String getScanResult() {
        return scanResult;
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
