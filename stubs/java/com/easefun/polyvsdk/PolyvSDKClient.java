/*
 * Stand-in for the Polyv video player SDK's client (the SDK is not served): only the members that
 * common/UserCenter calls. It keeps the viewer id (the logged-in user) that playback reports under.
 */
package com.easefun.polyvsdk;

public class PolyvSDKClient {

    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();

    private String viewerId = "";

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    public synchronized void setViewerId(String viewerId) {
        this.viewerId = viewerId == null ? "" : viewerId;
    }
}
