/*
 * Handles push SDK broadcasts by logging every incoming action together with a dump of its extras.
 * When a notification arrives, its message is forwarded as an in-app local broadcast to whichever
 * payment screen reports itself in the foreground. When the user opens a notification, the app
 * routes to the main menu with the push bundle attached. The static isForeground flags of the two
 * payment activities are the shared state that decides where a forwarded message goes.
 */
package com.prironor.main.modulepay.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.modulebase.push.MyReceiver;
import com.prironor.main.modulepay.ui.PaymentCodeActivity;
import com.prironor.main.modulepay.ui.PaymentResultActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class PayReceiver extends MyReceiver {

    private static final String TAG = PayReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {

        // Every failure in this method is caught and logged; a null extras
        // bundle, for example, throws inside printBundle and nothing else runs.
        try {
            Bundle bundle = intent.getExtras();
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            // A registration broadcast only has its id logged; nothing is stored here.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                //通知唯一标志ID
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                // Only notification-received broadcasts reach the forwarding step; custom messages
                // are just logged.
                processCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                // Opening a notification routes to the main menu and passes the whole push bundle
                // along as extras.
                ARouter.getInstance().build("/main/MainMenuActivity")
                        .with(bundle)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // The connection flag is read from the intent itself rather than from the bundle,
                // and defaults to false when absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] onReceive failed - " + intent.getAction(), e);
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one "\nkey:..., value:..." line per bundle key. The notification id and the
        // connection flag are read with typed getters, and the extra JSON is expanded into one
        // line per JSON field.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra adds no line to the dump and only writes an info log.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // For example, the extra {"a":"1","b":"2"} appends two lines, "value: [a - 1]"
                    // and "value: [b - 2]", both under the extra key. Invalid JSON adds nothing
                    // and logs an error.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:").append(key).append(", value: [").append(myKey).append(" - ").append(json.optString(myKey)).append("]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }
            } else {
                // Any other key is read as a string, so a value of a different type prints as
                // null.
                sb.append("\nkey:") .append(key) .append(", value:").append(bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Reads the title, alert text and extra from the bundle and only logs them; the context is not
     * used.
     */
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Log.d(TAG, " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        Log.d(TAG, "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Log.d(TAG, "  extras: " + extras);
    }

    // 将推送消息以本地广播转发给前台的支付页面
    private void processCustomMessage(Context context, Bundle bundle) {
        // The result screen is checked first, so if both flags are true only the result screen
        // receives the message. If neither is set, nothing is sent.
        if (PaymentResultActivity.isForeground) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Intent msgIntent = new Intent("com.prironor.pay.result.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            // Extras are attached only when they parse as a non-empty JSON object: "{}" is
            // dropped, and text that is not valid JSON is silently dropped. In both cases the
            // message itself is still broadcast.
            if (!StringUtils.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {

                }

            }
            // A local broadcast is delivered only to receivers registered through
            // LocalBroadcastManager in this app process.
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }else if(PaymentCodeActivity.isForeground)
        {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            // The code screen listens for its own action string, which is separate from the result
            // screen's.
            Intent msgIntent = new Intent("com.prironor.pay.code.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            if (!StringUtils.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {

                }

            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }
}
