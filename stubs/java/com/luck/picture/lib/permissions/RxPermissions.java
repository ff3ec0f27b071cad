/*
 * Stand-in for PictureSelector's RxPermissions (com.luck.picture.lib.permissions), which no
 * registry serves: a permission request answers from the permissions the app already holds; no
 * system dialog is shown.
 */
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** true when every permission asked for is granted to the app */
    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        // Emits at once; the library waits for the user's answer to any dialog.
        return Observable.just(granted);
    }
}
