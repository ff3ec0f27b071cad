/*
 * Stand-in for the Polyv player SDK's PolyvDevMountInfo (the SDK is not served): where the
 * device's storage is. The internal SD card is the shared storage of android.os.Environment; an
 * external (removable) card is the first folder of SECONDARY_STORAGE that exists, else none ("").
 */
package com.easefun.polyvsdk;

import android.os.Environment;

import java.io.File;

public class PolyvDevMountInfo {

    private static final PolyvDevMountInfo INSTANCE = new PolyvDevMountInfo();

    public static PolyvDevMountInfo getInstance() {
        return INSTANCE;
    }

    public String getExternalSDCardPath() {
        String secondary = System.getenv("SECONDARY_STORAGE");
        if (secondary != null) {
            for (String path : secondary.split(":")) {
                if (!path.isEmpty() && new File(path).isDirectory()) {
                    return path;
                }
            }
        }
        return "";
    }

    public String getInternalSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
