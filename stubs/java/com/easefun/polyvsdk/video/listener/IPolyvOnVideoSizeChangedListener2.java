/*
 * Stand-in for the Polyv player SDK's IPolyvOnVideoSizeChangedListener2 (the SDK is not served): told the video's size and the previous one.
 */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoSizeChangedListener2 {
    void onVideoSizeChanged(int width, int height, int oldWidth, int oldHeight);
}
