/*
 * Receives scan data as GET_SCANDATA broadcasts while registered between startScan and endScan,
 * stores the data extra and sends the finish broadcast. Scanning is switched separately:
 * startScanLine and endScanLine broadcast the SCAN_SWITCH action with the int extra set to 1 and
 * 0. startScan and endScan only manage the receiver.
 */
package com.prironor.main.core.util.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.KeyEvent;

/** HT 扫描 */
public class HtScan implements IScan {

  private final String HT_SCAN = "com.jb.action.SCAN_SWITCH";
  private final String KEY = "extra";
  /**
   * No initial value, so getScanResult returns null until the first scan arrives.
   */
  private String mScanResult;
  BroadcastReceiver broadcastReceiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          Log.i("", "---ht scan:11111");
          // The receiver is registered only for this action, so every delivered intent passes this
          // check.
          if (intent.getAction().equals("com.jb.action.GET_SCANDATA")) {
            mScanResult = intent.getStringExtra("data");
            Log.i("", "---ht scan:" + mScanResult);
            sendScanFinishBroadcast(context);
          }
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
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.jb.action.GET_SCANDATA");
    context.registerReceiver(broadcastReceiver, filter);
  }

  @Override
  public void endScan(Context context) {
    // Throws IllegalArgumentException unless startScan registered the receiver first.
    context.unregisterReceiver(broadcastReceiver);
  }

  @Override
  public String getScanResult() {
    return mScanResult;
  }

  @Override
  public void startScanLine(Context context) {
    Intent intent = new Intent();
    intent.setAction(HT_SCAN);
    // 1 here and 0 in endScanLine are the only values sent under this key.
    intent.putExtra(KEY, 1);
    context.sendBroadcast(intent);
  }

  @Override
  public void endScanLine(Context context) {
    Intent intent = new Intent();
    intent.setAction(HT_SCAN);
    intent.putExtra(KEY, 0);
    context.sendBroadcast(intent);
  }
}
