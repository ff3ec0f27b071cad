/*
 * Stand-in for banner 1.x's ImageLoader (com.youth.banner; the served 2.x has another API): the
 * caller's way of showing one banner image in an ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
