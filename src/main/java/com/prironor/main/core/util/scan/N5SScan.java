/*
 * Connects to the ScannerManager decoder service and keeps the text of each decoded result for
 * callers to read through getScanResult. startScan connects and registers a listener. Each result
 * the listener delivers is stored and then announced by broadcasting
 * ScanManager.BROADST_SCAN_FINISH on the Context given to startScan. endScan removes the listener
 * and disconnects, and the lifecycle and scan-line hooks do nothing.
 */
package com.prironor.main.core.util.scan;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.zltd.industry.ScannerManager;

public class N5SScan implements IScan {

    private final String TAG = N5SScan.class.getName();
    /**
     * 扫描结果
     */
    private static String scanResult = "";
    private ScannerManager mScannerManager;
    private int decoderType;
    private ScannerManager.IScannerStatusListener mStatusListener;

    /**
     * Takes the ScannerManager singleton once, so startScan and endScan act on the same instance.
     */
    public N5SScan() {
        mScannerManager = ScannerManager.getInstance();
        decoderType = mScannerManager.getDecoderType();
    }

    @Override
    public void startScan(Context context) {
        //连接服务
        mScannerManager.connectDecoderSRV();
        mStatusListener = new ScannerManager.IScannerStatusListener() {

            @Override
            public void onScannerResultChanage(byte[] bytes) {
                // Bytes are decoded with the platform default charset, and the field is set before
                // the broadcast, so a receiver that calls getScanResult sees this result.
                scanResult = new String(bytes);
                Log.i(TAG, "---startScan scanResult:" + scanResult);
                //发送广播——扫描结果获取完成
                sendScanFinishBroadcast(context);
            }

            @Override
            public void onScannerStatusChanage(int i) {

            }
        };
        mScannerManager.addScannerStatusListener(mStatusListener);
    }

    //发送广播——扫描结果获取完成
    private void sendScanFinishBroadcast(Context context) {
        Intent getScanResultIntent = new Intent();
        getScanResultIntent.setAction(ScanManager.BROADST_SCAN_FINISH);
        context.sendBroadcast(getScanResultIntent);
    }

    @Override
    public void endScan(Context context) {
        // Guarded so that endScan without a prior startScan skips removal, and clearing the field
        // makes a repeated endScan skip it too; the disconnect below still runs on every call.
        if (mStatusListener != null) {
            mScannerManager.removeScannerStatusListener(mStatusListener);
            mStatusListener = null;
        }
        mScannerManager.disconnectDecoderSRV();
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
