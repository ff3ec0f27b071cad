/*
 * Stand-in for the Polyv player SDK's IPolyvOnGestureSwipeRightListener (the SDK is not served): a horizontal swipe to the right over the video, by newPosition seconds; isEnd on release.
 */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeRightListener {
    void callback(boolean isPortrait, int newPosition, boolean isEnd);
}
