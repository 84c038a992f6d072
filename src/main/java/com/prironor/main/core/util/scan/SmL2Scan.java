/*
 * Receives barcodes from the device scanner as broadcasts carrying the action held in the action
 * field. It keeps the latest non-empty one and announces it by broadcasting
 * ScanManager.BROADST_SCAN_FINISH, after which getScanResult returns it. startScan registers the
 * receiver on a Context and endScan unregisters it; the scan-line and lifecycle hooks are empty,
 * and onKeyDown consumes nothing.
 */
package com.prironor.main.core.util.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.KeyEvent;

/**
 * 商米扫描
 */
public class SmL2Scan implements IScan {

    /**
     * Per instance and kept across endScan and a later startScan; it is an empty string until the
     * first accepted scan.
     */
    private String scanResult = "";

    //商米的扫描action是com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED
    private final String action = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";

    //广播接收者
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //获取扫描结果
            String barcode = intent.getStringExtra(DATA);
            // A missing or empty "data" extra is dropped: the previous result stays and no finish
            // broadcast goes out.
            if(!TextUtils.isEmpty(barcode)){
                //条码数据
                scanResult = barcode;
                //发送广播——扫描结果获取完成
                sendScanFinishBroadcast(context);
            }
        }
    };

    //获取扫描模块扫描的数据Bundle的key
    private static final String DATA = "data";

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
        // endScan must receive the same Context, because Android's unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered there.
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
        // false leaves the key event unhandled.
        return false;
    }
}
