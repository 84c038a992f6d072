/*
 * Uses the vendor ScannerInerface to open the scanner and receives its results as SCANRESULT
 * broadcasts. startScan creates and opens a new ScannerInerface, sets output mode 1 and registers
 * the receiver. endScan unregisters the receiver, then closes and drops the scanner. Each result's
 * value extra is stored and announced with the finish broadcast.
 */
package com.prironor.main.core.util.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

import com.example.iscandemo.ScannerInerface;

/** iData 扫描 */
public class IDataScan implements IScan {

  private String scanResult = "";

  private ScannerInerface scanner;

  private BroadcastReceiver scanReceiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          // No action check is needed: the receiver's only filter is the SCANRESULT action.
          scanResult = intent.getStringExtra("value");
          sendScanFinishBroadcast(context);
        }
      };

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
    scanner = new ScannerInerface(context);
    scanner.open();
    // Output mode is set after open, on the instance just created.
    scanner.setOutputMode(1);

    IntentFilter filter = new IntentFilter("android.intent.action.SCANRESULT");
    context.registerReceiver(scanReceiver, filter);
  }

  @Override
  public void endScan(Context context) {
    context.unregisterReceiver(scanReceiver);
    // The null check means endScan closes only a scanner that startScan created.
    if (scanner != null) {
      scanner.close();
      scanner = null;
    }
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
