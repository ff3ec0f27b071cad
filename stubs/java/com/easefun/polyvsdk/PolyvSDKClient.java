/*
 * Stand-in for the Polyv video player SDK's client (the SDK is not served): only the members that
 * common/UserCenter calls. The stand-in player reports no playback, so the viewer id is not kept.
 */
package com.easefun.polyvsdk;

public class PolyvSDKClient {

    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    public void setViewerId(String viewerId) {
    }
}
