/*
 * Watches connectivity broadcasts through a receiver registered in the constructor and reports the
 * current network type to a single listener. It also holds a flag for using mobile data; once
 * allowMobile sets it, nothing here clears it. destroy must be called exactly once to drop the
 * listener and unregister.
 */
package com.lorrolor.xcedu.player.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络类型监听：移动网络下播放要先允许使用流量（allowMobile）
 */
public class PolyvNetworkDetection {

    public static final int NETWORK_NONE = -1;

    private final Context mContext;
    private boolean allowMobile;
    private IOnNetworkChangedListener listener;
    /**
     * Each broadcast makes a fresh getNetworkType query instead of reading the intent. Broadcasts
     * that arrive while no listener is set are ignored.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener != null) {
                listener.onChanged(getNetworkType());
            }
        }
    };

    public PolyvNetworkDetection(Context context) {
        // Keeps the application context, so the registration does not hold a reference to the
        // context passed in.
        mContext = context.getApplicationContext();
        mContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * ConnectivityManager.TYPE_WIFI、TYPE_MOBILE 等，没有网络时为 NETWORK_NONE
     */
    public int getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing service, no active network, and an active but unconnected network all return
        // NETWORK_NONE.
        return info == null || !info.isConnected() ? NETWORK_NONE : info.getType();
    }

    public boolean isMobileType() {
        return getNetworkType() == ConnectivityManager.TYPE_MOBILE;
    }

    public boolean isWifiType() {
        return getNetworkType() == ConnectivityManager.TYPE_WIFI;
    }

    public void allowMobile() {
        allowMobile = true;
    }

    public boolean isAllowMobile() {
        return allowMobile;
    }

    public void setOnNetworkChangedListener(IOnNetworkChangedListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
        // Call this only once, because unregistering a receiver that is no longer registered
        // throws IllegalArgumentException.
        mContext.unregisterReceiver(receiver);
    }

    public interface IOnNetworkChangedListener {
        void onChanged(int networkInfo);
    }
}
