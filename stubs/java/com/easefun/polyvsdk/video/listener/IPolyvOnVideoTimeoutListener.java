/*
 * Stand-in for the Polyv player SDK's IPolyvOnVideoTimeoutListener (the SDK is not served): told when buffering takes longer than the set timeout.
 */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoTimeoutListener {
    void onBufferTimeout(int timeout, int count);
}
