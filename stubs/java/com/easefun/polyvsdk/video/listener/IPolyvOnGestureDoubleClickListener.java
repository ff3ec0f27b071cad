/*
 * Stand-in for the Polyv player SDK's IPolyvOnGestureDoubleClickListener (the SDK is not served): a double tap on the video.
 */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureDoubleClickListener {
    void callback();
}
