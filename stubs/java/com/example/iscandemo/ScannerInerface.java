package com.example.iscandemo;

import android.content.Context;

/**
 * Stand-in for the iData handheld's scanner interface (com.example.iscandemo), which no registry
 * here serves. There is no scan engine here: open(), close() and the output mode are kept, and no
 * scan is ever broadcast; a result reaches the app only if something sends it the
 * "android.intent.action.SCANRESULT" broadcast that core.util.scan.IDataScan listens for.
 */
public class ScannerInerface {

    private boolean mOpen;
    private int mOutputMode;

    public ScannerInerface(Context context) {
    }

    public void open() {
        mOpen = true;
    }

    public void close() {
        mOpen = false;
    }

    public void setOutputMode(int outputMode) {
        mOutputMode = outputMode;
    }
}
