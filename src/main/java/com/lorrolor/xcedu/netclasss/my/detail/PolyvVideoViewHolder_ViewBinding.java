/*
 * Connects fourteen view fields of a PolyvVideoViewHolder to the views under a source view, and
 * later clears them. The constructor looks up each view by resource id with
 * findRequiredViewAsType, which throws when the id is missing or the view has a different type.
 * unbind nulls every bound field and then the stored target, so the binding can be released only
 * once.
 */
package com.lorrolor.xcedu.netclasss.my.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.player.player.PolyvPlayerLightView;
import com.lorrolor.xcedu.player.player.PolyvPlayerMediaController;
import com.lorrolor.xcedu.player.player.PolyvPlayerPlayErrorView;
import com.lorrolor.xcedu.player.player.PolyvPlayerProgressView;
import com.lorrolor.xcedu.player.player.PolyvPlayerVolumeView;

public class PolyvVideoViewHolder_ViewBinding<T extends PolyvVideoViewHolder> implements Unbinder {
  /**
   * Kept so that unbind can clear the same holder; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  @UiThread
  public PolyvVideoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches the source's view tree by id on its own, so the order does not matter.
    // The quoted field name appears in the exception message when that view cannot be bound.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.common_polyv_video_video_view, "field 'videoView'", PolyvVideoView.class);
    target.lightView = Utils.findRequiredViewAsType(source, R.id.common_polyv_video_light_view, "field 'lightView'", PolyvPlayerLightView.class);
    target.volumeView = Utils.findRequiredViewAsType(source, R.id.common_polyv_video_volume_view, "field 'volumeView'", PolyvPlayerVolumeView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.common_polyv_video_progress_view, "field 'progressView'", PolyvPlayerProgressView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.common_polyv_video_marquee_view, "field 'marqueeView'", PolyvMarqueeView.class);
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.common_polyv_video_controller, "field 'mediaController'", PolyvPlayerMediaController.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.common_polyv_video_loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.flowPlayButton = Utils.findRequiredViewAsType(source, R.id.common_polyv_video_flow_play_button, "field 'flowPlayButton'", TextView.class);
    target.cancelFlowPlayButton = Utils.findRequiredViewAsType(source, R.id.common_polyv_video_cancel_flow_play_button, "field 'cancelFlowPlayButton'", TextView.class);
    target.flowPlayLayout = Utils.findRequiredViewAsType(source, R.id.common_polyv_video_flow_play_layout, "field 'flowPlayLayout'", LinearLayout.class);
    target.playErrorView = Utils.findRequiredViewAsType(source, R.id.common_polyv_video_play_error_view, "field 'playErrorView'", PolyvPlayerPlayErrorView.class);
    target.infoImage = Utils.findRequiredViewAsType(source, R.id.common_polyv_video_info_image, "field 'infoImage'", ImageView.class);
    target.playImage = Utils.findRequiredViewAsType(source, R.id.common_polyv_video_info_play_image, "field 'playImage'", ImageView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.common_polyv_video_info_layout, "field 'infoLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes unbind one-shot: a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the holder's references to the views, so the holder no longer keeps
    // the old view tree reachable.
    target.videoView = null;
    target.lightView = null;
    target.volumeView = null;
    target.progressView = null;
    target.marqueeView = null;
    target.mediaController = null;
    target.loadingProgress = null;
    target.flowPlayButton = null;
    target.cancelFlowPlayButton = null;
    target.flowPlayLayout = null;
    target.playErrorView = null;
    target.infoImage = null;
    target.playImage = null;
    target.infoLayout = null;

    // Clearing the target is what arms the guard above for any later call.
    this.target = null;
  }
}
