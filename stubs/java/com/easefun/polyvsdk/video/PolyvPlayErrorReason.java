/*
 * Stand-in for the Polyv player SDK's PolyvPlayErrorReason (the SDK is not served): why the
 * stand-in player can't play a video.
 */
package com.easefun.polyvsdk.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PolyvPlayErrorReason {

    /** The vid is not a player video id. */
    public static final int VID_ERROR = 1;
    /** Playing from local files only, and the video is not downloaded. */
    public static final int NOT_LOCAL_VIDEO = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayErrorReason {
    }
}
