/*
 * Collects barcode text from a scanner result broadcast and keeps the latest value for
 * getScanResult. Each scan is announced to the main screen with a separate finish broadcast.
 * startScan registers the receiver and endScan unregisters it, so the two must be called in pairs.
 * startScanLine and endScanLine send a scan-config broadcast with power 1 or 0, the remaining
 * lifecycle hooks do nothing, and onKeyDown never consumes a key.
 */
package com.prironor.main.core.util.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.KeyEvent;

public class XdlMT66Scan implements IScan {

    private final String action = "nlscan.action.SCANNER_RESULT";
    /**
     * Holds the latest scan. It starts empty and becomes null when neither extra is present,
     * because getStringExtra returns null for a missing key.
     */
    private String scanResult = "";

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            scanResult = intent.getStringExtra("SCAN_BARCODE1");
            // TextUtils.isEmpty treats null and "" alike, so both an absent and an empty first
            // extra fall through to the second.
            if (TextUtils.isEmpty(scanResult))
                scanResult = intent.getStringExtra("SCAN_BARCODE2");//有时SCAN_BARCODE1取不到值就取SCAN_BARCODE2
            // The finish broadcast carries no barcode, so a listener must call getScanResult to
            // read the value stored above.
            sendScanFinishBroadcast(context);
        }
    };

    private void sendScanFinishBroadcast(Context context) {
        //发送广播通知主页面扫描完成
        Intent intent = new Intent();
        intent.setAction("com.prironor.tms.main.main.BROADST_SCAN_FINISH");
        context.sendBroadcast(intent);
    }

    @Override
    public void startScan(Context context) {
        IntentFilter filter = new IntentFilter(action);
        context.registerReceiver(mBroadcastReceiver,filter);
    }

    @Override
    public void endScan(Context context) {
        // Android throws IllegalArgumentException for a receiver that is not registered, so call
        // this only after startScan.
        context.unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public String getScanResult() {
        return scanResult;
    }

    @Override
    public void onCreate(Context context) {

    }

    @Override
    public void startScanLine(Context context) {
        Intent intent=new Intent("ACTION_BAR_SCANCFG");
        // Sends power 1 here, and endScanLine sends the same action with 0.
        intent.putExtra("EXTRA_SCAN_POWER",1);
        context.sendBroadcast(intent);
    }

    @Override
    public void endScanLine(Context context) {
        Intent intent=new Intent("ACTION_BAR_SCANCFG");
        intent.putExtra("EXTRA_SCAN_POWER",0);
        context.sendBroadcast(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onDestroy(Context context) {

    }

    @Override
    public void onPause(Context context) {

    }

    @Override
    public void onResume(Context context) {

    }

    @Override
    public void onStart(Context context) {

    }

    @Override
    public void onStop(Context context) {

    }
}
