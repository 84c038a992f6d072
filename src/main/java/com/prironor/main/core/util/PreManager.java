/*
 * Lazily created singleton that stores strings in one private SharedPreferences file, reached
 * through X.app() so no Context is passed in.
 */
package com.prironor.main.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取
 */
public class PreManager {

    private static final String SP_NAME = "PreManager";

    /**
     * volatile with the double check below ensures that only one instance is made across threads.
     */
    private static volatile PreManager mInstance;

    public static PreManager instance() {
        if (mInstance == null) {
            synchronized (PreManager.class) {
                if (mInstance == null) {
                    mInstance = new PreManager();
                }
            }
        }
        return mInstance;
    }

    public void saveString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background.
        getSharedPreferences().edit().putString(key, value).apply();
    }

    /**
     * 没有保存过时返回 null
     */
    public String getString(String key) {
        return getSharedPreferences().getString(key, null);
    }

    private SharedPreferences getSharedPreferences() {
        // Fetched on every call rather than cached.
        return X.app().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
