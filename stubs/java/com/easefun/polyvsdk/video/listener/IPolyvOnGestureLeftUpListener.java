/*
 * Stand-in for the Polyv player SDK's IPolyvOnGestureLeftUpListener (the SDK is not served): a vertical swipe on the video's left half, upwards; isEnd on release.
 */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLeftUpListener {
    void callback(boolean isPortrait, boolean isEnd);
}
