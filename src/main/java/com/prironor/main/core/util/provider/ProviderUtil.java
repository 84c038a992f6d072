/*
 * Builds a content provider authority by appending .provider to the application's package name.
 */
package com.prironor.main.core.util.provider;

import android.content.Context;

public class ProviderUtil {

  public static String authority(Context context) {
    return context.getApplicationContext().getPackageName() + ".provider";
  }
}
