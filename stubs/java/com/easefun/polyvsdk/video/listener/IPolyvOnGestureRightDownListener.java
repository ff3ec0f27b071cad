/*
 * Stand-in for the Polyv player SDK's IPolyvOnGestureRightDownListener (the SDK is not served): a vertical swipe on the video's right half, downwards; isEnd on release.
 */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureRightDownListener {
    void callback(boolean isPortrait, boolean isEnd);
}
