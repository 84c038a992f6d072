/*
 * Takes barcode results from two sources at once: the scan-data broadcast and a ScannerManager
 * status listener. Both write the same scanResult field and send the same finish broadcast with no
 * data. startScan stores the context, fetches the ScannerManager singleton once and attaches both
 * sources. endScan detaches both, so it must follow startScan or mScannerManager is still null. If
 * a scan arrives through both paths, the finish broadcast goes out twice and the later value wins.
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
 *   适用机型：中立通达Note5_By2;
 *   通过IScannerStatusListener获取
 */
public class ZLTDN5By2Scan implements IScan {
    private final String action = "android.intent.action.RECEIVE_SCANDATA_BROADCAST";
    private String scanResult = "";

    private ScannerManager mScannerManager;
    /**
     * Saved by startScan, because the listener callback gets no context argument and needs one to
     * send the finish broadcast.
     */
    private Context mContext;

    /**
     * android.intent.action.RECEIVE_SCANDATA_BROADCAST 广播方式获取扫描数据
     */
    @SuppressWarnings("deprecation")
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
            // The byte array is decoded with the platform default charset and replaces any earlier
            // result.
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
        // Created lazily on the first startScan and reused afterwards, so repeated starts share
        // one manager.
        if (mScannerManager == null) {
            mScannerManager = ScannerManager.getInstance();
        }
        mScannerManager.addScannerStatusListener(mListener);

        IntentFilter filter=new IntentFilter();
        filter.addAction(action);
        context.registerReceiver(mBroadcastReceiver,filter);
    }

    @Override
    public void endScan(Context context) {
        // Undoes startScan in the same order: listener first, then the receiver. The receiver call
        // throws IllegalArgumentException if the receiver is not registered.
        mScannerManager.removeScannerStatusListener(mListener);

        IntentFilter filter=new IntentFilter();
        filter.addAction(action);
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
