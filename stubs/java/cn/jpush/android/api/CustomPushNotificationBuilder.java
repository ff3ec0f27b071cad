/*
 * Stand-in for JPush's CustomPushNotificationBuilder (the push SDK is not served): only the members
 * that the app's push/MyReceiver uses. It holds the layout and view ids of a custom notification and
 * its icons; JPushInterface keeps it under its builder id.
 */
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder {

    public final int layout;
    public final int iconViewId;
    public final int titleViewId;
    public final int contentViewId;
    /** The small icon in the status bar. */
    public int statusBarDrawable;
    /** The icon shown in the custom layout. */
    public int layoutIconDrawable;

    public CustomPushNotificationBuilder(Context context, int layout, int iconViewId, int titleViewId, int contentViewId) {
        this.layout = layout;
        this.iconViewId = iconViewId;
        this.titleViewId = titleViewId;
        this.contentViewId = contentViewId;
    }
}
