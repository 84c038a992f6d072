/*
 * Gets barcode text either from a ScannerManager listener or from the scan-data broadcast,
 * choosing one path at each startScan from the manager's data transfer type. The choice is saved
 * in decoderType, so endScan tears down the same path it set up. Both paths store into scanResult
 * and send a finish broadcast with no data, which tells the main screen to call getScanResult.
 * startScan must precede endScan, the scan-line and lifecycle hooks do nothing, and onKeyDown
 * never consumes a key.
 */
package com.prironor.main.core.util.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.KeyEvent;

import com.zltd.industry.ScannerManager;

/**
 * 适用机型：中立通达N3-By2
 */
public class ZLTDSimpBy2Scan implements IScan {
    private final String action = "android.intent.action.RECEIVE_SCANDATA_BROADCAST";
    private String scanResult = "";

    private ScannerManager mScannerManager;
    /**
     * Transfer type read at the last startScan. endScan uses it to decide which registration to
     * undo.
     */
    private int decoderType;
    /**
     * Kept for the listener callback, which receives only bytes and no context.
     */
    private Context mContext;

    /**
     * android.intent.action.RECEIVE_SCANDATA_BROADCAST 广播方式获取扫描数据
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            scanResult = intent.getStringExtra("android.intent.extra.SCAN_BROADCAST_DATA");
            Log.e("--", String.valueOf(scanResult));
            sendScanFinishBroadcast(context);
        }
    };


    /**
     *  IScannerStatusListener 扫描数据监听
     *  本方法在扫描结束后执行
     *  在此通过监听扫描结果 自行处理 视为扫描结束
     */
    private ScannerManager.IScannerStatusListener mListener = new ScannerManager.IScannerStatusListener() {

        @Override
        public void onScannerStatusChanage(int status) {

        }

        @Override
        public void onScannerResultChanage(byte[] bs) {
            // Decoded with the platform default charset, then sent on like a broadcast result.
            scanResult = new String(bs);
            sendScanFinishBroadcast(mContext);
        }
    };


    private void sendScanFinishBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.prironor.tms.main.main.BROADST_SCAN_FINISH");
        context.sendBroadcast(intent);
    }


    @Override
    public void startScanLine(Context context) {

    }

    @SuppressWarnings("deprecation")
    @Override
    public void startScan(Context context) {
        mContext = context;
        if (mScannerManager == null) {
            mScannerManager = ScannerManager.getInstance();
        }
        // Read again on each startScan, so a change on the device takes effect at the next start.
        // For example, 3 attaches only the listener, while any other value, such as 0, registers
        // only the receiver.
        decoderType = mScannerManager.getDataTransferType();
        // 数据传输类型为3时通过监听接口接收，否则通过广播接收
        if (decoderType == 3) {
            mScannerManager.addScannerStatusListener(mListener);
        } else {
            IntentFilter filter=new IntentFilter();
            filter.addAction(action);
            context.registerReceiver(mBroadcastReceiver,filter);
        }
    }

    @Override
    public void endScan(Context context) {
        // Uses the stored type instead of asking the manager again, so a type changed since
        // startScan still undoes the registration that was actually made.
        if (decoderType == 3) {
            mScannerManager.removeScannerStatusListener(mListener);
        } else {
            IntentFilter filter=new IntentFilter();
            filter.addAction(action);
            // Throws IllegalArgumentException if the receiver was not registered.
            context.unregisterReceiver(mBroadcastReceiver);
        }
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
    public void onCreate(Context context) {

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
