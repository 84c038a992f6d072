/*
 * Package-private contract that each device scanner class implements: lifecycle hooks, startScan
 * and endScan around result delivery, getScanResult for the last code, and a second start/end pair
 * for scan line control.
 */
package com.prironor.main.core.util.scan;

import android.content.Context;
import android.view.KeyEvent;

interface IScan {
  void onCreate(Context context);

  void onStart(Context context);

  void onResume(Context context);

  void onPause(Context context);

  void onStop(Context context);

  void onDestroy(Context context);

  boolean onKeyDown(int keyCode, KeyEvent event);

  void startScan(Context context);

  /** 注销广播 */
  void endScan(Context context);

  String getScanResult();

  void startScanLine(Context context);

  void endScanLine(Context context);
}
