package com.zltd.industry;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ZLTD (N2/N3/N5 handheld) scanner service (com.zltd.industry), which no
 * registry here serves. There is no scan engine here: it keeps the settings it is given and the
 * listeners added to it, and no scan result ever comes from it.
 */
public class ScannerManager {

    /**
     * Told of the scanner's status and of each decoded barcode.
     */
    public interface IScannerStatusListener {

        void onScannerStatusChanage(int status);

        void onScannerResultChanage(byte[] result);
    }

    private static ScannerManager sInstance;

    private final List<IScannerStatusListener> mListeners = new ArrayList<>();
    private boolean mEnabled;
    private boolean mConnected;
    private int mScanMode;
    private int mDataTransferType;

    private ScannerManager() {
    }

    public static synchronized ScannerManager getInstance() {
        if (sInstance == null) {
            sInstance = new ScannerManager();
        }
        return sInstance;
    }

    public void scannerEnable(boolean enable) {
        mEnabled = enable;
    }

    public void setScanMode(int scanMode) {
        mScanMode = scanMode;
    }

    public void setDataTransferType(int dataTransferType) {
        mDataTransferType = dataTransferType;
    }

    public int getDataTransferType() {
        return mDataTransferType;
    }

    /**
     * No decoder is fitted, so this stays 0.
     */
    public int getDecoderType() {
        return 0;
    }

    public void connectDecoderSRV() {
        mConnected = true;
    }

    public void disconnectDecoderSRV() {
        mConnected = false;
    }

    public void addScannerStatusListener(IScannerStatusListener listener) {
        mListeners.add(listener);
    }

    public void removeScannerStatusListener(IScannerStatusListener listener) {
        mListeners.remove(listener);
    }
}
