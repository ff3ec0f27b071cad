/*
 * Stand-in for JPush's JPushInterface (the push SDK is not served): only the members that the app's
 * push/RegisterTag, MyReceiver and PushMessageReceiver use. It keeps the tags it is given, as the
 * push service would hold them for this device (once init has run). Each alias and tag operation
 * reports its result by a broadcast (ACTION_OPERATOR_RESULT) to the app's JPushMessageReceiver; an
 * alias set while push is stopped fails with 6012. The ACTION_* and EXTRA_* names are the broadcasts
 * a push delivers to the app's receiver (MyReceiver).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    /** The result of an alias or tag operation, sent to the app's JPushMessageReceiver. */
    public static final String ACTION_OPERATOR_RESULT = "cn.jpush.android.intent.OPERATOR_RESULT";
    public static final String EXTRA_OPERATOR = "cn.jpush.android.OPERATOR";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_TAGS = "cn.jpush.android.TAGS";
    public static final String OPERATOR_ALIAS = "alias";
    public static final String OPERATOR_TAGS = "tags";
    /** An alias set while push is stopped. */
    public static final int ERROR_PUSH_STOPPED = 6012;

    private static boolean initialized;
    private static boolean stopped;
    private static final Set<String> tags = new LinkedHashSet<>();

    /**
     * Only marks this class ready; JPush's init also starts its push service for the device.
     */
    public static synchronized void init(Context context) {
        initialized = true;
    }

    public static synchronized void setAlias(Context context, int sequence, String value) {
        if (!initialized) return;
        if (stopped) {
            report(context, OPERATOR_ALIAS, sequence, ERROR_PUSH_STOPPED, value, null);
            return;
        }
        report(context, OPERATOR_ALIAS, sequence, 0, value, null);
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        report(context, OPERATOR_ALIAS, sequence, 0, null, null);
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> values) {
        if (!initialized) return;
        tags.clear();
        tags.addAll(values);
        report(context, OPERATOR_TAGS, sequence, 0, null, tags);
    }

    public static synchronized void cleanTags(Context context, int sequence) {
        tags.clear();
        report(context, OPERATOR_TAGS, sequence, 0, null, tags);
    }

    public static synchronized boolean isPushStopped(Context context) {
        return stopped;
    }

    /**
     * Only sets the flag read by setAlias and isPushStopped; JPush's stopPush also stops the push
     * service itself.
     */
    public static synchronized void stopPush(Context context) {
        stopped = true;
    }

    public static synchronized void resumePush(Context context) {
        stopped = false;
    }

    /** No notification is drawn here, so the builder is not kept. */
    public static synchronized void setPushNotificationBuilder(Integer id, CustomPushNotificationBuilder builder) {
    }

    private static void report(Context context, String operator, int sequence, int errorCode, String alias, Set<String> tags) {
        Intent intent = new Intent(ACTION_OPERATOR_RESULT).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_OPERATOR, operator);
        intent.putExtra(EXTRA_SEQUENCE, sequence);
        intent.putExtra(EXTRA_ERROR_CODE, errorCode);
        intent.putExtra(EXTRA_ALIAS, alias);
        if (tags != null) {
            intent.putStringArrayListExtra(EXTRA_TAGS, new ArrayList<>(tags));
        }
        context.sendBroadcast(intent);
    }
}
