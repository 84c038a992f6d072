/*
 * Static helpers that fetch the system Vibrator from an Activity or Context and vibrate for a
 * fixed time or by a pattern.
 */
package com.prironor.main.core.util.media;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

/** 震动的工具类 */
public class VibratorUtil {

  /**
   * @param activity 上下文
   * @param milliseconds 震动时间，毫秒为单位
   */
  public static void Vibrate(final Activity activity, long milliseconds) {
    Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    vib.vibrate(milliseconds);
  }

  /**
   * Context overload, so callers without an Activity can vibrate; Sound.playByScanType calls it
   * with 4000 ms.
   */
  public static void Vibrate(final Context context, long milliseconds) {
    Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    vib.vibrate(milliseconds);
  }

  /**
   * @param activity 上下文
   * @param pattern 自定义震动规则
   * @param isRepeat 是否反复震动：是则从下标1处重复，否则不重复
   */
  public static void Vibrate(final Activity activity, long[] pattern, boolean isRepeat) {
    Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    // The pattern alternates off and on durations in milliseconds; 1 repeats from index 1 until
    // cancelled, and -1 plays it once.
    vib.vibrate(pattern, isRepeat ? 1 : -1);
  }
}
