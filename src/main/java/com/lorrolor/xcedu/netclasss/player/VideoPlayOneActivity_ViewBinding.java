/*
 * Connects VideoPlayOneActivity's title bar, video root, header title and play image to views
 * found by id under the source, and clears them on unbind. A missing or mistyped view makes the
 * constructor throw. A second unbind call throws because the target has already been nulled.
 */
package com.lorrolor.xcedu.netclasss.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class VideoPlayOneActivity_ViewBinding<T extends VideoPlayOneActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VideoPlayOneActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The activity's holder is built from these first two views, so they must be bound before
    // initContentView creates it.
    target.titlebarLayout = Utils.findRequiredViewAsType(source, R.id.video_play_one_avtivity_titlebar_layout, "field 'titlebarLayout'", LinearLayout.class);
    target.videoRoot = Utils.findRequiredViewAsType(source, R.id.common_polyv_video_root, "field 'videoRoot'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.video_play_one_avtivity_header_title, "field 'headerTitle'", TextView.class);
    target.playImage = Utils.findRequiredViewAsType(source, R.id.common_polyv_video_info_play_image, "field 'playImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebarLayout = null;
    target.videoRoot = null;
    target.headerTitle = null;
    target.playImage = null;

    this.target = null;
  }
}
