/*
 * Stand-in for the Polyv player SDK's IPolyvOnPreparedListener2 (the SDK is not served): told when a video is loaded and can seek.
 */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}
