/*
 * Gets results from the ScannerManager singleton through a status listener instead of broadcasts.
 * startScan saves the context, obtains the manager once, enables the scanner, sets scan mode 1 and
 * transfer type 3, and adds this object as a listener. endScan only removes the listener. Each
 * result is announced by the finish broadcast, sent with the context that startScan saved.
 */
package com.prironor.main.core.util.scan;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.zltd.industry.ScannerManager;

/** N2扫描 */
public class N2Scan implements IScan, ScannerManager.IScannerStatusListener {

  private String scanResult;

  private ScannerManager mScannerManager;
  /**
   * Saved by startScan because the result callback receives no context.
   */
  private Context mContext;

  @Override
  public void onCreate(Context context) {}

  @Override
  public void onStart(Context context) {}

  @Override
  public void onResume(Context context) {}

  @Override
  public void onPause(Context context) {}

  @Override
  public void onStop(Context context) {}

  @Override
  public void onDestroy(Context context) {}

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    return false;
  }

  @Override
  public void startScan(Context context) {
    mContext = context;
    // The manager is fetched once and reused on later startScan calls.
    if (mScannerManager == null) {
      mScannerManager = ScannerManager.getInstance();
    }

    mScannerManager.scannerEnable(true);
    mScannerManager.setScanMode(1);
    mScannerManager.setDataTransferType(3);
    mScannerManager.addScannerStatusListener(this);
  }

  @Override
  public void endScan(Context context) {
    // Requires a prior startScan, which sets mScannerManager.
    mScannerManager.removeScannerStatusListener(this);
  }

  @Override
  public String getScanResult() {
    return scanResult;
  }

  @Override
  public void startScanLine(Context context) {}

  @Override
  public void endScanLine(Context context) {}

  @Override
  public void onScannerResultChanage(byte[] bytes) {
    // Decodes with the platform default charset; e.g. ASCII barcode bytes become the same
    // characters.
    this.scanResult = new String(bytes);
    sendScanFinishBroadcast(mContext);
  }

  @Override
  public void onScannerStatusChanage(int i) {}

  private void sendScanFinishBroadcast(Context context) {
    Intent intent = new Intent();
    intent.setAction("com.prironor.tms.main.main.BROADST_SCAN_FINISH");
    context.sendBroadcast(intent);
  }
}
