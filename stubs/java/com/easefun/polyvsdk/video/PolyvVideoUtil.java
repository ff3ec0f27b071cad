/*
 * Stand-in for the Polyv player SDK's PolyvVideoUtil (the SDK is not served): whether a video is
 * downloaded. A video's local file is <internal SD card of PolyvDevMountInfo>/polyvdownload/
 * <vid>_<bitrate>.mp4, bitrates 1 (fluent) to 3 (super).
 */
package com.easefun.polyvsdk.video;

import com.easefun.polyvsdk.PolyvDevMountInfo;

import java.io.File;

public class PolyvVideoUtil {

    public static final int MAX_BITRATE = 3;

    public static class LocalVideo {
        private final File file;

        LocalVideo(File file) {
            this.file = file;
        }

        public boolean hasLocalVideo() {
            return file != null;
        }
    }

    public static File localFile(String vid, int bitrate) {
        return new File(PolyvDevMountInfo.getInstance().getInternalSDCardPath() + File.separator + "polyvdownload", vid + "_" + bitrate + ".mp4");
    }

    /** The local file at the bitrate, if there is one. */
    public static LocalVideo validateLocalVideo(String vid, int bitrate) {
        File file = localFile(vid, bitrate);
        return new LocalVideo(file.isFile() ? file : null);
    }

    /** The local file at the highest bitrate there is one at. */
    public static LocalVideo validateLocalVideo(String vid) {
        for (int bitrate = MAX_BITRATE; bitrate > 0; bitrate--) {
            LocalVideo local = validateLocalVideo(vid, bitrate);
            if (local.hasLocalVideo()) {
                return local;
            }
        }
        return new LocalVideo(null);
    }
}
