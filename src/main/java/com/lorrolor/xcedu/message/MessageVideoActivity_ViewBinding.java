/*
 * Connects the four annotated fields of MessageVideoActivity to views found under a source view,
 * and later clears them. The constructor looks up each view by id and type with
 * Utils.findRequiredViewAsType, which fails when a view is missing or has another type. unbind
 * nulls the fields and the stored target.
 */
package com.lorrolor.xcedu.message;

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

public class MessageVideoActivity_ViewBinding<T extends MessageVideoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageVideoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titlebarLayout = Utils.findRequiredViewAsType(source, R.id.message_video_activity_titlebar_layout, "field 'titlebarLayout'", LinearLayout.class);
    target.videoRoot = Utils.findRequiredViewAsType(source, R.id.common_polyv_video_root, "field 'videoRoot'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.message_video_activity_title_text, "field 'titleText'", TextView.class);
    target.playImage = Utils.findRequiredViewAsType(source, R.id.common_polyv_video_info_play_image, "field 'playImage'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebarLayout = null;
    target.videoRoot = null;
    target.titleText = null;
    target.playImage = null;

    this.target = null;
  }
}
