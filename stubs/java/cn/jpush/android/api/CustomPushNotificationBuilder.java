/*
 * Stand-in for JPush's CustomPushNotificationBuilder (the push SDK is not served): only the
 * constructor and the icon fields that the app's push/MyReceiver calls and sets.
 */
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder {

    /** The small icon in the status bar. */
    public int statusBarDrawable;
    /** The icon shown in the custom layout. */
    public int layoutIconDrawable;

    /**
     * Ignores the layout and view ids, which JPush's own builder uses to lay out the notification.
     */
    public CustomPushNotificationBuilder(Context context, int layout, int iconViewId, int titleViewId, int contentViewId) {
    }
}
