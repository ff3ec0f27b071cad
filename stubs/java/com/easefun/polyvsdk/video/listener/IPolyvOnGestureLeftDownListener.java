/*
 * Stand-in for the Polyv player SDK's IPolyvOnGestureLeftDownListener (the SDK is not served): a vertical swipe on the video's left half, downwards; isEnd on release.
 */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLeftDownListener {
    void callback(boolean isPortrait, boolean isEnd);
}
