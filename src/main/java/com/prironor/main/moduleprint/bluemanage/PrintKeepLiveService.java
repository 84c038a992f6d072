/*
 * Foreground service with no binding, kept alive only so the printing process stays up. onCreate
 * posts a persistent notification under NOTICE_ID through startForeground, and onDestroy cancels
 * that same id.
 */
package com.prironor.main.moduleprint.bluemanage;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.prironor.main.moduleprint.R;

/**
 * 蓝牙打印保活Service
 */
public class PrintKeepLiveService extends Service {
    //通知ID
    public static final int NOTICE_ID = 200;

    @Override
    public void onCreate() {
        super.onCreate();
        // From API 18 the service builds a titled notification. Below that, startForeground gets a
        // bare Notification with no icon or text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On Android O and later a notification needs an existing channel. The id
                // "channel_id_1" created here must match the one passed to setChannelId below, or
                // the notification has no valid channel.
                NotificationChannel channel = new NotificationChannel("channel_id_1", "channel_name_1",
                        NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(channel);
            }
            Notification.Builder builder = new Notification.Builder(this);
            builder.setSmallIcon(R.mipmap.base_login_logo);
            builder.setContentTitle("打印服务");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId("channel_id_1");
            }
            builder.setContentText("打印服务运行中...");
            Notification notification = builder.build();
            startForeground(NOTICE_ID, notification);
        } else {
            Notification notification = new Notification();
            startForeground(NOTICE_ID, notification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels NOTICE_ID only under the same API 18 check used in onCreate, which keeps
        // creation and removal paired.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(NOTICE_ID);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only through startService.
        return null;
    }
}
