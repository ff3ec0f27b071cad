/*
 * Callback for a request that returns a Bitmap on success or an error message on failure.
 */
package com.lorrolor.xcedu.net.view;

import android.graphics.Bitmap;

public interface BitmapCallBackView {
    void onSuccess(Bitmap bitmap);
    void onError(String message);
}
