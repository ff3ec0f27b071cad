/*
 * Stand-in for the Polyv player SDK's IPolyvOnGestureRightUpListener (the SDK is not served): a vertical swipe on the video's right half, upwards; isEnd on release.
 */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureRightUpListener {
    void callback(boolean isPortrait, boolean isEnd);
}
