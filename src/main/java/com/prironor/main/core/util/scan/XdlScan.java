/*
 * Takes barcode text from the scan-data broadcast, saves it as the latest result and sends a
 * finish broadcast with no payload. The main screen then reads the text back with getScanResult.
 * Registration happens in startScan and removal in endScan, so each start needs exactly one
 * matching end. Scan-line and lifecycle methods are empty, and onKeyDown always returns false.
 */
package com.prironor.main.core.util.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.KeyEvent;

/**
 *  Pdi XDL
 */
public class XdlScan implements IScan {
    private final String action = "android.intent.action.RECEIVE_SCANDATA_BROADCAST";
    /**
     * Replaced on every received broadcast. It becomes null if the data extra is missing.
     */
    private String scanResult = "";

    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            scanResult = intent.getStringExtra("android.intent.extra.SCAN_BROADCAST_DATA");
            // Logs "null" rather than failing when the extra was absent.
            Log.e("--", String.valueOf(scanResult));
            sendScanFinishBroadcast(context);
        }
    };

    private void sendScanFinishBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.prironor.tms.main.main.BROADST_SCAN_FINISH");
        context.sendBroadcast(intent);
    }

    @Override
    public void onCreate(Context context) {

    }

    @Override
    public void startScanLine(Context context) {

    }

    @Override
    public void startScan(Context context) {
        IntentFilter filter=new IntentFilter();
        filter.addAction(action);
        context.registerReceiver(mBroadcastReceiver,filter);
    }

    @Override
    public void endScan(Context context) {
        IntentFilter filter=new IntentFilter();
        filter.addAction(action);
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // this must follow startScan.
        context.unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void endScanLine(Context context) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public String getScanResult() {
        return scanResult;
    }

    @Override
    public void onStart(Context context) {

    }

    @Override
    public void onStop(Context context) {

    }

    @Override
    public void onPause(Context context) {

    }

    @Override
    public void onResume(Context context) {

    }

    @Override
    public void onDestroy(Context context) {

    }
}
