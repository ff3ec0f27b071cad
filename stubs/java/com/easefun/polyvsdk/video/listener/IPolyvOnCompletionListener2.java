/*
 * Stand-in for the Polyv player SDK's IPolyvOnCompletionListener2 (the SDK is not served): told when a video has played to its end.
 */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnCompletionListener2 {
    void onCompletion();
}
