/*
 * Stand-in for the Polyv player SDK's IPolyvOnVideoPlayErrorListener2 (the SDK is not served): told why a video can't play (a PolyvPlayErrorReason); true when handled.
 */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoPlayErrorListener2 {
    boolean onVideoPlayError(int playErrorReason);
}
