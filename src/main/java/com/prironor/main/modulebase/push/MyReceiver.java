/*
 * Base broadcast receiver that only logs the action of each received intent under this class's
 * name; subclasses override onReceive to act on their own messages.
 */
package com.prironor.main.modulebase.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 推送消息接收器，各模块继承后处理自己的推送
 */
public class MyReceiver extends BroadcastReceiver {

    private static final String TAG = MyReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction());
    }
}
