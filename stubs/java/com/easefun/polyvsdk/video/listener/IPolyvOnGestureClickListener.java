/*
 * Stand-in for the Polyv player SDK's IPolyvOnGestureClickListener (the SDK is not served): a single tap on the video.
 */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureClickListener {
    void callback(boolean isPortrait, boolean isEnd);
}
