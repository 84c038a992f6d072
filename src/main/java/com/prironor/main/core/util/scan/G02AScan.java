/*
 * Controls a scanner through broadcasts. startScan sends an intent that opens scanning, then
 * registers for the result action; endScan sends the matching close intent, then unregisters. Each
 * result's decode_data extra is stored per instance, and a finish broadcast tells the app to read
 * getScanResult. The lifecycle and key hooks do nothing.
 */
package com.prironor.main.core.util.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

/** G02A 扫描 */
public class G02AScan implements IScan {

  private final String SCAN_G02A = "techain.intent.action.DISPLAY_SCAN_RESULT";
  /**
   * Starts empty and is replaced with the decode_data extra, which is null if the intent lacks it.
   */
  private String mScanResult = "";
  private BroadcastReceiver broadcastReceiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          if (SCAN_G02A.equals(intent.getAction())) {
            mScanResult = intent.getStringExtra("decode_data");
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
    // 打开扫描
    context.sendBroadcast(new Intent("techain.intent.action.KEY_SCAN_UP"));

    IntentFilter filter = new IntentFilter();
    filter.addAction(SCAN_G02A);
    context.registerReceiver(broadcastReceiver, filter);
  }

  @Override
  public void endScan(Context context) {
    // 关闭扫描
    context.sendBroadcast(new Intent("techain.intent.action.KEY_SCAN_DOWN"));
    IntentFilter filter = new IntentFilter();
    filter.addAction(SCAN_G02A);

    // Pairs with the registration in startScan; unregistering a receiver that is not registered
    // throws IllegalArgumentException.
    context.unregisterReceiver(broadcastReceiver);
  }

  @Override
  public String getScanResult() {
    return mScanResult;
  }

  @Override
  public void startScanLine(Context context) {}

  @Override
  public void endScanLine(Context context) {}
}
