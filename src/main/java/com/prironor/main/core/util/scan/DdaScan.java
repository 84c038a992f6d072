/*
 * Receives barcode results broadcast by the device's scanner service and announces them to the
 * app. startScan registers the receiver and endScan unregisters it, so the two must be called in
 * pairs; the lifecycle and key hooks do nothing. Each result is stored, and then a finish
 * broadcast tells listeners to read getScanResult.
 */
package com.prironor.main.core.util.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

/** DDA 扫描 */
public class DdaScan implements IScan {

  private static final String TAG = DdaScan.class.getName();
  private static final String SCANACTION = "com.android.server.scannerservice.broadcast";
  /**
   * Static, so every instance's getScanResult returns the last code received by any instance.
   */
  private static String scanResult = "";
  private BroadcastReceiver broadcastReceiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          String action = intent.getAction();
          if (action.equals(SCANACTION)) {
            // Prefers the scannerdatact extra and falls back to scannerdata when that one is
            // missing or empty.
            scanResult = intent.getStringExtra("scannerdatact");
            if (TextUtils.isEmpty(scanResult)) {
              scanResult = intent.getStringExtra("scannerdata");
            }
            Log.i(TAG, "--- scan:" + scanResult);
            sendScanFinishBroadcast(context);
          }
        }
      };

  /**
   * Carries no data; listeners fetch the code through getScanResult.
   */
  private void sendScanFinishBroadcast(Context context) {
    Intent intent = new Intent();
    intent.setAction("com.prironor.tms.main.main.BROADST_SCAN_FINISH");
    context.sendBroadcast(intent);
  }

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
    IntentFilter filter = new IntentFilter();
    filter.addAction(SCANACTION);
    // Highest priority lets this receiver run ahead of others when the broadcast is ordered.
    filter.setPriority(Integer.MAX_VALUE);
    context.registerReceiver(broadcastReceiver, filter);
  }

  @Override
  public void endScan(Context context) {
    // Throws IllegalArgumentException if the receiver is not currently registered.
    context.unregisterReceiver(broadcastReceiver);
  }

  @Override
  public String getScanResult() {
    return scanResult;
  }

  @Override
  public void startScanLine(Context context) {}

  @Override
  public void endScanLine(Context context) {}
}
