/*
 * Receives JPush SDK broadcasts. On every broadcast it first installs a custom notification
 * layout, then branches on the intent action. Most actions are only logged. A tapped notification
 * forwards its extra string to HomeActivity. printBundle turns a bundle's extras into readable
 * text and expands the extra JSON field one key at a time.
 */
package com.lorrolor.xcedu.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.lorrolor.xcedu.HomeActivity;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.utils.Utils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";


    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // This runs before the action is checked, so the custom builder is registered again on
        // every broadcast, whatever its action, always under builder id 1.
        receivingNotification(context,bundle);
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));


        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // Bundle.getInt yields 0 when the notification id extra is absent.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            // The extra string is passed on unparsed; HomeActivity receives it as-is under the
            // "pushData" key.
            doJson(context,intent.getExtras().getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Defaults to false when the connection-state extra is absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Starts HomeActivity carrying the push extras. NEW_TASK is required because a receiver's
     * context is not an activity. CLEAR_TOP finishes activities above an existing HomeActivity
     * instead of stacking a new one. If starting throws, it logs and falls back to launching the
     * app's own package through Utils.
     */
    private void doJson(Context context, String jsonData) {
        try {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.putExtra("pushData", jsonData);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "Get message extra JSON error!");
            Utils.launchAppByPackageName(context, "com.lorrolor.xcedu");
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // A null bundle or one without keys yields an empty string.
        if (bundle != null && bundle.keySet() != null && !bundle.keySet().isEmpty()) {

            for (String key : bundle.keySet()) {
                // Int and boolean extras are read with typed getters because Bundle.getString
                // returns null for values that are not strings.
                if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                    sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
                } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                    sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
                } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                    // An empty extra string is skipped with only an info log, so it adds no line.
                    if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                        Log.i(TAG, "This message has no Extra data");
                        continue;
                    }

                    try {
                        // Each top-level JSON key becomes its own line; for example
                        // {"a":1,"b":"x"} adds "[a - 1]" and "[b - x]". On a parse error the lines
                        // already appended stay and the error is logged.
                        JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                        Iterator<String> it = json.keys();

                        while (it.hasNext()) {
                            String myKey = it.next().toString();
                            sb.append("\nkey:" + key + ", value: [" +
                                    myKey + " - " + json.optString(myKey) + "]");
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Get message extra JSON error!");
                    }

                } else {
                    sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
                }
            }
        }
        return sb.toString();
    }
    private void receivingNotification(Context context, Bundle bundle){

        // 指定定制的 Notification Layout
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(context, R.layout.view_notification, R.id.iv_jg_icon, R.id.tv_jg_title, R.id.tv_jg_content);

        // 指定最顶层状态栏小图标
        builder.statusBarDrawable = R.mipmap.appicon_one_one;

        // 指定下拉状态栏时显示的通知图标
        builder.layoutIconDrawable = R.mipmap.appicon_one_one;

        // Builder id 1 is the id this layout is registered under with JPushInterface.
        JPushInterface.setPushNotificationBuilder(1, builder);
    }
}
