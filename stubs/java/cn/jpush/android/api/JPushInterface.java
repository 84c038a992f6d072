package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush client (cn.jpush.android), which no registry here serves. There is no
 * push service here: setAlias records the alias this device would be pushed to, with the
 * request's sequence number, in the SharedPreferences file "jpush" (keys "alias" and
 * "sequence"), where a run can read it back.
 */
public class JPushInterface {

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit()
                .putString("alias", alias)
                .putInt("sequence", sequence)
                .apply();
    }
}
