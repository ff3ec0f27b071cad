/*
 * Stand-in for the Polyv player SDK's IPolyvOnGestureSwipeLeftListener (the SDK is not served): a horizontal swipe to the left over the video, by newPosition seconds; isEnd on release.
 */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeLeftListener {
    void callback(boolean isPortrait, int newPosition, boolean isEnd);
}
