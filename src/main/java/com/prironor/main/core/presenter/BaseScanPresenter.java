/*
 * Presenter that drives a ScanManager for its context. When a receiver was supplied, it also
 * listens for the scan-finish broadcast while a scan runs. startScan and endScan must be paired,
 * because the receiver is registered on start and unregistered on end.
 */
package com.prironor.main.core.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.view.KeyEvent;

import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.core.util.scan.ScanManager;

public class BaseScanPresenter<T extends IBaseView> extends BasePresenter<T> {

    private Context mContext;
    private ScanManager mScanManager;

    private BroadcastReceiver broadcastReceiver;


    public BaseScanPresenter(Context mContext, ScanManager scanManager, BroadcastReceiver broadcastReceiver) {
        this.mContext = mContext;
        this.mScanManager = scanManager;
        this.broadcastReceiver = broadcastReceiver;
    }

    /**
     * Without a receiver, startScan and endScan only drive the ScanManager.
     */
    public BaseScanPresenter(Context mContext, ScanManager scanManager) {
        this.mContext = mContext;
        this.mScanManager = scanManager;
    }

    public void startScan(){
        mScanManager.startScan(mContext);
        registerScanFinishReceiver();
    }

    public void endScan(){
        mScanManager.endScan(mContext);
        unRegisterScanFinishReceiver();
    }

    /**
     * 注册扫描回调
     */
    private void registerScanFinishReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.prironor.tms.main.main.BROADST_SCAN_FINISH");
        if (broadcastReceiver != null) {
            mContext.registerReceiver(broadcastReceiver, filter);
        }
    }

    private void unRegisterScanFinishReceiver() {
        if (broadcastReceiver != null) {
            // Android throws IllegalArgumentException when unregistering a receiver that is not
            // registered, so endScan needs a preceding startScan.
            mContext.unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * Uses the passed context, not the one given to the constructor.
     */
    public void startScanLine(Context mContext){
        mScanManager.startScanLine(mContext);
    }

    public void endScanLine(Context mContext){
        mScanManager.endScanLine(mContext);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Returns whatever the ScanManager reports for the key, so the caller learns whether the
        // event was consumed.
        return mScanManager.onKeyDown(keyCode, event);
    }
}
