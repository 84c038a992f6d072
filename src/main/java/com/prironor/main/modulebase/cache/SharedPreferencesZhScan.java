/*
 * Stores one on/off flag under the key "isOpen" in a private SharedPreferences file named
 * "ZhScan". getZhSca reports false until saveZhScan has stored a value.
 */
package com.prironor.main.modulebase.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesZhScan {
    private final String ZhScan = "ZhScan";
    private final String IS_OPEN = "isOpen";

    private static SharedPreferencesZhScan mInstance;

    public static SharedPreferencesZhScan getInstance() {
        if (mInstance == null) {
            synchronized (SharedPreferencesZhScan.class) {
                if (mInstance == null) {
                    mInstance = new SharedPreferencesZhScan();
                }
            }
        }
        return mInstance;
    }

    public void saveZhScan(Context context, boolean isOpen) {
        SharedPreferences sp = context.getSharedPreferences(ZhScan, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sp.edit();
        mEditor.putBoolean(IS_OPEN, isOpen);
        // Written asynchronously, but the in-memory value changes at once, so getZhSca sees it
        // right away.
        mEditor.apply();
    }

    public boolean getZhSca(Context context) {
        SharedPreferences sp = context.getSharedPreferences(ZhScan, Context.MODE_PRIVATE);
        if (sp == null) {
            return false;
        }
        // False is also the result when the flag was never saved.
        return sp.getBoolean(IS_OPEN, false);
    }
}
