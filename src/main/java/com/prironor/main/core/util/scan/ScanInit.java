/*
 * Holds one IScan implementation chosen by its creator and forwards every call to it unchanged,
 * returning its values as they are. ScanManager builds one around the scanner it picks for the
 * device, so ScanManager only has to check whether this wrapper exists.
 */
package com.prironor.main.core.util.scan;

import android.content.Context;
import android.view.KeyEvent;

public class ScanInit {

    private IScan mScan;

    /**
     * No null check is made, so a null scan surfaces as a NullPointerException on the first
     * forwarded call.
     */
    public ScanInit(IScan scan) {
        this.mScan = scan;
    }

    public void startScan(Context context) {
        mScan.startScan(context);
    }

    public void endScan(Context context) {
        mScan.endScan(context);
    }

    public String getScanResult() {
        return mScan.getScanResult();
    }

    public void startScanLine(Context context) {
        mScan.startScanLine(context);
    }

    public void endScanLine(Context context) {
        mScan.endScanLine(context);
    }

    public void onCreate(Context context){
        mScan.onCreate(context);
    }

    public void onStart(Context context){
        mScan.onStart(context);
    }

    public void onResume(Context context){
        mScan.onResume(context);
    }

    public void onPause(Context context){
        mScan.onPause(context);
    }

    public void onStop(Context context){
        mScan.onStop(context);
    }

    public void onDestroy(Context context){
        mScan.onDestroy(context);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mScan.onKeyDown(keyCode,event);
    }
}
