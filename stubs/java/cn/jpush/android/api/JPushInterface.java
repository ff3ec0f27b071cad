/*
 * Stand-in for JPush's JPushInterface (the push SDK is not served): only the members that the app's
 * push/RegisterTag calls. It keeps the alias and tags it is given, as the push service would hold
 * them for this device (once init has run); currentAlias/currentTags read them back.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static boolean initialized;
    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();

    public static synchronized void init(Context context) {
        initialized = true;
    }

    public static synchronized void setAlias(Context context, int sequence, String value) {
        if (initialized) alias = value;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> values) {
        if (!initialized) return;
        tags.clear();
        tags.addAll(values);
    }

    public static synchronized void cleanTags(Context context, int sequence) {
        tags.clear();
    }

    /** The alias this device is registered under, or null. */
    public static synchronized String currentAlias() {
        return alias;
    }

    /** The tags this device is registered under. */
    public static synchronized Set<String> currentTags() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }
}
